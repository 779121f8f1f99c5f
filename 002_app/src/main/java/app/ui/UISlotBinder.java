/*
 * Copies view and view id from a SlotViewState into an AssemBuilder and attaches the given slot
 * assem. The slot's scope is used as the builder's mode.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UISlotBinder extends LambdaBase implements Function1 {
    public final SlotViewState slot;
    public final ReusedUISlotAssem<? extends ActualReceiver> assem;

    public UISlotBinder(SlotViewState slotState, ReusedUISlotAssem<? extends ActualReceiver> assem) {
        super(1);
        this.slot = slotState;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        // The slot's fields are read on each invoke, so changes made after construction are picked
        // up.
        SlotViewState slot = this.slot;
        builder.view = slot.view;
        builder.viewId = slot.viewId;
        builder.assem = this.assem;
        builder.mode = slot.scope;
        return Unit.INSTANCE;
    }
}
