/*
 * Builds a string map from an HTTP response with two entries, url and httpCode; a status code of
 * 404, for example, is stored as "404".
 */
package app.ui;

import com.lynx.jsbridge.network.HttpResponse;

import java.util.HashMap;

public final class ResponseInfoMap extends HashMap<String, String> {
    public ResponseInfoMap(HttpResponse httpResponse, ResponseWrapper responseWrapper) {
        put("url", httpResponse.getUrl());
        put("httpCode", String.valueOf(responseWrapper.info.statusCode));
    }
}
