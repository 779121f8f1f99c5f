/*
 * Defers one of twenty-six small UI actions (list clicks and scrolls, pager moves, toasts, guide
 * animations, image preloads, cache trimming, player attachment) behind a single Runnable, so each
 * can be posted to a handler or view and run later. Each instance carries a target object in
 * primary, an int argument in index, and a selector in kind. run() switches on kind and calls the
 * matching static method, which casts primary to the type that action expects. Most actions are
 * wrapped in TraceLogger enter/exit calls and catch any Throwable, rethrowing it unless
 * ExceptionFilter marks it ignorable. The instance methods showCollectionToast, playGuideAnimation
 * and populateIfNeeded hold the longer bodies for kinds 4, 12 and 25.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.ServiceLocator3;
import app.ui.UserService2;
import app.ui.PagerItem;
import app.ui.ToastBuilder;
import app.ui.PageInfo2;
import app.ui.SlidePagerAdapter;
import app.ui.FeedAdapter;
import app.ui.ViewCachePoolImpl;
import app.ui.AnimationSession;
import app.ui.PhotoImagePreloader;
import app.ui.ExperimentFlags13;
import app.ui.SwipeState;
import app.ui.PagerHost;
import app.ui.PlayerDelegate2;
import app.ui.FeedPanelHost2;
import app.ui.CardListHolder;
import app.ui.PostModeDetailDelegate;
import app.ui.LivePhotoPlayTracker;
import app.ui.PdpScroller;
import app.ui.ViewUtils8;
import app.ui.ProgressBarView4;
import app.ui.RecyclerAdapter;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view.TeamMatchInviterFragment;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.compliance.agegate.coarsetonarrow.AgeGateCTNViewModel;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedDataLoadLogicComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedViewPagerComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailPageFragment;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSwipeHintAssem;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailPageFragment;
import com.ss.android.ugc.aweme.ui.view.PostModeGuideComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import online.lihon.tiktok.R;

public class DispatchRunnable implements Runnable {

    /**
     * Target of the action. Its real type depends on kind, for example a RecyclerView for kinds 9
     * and 10 or a CollectionContentFragment for kind 4, and a mismatched pairing fails with a
     * ClassCastException when the action casts it.
     */
    public Object primary;
    /**
     * Int argument whose meaning depends on the action: an adapter position, a page index, a
     * memory level, a horizontal scroll offset, a count, or the value a counter is stored as.
     */
    public int index;
    /**
     * Fixed at construction; run() uses it to pick the action, and values outside 0 to 25 make
     * run() do nothing.
     */
    public final int kind;

    /**
     * General constructor; the caller must pair primary with the type that the chosen kind casts
     * it to.
     */
    public DispatchRunnable(final int index, final Object primary, int kind) {
        super();
        this.kind = kind;
        this.primary = primary;
        this.index = index;
    }

    /**
     * Sets index to a fixed constant instead of taking it as an argument; if kind is 16,
     * showToast2 casts the fragment to Fragment and passes this constant to positionToast.
     */
    public DispatchRunnable(TakoAiVideoDetailPageFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.primary = fragment;
        this.index = 2131827843;
    }



    /**
     * Kind 0: finds the row at adapter position index in the fragment's list and fires a click on
     * it, doing nothing if the list is null or that position has no view holder at the moment.
     */
    public static final void performClickTargetItemView(DispatchRunnable runnable) {
        TraceLogger.enter("TeamMatchInviterFragment@9fba.performClickTargetItemView$1");
        try {
            RecyclerView recyclerView = ((TeamMatchInviterFragment)runnable.primary).recyclerView;
            if (recyclerView != null) {
                // findViewHolderForAdapterPosition returns null when the position is not currently
                // laid out, so an off-screen row gets no click.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(runnable.index);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.performClick();
                    }
                }
            }
        } catch (Throwable e) {
            // Only failures that ExceptionFilter treats as ignorable are swallowed; any other is
            // rethrown, and the exit trace below is then skipped.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("TeamMatchInviterFragment@9fba.performClickTargetItemView$1");
    }



    /**
     * Kind 1: posts index as the new page index on the view model's pageIndexLiveData.
     */
    public static final void pageChangeInPosition(DispatchRunnable runnable) {
        TraceLogger.enter("AgeGateCTNViewModel@704c.pageChangeInPosition$1");
        try {
            ((AgeGateCTNViewModel)runnable.primary).pageIndexLiveData.postValue(runnable.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("AgeGateCTNViewModel@704c.pageChangeInPosition$1");
    }

    /**
     * Kind 10: asks the adapter to rebind the item at index, but only while the RecyclerView still
     * has a parent and has an adapter.
     */
    public static final void touchHelperForDeleteClearView(DispatchRunnable runnable) {
        TraceLogger.enter("ImageThumbnailContainer@3c20.touchHelperForDelete$1$clearView$1");
        try {
            // A RecyclerView without a parent is not in a view hierarchy, so it is left untouched.
            if (((RecyclerView)runnable.primary).getParent() != null) {
                RecyclerAdapter adapter = ((RecyclerView)runnable.primary).getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(runnable.index);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("ImageThumbnailContainer@3c20.touchHelperForDelete$1$clearView$1");
    }

    /**
     * Kind 11: passes index minus one to tryAttachPresenter, so index 3 tries position 2.
     */
    public static final void tryAttachPlayedListener(DispatchRunnable runnable) {
        TraceLogger.enter("PostModeDetailPageFragment@e63.tryAttachPlayedListener$1");
        try {
            ((PostModeDetailPageFragment)runnable.primary).tryAttachPresenter(runnable.index - 1);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PostModeDetailPageFragment@e63.tryAttachPlayedListener$1");
    }

    /**
     * Kind 12: runs playGuideAnimation inside the trace and exception wrapper.
     */
    public static final void showGuide(DispatchRunnable runnable) {
        TraceLogger.enter("PostModeGuideComponent@61c4.show$1$1");
        try {
            runnable.playGuideAnimation();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PostModeGuideComponent@61c4.show$1$1");
    }

    /**
     * Kind 13: preloads the images of the host's current item starting from index, with the
     * trailing flag fixed to true.
     */
    public static final void preloadHorizontalPhotos(DispatchRunnable runnable) {
        TraceLogger.enter("PostModePhotosComponent@3b97.preloadHorizontalPhotos$1");
        try {
            PostModeDetailDelegate delegate = ((PostModePhotosComponent)runnable.primary).hostParams;
            PostModeDetailParams params = delegate.params;
            String eventType;
            // The event type is optional; without params it is passed as null. The delegate itself
            // is dereferenced, so hostParams must not be null.
            if (params != null) {
                eventType = params.eventType;
            } else {
                eventType = null;
            }

            PhotoImagePreloader.preloadImages(delegate.getContext(), ((PostModePhotosComponent)runnable.primary).itemParams.getAweme(), eventType, runnable.index, true);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PostModePhotosComponent@3b97.preloadHorizontalPhotos$1");
    }

    /**
     * Kind 14: trims the feed panel's view cache after a memory level change; index is the level.
     * It has no exception wrapper, and every return path closes the trace itself.
     */
    static final public void onJavaMemoryLevelChange(DispatchRunnable runnable) {
        FeedPanelHost2 feedPanelHost = (FeedPanelHost2) runnable.primary;
        int level = runnable.index;

        TraceLogger.enter("RecommendFeedFragmentPanel@f5b.registerMemoryCallback$1$onJavaMemoryLevelChange$1L");

        // A destroyed panel is left alone so its cache is not touched after teardown.
        if (feedPanelHost.panel.isDestroyed()) {
            TraceLogger.exit("RecommendFeedFragmentPanel@f5b.registerMemoryCallback$1$onJavaMemoryLevelChange$1L");
            return;
        }

        SlidePagerAdapter cacheAdapter = feedPanelHost.panel.cacheAdapter;
        // Only a cache adapter that is a ViewCachePoolImpl has pools to trim; any other adapter,
        // or a null pool array, leaves the cache as it is.
        if (cacheAdapter != null && cacheAdapter instanceof ViewCachePoolImpl) {
            LinkedList<View>[] cachedViews = cacheAdapter.cachedViews;
            if (cachedViews != null) {
                // at level 0 one cached view of the first pool is kept, everything else is released
                boolean keepFirst = level == 0;
                int length = cachedViews.length;
                for (int poolIndex = 0; poolIndex < length; poolIndex++) {
                    LinkedList<View> pool = cacheAdapter.cachedViews[poolIndex];
                    if (pool != null) {
                        // Target size per pool. At level 0 with three pools, pool 0 keeps one view
                        // and pools 1 and 2 are emptied; at any other level all three are emptied.
                        int keep = keepFirst && poolIndex == 0 ? 1 : 0;
                        while (pool.size() > keep) {
                            // Views are taken from the end of each pool. A view that FeedAdapter
                            // cannot unwrap into a page is still removed from the pool but gets no
                            // onDestroyView or release call.
                            PageInfo2 po = FeedAdapter.unwrapHolder(cacheAdapter.cachedViews[poolIndex].removeLast());
                            if (po != null) {
                                po.onDestroyView();
                                po.release();
                            }
                        }
                    }
                }
            }
        }

        TraceLogger.exit("RecommendFeedFragmentPanel@f5b.registerMemoryCallback$1$onJavaMemoryLevelChange$1L");
    }
    /**
     * Kind 15: primary is already the anchor View, and index goes to positionToast as its int
     * argument.
     */
    public static final void showToast1(DispatchRunnable runnable) {
        TraceLogger.enter("TakoAIVideoToast@38f9.show$$inlined$runOnMainThread$1");
        try {
            View view = (View)runnable.primary;
            ViewUtils8.positionToast(runnable.index, view);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("TakoAIVideoToast@38f9.show$$inlined$runOnMainThread$1");
    }

    /**
     * Kind 16: same as kind 15, but the anchor is the fragment's visible view as returned by
     * getVisibleView.
     */
    public static final void showToast2(DispatchRunnable runnable) {
        TraceLogger.enter("TakoAIVideoToast@38f9.show$$inlined$runOnMainThread$2");
        try {
            View view = ViewUtils8.getVisibleView((Fragment)runnable.primary);
            ViewUtils8.positionToast(runnable.index, view);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("TakoAIVideoToast@38f9.show$$inlined$runOnMainThread$2");
    }

    /**
     * Kind 17: sets the pager's horizontal scroll to index pixels; index 0 returns it to the
     * start. A null pager is skipped.
     */
    public static final void showSwipeHintAnimation(DispatchRunnable runnable) {
        TraceLogger.enter("PhotoSwipeHintAssem@e571.showSwipeHintAnimation$2$1$1");
        try {
            View view = ((PhotoSwipeHintAssem)runnable.primary).viewPager;
            if (view != null) {
                view.scrollTo(runnable.index, 0);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PhotoSwipeHintAssem@e571.showSwipeHintAnimation$2$1$1");
    }

    /**
     * Kind 18: scrolls the comment list to adapter position index at the stored scroll offset.
     * This only happens when the list uses a LinearLayoutManager; otherwise nothing happens.
     */
    public static final void switchListData12(DispatchRunnable runnable) {
        TraceLogger.enter("CommentPowerListAssem@dc7a.switchListData$12$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((CommentPowerListAssem)runnable.primary).getListView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                if (layoutManager1 != null) {
                    int items = runnable.index;
                    Integer offset = ((CommentPowerListAssem)runnable.primary).getDataHolder().getState().scrollOffset;
                    // A null saved offset becomes 0, so position 5 with no offset puts item 5
                    // flush with the top edge.
                    layoutManager1.scrollToPositionWithOffset(items, offset != null ? offset : 0);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("CommentPowerListAssem@dc7a.switchListData$12$1");
    }

    /**
     * Kind 19: same steps as switchListData12, with its own trace tag.
     */
    public static final void switchListData3(DispatchRunnable runnable) {
        TraceLogger.enter("CommentPowerListAssem@dc7a.switchListData$3$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((CommentPowerListAssem)runnable.primary).getListView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                if (layoutManager1 != null) {
                    int items = runnable.index;
                    Integer offset = ((CommentPowerListAssem)runnable.primary).getDataHolder().getState().scrollOffset;
                    layoutManager1.scrollToPositionWithOffset(items, offset != null ? offset : 0);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("CommentPowerListAssem@dc7a.switchListData$3$1");
    }

    /**
     * Kind 2: decides whether to advance, step back, or load more once the panel's swipe state and
     * pager exist; index is the position the feed load is based on. It has no exception wrapper.
     */
    public static final void loadFeedAutomatically(DispatchRunnable runnable) {
        DetailFragmentPanel detailP = (DetailFragmentPanel) runnable.primary;
        int indexP = runnable.index;

        TraceLogger.enter("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");

        SwipeState ss = detailP.swipeState;
        if (ss == null) {
            TraceLogger.exit("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
            return;
        }

        VerticalViewPager vvp = detailP.viewPager;
        if (vvp == null) {
            TraceLogger.exit("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
            return;
        }

        // Nothing happens unless the swipe state is enabled.
        boolean enabled = ss.enabled;
        boolean hasBuffer = false;
        if (enabled) {
            boolean hasForward;
            check: {
                if (ss.hasNext) {
                    hasForward = true;
                    if (!enabled) {
                        hasBuffer = true;
                        break check;
                    }
                } else {
                    hasForward = false;
                }
                if (ss.hasPrev) {
                    hasBuffer = true;
                }
            }

            // hasForward mirrors hasNext and hasBuffer mirrors hasPrev. Next only with an idle
            // pager (scroll state 0) calls advance; next and prev both do nothing; prev only with
            // an idle pager calls retreat.
            if (hasForward) {
                if (!hasBuffer && vvp.getScrollState() == 0) {
                    ss.advance();
                }
            } else if (hasBuffer) {
                if (!hasForward && vvp.getScrollState() == 0) {
                    ss.retreat();
                }
            } else if (!hasForward && !hasBuffer) {
                if (vvp.getScrollState() == 0) {
                    ss.retreat();
                }
                detailP.loadFeed(indexP + 1);
            }
        }
        TraceLogger.exit("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticAsControl$1L");
    }

    /**
     * Kind 20: same steps as switchListData12, with its own trace tag.
     */
    public static final void switchListData6(DispatchRunnable runnable) {
        TraceLogger.enter("CommentPowerListAssem@dc7a.switchListData$6$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((CommentPowerListAssem)runnable.primary).getListView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                if (layoutManager1 != null) {
                    int items = runnable.index;
                    Integer offset = ((CommentPowerListAssem)runnable.primary).getDataHolder().getState().scrollOffset;
                    layoutManager1.scrollToPositionWithOffset(items, offset != null ? offset : 0);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("CommentPowerListAssem@dc7a.switchListData$6$1");

    }

    /**
     * Kind 21: same steps as switchListData12, with its own trace tag.
     */
    public static final void switchListData9(DispatchRunnable runnable) {
        TraceLogger.enter("CommentPowerListAssem@dc7a.switchListData$9$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((CommentPowerListAssem)runnable.primary).getListView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                if (layoutManager1 != null) {
                    int items = runnable.index;
                    Integer offset = ((CommentPowerListAssem)runnable.primary).getDataHolder().getState().scrollOffset;
                    layoutManager1.scrollToPositionWithOffset(items, offset != null ? offset : 0);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("CommentPowerListAssem@dc7a.switchListData$9$1");
    }

    /**
     * Kind 22: animates the card list to position index instead of jumping to it.
     */
    public static final void onFollowedAdvance(DispatchRunnable runnable) {
        TraceLogger.enter("RecommendSuperUserView@fd7b.onFollowedAdvance$1");
        try {
            ((CardListHolder)runnable.primary).getList().smoothScrollToPosition(runnable.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("RecommendSuperUserView@fd7b.onFollowedAdvance$1");
    }


    /**
     * Kind 23: moves the landscape pager one page past index if a later page exists.
     */
    public static final void loadingStatus(DispatchRunnable runnable) {
        TraceLogger.enter("LandscapeFeedDataLoadLogicComponent@ee72.loadingStatus$1");
        try {
            int currentSelectItem = runnable.index;
            PagerAdapter adapter = ((LandscapeFeedDataLoadLogicComponent)runnable.primary).viewPagerAdapter;
            // With 5 pages, index 3 passes 3 < 4 and moves to page 4, while index 4 stays. A
            // missing adapter gives -1, so no index of 0 or more passes.
            int itemCount = adapter != null ? adapter.getCount() : -1;
            if (currentSelectItem < itemCount - 1 && ((LandscapeFeedDataLoadLogicComponent)runnable.primary).getAbility() != null) {
                LandscapeFeedViewPagerAbility ability = ((LandscapeFeedDataLoadLogicComponent)runnable.primary).getAbility();
                if (ability != null) {
                    VerticalViewPager pager = ability.getViewPager();
                    if (pager != null) {
                        pager.setCurrentItemWithDefaultVelocity(runnable.index + 1);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.exit("LandscapeFeedDataLoadLogicComponent@ee72.loadingStatus$1");
    }



    /**
     * Kind 24: sets index as the maximum progress count; a null view is skipped.
     */
    public static final void progressBar(DispatchRunnable runnable) {
        TraceLogger.enter("FeedCollectionProgressBarComponent@a3f6.progressBar$1$1");
        try {
            ProgressBarView4 progressBarView = (ProgressBarView4)runnable.primary;
            if (progressBarView != null) {
                progressBarView.setMaxProgressCount(runnable.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("FeedCollectionProgressBarComponent@a3f6.progressBar$1$1");

    }

    /**
     * Kind 25: runs populateIfNeeded inside the trace and exception wrapper.
     */
    public static final void scheduleMidPopulate(DispatchRunnable runnable) {
        TraceLogger.enter("RTAnimationStrategyHelper$Session@e8a9.scheduleMidPopulate$task$1");
        try {
            runnable.populateIfNeeded();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("RTAnimationStrategyHelper$Session@e8a9.scheduleMidPopulate$task$1");

    }


    /**
     * Kind 3: points the scroller at its nested RecyclerView, prepares that recycler, and then
     * scrolls to position index, in that order.
     */
    public static final void smoothScrollToPosition(DispatchRunnable runnable) {
        TraceLogger.enter("PdpBodyPowerList@e14.smoothScrollToPosition$1");
        try {
            PdpScroller scroller = (PdpScroller)runnable.primary;
            scroller.setCurrentSubRecyclerView(scroller.getNestedRc());
            ((PdpScroller)runnable.primary).prepareNestedRecycler();
            PdpScroller.scrollToInternal((PdpScroller)runnable.primary, runnable.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("PdpBodyPowerList@e14.smoothScrollToPosition$1");
    }
    /**
     * Body of kind 4. It opens the collection detail for a collaborative collection and otherwise
     * shows a confirmation toast with the count in index.
     */
    public final void showCollectionToast() {
        CollectionContentFragment fragment = (CollectionContentFragment)this.primary;
        // The collaborator check runs only when collectionView is set; without it, the toast path
        // is always taken.
        if (fragment.collectionView != null) {
            List<CollaborativeUser> userList = fragment.getCollectionInfo().collaborativeUserList;

            // a collaborative collection opens its detail instead of showing the toast
            if (userList != null && !userList.isEmpty()) {
                HostActivity ac = ((CollectionContentFragment)this.primary).getActivity();
                if (ac != null) {
                    ((CollectionContentFragment)this.primary).openCollectionDetail(ac, null);
                }
                // The return is outside the activity check, so a collaborative collection with no
                // activity gets neither the detail nor the toast.
                return;
            }
        }

        ToastBuilder toastBuilder = new ToastBuilder(((CollectionContentFragment)this.primary).requireActivity());
        Resources resources = ((CollectionContentFragment)this.primary).getResources();
        int count = this.index;
        // getQuantityString picks the plural form for count and also fills in count as the text,
        // so 1 and 3 can read differently.
        toastBuilder.setText(resources.getQuantityString(2131755340, count, String.valueOf(count)));
        toastBuilder.setIcon(R.raw.icon_tick_fill_small);
        toastBuilder.setStyleAttr(R.attr.a16);
        toastBuilder.show();
    }


    /**
     * Kind 4: runs showCollectionToast inside the trace and exception wrapper.
     */
    public static final void onResumeTask(DispatchRunnable runnable) {
        TraceLogger.enter("CollectionContentFragment@3f31.onResume$3$1");
        try {
            runnable.showCollectionToast();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("CollectionContentFragment@3f31.onResume$3$1");

    }

    /**
     * Kind 5: reads the current holder into the component's currentHolder before notifying it, so
     * the field matches the page that is current when the task runs. It then passes index to
     * onSelected.
     */
    public static final void onPageSelected(DispatchRunnable runnable) {
        TraceLogger.enter("LandscapeFeedViewPagerComponent@fbaa.onViewCreated$2$onPageSelected$1");
        try {
            ((LandscapeFeedViewPagerComponent)runnable.primary).currentHolder = ((LandscapeFeedViewPagerComponent)runnable.primary).getCurrentHolder();
            // A null holder means no page is bound yet, so there is nothing to notify.
            PageInfo2 holder = ((LandscapeFeedViewPagerComponent)runnable.primary).currentHolder;
            if (holder != null) {
                holder.onSelected(runnable.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("LandscapeFeedViewPagerComponent@fbaa.onViewCreated$2$onPageSelected$1");
    }

    /**
     * Kind 6: scrolls the list to index only while the list view has a parent.
     */
    public static final void scrollToPosition(DispatchRunnable runnable) {
        TraceLogger.enter("FriendsV3FeedListAssem@36ba.scrollToPosition$1");
        try {
            if (((FriendsV3FeedListAssem)runnable.primary).getListAssem().getParent() != null) {
                ((FriendsV3FeedListAssem)runnable.primary).getListAssem().scrollToPosition(runnable.index);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("FriendsV3FeedListAssem@36ba.scrollToPosition$1");
    }

    /**
     * Kind 7: when the load timer fires, it reports the item at index as played with -1 and the
     * reason "timeOut", together with the tracker's current play state.
     */
    public static final void startLoadTimeout(DispatchRunnable runnable) {
        TraceLogger.enter("LivePhotoLoadPerfMonitor@a64.startLoad$timeoutCallback$1");
        try {
            final LivePhotoPlayTracker playTracker = (LivePhotoPlayTracker)runnable.primary;
            playTracker.reportPlayed(runnable.index, -1, "timeOut", playTracker.playState);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("LivePhotoLoadPerfMonitor@a64.startLoad$timeoutCallback$1");
    }


    /**
     * Kind 8: passes index minus one to attachPlayer, so index 1 attaches at 0.
     */
    public static final void tryAttachPlayer(DispatchRunnable runnable) {
        TraceLogger.enter("ExploreCardPlayAttributionDetailDelegate@da30.tryAttachPlayer$1");
        try {
            ((PlayerDelegate2)runnable.primary).attachPlayer(runnable.index - 1);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("ExploreCardPlayAttributionDetailDelegate@da30.tryAttachPlayer$1");
    }


    /**
     * Kind 9: same steps as touchHelperForDeleteClearView, with its own trace tag.
     */
    public static final void touchHelperClearView(DispatchRunnable runnable) {
        TraceLogger.enter("ImageThumbnailContainer@3c20.touchHelper$1$clearView$1");
        try {
            if (((RecyclerView)runnable.primary).getParent() != null) {
                RecyclerAdapter adapter = ((RecyclerView)runnable.primary).getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(runnable.index);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("ImageThumbnailContainer@3c20.touchHelper$1$clearView$1");
    }


    /**
     * Body of kind 12. It loops the guide animation indefinitely (repeat count -1), loads the
     * guide asset and starts it, then stores index + 1 as the current user's show count. For
     * example, index 2 stores 3.
     */
    public final void playGuideAnimation() {
        if (((PostModeGuideComponent)this.primary).guideAnimationView != null) {
            ((PostModeGuideComponent)this.primary).guideAnimationView.setRepeatCount(-1);
        }

        if (((PostModeGuideComponent)this.primary).guideAnimationView != null) {
            ((PostModeGuideComponent)this.primary).guideAnimationView.setAnimation(R.raw.tux_lottie_tux_gestures_only_tt_double_tap);
        }

        if (((PostModeGuideComponent)this.primary).guideAnimationView != null) {
            ((PostModeGuideComponent)this.primary).guideAnimationView.playAnimation();
        }

        // The counter's store depends on mode. A negative mode uses the lazily created float-guide
        // store; otherwise the component's own store is used, opened on first use and cached in
        // its keva field.
        PostModeGuideComponent component = (PostModeGuideComponent)this.primary;
        Keva guideKeva;
        if (component.mode < 0) {
            guideKeva = (Keva)component.floatGuideLazy.getValue();
        } else {
            guideKeva = component.keva;
            // The store is opened only once per component; later calls reuse the cached field.
            if (guideKeva == null) {
                guideKeva = Keva.getRepo("post_mode_text_selection");
                component.keva = guideKeva;
            }
        }

        // per-user counter of how often the guide has been shown
        guideKeva.storeInt(
                        StringBuilderUtils.buildKey(
                                StringBuilderUtils.newBuilder()
                                        .append(((UserService2) ServiceLocator3.getUserProvider()).getCurUserId())
                                        .append("_half_dig_show_cnt"))
                            , this.index + 1
                         );
    }


    /**
     * Body of kind 25. It clears the session's pendingTask first, so the session sees no task
     * pending even when nothing below runs.
     */
    public final void populateIfNeeded() {
        ((AnimationSession)this.primary).pendingTask = null;

        // The whole repopulate step is behind the experiment flag; with the flag off, only the
        // pendingTask reset happens.
        if ((Boolean) ExperimentFlags13.enabledFlag.getValue()) {
            AnimationSession animationSession = (AnimationSession)this.primary;
            int index1 = this.index;
            int targetIndex = animationSession.targetIndex;
            int restoreIndex = 0;
            // It runs only if the session still targets this task's index and that index is also
            // current. A task scheduled for page 4 does nothing once the session has moved to page
            // 5.
            if (index1 == targetIndex && index1 == animationSession.currentIndex) {
                VerticalViewPager pagerView = ((PagerHost)animationSession.host).pagerView;
                int[] attrs = VerticalViewPager.ATTRS;
                boolean canScroll = pagerView.canAutoScroll();
                boolean hasCurrentItem = pagerView.findItemInfo(pagerView.currentItem) != null;
                // The pager must be able to auto scroll, must be marked populating, and must have
                // item info for its current item.
                if (canScroll && pagerView.populating && hasCurrentItem) {
                    pagerView.items.size();
                    pagerView.getChildCount();

                    // suppress all items while populating, then restore their previous flags
                    ArrayList itemList = new ArrayList<>(pagerView.items);
                    // Stores each item's suppressed flag before marking all items suppressed.
                    // itemList is a copy, so the restore loop walks the same items in the same
                    // order even if populate() changes pagerView.items.
                    boolean[] suppressedFlags = new boolean[itemList.size()];

                    for (int itemIndex = 0; itemIndex < itemList.size(); itemIndex++) {
                        PagerItem cur = (PagerItem) ListProtector.get(itemList, itemIndex);
                        suppressedFlags[itemIndex] = cur.suppressed;
                        cur.suppressed = true;
                    }

                    boolean wasPopulating = pagerView.populating;
                    // populating is cleared only for the duration of the populate() call.
                    pagerView.populating = false;
                    // The finally block puts back the populating flag and every item's suppressed
                    // flag even if populate() throws.
                    try {
                        pagerView.populate();
                    } finally {
                        pagerView.populating = wasPopulating;
                        for (; restoreIndex < itemList.size(); restoreIndex++) {
                            ((PagerItem) ListProtector.get(itemList, restoreIndex)).suppressed = suppressedFlags[restoreIndex];
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point when the task is posted. The kind chosen at construction selects exactly one
     * action.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                performClickTargetItemView(this);
                return;
            case 1:
                pageChangeInPosition(this);
                return;
            case 2:
                loadFeedAutomatically(this);
                return;
            case 3:
                smoothScrollToPosition(this);
                return;
            case 4:
                onResumeTask(this);
                return;
            case 5:
                onPageSelected(this);
                return;
            case 6:
                scrollToPosition(this);
                return;
            case 7:
                startLoadTimeout(this);
                return;
            case 8:
                tryAttachPlayer(this);
                return;
            case 9:
                touchHelperClearView(this);
                return;
            case 10:
                touchHelperForDeleteClearView(this);
                return;
            case 11:
                tryAttachPlayedListener(this);
                return;
            case 12:
                showGuide(this);
                return;
            case 13:
                preloadHorizontalPhotos(this);
                return;
            case 14:
                onJavaMemoryLevelChange(this);
                return;
            case 15:
                showToast1(this);
                return;
            case 16:
                showToast2(this);
                return;
            case 17:
                showSwipeHintAnimation(this);
                return;
            case 18:
                switchListData12(this);
                return;
            case 19:
                switchListData3(this);
                return;
            case 20:
                switchListData6(this);
                return;
            case 21:
                switchListData9(this);
                return;
            case 22:
                onFollowedAdvance(this);
                return;
            case 23:
                loadingStatus(this);
                return;
            case 24:
                progressBar(this);
                return;
            case 25:
                scheduleMidPopulate(this);
                return;
            // Unknown kinds are ignored silently, with no trace and no error.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind to Object's default class-and-hash text, so tasks are told apart in
        // logs by action as well as by instance.
        return kind + "_" + super.toString();
    }

}
