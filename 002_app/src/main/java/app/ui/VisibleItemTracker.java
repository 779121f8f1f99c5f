/*
 * Watches a RecyclerView's scrolling and reports BottomItem rows as they become visible. On every
 * scroll, and again when scrolling goes idle, checkVisibleItems reads the visible position range
 * from a LinearLayoutManager and passes the items in that range to onVisibleItemsChanged. It then
 * calls onItemVisible the first time at least half of an item with a given id is on screen.
 * reportedIds holds the ids already reported and is never cleared here, so an item that scrolls
 * away and back is not reported again.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VisibleItemTracker extends ScrollListenerBase {
    public final RecyclerView recyclerView;
    /**
     * Fixed at 0.5, so at least half of an item must be shown along its clipped side.
     */
    public final float visibleThreshold;
    public final Function2<BottomItem, Integer, Unit> onItemVisible;
    public final Function1<List<BottomItem>, Unit> onVisibleItemsChanged;
    /**
     * Checked before any view is measured, so items already reported skip that work.
     */
    public final HashSet<String> reportedIds;

    public VisibleItemTracker(RecyclerView recyclerView, Function2 onItemVisible, Function1 onVisibleItemsChanged) {
        this.recyclerView = recyclerView;
        this.visibleThreshold = 0.5F;
        this.onItemVisible = onItemVisible;
        this.onVisibleItemsChanged = onVisibleItemsChanged;
        this.reportedIds = new HashSet<>();
        // With a null RecyclerView the tracker is never registered, and checkVisibleItems returns
        // at once.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE, so one more check runs when scrolling stops, in addition to the
        // checks from onScrolled.
        if (newState == 0) {
            checkVisibleItems();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        checkVisibleItems();
    }

    public final void checkVisibleItems() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager != null) {
                int firstVisible;
                int lastVisible;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                } else {
                    // Any other layout manager gives -1 for both ends, which stops the check
                    // below.
                    lastVisible = -1;
                    firstVisible = -1;
                }
                Pair pair = new Pair<>(Integer.valueOf(firstVisible), Integer.valueOf(lastVisible));
                int first = ((Number) pair.getFirst()).intValue();
                int last = ((Number) pair.getSecond()).intValue();
                // LinearLayoutManager also returns -1 when no item is visible, for example when
                // the list is empty.
                if (first != -1 && last != -1) {
                    RecyclerView adapterView = this.recyclerView;
                    BaseListAdapter adapter = null;
                    if (adapterView != null) {
                        adapter = adapterView.getAdapter();
                    }
                    // Only a BottomItemAdapter's items list is read; any other adapter ends the
                    // check here.
                    if (adapter instanceof BottomItemAdapter) {
                        BottomItemAdapter itemAdapter = (BottomItemAdapter) adapter;
                        if (itemAdapter != null) {
                            ArrayList items = itemAdapter.items;
                            if (items != null) {
                                Function1<List<BottomItem>, Unit> callback = this.onVisibleItemsChanged;
                                // The end of subList is exclusive, so first 2 and last 5 take
                                // items 2 through 5.
                                int toIndex = last + 1;
                                // An out-of-range window falls back to an empty list
                                List visibleItems = EmptyItemList.INSTANCE;
                                Object result;
                                try {
                                    // With a 4-item list and last 5, toIndex 6 makes subList
                                    // throw, and the empty list is kept.
                                    visibleItems = items.subList(first, toIndex);
                                    result = Unit.INSTANCE;
                                    ResultBox.constructor_impl(result);
                                } catch (Throwable e) {
                                    result = new ResultFailure(e);
                                    ResultBox.constructor_impl(result);
                                }
                                ResultBox.exceptionOrNull_impl(result);
                                // Called on every check, even when the range has not changed; a
                                // list taken by subList is backed by items rather than copied.
                                callback.invoke(visibleItems);
                                if (first <= last) {
                                    while (true) {
                                        // Positions for which getOrNull gives no item are skipped.
                                        BottomItem bottomItem = (BottomItem) ListUtils3.getOrNull(first, items);
                                        if (bottomItem != null && !this.reportedIds.contains(bottomItem.id)) {
                                            // An item is measured only if its id is new and the
                                            // layout manager still has a view at that position.
                                            View itemView = layoutManager.findViewByPosition(first);
                                            if (itemView != null) {
                                                Rect rect = new Rect();
                                                // getLocalVisibleRect returns false when no part of
                                                // the view is shown, so that item waits for a later
                                                // check.
                                                if (itemView.getLocalVisibleRect(rect)) {
                                                    // The first clipped side found, in the order left,
                                                    // right, top, bottom, sets the fraction. A
                                                    // 200-pixel-tall item with rect.top 120 gives (200 -
                                                    // 120) / 200 = 0.4 and is not reported, rect.top 80
                                                    // gives 0.6 and is reported, and an unclipped item
                                                    // gives 1.0.
                                                    double height = itemView.getHeight();
                                                    double width = itemView.getWidth();
                                                    double left = rect.left;
                                                    double top = rect.top;
                                                    double right = rect.right;
                                                    double bottom = rect.bottom;
                                                    // Visible fraction of the item, measured along its clipped side
                                                    if ((left == 0.0
                                                            ? right == width
                                                            ? top == 0.0 ? bottom == height ? 1.0 : bottom / height : (height - top) / height
                                                            : right / width : (width - left) / width) >= this.visibleThreshold) {
                                                        // The id is recorded before the callback runs, so a
                                                        // check started from inside the callback cannot
                                                        // report the item twice.
                                                        this.reportedIds.add(bottomItem.id);
                                                        this.onItemVisible.invoke(bottomItem, Integer.valueOf(first));
                                                    }
                                                }
                                            }
                                        }
                                        // first is the loop index itself; the loop returns right
                                        // after handling position last.
                                        if (first == last) {
                                            return;
                                        }
                                        first++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
