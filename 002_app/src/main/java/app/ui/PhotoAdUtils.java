/*
 * Static checks on the Aweme carried by VideoItemParams that decide whether a photo post is a
 * restricted ad or an ad with a fake author. Each check returns false as soon as one of its
 * conditions fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;

public final class PhotoAdUtils {
    /**
     * params must be non-null, because baseFeedPageParams is read without a check. A null
     * baseFeedPageParams gives false before either helper runs.
     */
    public static boolean isRestrictedPhotoAd(VideoItemParams params) {
        BaseFeedPageParams baseParams = params.baseFeedPageParams;
        boolean isRestricted = baseParams != null
                && BubbleEligibility.isEligible(baseParams, params.getAweme(), null);
        if (isRestricted) {
            // An eligible item stays restricted only when BubbleAvailability reports it
            // unavailable, so eligible and available gives false.
            boolean isExcluded = BubbleAvailability.isAvailable(params.getAweme(), true);
            isRestricted = !isExcluded;
        }
        return isRestricted;
    }

    /**
     * 判断图文帖是否满足以下条件:
     * 1. 未被 AwemeAdUtils.isExcluded 排除
     * 2. 是广告流量
     * 3. 作者是假广告作者
     * 4. 广告数据要求展示图文滑动提示
     * 5. 广告数据未设置假作者
     */
    public static boolean isFakeAuthorPhotoAd(VideoItemParams params) {
        // A null params or a null aweme gives false instead of throwing.
        if (params == null) return false;
        Aweme aweme = params.getAweme();
        if (aweme == null) return false;
        if (AwemeAdUtils.isExcluded(aweme)) return false;

        if (!AwemeExtKt.isAdTraffic(aweme)) return false;

        User author = aweme.getAuthor();
        if (author == null || !author.isAdFake()) return false;

        AwemeRawAd rawAd = aweme.getAwemeRawAd();
        if (rawAd == null || !rawAd.isShowPhotoModeSlideHint()) return false;

        // The raw ad is read again here. The method returns true only when this last check finds
        // no fake author set.
        AwemeRawAd rawAdCheck = aweme.getAwemeRawAd();
        if (rawAdCheck != null && rawAdCheck.getFakeAuthor() != null) return false;

        return true;
    }
}
