package device;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The device's Wi-Fi MAC address, which the Baidu speech-translation requests carry and sign.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The MAC address as Android reports it (02:00:00:00:00:00 since Android 6), or "" on a device
     * without Wi-Fi.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? "" : wifi.getConnectionInfo().getMacAddress();
    }
}
