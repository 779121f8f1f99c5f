/*
 * Runs for a shown holder: it sets the last-visible flag to true, then dispatches HOLDER_CHANGE
 * with false, updates the visible state and posts the cell state.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderShowHandler extends LambdaBase implements Function2<NowAreaMonitorAssem, ValueHolder5<? extends Integer>, Unit> {
    @Override
    public final Unit invoke(NowAreaMonitorAssem assem, ValueHolder5<? extends Integer> holder) {
        if (holder != null) {
            assem.lastVisibleFlag = true;
            AreaChangeTrigger trigger = AreaChangeTrigger.HOLDER_CHANGE;
            // The trigger is HOLDER_CHANGE here as well; only the flag value differs from
            // HolderChangeHandler.
            assem.dispatchState(trigger, false);
            assem.updateVisibleState(trigger);
            assem.postCellState(trigger);
        }
        return Unit.INSTANCE;
    }

    public HolderShowHandler() {
        super(2);
    }
}
