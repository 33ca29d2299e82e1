/*
 * Stand-in for the Baidu SDK's com.baidu.android.common.util.DeviceId (the SDK is not served here):
 * the device ids that go into Baidu's request signatures.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceId {
    /** 32 upper-case hex digits from the MD5 of ANDROID_ID and the package name, then "|0". */
    public static String getCUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((androidId + "|" + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5)) + "|0";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** There is no telephony here: fifteen zeros, as on a device without a modem. */
    public static String getIMEI(Context context) {
        return "000000000000000";
    }
}
