/*
 * Turns a translation result into a signed speech request and hands it to the shared TtsPlayer,
 * which downloads and plays the audio. synthesize first stops any current playback and binds the
 * process-wide TtsPlayer.instance on first use. It then cleans the target text and builds the
 * query map from the request config and device identifiers. Finally it signs that map and calls
 * fetchAndPlay. request must be set before synthesize runs, or requireNonNull throws.
 */
package app.tts;

import android.content.Context;
import android.text.TextUtils;

import callback.TtsCallback;

import com.baidu.android.common.util.DeviceId;

import common.TranslateUtils;

import java.util.HashMap;
import java.util.Objects;

import translation.TranslateResult;

import device.DeviceUtils;
import config.AppConfig;

public class RemoteTtsEngine extends TtsEngine {

    public TtsPlayer player;

    public RemoteTtsEngine(Context context) {
        super(context);
    }

    @Override
    public void stop(boolean b) {
        if (player != null) {
            player.stopPlayback(b);
        }
    }

    @Override
    public int synthesize(TranslateResult result, TtsCallback callback) {

        // Stopping with true cuts off any earlier utterance, so only the newest result plays.
        if (this.player != null)
            this.player.stopPlayback(true);
        if (this.player == null) {
            Context context = this.context;
            if (TtsPlayer.instance == null)
                TtsPlayer.instance = new TtsPlayer(context);

            this.player = TtsPlayer.instance;
        }


        this.player.listener = callback;
        String str = result.dstText;
        if (!TextUtils.isEmpty(str)) {
            // Both # and & become spaces; replaceAll takes a regex, but neither character is
            // special there.
            String str2 = "#";
            if (str.contains(str2)) {
                str = str.replaceAll(str2, " ");
            }

            str2 = "&";
            if (str.contains(str2)) {
                str = str.replaceAll(str2, " ");
            }
        }


        Objects.requireNonNull(request);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appid", request.appId);
        hashMap.put("from", result.from);
        hashMap.put("to", result.to);
        hashMap.put("q", str);

        hashMap.put("salt", String.valueOf(System.currentTimeMillis()));
        hashMap.put("cuid", DeviceId.getCUID(this.context));
        hashMap.put("imei", DeviceId.getIMEI(this.context));
        hashMap.put("mac", DeviceUtils.getMacAddress(this.context));

        hashMap.put("type", "2");
        // The signature input joins appId, q, salt, cuid, imei, mac, type and secretKey in this
        // fixed order; the secret goes only into the signature, never into the parameters.
        hashMap.put("sign", TranslateUtils.sign(this.request.appId + hashMap.get("q") + hashMap.get("salt") + hashMap.get("cuid") + hashMap.get("imei") + hashMap.get("mac") + hashMap.get("type") + this.request.secretKey));

        this.player.fetchAndPlay(AppConfig.TRANSLATE_TTS_URL + "/api/trans/sdk/tts", hashMap, result.uuid);

        return 0;
    }
}
