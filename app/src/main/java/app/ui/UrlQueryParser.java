package app.ui;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

public final class UrlQueryParser {
    private UrlQueryParser() {
    }

    /**
     * Splits a url into its base (scheme and authority) and its path, and puts the query's
     * parameters into params. "http://h:8/a/b?x=1" gives ("http://h:8", "/a/b") and x=1.
     */
    public static Pair<String, String> parse(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String path = uri.getEncodedPath();
        return new Pair<>(uri.getScheme() + "://" + uri.getEncodedAuthority(), path == null || path.isEmpty() ? "/" : path);
    }
}
