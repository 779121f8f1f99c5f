/*
 * Function that forwards each JSONObject to the countdown event channel under the
 * return_foreground_compensator key, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ReturnForegroundCompensatorAction extends Lambda implements Function1<JSONObject, Unit> {
    public final CountdownEventChannel compensator;
    public ReturnForegroundCompensatorAction(CountdownEventChannel countdownEventChannel) {
        // The arity of 1 matches the single JSONObject argument.
        super(1);
        this.compensator = countdownEventChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        this.compensator.send("return_foreground_compensator", jSONObject2);
        return Unit.INSTANCE;
    }
}
