/*
 * State-transition function that clears the item slots tied to one item type and records the
 * change as an ItemListAction holding the given keys, the type, no item info and isReset as its
 * active flag. Slots one to seven are the group touched when isReset is true, and slots eight to
 * fourteen the group touched when it is false. Each type maps to the same position inside either
 * group. Every slot not selected is copied from the input state, and all fourteen slots then go
 * through ItemModelState.reduce.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchItemsUpdater extends LambdaBase implements Function1 {
    public final List<ItemKey> items;
    public final int itemType;
    public final boolean isReset;
    public final MatchItemViewModel matchItemViewModel;

    public MatchItemsUpdater(List<ItemKey> items, int itemType, boolean isReset, MatchItemViewModel matchItemViewModel) {
        super(1);
        this.items = items;
        this.itemType = itemType;
        this.isReset = isReset;
        this.matchItemViewModel = matchItemViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ItemModelState state = (ItemModelState) o;
        ItemListAction action = new ItemListAction(this.items, null, this.itemType, this.isReset);
        BattleItem4FEModel firstItem;
        // In the reset group, types 1 and 9 share slot one, which gets a new empty model. Type 11
        // instead keeps slot one, filters it through stripType11Items, and empties slot seven.
        if(this.isReset && (this.itemType == 1 || this.itemType == 9)) {
            firstItem = new BattleItem4FEModel();
        } else if(this.isReset && this.itemType == 11) {
            firstItem = MatchItemViewModel.stripType11Items(state.firstItem);
        } else {
            firstItem = state.firstItem;
        }

        BattleItem4FEModel seventhItem;
        if(this.isReset && this.itemType == 11) {
            seventhItem = new BattleItem4FEModel();
        } else {
            seventhItem = state.seventhItem;
        }

        BattleItem4FEModel secondItem;
        // Types 2, 3, 4, 7 and 8 map in order to slots two to six; for example, a reset with type
        // 7 empties only slot five.
        if(this.isReset && this.itemType == 2) {
            secondItem = new BattleItem4FEModel();
        } else {
            secondItem = state.secondItem;
        }

        BattleItem4FEModel thirdItem;
        if(this.isReset && this.itemType == 3) {
            thirdItem = new BattleItem4FEModel();
        } else {
            thirdItem = state.thirdItem;
        }

        BattleItem4FEModel fourthItem;
        if(this.isReset && this.itemType == 4) {
            fourthItem = new BattleItem4FEModel();
        } else {
            fourthItem = state.fourthItem;
        }

        BattleItem4FEModel fifthItem;
        if(this.isReset && this.itemType == 7) {
            fifthItem = new BattleItem4FEModel();
        } else {
            fifthItem = state.fifthItem;
        }

        BattleItem4FEModel sixthItem;
        if(this.isReset && this.itemType == 8) {
            sixthItem = new BattleItem4FEModel();
        } else {
            sixthItem = state.sixthItem;
        }

        // Without reset the same mapping shifts by seven: type 2 empties slot nine; types 1 and 9
        // empty slot eight; types 3, 4, 7 and 8 empty slots ten to thirteen; type 11 strips slot
        // eight and empties slot fourteen.
        BattleItem4FEModel ninthItem;
        if(!this.isReset && this.itemType == 2) {
            ninthItem = new BattleItem4FEModel();
        } else {
            ninthItem = state.ninthItem;
        }

        BattleItem4FEModel eighthItem;
        if(!this.isReset && (this.itemType == 1 || this.itemType == 9)) {
            eighthItem = new BattleItem4FEModel();
        } else if(!this.isReset && this.itemType == 11) {
            eighthItem = MatchItemViewModel.stripType11Items(state.eighthItem);
        } else {
            eighthItem = state.eighthItem;
        }

        BattleItem4FEModel fourteenthItem;
        if(!this.isReset && this.itemType == 11) {
            fourteenthItem = new BattleItem4FEModel();
        } else {
            fourteenthItem = state.fourteenthItem;
        }

        BattleItem4FEModel tenthItem;
        if(!this.isReset && this.itemType == 3) {
            tenthItem = new BattleItem4FEModel();
        } else {
            tenthItem = state.tenthItem;
        }

        BattleItem4FEModel eleventhItem;
        if(!this.isReset && this.itemType == 4) {
            eleventhItem = new BattleItem4FEModel();
        } else {
            eleventhItem = state.eleventhItem;
        }

        BattleItem4FEModel twelfthItem;
        if(!this.isReset && this.itemType == 7) {
            twelfthItem = new BattleItem4FEModel();
        } else {
            twelfthItem = state.twelfthItem;
        }

        BattleItem4FEModel thirteenthItem;
        if(!this.isReset && this.itemType == 8) {
            thirteenthItem = new BattleItem4FEModel();
        } else {
            thirteenthItem = state.thirteenthItem;
        }

        // Any other type, such as 5, leaves every slot as it was, so only the action differs from
        // the input state.
        return ItemModelState.reduce(firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, action);
    }
}
