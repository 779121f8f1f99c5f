/*
 * Creates an empty JSON object, lets the optional action fill it, then hands it with the event
 * name to TaskExecutor inside an EventLogCallable.
 */
package app.ui;

import lambdas.EventLogCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EventLogger16 {

    public static final void logEvent(String eventName, Function1<? super JSONObject, Unit> action) {
        JSONObject jSONObject = new JSONObject();
        // With a null action, the callable gets an empty object.
        if (action != null) {
            action.invoke(jSONObject);
        }
        TaskExecutor.execute(new EventLogCallable(jSONObject, eventName, 0));
    }
}
