/*
 * Handles an external visibility request for the area-monitor assem. A non-null holder's Boolean
 * is dispatched with the EXTERNAL_REQUEST trigger, and then the cell state is posted.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExternalRequestHandler extends LambdaBase implements Function2<NowAreaMonitorAssem, ValueHolder5<? extends Boolean>, Unit> {
    @Override
    public final Unit invoke(NowAreaMonitorAssem assem, ValueHolder5<? extends Boolean> request) {
        if (request != null) {
            boolean value = ((Boolean) request.value).booleanValue();
            AreaChangeTrigger trigger = AreaChangeTrigger.EXTERNAL_REQUEST;
            // The request value goes only to dispatchState; postCellState receives just the
            // trigger.
            assem.dispatchState(trigger, value);
            assem.postCellState(trigger);
        }
        return Unit.INSTANCE;
    }

    public ExternalRequestHandler() {
        super(2);
    }
}
