/*
 * State-transition function that places one battle item into an ItemModelState and records the
 * change as an ItemListAction. The action carries a single ItemKey built from matchUuid, the
 * captured item info, that info's item type and the isActive flag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class BattleStateUpdater extends LambdaBase implements Function1 {
    public final UUID matchUuid;
    public final ItemInfo4FE itemInfo;
    public final boolean isActive;
    public final BattleItem4FEModel battleItem;

    public BattleStateUpdater(UUID matchUuid, ItemInfo4FE itemInfo, boolean isActive, BattleItem4FEModel battleItem) {
        super(1);
        this.matchUuid = matchUuid;
        this.itemInfo = itemInfo;
        this.isActive = isActive;
        this.battleItem = battleItem;
    }

    @Override
    public final Object invoke(Object o) {
        ItemModelState state = (ItemModelState) o;
        List<ItemKey> keys = Collections.singletonList(new ItemKey(this.matchUuid));
        // itemInfo is dereferenced here, so a null item info throws before any state is built.
        int itemType = this.itemInfo.itemType;
        ItemListAction action = new ItemListAction(keys, this.itemInfo, itemType, this.isActive);
        // The new item replaces the first slot when active, otherwise the eighth slot
        BattleItem4FEModel firstItem = this.isActive ? this.battleItem : state.firstItem;
        BattleItem4FEModel eighthItem = !this.isActive ? this.battleItem : state.eighthItem;
        // Example: with isActive false, slot one keeps state.firstItem and slot eight receives
        // battleItem, while every other slot is copied unchanged from the input state.
        return ItemModelState.reduce(firstItem, state.secondItem, state.thirdItem, state.fourthItem, state.fifthItem, state.sixthItem, state.seventhItem, eighthItem, state.ninthItem, state.tenthItem, state.eleventhItem, state.twelfthItem, state.thirteenthItem, state.fourteenthItem, action);
    }
}
