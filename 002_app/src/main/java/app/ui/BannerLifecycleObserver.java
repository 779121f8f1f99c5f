/*
 * Drives the gift panel's top banners from the leaf lifecycle. On start it calls onStart on every
 * banner, can publish the list of banner types to debug info, and subscribes the banner host to
 * batch package events. On end it hides the shown banner, stops every banner, and tears down the
 * host's subscriptions and running job. Both paths read the coordinator and the host from the top
 * leaf and skip whichever is null.
 */
package app.ui;

import Y.ActionConsumer5;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.comp.api.debug.IDebugService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class BannerLifecycleObserver implements LeafStateObserver {
    public final GiftPanelTopLeaf topLeaf;

    @Override
    public final void onStateChanged(LeafContext lifecycleOwner, LeafEvent event) {
        switch (event) {
            case ON_START:
                // The start and end times in GiftCounter's static fields bracket all of the
                // ON_START work.
                GiftCounter.startBeginTime = SystemClock.uptimeMillis();
                TopBannerCoordinator topBannerCoordinator = this.topLeaf.bannerCoordinator;
                if (topBannerCoordinator != null) {
                    for (BannerItem4 banner : topBannerCoordinator.getBannerGroup().getAllBanners()) {
                        banner.onStart();
                    }
                    if ((Boolean) PanelDebugInfo.enabled.getValue()) {
                        List<BannerItem4> banners = topBannerCoordinator.getBannerGroup().getAllBanners();
                        // Collects each banner's type name for the debug entry; for example, a
                        // group holding one hammer banner becomes the string [HAMMER].
                        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(banners, 10));
                        for (BannerItem4 banner : banners) {
                            arrayList.add(banner.getBannerType().name());
                        }
                        Map<String, String> map = PanelDebugInfo.values;
                        map.put("top_banner_list", arrayList.toString());
                        DebugPanelConfig debugConfig = ServiceLocator7.getService(IDebugService.class).getDebugConfig();
                        if (debugConfig != null) {
                            // The cast assumes the debug service returns a DebugPanelConfigImpl,
                            // and any other implementation throws ClassCastException here. A
                            // missing extraInfo map is created so that every PanelDebugInfo entry
                            // can be merged in.
                            DebugPanelConfigImpl configImpl = (DebugPanelConfigImpl) debugConfig;
                            if (configImpl.extraInfo == null) {
                                configImpl.extraInfo = new LinkedHashMap<>();
                            }
                            Map<String, String> extraInfo = configImpl.extraInfo;
                            if (extraInfo != null) {
                                extraInfo.putAll(map);
                            }
                        }
                    }
                }
                GiftBannerHost giftBannerHost = this.topLeaf.giftListBinder;
                if (giftBannerHost != null) {
                    LifecycleOwner owner = giftBannerHost.lifecycleOwner;
                    // The subscription is registered against the host's lifecycle owner and kept
                    // in bannerQueue, so ON_END can clear it.
                    giftBannerHost.bannerQueue.add(EventBus7.getDefault().register(owner, BatchPackageEvent.class).subscribe(new ActionConsumer5(giftBannerHost, 25)));
                }
                GiftCounter.startEndTime = SystemClock.uptimeMillis();
                return;
            case ON_END:
                TopBannerCoordinator topBannerCoordinator2 = this.topLeaf.bannerCoordinator;
                if (topBannerCoordinator2 != null) {
                    Pair pair = topBannerCoordinator2.shownBanner;
                    // The shown banner gets onHide before every banner gets onStop.
                    if (pair != null) {
                        BannerItem4 firstBanner = (BannerItem4) pair.getFirst();
                        if (firstBanner != null) {
                            firstBanner.onHide();
                        }
                    }
                    for (BannerItem4 banner : topBannerCoordinator2.getBannerGroup().getAllBanners()) {
                        banner.onStop();
                    }
                    pair = topBannerCoordinator2.shownBanner;
                    if (pair != null) {
                        View view = (View) pair.getSecond();
                        if (view != null) {
                            // 8 is View.GONE, so the shown banner's view stops taking layout
                            // space. shownBanner is then set to null, so a later ON_END finds
                            // nothing to hide.
                            ViewUtils.setVisibility(8, view);
                        }
                    }
                    topBannerCoordinator2.shownBanner = null;
                }
                GiftBannerHost giftBannerHost2 = this.topLeaf.giftListBinder;
                if (giftBannerHost2 != null) {
                    // Drops the subscriptions added on ON_START. It then cancels the runner's job,
                    // empties its pending tasks and advances generation by one, so generation
                    // differs from any value read before this stop.
                    giftBannerHost2.bannerQueue.clear();
                    BannerJobRunner runner = giftBannerHost2.channelHub.runner;
                    if (runner != null) {
                        JobSupport job = runner.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        runner.job = null;
                        runner.pendingTasks.clear();
                        runner.generation += 1L;
                    }
                }
                return;
            default:
                // Any event other than ON_START and ON_END throws.
                throw new NoBranchMatchedException();
        }
    }

    public BannerLifecycleObserver(GiftPanelTopLeaf giftPanelTopLeaf) {
        this.topLeaf = giftPanelTopLeaf;
    }
}
