/*
 * Turns a translation JSON reply into a flat result. Three error fields are merged into one code,
 * a separate asr_error is checked next, and only a reply with neither has its languages and text
 * filled in. copy gives this object a random uuid on first use and returns a new object carrying
 * the same fields and uuid, so all copies of one result share an identifier.
 */
package translation;

import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 此类型是翻译结果的封装，错误码也归一化到此类中，如果有错误码，其它字段没有意义
 */
public class TranslateResult {
    public String uuid; // 复制时生成的唯一标识
    public int errorCode; // 错误码
    public String from; // 源语种
    public String to; // 目标语种
    public String errorMsg; // 错误提示
    public String srcText; // 原文
    public String dstText; // 目标文本

    /**
     * 根据翻译返回的结果，构造TranslateResult。此方法会把所有的错误码归一化
     *
     * @param ret 翻译返回的结果
     */
    public static TranslateResult parse(JSONObject ret) {
        TranslateResult result = new TranslateResult();
        int error_code = 0;
        // The keys are ORed, and optInt gives 0 for a missing key, so any nonzero field makes the
        // code nonzero; with two fields set, say 1 and 2, the stored code is 3, not either value.
        error_code = error_code | ret.optInt("error_code");
        error_code = error_code | ret.optInt("error");
        error_code = error_code | ret.optInt("errno");

        int asrError = ret.optInt("asr_error");
        if (error_code != 0) {
            result.errorCode = error_code;
            // error_msg is used first and errmsg only when that is missing or empty, and optString
            // yields "" when both are absent.
            result.errorMsg = ret.optString("error_msg");
            if (TextUtils.isEmpty(result.errorMsg)) {
                result.errorMsg = ret.optString("errmsg");
            }
            return result;
        }

        // An asr_error counts only when none of the three other fields is set, and no message is
        // stored with it.
        if (asrError != 0) {
            result.errorCode = asrError;
            return result;
        }

        result.from = ret.optString("from");
        result.to = ret.optString("to");
        // 把所有翻译结果Append在一起，有多段翻译
        StringBuilder srcTextBuilder = new StringBuilder();
        StringBuilder dstTextBuilder = new StringBuilder();
        JSONArray results = ret.optJSONArray("trans_result");
        // A missing trans_result gives size 0, so both texts end up as empty strings rather than
        // null.
        for (int i = 0, size = results == null ? 0 : results.length(); i < size; ++i) {
            JSONObject trans = results.optJSONObject(i);
            String src = trans.optString("src");
            String dst = trans.optString("dst");
            // Empty segments are skipped, so no blank lines appear; segments (a,x) and ("",y) give
            // srcText "a" and dstText "x\ny".
            if (!TextUtils.isEmpty(src)) {
                if (srcTextBuilder.length() != 0) {
                    srcTextBuilder.append("\n");
                }
                srcTextBuilder.append(src);
            }
            if (!TextUtils.isEmpty(dst)) {
                if (dstTextBuilder.length() != 0) {
                    dstTextBuilder.append("\n");
                }
                dstTextBuilder.append(dst);
            }
        }

        result.srcText = srcTextBuilder.toString();
        result.dstText = dstTextBuilder.toString();
        return result;
    }

    public TranslateResult copy() {
        // The uuid is stored on this object, so later copies of it reuse the same value instead of
        // each getting a new one.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }

        TranslateResult result = new TranslateResult();
        result.errorCode = errorCode;
        result.errorMsg = errorMsg;
        result.from = from;
        result.to = to;
        result.srcText = srcText;
        result.dstText = dstText;
        result.uuid = uuid;

        return result;
    }
}
