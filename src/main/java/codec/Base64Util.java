package codec;

import android.util.Base64;

/**
 * Base64 for the OCR request: the image bytes as one line of standard Base64.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
