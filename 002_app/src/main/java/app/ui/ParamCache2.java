/*
 * Process-wide cache of parameter maps keyed by the channel and bundle query values of a deep
 * link. Lookups and stores both derive the key from the link itself, so links sharing channel and
 * bundle share one entry.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParamCache2 {
    public static final ConcurrentHashMap<String, Map<?, ?>> cache = new ConcurrentHashMap<>();

    /**
     * Returns null unless both channel and bundle are non-empty. For example, channel a and bundle
     * b are joined into the key a/b.
     */
    public static String buildCacheKey(String deepLink) {
        Uri parsed = UriUtils.parseUri(deepLink);
        String channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsed,
                "channel");
        String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsed,
                "bundle");
        if (!StringUtils2.isNotEmpty(channel) || !StringUtils2.isNotEmpty(bundle)) {
            return null;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(channel);
        sb.append('/');
        sb.append(bundle);
        return StringBuilderUtils.finish(sb);
    }

    public static Map getCached(String deepLink) {
        String key = buildCacheKey(deepLink);
        // A link lacking either parameter is never found, just as putCached never stores it.
        if (key == null) return null;
        return cache.get(key);
    }

    public static void putCached(String deepLink, Map params) {
        String key = buildCacheKey(deepLink);
        if (key == null) return;
        // The first map stored for a key is kept and later puts for that key are ignored.
        // ConcurrentHashMap rejects a null params value with a NullPointerException.
        if (cache.get(key) == null) {
            cache.put(key, params);
        }
    }
}
