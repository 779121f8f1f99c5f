/*
 * Gates a feed optimization on an int setting and on the item's kind.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class FeedComponentOptimization {
    private static final int OPTIMIZATION_ON = 1;
    public static final int OPTIMIZATION_OFF = 0;

    public static boolean isMissingComponentOptimized(Aweme aweme) {
        int value = SettingsManager.getSettings()
                .getInt(31744, OPTIMIZATION_OFF, "feed_missing_component_optimization", true);

        // The setting must equal 1. Then a null aweme passes, and a non-null one passes only if it
        // is not an ad, a referral fake, a story or type 40.
        return value == OPTIMIZATION_ON && (aweme == null || !aweme.isAd()
                && (aweme == null || !AwemeBizExtKt.isReferralFakeAweme(aweme)
                && (aweme == null || !aweme.getIsTikTokStory()
                && aweme.getAwemeType() != 40)));
    }
}
