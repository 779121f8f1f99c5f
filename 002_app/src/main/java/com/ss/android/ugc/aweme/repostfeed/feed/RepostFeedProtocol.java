/*
 * Supplies the repost feed's social-tab behaviour: toolbar icons, tab title, fragment class,
 * red-dot handling, scroll-to-top and touch-driven preloading. The constructor reads the entrance
 * mode once and builds the add-friend and search icons, whose sizes and drawables depend on
 * isRepostEntranceEnabled. init must run before scrollFeedToTop, which needs the stored context.
 * onTabSelected and onTouchEvent share firstTouchPending, so the timing flags are set by whichever
 * runs first, and both lead into preloadFeed, whose preloaded flag keeps the preload to one
 * attempt. Red-dot counts from refreshRedDot and handleRedDotResponse both pass through
 * updateRedDotCount.
 */
package com.ss.android.ugc.aweme.repostfeed.feed;

import common.ActivityResolver;
import common.AddFriendAction;
import app.ui.AppHolder2;
import common.BundleUtils;
import app.ui.ButtonTracker;
import common.DelayedExecutor;
import common.DensityUtils;
import common.DimensionUtils;
import common.EntranceAbTest;
import common.EntranceEnabledProvider;
import common.EventBus4;
import common.EventLogger2;
import common.FeatureFlags9;
import app.ui.FeedTimingState;
import app.ui.GidExperiment;
import common.HostActivity;
import app.ui.HoxRouter;
import common.LazyFactory;
import common.LazyValue;
import app.ui.NodeEventTracker;
import app.ui.PageTokenStore;
import common.PreloadCallback;
import common.RedDotCache;
import common.RepostFeedDelegate;
import common.RepostPreloadManager;
import common.RepostTabHolder;
import common.ResourceStrings3;
import common.ScrollTarget;
import common.ScrollToTopEvent;
import common.SearchAction;
import common.StringBuilderUtils;
import common.TabHolder;
import app.ui.TimeUtils5;
import common.ToolBarIconType;
import common.TouchPreloadConfig;
import common.UpdateRedDotTask;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;
import com.ss.android.ugc.aweme.friendstab.model.ContentMetadata;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.friendstab.model.SocialFeedRedDotResponse;
import com.ss.android.ugc.aweme.friendstab.model.ToolBarIconModel;
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol;
import com.ss.android.ugc.aweme.repostfeed.repo.IRepostFeedApi;
import com.ss.android.ugc.aweme.repostfeed.ui.RepostFeedFragment;

