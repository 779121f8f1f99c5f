/*
 * Builds string cache keys of the form prefix:body. buildCurrentKey reads the shared SearchConfig
 * from DefaultConfigProvider4, checks it, and hands name:version to buildKey under the FEED
 * prefix.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public final class CacheKeyUtil {
    public static final AtomicLong counter = new AtomicLong();

    public static String buildCurrentKey() {
        SearchConfig config = DefaultConfigProvider4.getInstance();
        if (config == null) {
            return null;
        }

        String name = config.name;
        Long version = config.version;

        // Any missing piece yields null instead of a key: a null config, a null or empty name, a
        // null version or a negative version. A version of 0 is accepted.
        if (name == null || name.length() == 0 || version == null || version.longValue() < 0) {
            return null;
        }

        VisualSearchCachePrefix prefix = VisualSearchCachePrefix.FEED;
        StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
        // For name "shoes" and version 3 the body is "shoes:3", and buildKey then returns the FEED
        // prefix text, a colon, then "shoes:3".
        StringBuilder combined = keyBuilder.append(name).append(':').append(version);
        String combinedStr = StringBuilderUtils.toString(combined);
        return buildKey(prefix, combinedStr);
    }

    /**
     * Does no null checks of its own: a null prefix throws on getPrefix, while a null key is
     * appended by StringBuilder as the text null.
     */
    public static String buildKey(VisualSearchCachePrefix prefix, String key) {
        String prefixName = prefix.getPrefix();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        StringBuilder prefixed = builder.append(prefixName);
        StringBuilder withColon = prefixed.append(':');
        StringBuilder withKey = withColon.append(key);
        return StringBuilderUtils.toString(withKey);
    }
}
