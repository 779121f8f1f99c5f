/*
 * Applies a new header height to the recommendation list by replacing its first card or empty row.
 * The incoming height is raised to at least the fragment's minimum item height. The first CardItem
 * or EmptyItem in the adapter's items is removed from a copy of the list, a new item of the same
 * kind with that height is appended, and the copy is submitted to the fragment. If neither kind is
 * present, the list is left unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookHeaderHeightUpdater extends LambdaBase implements Function1 {
    public final RecommendListFragment fragment;

    public PlaybookHeaderHeightUpdater(RecommendListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int height = ((Number) obj).intValue();
        StringBuilderPool.release(StringBuilderPool.acquire()
                .append("InteractivePlaybookHeaderHeightData height:").append(height));

        List items = fragment.getAdapter().items;
        Object cardItem = null;
        Iterator iterator = items.iterator();
        // The loop stops at the first match of either type, and later card or empty items are not
        // touched.
        while (true) {
            if (!iterator.hasNext()) break;
            Object next = iterator.next();
            if (next instanceof CardItem) {
                cardItem = next;
                break;
            }
            if (next instanceof EmptyItem) {
                cardItem = next;
                break;
            }
        }

        // For example, if the minimum were 120, a height of 0 would become 120 and a height of 300
        // would stay 300.
        height = Math.max(height, RecommendListFragment.minItemHeight);

        // Replace the trailing card or empty item with one of the new height
        if (cardItem != null) {
            ObjectList updatedList = new ObjectList();
            updatedList.addAll(fragment.getAdapter().items);
            // The replacement is appended at the end of the list, not placed back at the removed
            // item's position.
            updatedList.remove(cardItem);
            if (cardItem instanceof CardItem) {
                updatedList.add(new CardItem(height));
            } else {
                updatedList.add(new EmptyItem(height));
            }
            fragment.submitItems(updatedList);
        }

        return Unit.INSTANCE;
    }
}
