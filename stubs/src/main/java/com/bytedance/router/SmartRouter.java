// Stand-in for the maker's router library: routes such as "//kids/main" or "aweme://pipo/x?a=b"
// resolve through the tables of the mappings that the app hands to init.
package com.bytedance.router;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class SmartRouter {
    private static final Map<String, String> ROUTES = new HashMap<>();

    private SmartRouter() {
    }

    public static void init(IMappingInitializer... mappings) {
        for (IMappingInitializer mapping : mappings) {
            mapping.init(ROUTES);
        }
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url);
    }

    public static boolean canOpen(String url) {
        return targetOf(url) != null;
    }

    /** The target class's name for the route, without its query; "scheme://host/path" also matches "//host/path". */
    static String targetOf(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        String key = "//" + (uri.getAuthority() == null ? "" : uri.getAuthority()) + path;
        String target = uri.getScheme() == null ? null : ROUTES.get(uri.getScheme() + ":" + key);
        return target != null ? target : ROUTES.get(key);
    }
}
