/*
 * State-transition function that copies all fourteen item slots unchanged and only attaches a
 * UserItemSlotAction naming a user uuid and a slot index. reduce therefore sees the same items
 * paired with a new action.
 */
package app.ui;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class ItemStateUpdater extends LambdaBase implements Function1 {
    public final UUID uuid;
    public final int slotIndex;

    public ItemStateUpdater(UUID uuid, int slotIndex) {
        super(1);
        this.uuid = uuid;
        this.slotIndex = slotIndex;
    }

    @Override
    public final Object invoke(Object o) {
        ItemModelState state = (ItemModelState) o;
        UserItemSlotAction action = new UserItemSlotAction(this.uuid, this.slotIndex);
        return ItemModelState.reduce(state.firstItem, state.secondItem, state.thirdItem, state.fourthItem, state.fifthItem, state.sixthItem, state.seventhItem, state.eighthItem, state.ninthItem, state.tenthItem, state.eleventhItem, state.twelfthItem, state.thirteenthItem, state.fourteenthItem, action);
    }
}
