/*
 * Decides which gift grid items count as exposed and which grid rows are on screen. isExposable
 * filters by item kind, and isInViewport applies the half-height test to one cell's view.
 * computeGridPosition combines the two, summing span sizes over the list to turn visible cells
 * into row numbers.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Pair;

public final class GridExposureHelper {
    /**
     * Items of these types are skipped by computeGridPosition and add no span width.
     */
    public static final Set<Integer> excludedTypes = ArrayUtils.setOf(new Integer[]{15, 16, 18, 20});

    public static boolean isExposable(GiftItem2 giftItem2) {
        return giftItem2 instanceof GiftExtendedMessage ||
            giftItem2 instanceof CartItemKindTwo ||
            giftItem2 instanceof CartItemKindThree ||
            giftItem2 instanceof CartItemKindFive ||
            giftItem2.type == 17 ||
            giftItem2 instanceof MagicGiftItem ||
            giftItem2 instanceof CartItemKindFour;
    }

    // An item counts as visible when no more than half of its height lies outside the list.
    public static boolean isInViewport(RecyclerView recyclerView, View view) {
        // A null view gives height 0 and bottom Integer.MAX_VALUE, so the bottom test fails; for
        // example, height 100 with top -40 passes the top test because -40 >= -50.
        int height = view != null ? view.getBottom() : 0;
        int top = view != null ? view.getTop() : 0;
        height -= top;
        int top2 = view != null ? view.getTop() : 0;
        if (top2 >= -0.5d * height) {
            int bottom = view != null ? view.getBottom() : Integer.MAX_VALUE;
            if (bottom < recyclerView.getHeight() + 0.5d * height) {
                return true;
            }
        }
        return false;
    }

    // Returns the first and last visible grid rows (1-based, four spans per row).
    public static Pair computeGridPosition(RecyclerView recyclerView, GridLayoutManager layoutManager,
                                          LinkedList<GiftItem2> gifts) {
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        ListIterator iterator = gifts != null ? gifts.listIterator() : null;
        int first = -1;
        int last = -1;
        int accumulatedSpan = 0;
        // Walks from adapter position 0, so the spans of items above the viewport still count
        // toward row numbers; positions before startIndex only add their span.
        if (endIndex >= 0) {
            int i = 0;
            while (true) {
                GiftItem2 item = iterator != null && iterator.hasNext() ? (GiftItem2) iterator.next() : null;
                Integer type = item != null ? Integer.valueOf(item.type) : null;
                if (!ListUtils3.containsItem(type, excludedTypes)) {
                    if (i >= startIndex &&
                            isInViewport(recyclerView, layoutManager.findViewByPosition(i))) {
                        if (first == -1) {
                            first = accumulatedSpan;
                        }
                        last = accumulatedSpan;
                    }
                    accumulatedSpan += layoutManager.mSpanSizeLookup.getSpanSize(i);
                }
                if (i == endIndex) break;
                i++;
            }
        }
        // With nothing visible both values stay -1, and -1 / 4 + 1 gives row 1; an item starting
        // at span 9 gives 9 / 4 + 1 = row 3.
        return new Pair(Integer.valueOf(first / 4 + 1), Integer.valueOf(last / 4 + 1));
    }
}
