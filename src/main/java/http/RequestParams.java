package http;

import java.util.Map;

/**
 * The query parameters of a request and, for a download, the file it is saved to.
 */
public class RequestParams {
    public final Map<String, String> params;
    public String savePath;

    public RequestParams(Map<String, String> params) {
        this.params = params;
    }
}
