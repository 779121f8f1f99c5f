/*
 * State-transition function that fills most of an ItemModelState's fourteen item slots with twelve
 * captured models and tags the result with an EnabledAction built from isSingleMatch. Invoking it
 * with the current state returns the fresh state that ItemModelState.reduce builds. Only the slots
 * the captured models do not cover are read from the input state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;

import kotlin.jvm.functions.Function1;

public final class BattleItemsUpdater extends LambdaBase implements Function1 {
    public final boolean isSingleMatch;
    public final BattleItem4FEModel firstItem;
    public final BattleItem4FEModel secondItem;
    public final BattleItem4FEModel thirdItem;
    public final BattleItem4FEModel fourthItem;
    public final BattleItem4FEModel fifthItem;
    public final BattleItem4FEModel sixthItem;
    public final BattleItem4FEModel seventhItem;
    public final BattleItem4FEModel eighthItem;
    public final BattleItem4FEModel ninthItem;
    public final BattleItem4FEModel tenthItem;
    public final BattleItem4FEModel eleventhItem;
    public final BattleItem4FEModel twelfthItem;

    public BattleItemsUpdater(boolean isSingleMatch, BattleItem4FEModel firstItem, BattleItem4FEModel secondItem, BattleItem4FEModel thirdItem, BattleItem4FEModel fourthItem, BattleItem4FEModel fifthItem, BattleItem4FEModel sixthItem, BattleItem4FEModel seventhItem, BattleItem4FEModel eighthItem, BattleItem4FEModel ninthItem, BattleItem4FEModel tenthItem, BattleItem4FEModel eleventhItem, BattleItem4FEModel twelfthItem) {
        super(1);
        this.isSingleMatch = isSingleMatch;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
        this.twelfthItem = twelfthItem;

    }

    @Override
    public final Object invoke(Object o) {
        ItemModelState state = (ItemModelState) o;
        // Captured items one to six go to reduce positions one to six, but captured items seven to
        // twelve shift one place to positions eight to thirteen. So a captured seventhItem lands
        // in slot eight, and the input state's thirteenthItem is not passed on.
        EnabledAction action = new EnabledAction(this.isSingleMatch);
        // The seventh and fourteenth slots are kept from the current state
        return ItemModelState.reduce(this.firstItem, this.secondItem, this.thirdItem, this.fourthItem, this.fifthItem, this.sixthItem, state.seventhItem, this.seventhItem, this.eighthItem, this.ninthItem, this.tenthItem, this.eleventhItem, this.twelfthItem, state.fourteenthItem, action);
    }
}
