/*
 * Listens to feed data changes but acts only on cleanExpiredReferralBanner, since every other
 * callback is empty. Unless IncentiveLynxCardDefaults is enabled, it resolves the banner for the
 * homepage_hot helper's key. When that banner's type is 100, it posts a dislike event for each
 * tracked aweme, clears the helper's list and cancels all preloads tagged RefreshList.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.referral.FeedBannerAwemeHelper;

import java.util.List;
import java.util.Map;

public final class ReferralBannerCleaner implements FeedDataListener {

    @Override
    public final void cleanExpiredReferralBanner(List<? extends Aweme> list) {
        if (IncentiveLynxCardDefaults.enabled) {
            return;
        }
        FeedBannerAwemeHelper helper = FeedBannerHelperCache.getOrCreateHelper("homepage_hot");
        // Any Exception in this block is caught and dropped, so the cleaner never throws back to
        // whoever delivers the feed data.
        try {
            int bannerId = ReferralFeedRepository.resolveBannerId(helper.key);
            LazyValue<ReferralBannerStore> bannerStoreLazy = ReferralBannerStore.instanceLazy;
            ReferralFeedBanner bannerData = (ReferralFeedBanner) PlanRepository.getInstance().getBanner(bannerId);

            if (bannerData != null && bannerData.bannerType == 100) {
                for (FeedBannerAwemeHelper.AwemeInfo awemeInfo : helper.awemeInfos) {
                    Aweme aweme = awemeInfo.aweme;
                    String key = helper.key;
                    FeedEventBus.post(new AdDislikeEvent(key, "FUNCTION_FROM_DEFAULT", "referral_banner_delete", aweme));
                }
                // Clearing after the loop gives each aweme its event first, and keeps the same
                // awemes from being posted again on a later call.
                helper.awemeInfos.clear();
                LazyValue<PreloadManagerImpl> preloadManagerLazy = PreloadManagerImpl.instanceLazy;
                PreloadManagerProvider.getInstance().cancelAll("RefreshList");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onItemChanged(int changeType, Aweme aweme, String uid) {
    }
    @Override
    public final void onAwemesAppended(List<? extends Aweme> awemeList) {
    }
    @Override
    public final void onDataLoaded(int dataType, String uid, List awemeList) {
    }
    @Override
    public final void onRangeChanged(int rangeType, int curCount, String uid, List insertList, List updateList) {
    }
    @Override
    public final void onExtraUpdated(Map extraMap) {
    }
    @Override
    public final void onRefresh() {
    }
}
