/*
 * Logs an IapEvent. Its params, plus an iap_new_sdk entry set to "1", become a JSON object, which
 * is sent to the app's event logger under the event name with scope BOTH.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

public final class JsonEventDispatcher implements EventDispatcher9 {
    @Override // app.ui.EventDispatcher9
    public final void dispatch(IapEvent lvideoIapSubmitOrder01Event) {
        Object result;
        try {
            // The conversion is wrapped so that a failing params map yields a ResultFailure
            // instead of throwing out of dispatch.
            result = new JSONObject(MapUtils2.plus(lvideoIapSubmitOrder01Event.params, new Pair<>("iap_new_sdk", "1")));
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        EventLogger eventLogger = ((AppHost) AppHost.getInstance()).getEventLogger();
        EventScope eventScope = EventScope.BOTH;
        String str = lvideoIapSubmitOrder01Event.eventName;
        // Falls back to an empty payload when the params could not be converted.
        JSONObject jSONObject = (JSONObject) (Result2.exceptionOrNull_impl(result) != null ? new JSONObject() : result);
        ((EventLoggerImpl) eventLogger).log(eventScope, str, jSONObject, null, null);
    }
}
