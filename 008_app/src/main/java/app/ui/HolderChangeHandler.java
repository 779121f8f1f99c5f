/*
 * When a non-null holder-change entry arrives, it clears the assem's last-visible flag and runs
 * the HOLDER_CHANGE sequence: dispatch with false, update the visible state, then post the cell
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderChangeHandler extends LambdaBase implements Function2<NowAreaMonitorAssem, ValueHolder5<? extends CollectionItemEntry>, Unit> {
    @Override
    public final Unit invoke(NowAreaMonitorAssem assem, ValueHolder5<? extends CollectionItemEntry> entry) {
        if (entry != null) {
            // The flag is set before the three calls below, so any of them that reads it sees
            // false.
            assem.lastVisibleFlag = false;
            AreaChangeTrigger trigger = AreaChangeTrigger.HOLDER_CHANGE;
            assem.dispatchState(trigger, false);
            assem.updateVisibleState(trigger);
            assem.postCellState(trigger);
        }
        return Unit.INSTANCE;
    }

    public HolderChangeHandler() {
        super(2);
    }
}
