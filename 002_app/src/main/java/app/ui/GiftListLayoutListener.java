/*
 * Global layout callback that runs once the assem's lifecycle is at least RESUMED and the gift
 * grid shows visible positions. It brings an unpinned anchor gift into view when that gift lies
 * outside the visible range. It then reports the visible range, the list items and anchor and
 * timing data through the panel config. After a completed report it removes itself from the grid's
 * view tree observer and passes itself to ListenerRegistry.register.
 */
package app.ui;

import runnables.MergedRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

public final class GiftListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GiftAnchorPanelGiftPageCenterAssem assem;

    public GiftListLayoutListener(GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem) {
        this.assem = giftAnchorPanelGiftPageCenterAssem;
    }

        @Override
        public final void onGlobalLayout() {
            ViewTreeObserver viewTreeObserver;
            // Before RESUMED nothing runs, and the listener is not removed, so a later layout pass
            // can try again.
            if (this.assem.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                RecyclerView recyclerView = this.assem.giftRecyclerView;
                LinearLayoutManager linearLayoutManager = null;
                RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                // Only a GridLayoutManager is accepted. Any other manager, or a missing grid,
                // leaves linearLayoutManager null and skips all work.
                if (layoutManager instanceof GridLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem = this.assem;
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // RecyclerView returns -1 for these when no item is visible. In that case
                    // there is no scroll, no report and no removal.
                    if (findFirstVisibleItemPosition >= 0 && findLastVisibleItemPosition >= 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // z ends true only when an anchor gift exists and no scroll was issued,
                        // that is, when it is pinned, not found in the list, or already visible.
                        // z2 turns false as soon as a scroll is issued.
                        boolean z = false;
                        boolean z2 = true;
                        AnchorGiftItem findAnchorGift = GiftItemSearchKt.findAnchorGift(((CellViewModelState) giftAnchorPanelGiftPageCenterAssem.getGiftPageVM().getState_2()).listData);
                        if (findAnchorGift != null) {
                            if (!findAnchorGift.isPinned) {
                                // 0 when the list has no state yet, -1 when the anchor gift is not in the list
                                int anchorPosition = 0;
                                PowerListView anchorList = giftAnchorPanelGiftPageCenterAssem.giftRecyclerView;
                                PowerListState<PowerItem> anchorListState = anchorList != null ? anchorList.getState() : null;
                                if (anchorListState != null) {
                                    anchorPosition = -1;
                                    int index = 0;
                                    // Linear search by giftId where the first matching
                                    // AnchorGiftItem wins. For example, a match at index 7 with
                                    // visible range 0..5 triggers a scroll to 7.
                                    for (PowerItem item : (ArrayList<PowerItem>) anchorListState.getItems()) {
                                        if (item instanceof AnchorGiftItem && ((AnchorGiftItem) item).giftId == findAnchorGift.giftId) {
                                            anchorPosition = index;
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                if (anchorPosition >= 0 && (anchorPosition < findFirstVisibleItemPosition || anchorPosition > findLastVisibleItemPosition)) {
                                    RecyclerView recyclerView2 = giftAnchorPanelGiftPageCenterAssem.giftRecyclerView;
                                    LinearLayoutManager linearLayoutManager2 = null;
                                    RecyclerView.LayoutManager layoutManager2 = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
                                    if (layoutManager2 instanceof GridLayoutManager) {
                                        linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                                    }
                                    if (linearLayoutManager2 != null) {
                                        // Puts the anchor gift's position at the top edge with
                                        // zero offset, then posts a runnable holding the assem
                                        // onto the grid view.
                                        linearLayoutManager2.scrollToPositionWithOffset(anchorPosition, 0);
                                    }
                                    PowerListView powerListView = giftAnchorPanelGiftPageCenterAssem.giftRecyclerView;
                                    if (powerListView != null) {
                                        HandlerHook.viewPost(powerListView, new MergedRunnable(giftAnchorPanelGiftPageCenterAssem, 35));
                                    }
                                    z2 = false;
                                }
                            }
                            z = z2;
                        }
                        // bannerRequested is reported as 1 or 0.
                        boolean z3 = ((CellViewModelState) giftAnchorPanelGiftPageCenterAssem.getGiftPageVM().getState_2()).bannerRequested;
                        PowerListView reportList = giftAnchorPanelGiftPageCenterAssem.giftRecyclerView;
                        PowerListState<PowerItem> reportListState;
                        List items;
                        if (reportList != null && (reportListState = reportList.getState()) != null) {
                            items = reportListState.getItems();
                        } else {
                            // With no grid or state the report still gets a list, EmptyItemList,
                            // instead of null.
                            items = EmptyItemList.INSTANCE;
                        }
                        // The anchor gift is looked up again from the current state, and its
                        // giftId is passed boxed, or null when there is none.
                        AnchorGiftItem reportedAnchor = GiftItemSearchKt.findAnchorGift(((CellViewModelState) giftAnchorPanelGiftPageCenterAssem.getGiftPageVM().getState_2()).listData);
                        // Also passed are the anchorState timestamp or 0, and whether
                        // anchorState.count is above 1. Elapsed time is AppClock.now() minus
                        // createTime*1000, so a createTime of 100 and a now of 150000 give 50000.
                        // The last time value is the wall-clock time taken at the start of this
                        // pass.
                        giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorPanelConfig.reportVisibleRange(giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().pageKey, findFirstVisibleItemPosition, findLastVisibleItemPosition, items, z, reportedAnchor != null ? Long.valueOf(reportedAnchor.giftId) : null, giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorId, giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorState != null ? giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorState.timestamp : 0, AppClock.now() - (giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().session.getCreateTime() * 1000), giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorState != null && giftAnchorPanelGiftPageCenterAssem.getPanelStateVM().anchorState.count > 1, currentTimeMillis, z3 ? 1 : 0);
                        View view = this.assem.giftRecyclerView;
                        if (view != null && (viewTreeObserver = view.getViewTreeObserver()) != null) {
                            // Detaches this listener from the observer after one report, then
                            // hands the same observer and listener to ListenerRegistry.register
                            // along with the listener interface.
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                            ListenerRegistry.register(viewTreeObserver, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                        }
                    }
                }
            }
        }
    }
