package app.ui;

import com.ss.android.ugc.aweme.feed.referral.FeedBannerAwemeHelper;

import java.util.HashMap;

/**
 * Cache for FeedBannerAwemeHelper instances keyed by scene name.
 *
 * <p>Each unique scene name gets its own FeedBannerAwemeHelper instance;
 * a null scene name is treated as the empty string.
 */
public final class FeedBannerHelperCache {

    public static FeedBannerAwemeHelper getOrCreateHelper(String sceneName) {
        // So null and "" share one helper.
        String key = sceneName != null ? sceneName : "";

        HashMap cache = FeedBannerAwemeHelper.helperCache.getValue();
        Object existing = cache.get(key);
        // A stored helper is never replaced; the first one created for a key is reused on every
        // later call.
        if (existing == null) {
            FeedBannerAwemeHelper helper = new FeedBannerAwemeHelper(key);
            cache.put(key, helper);
            return helper;
        } else {
            return (FeedBannerAwemeHelper) existing;
        }
    }
}
