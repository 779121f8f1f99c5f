/*
 * Supplies a preload priority derived from two settings, and a preload URL.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.FeedPreloadSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveFeedPreloadSetting;

public final class FeedPreloadConfig implements FeedHeaderInfo {
    @Override
    public final int getPriority() {
        // Example: feedPreloadStyleTwo 3 gives (3-1)*2 = 4, which is used. A value of 1 gives 0,
        // so FeedPreloadSetting is read instead, and if that is also at most 1 the result is 4.
        int n = (LiveFeedPreloadSetting.INSTANCE.getValue().feedPreloadStyleTwo - 1) * 2;
        if (n <= 1) {
            if ((n = FeedPreloadSetting.INSTANCE.getValue()) <= 1) {
                n = 4;
            }
        }
        return n;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String url() {
        if (!StringUtils5.isEmpty(PreloadUrls.getUrl())) {
            return PreloadUrls.getUrl();
        }
        return "";
    }
}
