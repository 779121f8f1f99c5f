/*
 * Recomputes area-monitor visibility for a given trigger and pushes the result into the assem's
 * area-monitor view model.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AreaMonitorStateUpdater extends LambdaBase implements Function0<Unit> {
    public final NowAreaMonitorAssem assem;
    public final AreaChangeTrigger trigger;

    @Override
    public final Unit invoke() {
        // computeVisibility runs first, so the reducer carries the event computed for this
        // trigger.
        PostVideoEventData event = assem.computeVisibility(trigger);
        AssemViewModel model = assem.getAreaMonitorVM();
        // setStateImmediate receives a SetUiReducer that wraps the freshly computed event.
        model.setStateImmediate(new SetUiReducer(event));
        return Unit.INSTANCE;
    }

    public AreaMonitorStateUpdater(NowAreaMonitorAssem assem, AreaChangeTrigger trigger) {
        super(0);
        this.assem = assem;
        this.trigger = trigger;
    }
}
