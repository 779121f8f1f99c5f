/*
 * State-transition function that passes every item slot through unchanged and only attaches an
 * IndexedItemAction describing the detection result for one card.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import kotlin.jvm.functions.Function1;

public final class ItemDetectionUpdater extends LambdaBase implements Function1 {
    public final int index;
    public final boolean detected;
    public final ItemInfo4FE itemInfo;

    /**
     * Arguments come in the order index, itemInfo, detected, which differs from the field order.
     */
    public ItemDetectionUpdater(int index, ItemInfo4FE itemInfo, boolean detected) {
        super(1);
        this.index = index;
        this.detected = detected;
        this.itemInfo = itemInfo;
    }

    @Override
    public final Object invoke(Object o) {
        ItemModelState state = (ItemModelState) o;
        // The raw index is converted by CardQueueUtils.cardAt before it goes into the action, and
        // enabled is fixed to true.
        IndexedItemAction action = new IndexedItemAction(CardQueueUtils.cardAt(this.index), this.detected, this.itemInfo, true);
        return ItemModelState.reduce(state.firstItem, state.secondItem, state.thirdItem, state.fourthItem, state.fifthItem, state.sixthItem, state.seventhItem, state.eighthItem, state.ninthItem, state.tenthItem, state.eleventhItem, state.twelfthItem, state.thirteenthItem, state.fourteenthItem, action);
    }
}
