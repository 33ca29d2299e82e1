package http;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import common.TranslateUtils;

public class HttpUtils {
    public static final Object lock = new Object();

    /**
     * The url with the parameters URL-encoded as its query, after "?" or, where the url has a
     * query already, after "&".
     */
    public static String buildUrl(String url, RequestParams params) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    /**
     * The MD5 of the url and the parameters in key order, leaving out "salt" and "sign": they
     * change on every request and not the answer, so a repeated request finds its file.
     */
    public static String cacheFileName(String url, RequestParams params) {
        TreeMap<String, String> key = new TreeMap<>(params.params);
        key.remove("salt");
        key.remove("sign");
        return TranslateUtils.sign(url + key);
    }

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
