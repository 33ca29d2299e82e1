package app.translate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import http.HttpUtils;
import http.RequestParams;

/**
 * The Baidu text translation request (GET, the parameters and their "sign" in the query) and its
 * answer.
 */
public class TranslateHelper {
    public static String buildSignedUrl(String baseUrl, Map<String, String> params) {
        return HttpUtils.buildUrl(baseUrl, new RequestParams(params));
    }

    /**
     * The "dst" of each trans_result entry, one line each; null for an error answer
     * ({"error_code", "error_msg"}) or one that is not JSON.
     */
    public static String parseResult(String json) {
        try {
            JSONArray results = new JSONObject(json).optJSONArray("trans_result");
            if (results == null) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < results.length(); i++) {
                if (i > 0) {
                    text.append('\n');
                }
                text.append(results.getJSONObject(i).getString("dst"));
            }
            return text.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
