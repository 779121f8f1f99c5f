/*
 * Deferred task that sends one tracking event: invoke asks the stored EventNameProvider for the
 * event name and passes it, with the stored JSON parameters, to EventTracker2.onEvent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EventReportAction extends LambdaBase implements Function0 {

    public final JSONObject eventParams;

    public final EventNameProvider monitor;

    public EventReportAction(EventNameProvider monitor, JSONObject eventParams) {
        super(0);
        this.monitor = monitor;
        this.eventParams = eventParams;
    }

    @Override
    public final Object invoke() {
        EventNameProvider mko = this.monitor;
        JSONObject eventParams0 = this.eventParams;

        // Any Throwable from sending is caught and wrapped in a ResultFailure whose value is
        // discarded, so a failing send does not escape invoke, which returns Unit either way.
        try {
            EventTracker2.onEvent(mko.getEventName(), eventParams0);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable error) {
            Result2.constructor_impl(new ResultFailure(error));
        }

        return Unit.INSTANCE;
    }
}
