package com.elvelio.recording.utils.about_net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import config.AppConfig;

/**
 * Whether the phone has a network, and whether the app's backend can be reached over it.
 */
public final class NetworkUtils {
    private static final int TIMEOUT_MS = 1500;

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether a TCP connection to the backend's host (AppConfig.API_URL) opens within 1.5 s. The
     * callers ask on the main thread, where Android forbids network calls, so the connection is
     * made on a thread of its own and waited for.
     */
    public static boolean pingHost() {
        FutureTask<Boolean> ping = new FutureTask<>(() -> {
            URL url = new URL(AppConfig.API_URL);
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MS);
                return true;
            }
        });
        Thread thread = new Thread(ping, "ping-host");
        thread.setDaemon(true);
        thread.start();
        try {
            return ping.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Not reachable (unknown host, refused, too slow) or interrupted.
            return false;
        }
    }
}
