/*
 * Wraps one of 24 deferred UI actions in a single Runnable, so callers can post it to a view or
 * handler and have it run later. The action is chosen by $t, applied to the object in l0, and
 * given the integer in i1, which serves as a position, pixel offset, text version or layout
 * argument depending on the case. Most cases open a TraceLogger section, run their action inside a
 * try, and swallow any throwable that ExceptionFilter.isIgnorable accepts. The longer actions for
 * cases 11, 15, 19 and 22 live in the four helper methods, which read the same two fields. The
 * caller must pair each $t with an l0 of the type that case casts to.
 */
package Y;

import X.AsyncInflateTask;
import X.AsyncInflater;
import X.ChipSmoothScroller;
import X.CompositeTouchDelegate;
import X.ExceptionFilter;
import X.InflateContextWrapper;
import X.ListUtils3;
import X.LynxScrollView;
import X.PoiChips;
import X.PoiClaimListCellUiPreloader;
import X.PoiSearchUIPreloader;
import X.PoiUgcPowerListBinder;
import X.RecommendTextLayoutListener;
import X.RecommendTextView;
import X.SmoothScroller;
import X.TabSwitchBus;
import X.TabSwitchEvent;
import X.TabViewPager;
import X.TagBarView;
import X.TraceLogger;
import X.ViewInflater2;
import X.WorldCupMatchView;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.android.ugc.aweme.poi.detail.nearby.PoiDetailNearbyComponent;
import com.ss.android.ugc.aweme.poi.detail.post.tag.TagBarLayoutManager;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailAreaFilterAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailFilterAssem;
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeFilterAssem;
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem;
import com.ss.android.ugc.aweme.slash.component.tab.SlashTabContainerCell;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public class ARunnableS26S0101000_25_I1 implements Runnable {
    // Selects which posted action run() performs
    public final int $t;
    // Target object of the action
    public Object l0;
    // Integer argument of the action (position, offset or layout count)
    public int i1;

    /**
     * The argument order differs from the field order: the first int becomes the action argument
     * i1 and the last int becomes the selector $t. For example, (3, cardAssem, 10) runs case 10
     * and moves that assem's pager to item 3.
     */
    public ARunnableS26S0101000_25_I1(int i, Object obj, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i1 = i;
    }

    /**
     * Here the second argument is the selector and i1 is fixed at 0. Used with cases 0 to 2, this
     * makes the filter list scroll back to position 0.
     */
    public ARunnableS26S0101000_25_I1(PoiMapModeFilterAssem poiMapModeFilterAssem, int i) {
        this.$t = i;
        this.l0 = poiMapModeFilterAssem;
        this.i1 = 0;
    }

    /**
     * Runs for case 11. Each return path clears applyingTab, so the cell does not stay stuck in
     * the applying state when the pager is detached or the host fragment is gone.
     */
    public final void applySelectedTab() {
        ViewPager2 viewPager2 = ((SlashTabContainerCell) this.l0).viewPager;
        if (viewPager2 == null || !viewPager2.isAttachedToWindow()) {
            ((SlashTabContainerCell) this.l0).applyingTab = false;
            return;
        }
        Fragment fragment = ((SlashTabContainerCell) this.l0).hostFragment;
        if (fragment == null || !fragment.isAdded()) {
            ((SlashTabContainerCell) this.l0).applyingTab = false;
            return;
        }
        // Switches the page without animation only when the pager is not already on i1, which
        // avoids a redundant page change.
        if (viewPager2.getCurrentItem() != this.i1) {
            viewPager2.LJIIIIZZ(this.i1, false);
        }
        SlashTabContainerCell slashTabContainerCell = (SlashTabContainerCell) this.l0;
        // The flag is cleared before the event is posted and updateTabState runs, so both see the
        // tab as already applied.
        slashTabContainerCell.applyingTab = false;
        // The tab name is looked up from the pager's current item after the switch, and the event
        // is sent only when a name is found and a bus is present.
        String str = (String) ListUtils3.getOrNull(viewPager2.getCurrentItem(), slashTabContainerCell.tabNames);
        if (str != null) {
            TabSwitchBus tabSwitchBus = slashTabContainerCell.tabSwitchBus;
            if (tabSwitchBus != null) {
                tabSwitchBus.post(new TabSwitchEvent(slashTabContainerCell.scene, str));
            }
        }
        ((SlashTabContainerCell) this.l0).updateTabState();
    }

    /**
     * Runs for case 15. Does nothing unless the view's parent is itself a View and the view is
     * attached to a window.
     */
    public final void expandTouchArea() {
        ViewParent parent2 = ((View) this.l0).getParent();
        if (parent2 instanceof View) {
            View parent = (View) parent2;
            if (((View) this.l0).isAttachedToWindow()) {
                // getHitRect gives the view's bounds in its parent's coordinates, which is the
                // space a TouchDelegate on the parent expects.
                Rect rect = new Rect();
                ((View) this.l0).getHitRect(rect);
                // A negative inset grows each side by i1 pixels. For example, a hit rect of (10,
                // 10, 50, 50) with i1 = 8 becomes (2, 2, 58, 58).
                rect.inset(-this.i1, -this.i1);
                TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.l0);
                TouchDelegate touchDelegate2 = parent.getTouchDelegate();
                // A parent holds only one TouchDelegate, so delegates are gathered in a
                // CompositeTouchDelegate. An existing composite gets the new delegate added, and
                // running this again for the same view adds another delegate rather than replacing
                // the first.
                if (touchDelegate2 instanceof CompositeTouchDelegate) {
                    ((CompositeTouchDelegate) touchDelegate2).delegates.add(touchDelegate);
                } else {
                    // When the parent has no composite yet, a new one is installed through
                    // setTouchDelegate. This replaces whatever delegate the parent held before.
                    CompositeTouchDelegate compositeDelegate = new CompositeTouchDelegate(parent);
                    compositeDelegate.delegates.add(touchDelegate);
                    parent.setTouchDelegate(compositeDelegate);
                }
            }
        }
    }

    /**
     * Runs for case 19. It animates the chip list toward index i1, but only when the list uses a
     * LinearLayoutManager, a context is available, and i1 lies within the current item list.
     */
    public final void scrollToPositionEnd() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = ((PoiChips) this.l0).getViewBinding().chipList;
        if (recyclerView == null) {
            layoutManager = null;
        } else {
            layoutManager = recyclerView.getLayoutManager();
        }
        if ((layoutManager instanceof LinearLayoutManager) && layoutManager != null) {
            PoiChips poiChips = (PoiChips) this.l0;
            int i = this.i1;
            Context context = poiChips.getContext();
            // The bounds check uses the item count of the chip list state. With 5 items, i1 = 4
            // scrolls and i1 = 5 does nothing.
            if (context != null && i >= 0 && i < ((ArrayList) poiChips.getViewBinding().chipList.getState().getItems()).size()) {
                // ChipSmoothScroller drives the animation, and targetIndex tells it which chip to
                // reach.
                SmoothScroller smoothScroller = new ChipSmoothScroller(context);
                smoothScroller.targetIndex = i;
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * Runs for case 22. Here i1 holds the text version that was current when this runnable was
     * posted.
     */
    public final void showExpandableRecommendText() {
        try {
            int i = this.i1;
            RecommendTextView recommendTextView = (RecommendTextView) this.l0;
            int i2 = recommendTextView.currentTextVersion;
            // A stale request is dropped. If the runnable was posted for version 3 but the view
            // has since moved to version 4, nothing is shown.
            if (i != i2) {
                return;
            }
            recommendTextView.setRecommendTextExpandable(i);
            ((RecommendTextView) this.l0).requestLayout();
            RecommendTextView recommendTextView2 = (RecommendTextView) this.l0;
            int i3 = this.i1;
            // When the view has not been laid out yet, or a layout is still pending, measurements
            // are not ready. The work is handed to a layout listener that carries the same
            // version.
            if (!recommendTextView2.isLaidOut() || recommendTextView2.isLayoutRequested()) {
                recommendTextView2.addOnLayoutChangeListener(new RecommendTextLayoutListener(i3, recommendTextView2));
                return;
            }
            try {
                // The version is checked again before showing, and showExpandableText is called
                // with true.
                if (i3 == recommendTextView2.currentTextVersion) {
                    recommendTextView2.showExpandableText(i3, true);
                }
            } catch (Exception unused) {
                // If building the expandable text fails, the view falls back to plain text for the
                // same version.
                recommendTextView2.showPlainText(i3);
            }
        } catch (Exception unused) {
            ((RecommendTextView) this.l0).showPlainText(this.i1);
        }
    }

    /**
     * Dispatches on $t. A throwable that ExceptionFilter rejects is rethrown from the catch, and
     * in that case the endSection call after the try does not run.
     */
    @Override
    public final void run() {
        switch (this.$t) {
            // Cases 0 and 1 perform the same jump on the distance list and differ only in their
            // trace labels. Each jump is skipped when the list is null.
            case 0:
                TraceLogger.beginSection("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$1$1");
                try {
                    PoiMapModeFilterAssem poiMapModeFilterAssem = (PoiMapModeFilterAssem) this.l0;
                    RecyclerView recyclerView = poiMapModeFilterAssem.distanceRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(this.i1);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$1$1");
                return;
            case 1:
                TraceLogger.beginSection("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$2");
                try {
                    PoiMapModeFilterAssem poiMapModeFilterAssem2 = (PoiMapModeFilterAssem) this.l0;
                    RecyclerView recyclerView2 = poiMapModeFilterAssem2.distanceRecyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(this.i1);
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.endSection("PoiMapModeFilterAssem@3cf.distanceScrollToPosition$2");
                return;
            // Scrolls the landmark list of the same map-mode filter assem to position i1.
            case 2:
                TraceLogger.beginSection("PoiMapModeFilterAssem@3cf.landmarkScrollToPosition$1$1");
                try {
                    PoiMapModeFilterAssem poiMapModeFilterAssem3 = (PoiMapModeFilterAssem) this.l0;
                    RecyclerView recyclerView3 = poiMapModeFilterAssem3.landmarkRecyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.scrollToPosition(this.i1);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.endSection("PoiMapModeFilterAssem@3cf.landmarkScrollToPosition$1$1");
                return;
            // Cases 3, 10, 13 and 23 each select card i1 on a TabViewPager held by a different
            // card assem. Each does nothing when that pager is null.
            case 3:
                TraceLogger.beginSection("PoiMapModeHorizontalCardAssem@4d0e.subscribe$4$1$1");
                try {
                    TabViewPager tabViewPager = ((PoiMapModeHorizontalCardAssem) this.l0).viewPager;
                    if (tabViewPager != null) {
                        tabViewPager.setCurrentItem(this.i1);
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isIgnorable(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.endSection("PoiMapModeHorizontalCardAssem@4d0e.subscribe$4$1$1");
                return;
            // Builds an inflate task on the preloader's inflater, queues the preloader's layoutId
            // together with i1, and submits the task.
            case 4:
                TraceLogger.beginSection("PoiSearchUIPreloader@40be.triggerAsyncInflate$2");
                try {
                    AsyncInflater asyncInflater = ((PoiSearchUIPreloader) this.l0).inflater;
                    AsyncInflateTask inflateTask = new AsyncInflateTask(asyncInflater);
                    inflateTask.addLayout(((PoiSearchUIPreloader) this.l0).layoutId, this.i1);
                    AsyncInflateTask.submit(inflateTask);
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isIgnorable(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.endSection("PoiSearchUIPreloader@40be.triggerAsyncInflate$2");
                return;
            // Same as case 4, but always queues the fixed layout resource e4v instead of a layout
            // id read from the target.
            case 5:
                TraceLogger.beginSection("PoiClaimListCellUiPreloader@75f6.triggerAsyncInflate$1");
                try {
                    AsyncInflater asyncInflater2 = ((PoiClaimListCellUiPreloader) this.l0).inflater;
                    AsyncInflateTask inflateTask2 = new AsyncInflateTask(asyncInflater2);
                    inflateTask2.addLayout(R.layout.e4v, this.i1);
                    AsyncInflateTask.submit(inflateTask2);
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isIgnorable(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.endSection("PoiClaimListCellUiPreloader@75f6.triggerAsyncInflate$1");
                return;
            // Cases 6 and 7 use scrollToPositionWithOffset with an offset of 0, which places item
            // i1 at the start edge of the list instead of merely bringing it into view.
            case 6:
                TraceLogger.beginSection("TuxMultiSelectionSheet@ec28.onCreateView$5$1");
                try {
                    ((LinearLayoutManager) this.l0).scrollToPositionWithOffset(this.i1, 0);
                } catch (Throwable th7) {
                    if (!ExceptionFilter.isIgnorable(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.endSection("TuxMultiSelectionSheet@ec28.onCreateView$5$1");
                return;
            case 7:
                TraceLogger.beginSection("TuxSingleSelectionSheet@2355.onCreateView$5$1");
                try {
                    ((LinearLayoutManager) this.l0).scrollToPositionWithOffset(this.i1, 0);
                } catch (Throwable th8) {
                    if (!ExceptionFilter.isIgnorable(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.endSection("TuxSingleSelectionSheet@2355.onCreateView$5$1");
                return;
            // Only acts while tagList has a parent. It does not call scrollToPosition; it writes
            // the pending position and offset straight into TagBarLayoutManager and requests a
            // layout, so the manager applies them on its next layout pass. A layout manager of any
            // other type is ignored.
            case 8:
                TraceLogger.beginSection("TagBarView@5d1b.showTags$1");
                try {
                    TagBarView tagBarView = (TagBarView) this.l0;
                    if (tagBarView.tagList.getParent() != null) {
                        RecyclerView.LayoutManager layoutManager = tagBarView.tagList.getLayoutManager();
                        TagBarLayoutManager tagBarLayoutManager = null;
                        if (layoutManager instanceof TagBarLayoutManager) {
                            tagBarLayoutManager = (TagBarLayoutManager) layoutManager;
                        }
                        if (tagBarLayoutManager != null) {
                            tagBarLayoutManager.pendingScrollPosition = this.i1;
                            tagBarLayoutManager.pendingScrollOffset = 0;
                            tagBarLayoutManager.requestLayout();
                        }
                    }
                } catch (Throwable th9) {
                    if (!ExceptionFilter.isIgnorable(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.endSection("TagBarView@5d1b.showTags$1");
                return;
            // Adjusts the score font with i1 only while the left score view is still attached to a
            // parent.
            case 9:
                TraceLogger.beginSection("PoiWorldCupMatchItemView@2447.renderScore$1");
                try {
                    if (((WorldCupMatchView) this.l0).getTvScoreLeft().getParent() != null) {
                        ((WorldCupMatchView) this.l0).adjustScoreFont(this.i1);
                    }
                } catch (Throwable th10) {
                    if (!ExceptionFilter.isIgnorable(th10)) {
                        throw th10;
                    }
                }
                TraceLogger.endSection("PoiWorldCupMatchItemView@2447.renderScore$1");
                return;
            case 10:
                TraceLogger.beginSection("PoiMapDetailCommonHorizontalCardAssem@e6aa.trySelectItem$1$1");
                try {
                    TabViewPager tabViewPager2 = ((PoiMapDetailCommonHorizontalCardAssem) this.l0).viewPager;
                    if (tabViewPager2 != null) {
                        tabViewPager2.setCurrentItem(this.i1);
                    }
                } catch (Throwable th11) {
                    if (!ExceptionFilter.isIgnorable(th11)) {
                        throw th11;
                    }
                }
                TraceLogger.endSection("PoiMapDetailCommonHorizontalCardAssem@e6aa.trySelectItem$1$1");
                return;
            case 11:
                TraceLogger.beginSection("SlashTabContainerCell@db7.applySelectedTab$2");
                try {
                    applySelectedTab();
                } catch (Throwable th12) {
                    if (!ExceptionFilter.isIgnorable(th12)) {
                        throw th12;
                    }
                }
                TraceLogger.endSection("SlashTabContainerCell@db7.applySelectedTab$2");
                return;
            // Here l0 is a Context and i1 a layout resource. The layout is preloaded only when it
            // is not already cached.
            case 12:
                TraceLogger.beginSection("FriendsV3LayoutInflater@5982.preloadWithCheckCache$1");
                try {
                    Context context = (Context) this.l0;
                    if (!ViewInflater2.isCached(this.i1, context)) {
                        Context context2 = (Context) this.l0;
                        int i = this.i1;
                        // Only the two layouts ba1 and bad are preloaded through an
                        // InflateContextWrapper, and only when the context is non-null. For any
                        // other layout id, the original context is passed unchanged.
                        if (!(context2 == null || !(i == R.layout.ba1 || i == R.layout.bad))) {
                            context2 = new InflateContextWrapper(context2);
                        }
                        ViewInflater2.preload(this.i1, context2);
                    }
                } catch (Throwable th13) {
                    if (!ExceptionFilter.isIgnorable(th13)) {
                        throw th13;
                    }
                }
                TraceLogger.endSection("FriendsV3LayoutInflater@5982.preloadWithCheckCache$1");
                return;
            case 13:
                TraceLogger.beginSection("PoiQuizHorizontalCardAssem@9ecf.selectTargetPoi$1$1");
                try {
                    TabViewPager tabViewPager3 = ((PoiQuizHorizontalCardAssem) this.l0).cardPager;
                    if (tabViewPager3 != null) {
                        tabViewPager3.setCurrentItem(this.i1);
                    }
                } catch (Throwable th14) {
                    if (!ExceptionFilter.isIgnorable(th14)) {
                        throw th14;
                    }
                }
                TraceLogger.endSection("PoiQuizHorizontalCardAssem@9ecf.selectTargetPoi$1$1");
                return;
            // Unlike the other cases, this one has no try and no exception filter, so any failure
            // propagates to whoever runs the runnable.
            case 14:
                LynxScrollView scrollView = (LynxScrollView) this.l0;
                int i2 = this.i1;
                TraceLogger.beginSection("LynxInputScrollHelper@703d.applyScrollTo$1L");
                // Scrolls upward by i1 from the current position. With scrollY 300 and i1 120, the
                // target offset is 180. The final true argument is passed through to
                // scrollToOffset.
                scrollView.scrollToOffset(0, -i2 + scrollView.getScrollY(), true);
                TraceLogger.endSection("LynxInputScrollHelper@703d.applyScrollTo$1L");
                return;
            case 15:
                TraceLogger.beginSection("SwitchAccountTouchAreaExtKt@a2a3.expandTouchAreaDp$1");
                try {
                    expandTouchArea();
                } catch (Throwable th15) {
                    if (!ExceptionFilter.isIgnorable(th15)) {
                        throw th15;
                    }
                }
                TraceLogger.endSection("SwitchAccountTouchAreaExtKt@a2a3.expandTouchAreaDp$1");
                return;
            // Cases 16 and 17 scroll the area list and the options list of the same area filter
            // assem. Each is skipped when its list is null.
            case 16:
                TraceLogger.beginSection("PoiMapDetailAreaFilterAssem@38f4.areaScrollToPosition$1$1");
                try {
                    PoiMapDetailAreaFilterAssem poiMapDetailAreaFilterAssem = (PoiMapDetailAreaFilterAssem) this.l0;
                    RecyclerView recyclerView4 = poiMapDetailAreaFilterAssem.areaRecyclerView;
                    if (recyclerView4 != null) {
                        recyclerView4.scrollToPosition(this.i1);
                    }
                } catch (Throwable th16) {
                    if (!ExceptionFilter.isIgnorable(th16)) {
                        throw th16;
                    }
                }
                TraceLogger.endSection("PoiMapDetailAreaFilterAssem@38f4.areaScrollToPosition$1$1");
                return;
            case 17:
                TraceLogger.beginSection("PoiMapDetailAreaFilterAssem@38f4.optionsScrollToPosition$1$1");
                try {
                    PoiMapDetailAreaFilterAssem poiMapDetailAreaFilterAssem2 = (PoiMapDetailAreaFilterAssem) this.l0;
                    RecyclerView recyclerView5 = poiMapDetailAreaFilterAssem2.optionsRecyclerView;
                    if (recyclerView5 != null) {
                        recyclerView5.scrollToPosition(this.i1);
                    }
                } catch (Throwable th17) {
                    if (!ExceptionFilter.isIgnorable(th17)) {
                        throw th17;
                    }
                }
                TraceLogger.endSection("PoiMapDetailAreaFilterAssem@38f4.optionsScrollToPosition$1$1");
                return;
            case 18:
                TraceLogger.beginSection("PoiMapDetailFilterAssem@c9a4.initChips$2$4");
                try {
                    HorizontalScrollView horizontalScrollView = ((PoiMapDetailFilterAssem) this.l0).chipsScrollView;
                    if (horizontalScrollView != null) {
                        // scrollTo sets an absolute x of i1 pixels and y of 0; it does not shift
                        // by i1 from the current scroll.
                        horizontalScrollView.scrollTo(this.i1, 0);
                    }
                } catch (Throwable th18) {
                    if (!ExceptionFilter.isIgnorable(th18)) {
                        throw th18;
                    }
                }
                TraceLogger.endSection("PoiMapDetailFilterAssem@c9a4.initChips$2$4");
                return;
            case 19:
                TraceLogger.beginSection("PoiChips@84aa.scrollToPositionEnd$1");
                try {
                    scrollToPositionEnd();
                } catch (Throwable th19) {
                    if (!ExceptionFilter.isIgnorable(th19)) {
                        throw th19;
                    }
                }
                TraceLogger.endSection("PoiChips@84aa.scrollToPositionEnd$1");
                return;
            case 20:
                TraceLogger.beginSection("PoiUgcPowerListBinder@a091.tryApply$1");
                try {
                    // Hands i1 straight to applyPosition. Any checks on the position are left to
                    // the binder.
                    PoiUgcPowerListBinder binder = (PoiUgcPowerListBinder) this.l0;
                    binder.applyPosition(this.i1);
                } catch (Throwable th20) {
                    if (!ExceptionFilter.isIgnorable(th20)) {
                        throw th20;
                    }
                }
                TraceLogger.endSection("PoiUgcPowerListBinder@a091.tryApply$1");
                return;
            case 21:
                TraceLogger.beginSection("PoiDetailNearbyComponent@bb77.rebuildTuxChips$3");
                try {
                    // Scrolls to chip i1 with false only while the chips view exists and is
                    // attached to a parent.
                    View view = ((PoiDetailNearbyComponent) this.l0).chipsView;
                    if (!(view == null || view.getParent() == null)) {
                        ((PoiDetailNearbyComponent) this.l0).scrollToChip(this.i1, false);
                    }
                } catch (Throwable th21) {
                    if (!ExceptionFilter.isIgnorable(th21)) {
                        throw th21;
                    }
                }
                TraceLogger.endSection("PoiDetailNearbyComponent@bb77.rebuildTuxChips$3");
                return;
            case 22:
                TraceLogger.beginSection("PoiHeaderAISummaryView@2814.showExpandableRecommendText$posted$1");
                try {
                    showExpandableRecommendText();
                } catch (Throwable th22) {
                    if (!ExceptionFilter.isIgnorable(th22)) {
                        throw th22;
                    }
                }
                TraceLogger.endSection("PoiHeaderAISummaryView@2814.showExpandableRecommendText$posted$1");
                return;
            case 23:
                TraceLogger.beginSection("PoiRevisitHorizontalCardAssem@80a6.initObserver$4$1$1");
                try {
                    TabViewPager tabViewPager4 = ((PoiRevisitHorizontalCardAssem) this.l0).viewPager;
                    if (tabViewPager4 != null) {
                        tabViewPager4.setCurrentItem(this.i1);
                    }
                } catch (Throwable th23) {
                    if (!ExceptionFilter.isIgnorable(th23)) {
                        throw th23;
                    }
                }
                TraceLogger.endSection("PoiRevisitHorizontalCardAssem@80a6.initObserver$4$1$1");
                return;
            // Any $t outside 0 to 23 makes the runnable do nothing.
            default:
                return;
        }
    }

    /**
     * Prefixes the default identity string with $t, so a log shows which action was posted. For
     * example, a case 11 runnable prints as "11_" followed by the class name and hash.
     */
    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