import java.util.ArrayList;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class RepostFeedProtocol implements ISocialTabProtocol {
    public final ToolBarIconModel addFriendIcon;
    /**
     * Null until init is called; scrollFeedToTop throws while it is null.
     */
    public Context context;
    public final String feedTag;
    /**
     * Entrance mode read once at construction. A negative value routes isRepostEntranceEnabled
     * through lazyFlag; any other value routes it through cachedEnabled.
     */
    public final int featureFlag;
    /**
     * Memoized A/B result, null until the first isRepostEntranceEnabled call with a non-negative
     * featureFlag.
     */
    public Boolean cachedEnabled;
    /**
     * True until the first tab selection or the first touch-up, whichever comes first.
     */
    public boolean firstTouchPending;
    /**
     * Only built when featureFlag is negative and null otherwise, so only the negative branch may
     * read it.
     */
    public final LazyValue lazyFlag;
    /**
     * Set after the first preloadFeed attempt, including an attempt where the preload manager was
     * not initialized.
     */
    public boolean preloaded;
    public final ToolBarIconModel searchIcon;
    public final RepostTabHolder tabHolder;

    public RepostFeedProtocol() {
        String str;
        // featureFlag and lazyFlag must be assigned before the isRepostEntranceEnabled calls
        // below, because those calls read both.
        this.featureFlag = FeatureFlags9.repostEntranceMode;
        this.firstTouchPending = true;
        this.lazyFlag = this.featureFlag < 0 ? LazyFactory.lazy(new EntranceEnabledProvider()) : null;
        this.tabHolder = new RepostTabHolder(this);
        String addFriendText = ResourceStrings3.getString(2131846816);
        Integer num = null;
        // With the entrance enabled, the add-friend icon gets a 40 dp size converted to pixels;
        // otherwise num stays null.
        if (isRepostEntranceEnabled()) {
            str = addFriendText;
            num = Integer.valueOf(DensityUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(40))));
        } else {
            str = addFriendText;
        }
        this.addFriendIcon = new ToolBarIconModel(false, R.raw.icon_person_plus, R.attr.er, ToolBarIconType.DEFAULT, false, null, null, str, num, true, new AddFriendAction());
        // Search icon when enabled: drawable bxb, a 40 dp size and false in the tenth argument.
        // When disabled: the offset magnifying glass, a 56 dp size and true.
        int searchIconRes = isRepostEntranceEnabled() ? R.drawable.bxb : R.raw.icon_magnifying_glass_offset;
        ToolBarIconType iconType = ToolBarIconType.SEARCH;
        this.searchIcon = new ToolBarIconModel(false, searchIconRes, R.attr.er, iconType, false, null, null, ResourceStrings3.getString(R.string.tu2), isRepostEntranceEnabled() ? Integer.valueOf(DensityUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(40)))) : Integer.valueOf(DensityUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(56)))), !isRepostEntranceEnabled(), new SearchAction());
        // The same tag keys the red-dot lookup, the fragment lookup in scrollFeedToTop and
        // RepostScrollProfileStrategy.
        this.feedTag = "REPOST_FEED";
    }

    @Override
    public final TabHolder getTabHolder() {
        return this.tabHolder;
    }

    @Override
    public final String getMob() {
        return "";
    }

    @Override
    public final String getTag() {
        return this.feedTag;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void refreshRedDot() {
        // Re-reads the count stored under this tag in the shared red-dot manager and republishes
        // it without forcing.
        updateRedDotCount(AppHolder2.INSTANCE.getRedDotManager().numberCountByTag(this.feedTag), false);
    }

    @Override
    public final void handleRedDotResponse(SocialFeedRedDotResponse socialFeedRedDotResponse) {
        ArrayList<ContentMetadata> arrayList;
        int redDotCount = socialFeedRedDotResponse.getRedDotCount();
        // Only the repost-specific response subtype carries a meta list; any other subtype leaves
        // arrayList null.
        NewContentResponse.RepostFeedRedDotResponse repostFeedRedDotResponse = (NewContentResponse.RepostFeedRedDotResponse) (!(socialFeedRedDotResponse instanceof NewContentResponse.RepostFeedRedDotResponse) ? null : socialFeedRedDotResponse);
        if (repostFeedRedDotResponse == null) {
            arrayList = null;
        } else {
            arrayList = repostFeedRedDotResponse.getMetaList();
        }
        // All three caches are emptied on every response, so a response without metas still wipes
        // the earlier item ids, metas and read items.
        RedDotCache.itemIds.clear();
        RedDotCache.metaList.clear();
        RedDotCache.readItems.clear();
        if (arrayList != null) {
            RedDotCache.metaList.addAll(arrayList);
        }
        updateRedDotCount(redDotCount, false);
        GidExperiment.INSTANCE.getClass();
        if (GidExperiment.isEnabled()) {
            TimeUtils5.INSTANCE.onRedDotUpdated();
        }
    }

    @Override
    public final Bundle createArguments(Context context) {
        Bundle bundle = new Bundle();
        BundleUtils.putSource(bundle, "Repost");
        return bundle;
    }

    @Override
    public final void updateRedDotCount(int count, boolean force) {
        // Schedules an UpdateRedDotTask with zero delay instead of updating inline; the task
        // receives the count, this protocol and the force flag.
        DelayedExecutor.runDelayed(0L, new UpdateRedDotTask(count, this, force));
    }

    @Override
    public final boolean enable() {
        PageTokenStore.INSTANCE.getClass();
        return false;
    }

    @Override
    public final Class<? extends Fragment> getFragmentClass() {
        // scrollFeedToTop finds this tab's fragment by tag and acts only if that fragment is a
        // FeedFragment.
        return RepostFeedFragment.class;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void scrollFeedToTop(ScrollTarget scrollTarget) {
        HoxRouter hoxRouter = Hox.ROUTER;
        Context context = this.context;
        // Needs a context from init that resolves to a host activity; otherwise this throws
        // IllegalArgumentException. A missing fragment, or one that is not a FeedFragment, leads
        // to no action.
        if (context != null) {
            HostActivity hostActivity = ActivityResolver.findActivity(context);
            if (hostActivity != null) {
                Fragment fragment = hoxRouter.of(hostActivity).findFragmentByTag(this.feedTag);
                if (fragment instanceof FeedFragment) {
                    ((FeedFragment) fragment).scrollToTop(true);
                    // Posted only after a FeedFragment has been scrolled.
                    EventBus4.post(new ScrollToTopEvent(13));
                }
                return;
            }
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void init(Context context) {
        this.context = context;
    }

    @Override
    public final void onTabSelected(String tabName) {
        // The click time and entry flags are recorded only if no earlier selection or touch-up has
        // cleared firstTouchPending.
        if (this.firstTouchPending) {
            NodeEventTracker.tabClicked = true;
            NodeEventTracker.clickTime = System.currentTimeMillis();
            FeedTimingState.tabEntered = true;
            this.firstTouchPending = false;
        }
        // Any positive preload mode preloads on selection; preloadFeed returns at once if a touch
        // already triggered it.
        if (((Number) TouchPreloadConfig.preloadMode.getValue()).intValue() > 0) {
            preloadFeed();
        }
    }

    @Override
    public final String getTabTitle(Context context) {
        return context.getString(2131824942);
    }

    /**
     * With a negative featureFlag this returns the lazily computed value; otherwise EntranceAbTest
     * is queried once and the result is memoized in cachedEnabled.
     */
    public final boolean isRepostEntranceEnabled() {
        if (this.featureFlag < 0) {
            return ((Boolean) this.lazyFlag.getValue()).booleanValue();
        }
        Boolean bool = this.cachedEnabled;
        if (bool == null) {
            bool = Boolean.valueOf(EntranceAbTest.isEnabled());
            this.cachedEnabled = bool;
        }
        return bool.booleanValue();
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onTouchEvent: event.action: ");
        builder.append(motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null);
        StringBuilderUtils.release(builder);
        // Touch events are acted on only until a touch-up or a tab selection clears
        // firstTouchPending.
        if (this.firstTouchPending && motionEvent != null) {
            Integer valueOf = Integer.valueOf(motionEvent.getAction());
            if (valueOf != null) {
                // 0 is ACTION_DOWN, 1 is ACTION_UP; the preload mode decides which one triggers the preload
                if (valueOf.intValue() == 0) {
                    NodeEventTracker.touchDownTime = System.currentTimeMillis();
                    // Example with mode 2: touch-down only stores touchDownTime; touch-up stores
                    // the times, clears firstTouchPending and preloads; a following onTabSelected
                    // then calls preloadFeed, which returns at once.
                    if (((Number) TouchPreloadConfig.preloadMode.getValue()).intValue() == 1) {
                        preloadFeed();
                    }
                } else if (valueOf.intValue() == 1) {
                    // Touch-up also marks the tab as clicked, so a later onTabSelected does not
                    // record clickTime again.
                    NodeEventTracker.touchUpTime = System.currentTimeMillis();
                    NodeEventTracker.tabClicked = true;
                    NodeEventTracker.clickTime = System.currentTimeMillis();
                    FeedTimingState.tabEntered = true;
                    this.firstTouchPending = false;
                    if (((Number) TouchPreloadConfig.preloadMode.getValue()).intValue() == 2) {
                        preloadFeed();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }

    // Runs the feed preload at most once
    public final void preloadFeed() {
        if (this.preloaded) {
            return;
        }
        IRepostFeedApi.DEFAULT.getClass();
        RepostFeedDelegate.INSTANCE.getClass();
        // If the preload manager is not initialized, the attempt is logged with a has_init pair
        // and still marked done, so no later call retries it.
        if (!RepostPreloadManager.isInitialized()) {
            ButtonTracker.INSTANCE.getClass();
            Pair[] pairArr = new Pair[1];
            pairArr[0] = new Pair(0, "has_init");
            EventLogger2.logEvent("repost_feed_preload", pairArr);
            this.preloaded = true;
            return;
        }
        RepostPreloadManager.preload(new PreloadCallback());
        this.preloaded = true;
    }
}
