/*
 * Drives a speech-to-translation session on a shared speech SDK EventManager and turns its events
 * into BaseRecognizer callbacks. start builds the recognition parameters and a signed,
 * JSON-encoded server parameter block, registers this instance as listener and sends asr.start.
 * onEvent then routes partial text, third_result translation JSON and tts_result audio frames; at
 * asr.finish it reports any error and unregisters. The speaking flag is cleared by start and set
 * by every report, which lets asr.finish tell whether the session produced any outcome.
 */
package app.speech;

import android.content.Context;
import android.text.TextUtils;

import text.StringUtils;

import app.tts.BackgroundExecutor;

import com.baidu.android.common.util.DeviceId;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import common.TranslateUtils;
import translation.Language;
import translation.TranslateResult;
import device.DeviceUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduRecognizer extends BaseRecognizer implements EventListener {

    /**
     * The first instance creates the EventManager in RecognizerRegistry, and later instances reuse
     * it, so every instance sends to and listens on the same manager. Each instance gets its own
     * BackgroundExecutor for synthesized audio.
     */
    public BaiduRecognizer(Context context) {
        super(context);
        if (RecognizerRegistry.eventManager == null) {
            RecognizerRegistry.eventManager = EventManagerFactory.create(context, "asr");
        }
        eventManager = RecognizerRegistry.eventManager;
        ttsDecoder = new BackgroundExecutor();
    }

    public EventManager eventManager;
    /**
     * True from registerListener in start until unregisterListener at asr.finish; it keeps the
     * listener from being registered twice.
     */
    public boolean registered;
    public BackgroundExecutor ttsDecoder;

    @Override
    public void start(String fromLang, String toLang) {
        // Cleared so that asr.finish can detect a session in which neither a result nor an error
        // was reported.
        speaking = false;
        Map<String, Object> params0 = new HashMap<>();
        // Only these four source languages get a pid; any other fromLang leaves the pid key out of
        // the parameters.
        String pid = null;
        if (Language.Chinese.getAbbreviation().equals(fromLang)) {
            pid = "836";
            params0.put("pid", pid);
        } else if (Language.English.getAbbreviation().equals(fromLang)) {
            pid = "838";
            params0.put("pid", pid);
        } else if (Language.Cantonese.getAbbreviation().equals(fromLang)) {
            pid = "837";
            params0.put("pid", pid);
        } else if (Language.Japanese.getAbbreviation().equals(fromLang)) {
            pid = "839";
            params0.put("pid", pid);
        }
        params0.put("decoder-server.url", "https://vse.baidu.com/v2");
        params0.put("key", "com.baidu.translate");
        params0.put("auth", false);
        params0.put("dec-type", 1);
        params0.put("decoder", 0);
        params0.put("vad", "touch");
        params0.put("accept-audio-volume", false);
        Map<String, String> params1 = new HashMap<>();
        params1.put("from", fromLang);
        params1.put("to", toLang);
        params1.put("appid", config.appId);
        // A millisecond timestamp is used as the salt, so each start signs a different string.
        params1.put("salt", String.valueOf(System.currentTimeMillis()));
        params1.put("cuid", DeviceId.getCUID(context));
        params1.put("imei", DeviceId.getIMEI(context));
        params1.put("mac", DeviceUtils.getMacAddress(context));
        params1.put("type", "2");
        // The signature covers appId, salt, cuid, imei, mac, type and secretKey, concatenated in
        // exactly this order with no separators; changing the order or any value changes the sign.
        params1.put("sign", TranslateUtils.sign(config.appId + params1.get("salt") + params1.get("cuid") + params1.get("imei") + params1.get("mac") + params1.get("type") + config.secretKey));
        // The server parameters travel as a JSON string nested inside the outer JSON, not as a
        // nested object.
        params0.put("decoder-server.pam", new JSONObject(params1).toString());
        // The listener is added once per session (asr.finish removes it), so repeated starts do
        // not register it again.
        if (!registered) {
            eventManager.registerListener(this);
            registered = true;
        }
        String paramString = new JSONObject(params0).toString();
        eventManager.send("asr.start", paramString, null, 0, 0);
    }

    /**
     * 功能：百度识别第三方结果解析
     *
     * @param name      结果名称
     * @param byteParam 语音识别结果
     */
    public final void parseThirdResult(String name, byte[] byteParam) {
        // Scans for the first '{' from which a JSONObject parses; when parsing fails, the scan
        // drops that brace and tries the next one. For example, with xx{bad{"a":1} the candidate
        // {bad{"a":1} fails, the remainder bad{"a":1} is searched, and {"a":1} parses. With no
        // brace or no parsable candidate, strParams stays null.
        String strParams = null;
        if (null != byteParam) {
            String strData = new String(byteParam);
            int jsonIndex;
            while ((jsonIndex = strData.indexOf('{')) >= 0) {
                String candidate = strData.substring(jsonIndex);
                try {
                    strParams = new JSONObject(candidate).toString();
                    break;
                } catch (Exception e) {
                    strData = candidate.substring(1);
                }
            }
        }
        TranslateResult result = null;
        if (!TextUtils.isEmpty(strParams)) {
            try {
                JSONObject json = new JSONObject(strParams);
                result = TranslateResult.parse(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing or unparsable payload reports 600000. A parsed result with a nonzero errorCode
        // reports that code unchanged, without the 600000 offset used in onEvent.
        if (result != null && result.errorCode == 0) {
            reportResult(result);
        } else {
            reportError(result == null ? 600_000 : result.errorCode, StringUtils.concat("[", name, "] Json third parse failed: \n", strParams));
        }
    }

    /**
     * 功能：百度识别合成结果解析
     * <p>
     * 格式为：param_len (short) + param_data + audio_len (int) + audio_data
     *
     * @param byteParam 语音识别结果
     * @param bufOffset 偏移
     * @param bufLength 长度
     */

    public final void  handleTtsResult(byte[] byteParam, int bufOffset, int bufLength) {
        ByteBuffer buf = null;
        try {
            // Both lengths are little-endian. Worked layout with bufOffset 0 and paramLen 10: the
            // length short sits at bytes 0-1, the parameter JSON at 2-11, the audio length int at
            // 12-15, and the audio starts at 16.
            buf = ByteBuffer.wrap(byteParam, bufOffset, Short.BYTES);
            short paramLen = buf.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(0);
            int offsetParmLen = bufOffset + Short.BYTES;
            int offsetAudioLen = offsetParmLen + paramLen;
            int offsetAudio = offsetAudioLen + Integer.BYTES;
            // Needs at least one byte past the audio length field; shorter frames are silently
            // ignored.
            if (offsetAudio < byteParam.length) {
                String paramStr = new String(byteParam, offsetParmLen, paramLen);
                int identifier = new JSONObject(paramStr).optInt("aue");
                buf = ByteBuffer.wrap(byteParam, offsetAudioLen, Integer.BYTES);
                int audioLen = buf.order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(0);
                // aue 3 is the mp3 audio format
                if (identifier == 3) {
                    ttsDecoder.scheduler.submit(new BackgroundExecutor.ZeroResultCallable(byteParam, offsetAudio, audioLen));
                }
            }
        } catch (Exception e) {
            // Any bounds, buffer or JSON failure is only printed: the frame is dropped and no
            // error is reported.
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] byteParam, int bufOffset, int bufLength) {
        int error;
        if ("asr.partial".equals(name)) {
            JSONObject json;
            try {
                json = new JSONObject(params);
                String resultType = json.optString("result_type");
                // With partial results disabled, a partial_result event matches none of the
                // branches and is dropped.
                if (config.partialEnabled && "partial_result".equals(resultType)) {
                    error = json.optInt("error");
                    // Partial events that carry a nonzero error are ignored rather than reported.
                    if (error == 0) {
                        String srcText = json.optString("best_result");
                        if (!TextUtils.isEmpty(srcText)) {
                            reportPartial(srcText);
                        }
                    }
                } else if ("tts_result".equals(resultType)) {
                    handleTtsResult(byteParam, bufOffset, bufLength);
                }  else if ("third_result".equals(resultType)) {
                    parseThirdResult(name, byteParam);
                }

            } catch (JSONException e) {
                // Unparsable event parameters are reported with the base code 600000.
                reportError(600_000, StringUtils.concat("[", name, "] Json params parse failed:\n ", params));
            }
        } else if ("asr.finish".equals(name)) {
            try {
                JSONObject json = new JSONObject(params);
                int errorCode = json.optInt("error");
                int subErrorCode = json.optInt("sub_error");
                // sub_error takes precedence over error, and either is offset by 600000; for
                // example, sub_error 12 is reported as 600012.
                if (subErrorCode != 0) {
                    reportError(600_000 + subErrorCode,
                            "[" + name + "] Recognize failed with sub_error: " + subErrorCode + "\n" + params);
                } else if (errorCode != 0) {
                    reportError(600_000 + errorCode,
                            "[" + name + "] Recognize failed with error: " + errorCode + "\n" + params);
                }
                // Every report sets speaking, so this fires only when the session ended with
                // neither a result nor an error; an error reported just above suppresses it.
                if (!speaking) {
                    reportError(600_000, "[" + name + "] asr.finish no tts and no third: " + "\n" + params);
                }
            } catch (JSONException e) {
                reportError(600_000, StringUtils.concat("[", name, "] Json params parse failed: \n", params));
            }
            // The EventManager is shared: once its session is over this instance stops listening,
            // so it neither reports later sessions of other instances nor stays held by it.
            eventManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void stop() {
        // Stopping does not unregister the listener; only the asr.finish branch of onEvent does
        // that.
        EventManager eventManager = this.eventManager;
        if (eventManager != null) {
            eventManager.send("asr.stop", null, null, 0, 0);
        }
    }

}
