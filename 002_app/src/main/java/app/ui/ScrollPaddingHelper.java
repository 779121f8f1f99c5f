/*
 * Manages temporary extra top padding on a recycler view. applyExtraPadding records the base top
 * padding and the extra amount in a ScrollPaddingState and attaches a fresh PaddingScrollListener.
 * clearExtraPadding, called by that listener or directly, restores the base padding and detaches
 * the listener. The two offset helpers measure where an item, or a child inside it, sits.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class ScrollPaddingHelper {
    /**
     * Keys are held weakly, so a stored state does not keep its recycler view alive.
     */
    public static final WeakHashMap<RecyclerView, ScrollPaddingState> paddingStates = new WeakHashMap<>();

    /**
     * Gap between an item's decorated top (margins and decorations included) and its view top,
     * clamped at 0. An item that is unbound or not laid out yields LayoutDefaults.zero().
     */
    public static final int getItemTopOffset(RecyclerView recyclerView, int i) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
        if (holder != null) {
            View view = holder.itemView;
            if (view != null) {
                if (!view.isLaidOut()) {
                    return LayoutDefaults.zero();
                }
                Rect rect = new Rect();
                recyclerView.getDecoratedBoundsWithMargins(view, rect);
                int top = view.getTop() - rect.top;
                if (top < 0) {
                    return 0;
                }
                return top;
            }
        }
        return LayoutDefaults.zero();
    }

    /**
     * The zeu child's top relative to the item's top on screen, clamped at 0; for example, an item
     * at y 400 and a child at 460 give 60. Failing that, it returns the f3n child's height if that
     * is positive; otherwise, and also for an unbound position, a 28 dp default in px.
     */
    public static final int getTargetTopOffset(RecyclerView recyclerView, int i) {
        int px = DimenUtils.px(DpConverter.dp(28));
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
        if (holder != null) {
            View view = holder.itemView;
            if (view != null) {
                View findViewById = view.findViewById(R.id.zeu);
                if (findViewById != null && findViewById.isLaidOut()) {
                    int[] iArr = new int[2];
                    findViewById.getLocationOnScreen(iArr);
                    int i2 = iArr[1];
                    int[] iArr2 = new int[2];
                    view.getLocationOnScreen(iArr2);
                    int i3 = i2 - iArr2[1];
                    if (i3 >= 0) {
                        return i3;
                    }
                    return 0;
                }
                View findViewById2 = view.findViewById(R.id.f3n);
                if (findViewById2 != null && findViewById2.isLaidOut() && findViewById2.getHeight() > 0) {
                    return findViewById2.getHeight();
                }
            }
        }
        return px;
    }

    /**
     * Stores i as the base top padding and i2 as the extra, then sets the top padding to their sum
     * (16 and 120 give 136); left, right and bottom padding are kept.
     */
    public static final void applyExtraPadding(RecyclerView recyclerView, ScrollPaddingState scrollPaddingState, int i, int i2) {
        scrollPaddingState.originalPaddingTop = i;
        scrollPaddingState.extraPaddingPx = i2;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), i + i2, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Removing the old listener first leaves one listener per state, and the new listener
        // starts its scroll count at 0.
        ScrollListenerBase scrollListenerBase = scrollPaddingState.scrollListener;
        if (scrollListenerBase != null) {
            recyclerView.removeOnScrollListener(scrollListenerBase);
        }
        PaddingScrollListener paddingScrollListener = new PaddingScrollListener(scrollPaddingState);
        recyclerView.addOnScrollListener(paddingScrollListener);
        scrollPaddingState.scrollListener = paddingScrollListener;
        // log fields, built but not used
        new Pair<>("position", scrollPaddingState.targetPos);
        new Pair<>("targetTopOnScreenPx", scrollPaddingState.targetTopOnScreenPx);
        new Pair<>("originalPaddingTopPx", i);
        new Pair<>("extraPaddingTopPx", i2);
    }

    /**
     * Returns at once when no extra is recorded, so repeat calls leave the padding alone.
     */
    public static final void clearExtraPadding(RecyclerView recyclerView, ScrollPaddingState scrollPaddingState, String str) {
        if (scrollPaddingState.extraPaddingPx <= 0) {
            return;
        }
        recyclerView.setPadding(recyclerView.getPaddingLeft(), scrollPaddingState.originalPaddingTop, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // log fields, built but not used
        new Pair<>("targetPos", scrollPaddingState.targetPos);
        new Pair<>("restoredPaddingTopPx", scrollPaddingState.originalPaddingTop);
        new Pair<>("clearedExtraPx", scrollPaddingState.extraPaddingPx);
        new Pair<>("reason", str);
        // Zeroing the extra also makes the listener return early if it sees further scroll events.
        scrollPaddingState.extraPaddingPx = 0;
        ScrollListenerBase scrollListenerBase = scrollPaddingState.scrollListener;
        if (scrollListenerBase != null) {
            recyclerView.removeOnScrollListener(scrollListenerBase);
        }
        scrollPaddingState.scrollListener = null;
    }
}
