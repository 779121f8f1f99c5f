/*
 * Runs the gift panel's ready step as a zero-argument function bound to a GiftPanelLeaf. invoke
 * clears the leaf's busy flag and records load timing in GiftCounter. It then counts the grid's
 * visible items and posts a delayed runnable on the leaf's recycler view with that count.
 */
package app.ui;

import X._02xV;

import Y.ARunnableS23S0101000_22_I1;

import android.os.SystemClock;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to GiftPanelLeaf.onGiftPanelReady.
 */
public final class GiftPanelReadyAction extends _02xV implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        GiftPanelLeaf giftPanelLeaf = (GiftPanelLeaf) this.receiver;
        // compareAndSet(true, false) lets only the first call after busy was set do the work; any
        // later call while busy is false only returns Unit.
        if (giftPanelLeaf.busy.compareAndSet(true, false)) {
            GiftCounter.loadDuration = SystemClock.uptimeMillis() - GiftConfigHolder2.INSTANCE.startTime;
            GiftCounter.readyTimestamp = SystemClock.uptimeMillis();
            RecyclerView recyclerView = giftPanelLeaf.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
            if (gridLayoutManager != null) {
                int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // The visible count is last minus first plus one, so positions 3 through 10 give
                // 8. It is stored in GiftCounter and also passed to the posted runnable.
                int visibleItemCount = GiftCounter.visibleItemCount = (gridLayoutManager.findLastVisibleItemPosition() - findFirstVisibleItemPosition) + 1;
                // scrollCompleteTime is stamped only when the expected count is at least the
                // visible count.
                if (GiftCounter.expectedItemCount >= GiftCounter.visibleItemCount) {
                    GiftCounter.scrollCompleteTime = SystemClock.uptimeMillis();
                }
                GiftRecyclerView giftRecyclerView = giftPanelLeaf.recyclerView;
                if (giftRecyclerView != null) {
                    // The runnable runs after sendIntervalMs milliseconds, and only when the
                    // recycler view exists.
                    HandlerHook.viewPostDelay(giftRecyclerView, new ARunnableS23S0101000_22_I1(giftPanelLeaf, visibleItemCount, 2), giftPanelLeaf.sendIntervalMs);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public GiftPanelReadyAction(GiftPanelComponent component) {
        // Arity 0 matches invoke. The cast in invoke requires the receiver to be a GiftPanelLeaf.
        super(0, component, GiftPanelLeaf.class, "onGiftPanelReady", "onGiftPanelReady()V", 0);
    }
}
