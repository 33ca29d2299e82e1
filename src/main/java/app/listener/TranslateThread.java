/*
 * Background thread that translates the activity's input text into the target language through a
 * signed HTTP GET and hands the result back to the activity. It builds the query parameters and
 * signs them with an MD5 hex of the app id, text, salt and secret key. It then reads the whole
 * response body and parses it with TranslateHelper. A parsed result is stored on the activity and
 * posted to its handler as message 0; when the result is null, nothing is posted.
 */
package app.listener;

import com.elvelio.recording.activity.RecordToWordAliActivity;
import common.TranslateUtils;
import config.AppConfig;
import app.translate.TranslateHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * 翻译线程
 */
public class TranslateThread extends Thread {
    public final RecordToWordAliActivity activity;
    /**
     * Language code sent as the "to" parameter; the source language is always sent as "auto".
     */
    public final String targetLanguage;

    public TranslateThread(RecordToWordAliActivity activity, String language) {
        this.activity = activity;
        this.targetLanguage = language;
    }

    @Override
    public void run() {
        super.run();
        String appId = AppConfig.APP_ID;
        String secretKey = AppConfig.SECRET_KEY;
        String query = activity.getInputText();
        String targetLang = targetLanguage;
        HashMap<String, String> params = new HashMap<>();
        params.put("q", query);
        params.put("from", "auto");
        params.put("to", targetLang);
        params.put("appid", appId);
        // The salt is the current time in ms, so requests made in different milliseconds carry
        // different signatures.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);
        // The sign input is the plain concatenation of appid, q, salt and key, in that order and
        // with no separators.
        String signSource = appId + query + salt + secretKey;
        String sign = signSource != null ? MD5(signSource) : null;
        params.put("sign", sign);
        String result = null;
        HttpURLConnection connection = null;
        try {
            // A TLS context initialised with null arguments uses the platform's default key
            // managers, trust managers and random source. It is applied only when the URL yields
            // an HTTPS connection.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            String signedUrl = TranslateHelper.buildSignedUrl(AppConfig.TRANSLATE_URL + "/api/trans/vip/translate", params);
            URL url = new URL(signedUrl);
            connection = (HttpURLConnection) url.openConnection();
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sc.getSocketFactory());
            }
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            int httpCode = connection.getResponseCode();
            // A non-200 code is only printed and reading continues. For error codes,
            // getInputStream throws an IOException, which the catches below log.
            if (httpCode != 200) {
                System.out.println("Http错误码：" + httpCode);
            }
            InputStream inputStream = connection.getInputStream();
            // The reader uses the platform default charset, and readLine drops line breaks, so the
            // body is joined into one string.
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder buffer = new StringBuilder();
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }


            connection.disconnect();
            result = TranslateHelper.parseResult(buffer.toString());
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            }catch (KeyManagementException e) {
                e.printStackTrace();
            }catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } finally {
                // An error status or a failed read skips the closing above; the connection and
                // its stream are released here either way.
                if (connection != null) {
                    connection.disconnect();
                }
            }

        // translatedText is set on this worker thread before the message is sent, so the field
        // already holds the result when the message arrives.
        if (result != null) {
            activity.translatedText = result;
            activity.handler.obtainMessage(0, result).sendToTarget();
        }
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes of value as two TranslateUtils.HEX_DIGITS
     * characters per byte, which gives 32 characters. Returns null if MD5 is unavailable.
     */
    private String MD5(String value) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");

            byte[] input = new byte[0];
            try {
                input = value.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            digest.update(input);
            byte[] digestBytes = digest.digest();
            char[] hexChars = new char[digestBytes.length * 2];
            int idx = 0;

            for (byte b : digestBytes) {
                // The byte is sign-extended to int, so the mask is needed after the shift. For
                // byte 0xA3 the high index is 10 and the low index is 3.
                hexChars[idx++] = TranslateUtils.HEX_DIGITS[b >>> 4 & 0xf];
                hexChars[idx++] = TranslateUtils.HEX_DIGITS[b & 0xf];
            }
            return new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
