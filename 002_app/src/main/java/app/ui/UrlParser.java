/*
 * Splits a URL into a base part and an ordered map of its query parameters. It falls back to the
 * whole URL with a null map when the URL is empty or cannot be parsed.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.b0;

public final class UrlParser {
    public static final Pair<String, Map<String, String>> parseUrlParams(String url) {
        // Null or empty input is returned unchanged, with a null map.
        boolean empty = (url == null || url.length() == 0);
        if (empty) {
            return new Pair<>(url, null);
        }
        try {
            Uri uri = UriProtector.parse(url);
            String base = b0.LJLI(url, "?", url);
            Map<String, String> params = new LinkedHashMap<>();
            Set<String> names = UriProtector.getQueryParameterNames(uri);
            for (String name : names) {
                String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name);
                // Parameters whose value comes back as null are left out.
                if (value != null) {
                    params.put(name, value);
                }
            }
            // A URL with no usable parameters gives null rather than an empty map. A query of
            // a=1&b=2 gives {a=1, b=2} in that order.
            Map<String, String> result = params.isEmpty() ? null : params;
            return new Pair<>(base, result);
        } catch (Exception e) {
            return new Pair<>(url, null);
        }
    }
}
