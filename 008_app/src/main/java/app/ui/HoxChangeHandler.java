/*
 * On a non-null Hox change holder, dispatches the HOX_CHANGE trigger with false and posts the cell
 * state. Unlike the holder handlers, it neither touches the last-visible flag nor updates the
 * visible state.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HoxChangeHandler extends LambdaBase implements Function2<NowAreaMonitorAssem, ValueHolder5<? extends Boolean>, Unit> {
    @Override
    public final Unit invoke(NowAreaMonitorAssem assem, ValueHolder5<? extends Boolean> holder) {
        if (holder != null) {
            ((Boolean) holder.value).booleanValue();
            AreaChangeTrigger trigger = AreaChangeTrigger.HOX_CHANGE;
            assem.dispatchState(trigger, false);
            assem.postCellState(trigger);
        }
        return Unit.INSTANCE;
    }

    public HoxChangeHandler() {
        super(2);
    }
}
