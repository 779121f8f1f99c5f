/*
 * Holds one outgoing request: a typed body, headers, query parameters, URL and request options.
 */
package app.ui;

import java.util.Map;

public final class NetworkRequest3<REQUEST_BODY> {
    public static final int DEFAULT_FLAG = 0;
    public REQUEST_BODY body;
    /**
     * headers and queryParams start as MapUtils2.emptyMap() and url as an empty string; body and
     * options start null.
     */
    public Map<String, String> headers = MapUtils2.emptyMap();
    public Map<String, String> queryParams = MapUtils2.emptyMap();
    public String url = "";
    public DefaultRequestOptions options;
}
