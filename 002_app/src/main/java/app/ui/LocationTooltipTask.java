/*
 * Decides whether to show the location guidance tooltip for a skylight container whose content is
 * attached, and shows it if so. run brackets showLocationTooltip with trace markers. The decision
 * lives in shared container state: isFolding marks that it has been made, and isCollapsing holds
 * its outcome, so the feed and record checks run only until a decision is cached. A positive
 * outcome either calls requestPage or launches a tooltip coroutine. Otherwise, once decided, the
 * container rebinds the last response's feed extra.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

public final class LocationTooltipTask implements Runnable {
    public final SkylightContainer host;
    public final List<FeedItem> items;

    /**
     * items may be null; showLocationTooltip then makes no decision and leaves isFolding false.
     */
    public LocationTooltipTask(SkylightContainer host, List<? extends FeedItem> items) {
        this.host = host;
        this.items = (List<FeedItem>) items;
    }

    public final void showLocationTooltip() {
        View contentLayout = this.host.contentLayout;
        // Until the content layout exists and has a parent, nothing happens and no state changes.
        if (contentLayout != null && contentLayout.getParent() != null) {
            SkylightContainer skylightContainer = this.host;
            List<FeedItem> feedItems = this.items;
            // Skipped while loading or while the slide animation runs, leaving isFolding untouched
            // so a later run can decide.
            if (!skylightContainer.isLoading) {
                ValueAnimator valueAnimator = skylightContainer.slideAnimator;
                if (valueAnimator == null || !valueAnimator.isRunning()) {
                    // Breaking out of this labelled block skips the tooltip and falls through to
                    // the feed-extra rebind at the end.
                    checkGuidance:
                    {
                        boolean showGuidance;
                        // A decision from an earlier run is reused instead of rereading the feed
                        // or the guidance record.
                        if (skylightContainer.isFolding) {
                            showGuidance = skylightContainer.isCollapsing;
                        } else {
                            if (feedItems == null) {
                                break checkGuidance;
                            }
                            FeedItem feedItem = (FeedItem) ListUtils3.getOrNull(0, feedItems);
                            // When no first item is obtained, isFolding stays false and the
                            // decision is retried on a later run.
                            if (feedItem == null) {
                                break checkGuidance;
                            }
                            boolean shouldShow = false;
                            // Only a first item of type 101 can qualify, and only when the
                            // strategy provider returns 1 or 2.
                            if (feedItem.type == 101) {
                                TopLiveLocationGuidance guidance = TopLiveLocationGuidance.instance;
                                int strategy = ((Number) TopLiveLocationGuidance.strategyProvider.invoke()).intValue();
                                if (strategy == 1 || strategy == 2) {
                                    HostContext context = skylightContainer.context;
                                    boolean intervalPassed = false;
                                    // Runs under the TopLiveLocationGuidance instance lock, the
                                    // same lock ShowTooltipAction holds while saving the show
                                    // time, so the read and the write never interleave.
                                    synchronized (guidance) {
                                        long key = TopLiveLocationGuidance.getStorageKey();
                                        // A key of zero or less leaves intervalPassed false, so
                                        // nothing is shown.
                                        if (key > 0L) {
                                            long now = ((Number) TopLiveLocationGuidance.currentTimeProvider.invoke()).longValue();
                                            boolean blocked = (Boolean) TopLiveLocationGuidance.contextPredicate.invoke(context);
                                            GuidanceRecord record = TopLiveLocationGuidance.getRecord(key, guidance.loadRecord(key, blocked));
                                            // The tooltip is allowed only when the context
                                            // predicate returns false and the current time has
                                            // reached blockedUntil.
                                            if (!blocked && now >= record.blockedUntil) {
                                                // A positive blockedUntil that has passed is
                                                // rewritten through GuidanceRecord.copy and saved
                                                // before the interval check.
                                                if (record.blockedUntil > 0L) {
                                                    record = GuidanceRecord.copy(record, 0L, 0L, 0L, 0, 0, false, 0, 0, 259);
                                                    GuidanceStore.save(key, record);
                                                }
                                                long lastShowTime = record.lastShowTime;
                                                // Example: lastShowTime 1000, now 5000 and interval
                                                // 3000 give 4000 ≥ 3000, so the interval has passed.
                                                // A lastShowTime of 0 always passes.
                                                intervalPassed = lastShowTime == 0L || now - lastShowTime >= ((Number) TopLiveLocationGuidance.intervalProvider.invoke()).longValue();
                                            }
                                        }
                                    }
                                    // Empty guidance text also suppresses the tooltip.
                                    if (intervalPassed && TopLiveLocationGuidance.getGuidanceContent().length() > 0) {
                                        shouldShow = true;
                                    }
                                }
                            }
                            // Caching the outcome and setting isFolding sends later runs down the
                            // earlier branch.
                            skylightContainer.isCollapsing = shouldShow;
                            skylightContainer.isFolding = true;
                            // Before the tooltip appears, the header's heat entrance view and the
                            // tab owner's live event button are both hidden.
                            if (shouldShow) {
                                SkylightHeaderHolder headerHolder = skylightContainer.headerHolder;
                                if (headerHolder != null) {
                                    LiveEventSpaceButton heatEntranceView = (LiveEventSpaceButton) headerHolder.heatEntranceView.getValue();
                                    if (heatEntranceView != null) {
                                        heatEntranceView.hide();
                                    }
                                }
                                SkylightTabContext tabContext = skylightContainer.tabContext;
                                if (tabContext != null) {
                                    SkylightTabContextImpl tabContextImpl = (SkylightTabContextImpl) tabContext;
                                    if (tabContextImpl.owner.components.getButtonHost() != null) {
                                        LiveEventSpaceButton liveEventSpaceButton = tabContextImpl.owner.components.getButtonHost().getLiveEventSpaceButton();
                                        if (liveEventSpaceButton != null) {
                                            liveEventSpaceButton.hide();
                                        }
                                    }
                                }
                            }
                            showGuidance = skylightContainer.isCollapsing;
                        }
                        // While isAnimating is true, control falls through to the rebind without
                        // showing anything.
                        if (showGuidance && !skylightContainer.isAnimating()) {
                            String guidanceContent = TopLiveLocationGuidance.getGuidanceContent();
                            // With a positive slide offset and no slide animation running,
                            // requestPage receives the text and the coroutine is not launched.
                            if (skylightContainer.slideOffset > 0.0f) {
                                ValueAnimator valueAnimator2 = skylightContainer.slideAnimator;
                                if (valueAnimator2 == null || !valueAnimator2.isRunning()) {
                                    skylightContainer.requestPage(guidanceContent);
                                    return;
                                }
                            }
                            // Otherwise a non-empty text launches ShowTooltipCoroutine in the
                            // lifecycle owner's scope. Both paths return before the rebind.
                            if (guidanceContent.length() != 0) {
                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(skylightContainer.lifecycleOwner), null, null, new ShowTooltipCoroutine(skylightContainer, guidanceContent, null), 3);
                                return;
                            }
                            return;
                        }
                    }
                    // Reached only when no tooltip is shown. Once decided, the container binds the
                    // extra of its last list response, or null if there is none.
                    if (this.host.isFolding) {
                        BaseListResponse lastResponse = this.host.lastResponse;
                        this.host.bindFeedExtra(lastResponse != null ? (FeedExtra) lastResponse.extra : null);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SkylightContainerManager@b223.tryShowLocationTooltipAfterContentReady$1");
        try {
            showLocationTooltip();
        } catch (Throwable th) {
            // Exceptions the filter ignores are swallowed so the trace end still runs. Any other
            // exception is rethrown, skipping the trace end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SkylightContainerManager@b223.tryShowLocationTooltipAfterContentReady$1");
    }
}
