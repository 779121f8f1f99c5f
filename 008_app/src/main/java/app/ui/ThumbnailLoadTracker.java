/*
 * Image load listener that reports one thumbnail load time event on failure or on success, timed
 * from when the tracker was created. Both reports use the same event name, is_success set to 0 or
 * 1, a fixed official asset source, and the elapsed milliseconds. Failures add the error message.
 * Successes add cache and network flags when the image info carries cache details.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import java.util.Map;

import kotlin.Pair;

public final class ThumbnailLoadTracker extends ImageLoadListener<ImageInfo2> {

    /**
     * Wall-clock time at construction, so the duration counts from listener creation, not from
     * when the request starts.
     */
    public final long startTimeMillis;

    public ThumbnailLoadTracker() {
        this.startTimeMillis = System.currentTimeMillis();
    }


    public final void reportLoadFailure(String id, Throwable cause) {
        Pair<String, String>[] pairs = new Pair[4];

        pairs[0] = new Pair<>("is_success", "0");
        pairs[1] = new Pair<>("icon_asset_source", "official");
        pairs[2] = new Pair<>("duration_ms", String.valueOf(System.currentTimeMillis() - startTimeMillis));
        // A null cause or null message is sent as the text "null", because String.valueOf turns a
        // null object into that string.
        pairs[3] = new Pair<>("err_msg", String.valueOf(cause != null ? cause.getMessage() : null));

        Map<String, String> map = MapUtils2.mapOf(pairs);

        EventTracker36 eventTracker36 = AnalyticsHolder4.current();
        if (eventTracker36 != null) {
            eventTracker36.track("ame_album_load_thumbnail_time", map);
        }
    }


    public final void reportLoadSuccess(String id, Object imageInfo, Animatable animatable) {
        ImageInfo2 res = (ImageInfo2) imageInfo;
        // Null image info sends no event at all, not even a success one.
        if (res != null) {
            Pair<String, String>[] pairs = new Pair[3];

            pairs[0] = new Pair<>("is_success", "1");
            pairs[1] = new Pair<>("icon_asset_source", "official");
            pairs[2] = new Pair<>("duration_ms", String.valueOf(System.currentTimeMillis() - startTimeMillis));

            // A mutable map is needed because the cache keys may be added below.
            Map<String, String> map = MapUtils2.mutableMapOf(pairs);

            if (res instanceof CachedImageInfo) {
                CachedImageInfo cachedImageInfo = (CachedImageInfo) res;
                boolean isHitMemoryCache = cachedImageInfo.isHitMemoryCache();
                boolean isHitDiskCache = cachedImageInfo.isHitDiskCache;
                // The value is 1 if either cache hit. For example, memory false and disk true
                // gives 1.
                String isHitCache = (isHitMemoryCache || isHitDiskCache) ? "1" : "0";
                map.put("is_hit_cache", isHitCache);

                // is_network_request mirrors the isRequestInternet flag as 1 or 0.
                String isRequestInternet = cachedImageInfo.isRequestInternet ? "1" : "0";
                map.put("is_network_request", isRequestInternet);
            }

            EventTracker36 eventTracker36 = AnalyticsHolder4.current();
            if (eventTracker36 != null) {
                eventTracker36.track("ame_album_load_thumbnail_time", map);
            }
        }
    }
}
