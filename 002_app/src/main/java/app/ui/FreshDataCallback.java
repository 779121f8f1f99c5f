/*
 * Runnable that refreshes the skylight on SkylightLoader after fresh data arrives. It queries the
 * feed repository and then takes one of two paths. If a usable previous response exists, it
 * updates the adapter only when that response needs refreshing or the user came back from a live
 * room. Otherwise it resets the adapter, hides the expanded views, shows the container again on
 * skylight pages outside multi-screen mode and starts a load. Both paths end with onLoadComplete,
 * and run wraps the work in trace markers.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.ss.android.ugc.aweme.live.skylight.LiveSkylightMatchExperiment;

import java.util.List;

public final class FreshDataCallback implements Runnable {
    public final LiveEnterType enterType;
    public final SkylightLoader skylight;

    public FreshDataCallback(SkylightLoader skylight, LiveEnterType enterType) {

        this.skylight = skylight;
        this.enterType = enterType;
    }

    public final void loadFreshData() {
        // response stays null when there is no repository; the later update then passes null data
        // and null extra.
        BaseListResponse response = null;
        FeedRepository2 feedRepository = this.skylight.getFeedRepository();
        if (feedRepository != null) {
            response = feedRepository.queryFeed(this.skylight.pageType, Boolean.valueOf(false));
        }
        checkLastResponse:
        {
            // A previous response counts as usable if it exists. With the match experiment on, it
            // must also have non-empty data; otherwise control breaks out to the reset path below.
            if (this.skylight.lastResponse != null) {
                if (LiveSkylightMatchExperiment.INSTANCE.enable()) {
                    BaseListResponse lastResponse = this.skylight.lastResponse;
                    if (lastResponse == null) {
                        break checkLastResponse;
                    }
                    List data = lastResponse.data;
                    if (data == null || data.isEmpty()) {
                        break checkLastResponse;
                    }
                }
                BaseListResponse lastResponse = this.skylight.lastResponse;
                // The adapter receives the new data only when the old response is flagged
                // needsRefresh or the entry type is BACK_FROM_LIVE; in every other case the feed
                // is left as it is.
                if ((lastResponse != null && lastResponse.needsRefresh) || this.enterType == LiveEnterType.BACK_FROM_LIVE) {
                    if (this.skylight.feedAdapter != null) {
                        ((SkylightFeedAdapter) this.skylight.feedAdapter).updateFeed(response != null ? response.data : null, response != null ? (FeedExtra) response.extra : null);
                    }
                }
                // Returning here skips the reset path, so onLoadComplete runs exactly once on
                // either path.
                this.skylight.onLoadComplete();
                return;
            }
        }
        // No usable earlier response: reset the container and show it again
        if (this.skylight.feedAdapter != null) {
            this.skylight.setData(this.skylight.feedAdapter);
        }
        // Views are hidden only when the loader is expanded.
        if (this.skylight.expanded) {
            this.skylight.hideSkylightViews();
        }
        // The container is shown again only on skylight pages and never in pad multi-screen mode.
        // The last argument is true only when entering through ENTER_TOPLIVE, and the banner is
        // made visible if a banner controller exists.
        if (SkylightUtils.isSkylightPage(this.skylight.pageType) && !((IPadMultiScreenService) ServiceLocator7.getService(IPadMultiScreenService.class)).isMultiScreenMode()) {
            this.skylight.animateContainerVisibility(true, false, EnterMethod6.DEFAULT, DataListener.NULL, this.enterType == LiveEnterType.ENTER_TOPLIVE);
            if (this.skylight.tabContext != null) {
                if (((EntranceData) this.skylight.tabContext).host.bannerManager.getBannerController() != null) {
                    ((EntranceData) this.skylight.tabContext).host.bannerManager.getBannerController().setVisible(true);
                }
            }
            // load starts only when loadPending is false.
            if (!this.skylight.loadPending) {
                this.skylight.load();
            }
        }
        this.skylight.onLoadComplete();
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveRoomSkylightManager@e96b._freshDataCallBackInstance$2$1$onResult$1");
        try {
            loadFreshData();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not mark as ignorable are rethrown. Ignorable
            // ones are dropped, and the trace end then runs.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveRoomSkylightManager@e96b._freshDataCallBackInstance$2$1$onResult$1");
    }
}
