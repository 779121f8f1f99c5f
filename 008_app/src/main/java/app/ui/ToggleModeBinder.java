/*
 * Stores a HintItem4 in a RowHolder, clears its selected state, and sets its hint from the toggle
 * mode of a ToggleModeSource. The mode integer is compared with the swig values of the order and
 * random ActionToggleMode constants, and each match puts a different string resource as the hint's
 * first argument with "" as the second.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.ActionToggleMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleModeBinder extends ArityLambda implements Function1<HintItem4, Unit> {
    public final RowHolder holder;
    public final ToggleModeSource mode;

    public ToggleModeBinder(RowHolder holder, ToggleModeSource mode) {
        super(1);
        this.holder = holder;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(HintItem4 hint) {
        HintItem4 bindUtils = hint;
        {
            holder.hintItem = bindUtils;
            bindUtils.setSelected(false);
            int mode = this.mode.getMode();
            // A mode matching neither constant falls through both branches and leaves the hint as
            // it was.
            if (mode == ActionToggleMode.ActionToggleMode_Order.swigValue()) {
                String string = bindUtils.getContext().getString(2131821122);
                bindUtils.setHint(string, "");
            } else if (mode == ActionToggleMode.ActionToggleMode_Random.swigValue()) {
                String string2 = bindUtils.getContext().getString(2131821123);
                bindUtils.setHint(string2, "");
            }
        }
        return Unit.INSTANCE;
    }

}
