/*
 * Callback that forwards a JSONObject parameter to a CountdownEventChannel as a
 * "ready_compensator" event and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ReadyCompensatorCallback extends LambdaBase implements Function1 {
    public final CountdownEventChannel reporter;

    public ReadyCompensatorCallback(CountdownEventChannel countdownEventChannel) {
        super(1);
        this.reporter = countdownEventChannel;
    }

    @Override
    public final Object invoke(Object params) {
        // A non-JSONObject argument fails here with ClassCastException.
        JSONObject object = (JSONObject) params;
        reporter.sendEvent("ready_compensator", object);
        return Unit.INSTANCE;
    }
}
