package config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Decodes the backend's replies, which are Base64 text of UTF-8 JSON. A reply that is not Base64
 * decodes to nothing (no bytes, empty text), which the callers take as a failed reply.
 */
public final class Base64Decoder {
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/]*={0,2}");

    private Base64Decoder() {
    }

    public static byte[] decode(String text) {
        String compact = text == null ? "" : text.replaceAll("\\s", "");
        // android.util.Base64 skips characters outside the alphabet, so it would turn plain JSON into
        // bytes: only well-formed Base64 is decoded.
        if (compact.length() % 4 != 0 || !BASE64.matcher(compact).matches()) {
            return new byte[0];
        }
        return Base64.decode(compact, Base64.DEFAULT);
    }

    public static String decodeToString(String text) {
        return new String(decode(text), StandardCharsets.UTF_8);
    }
}
