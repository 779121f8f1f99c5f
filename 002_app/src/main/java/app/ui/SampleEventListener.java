package app.ui;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

/**
 * Forwards events listed in SampleEventRegistry to LiveEventTracker
 * under the name "{eventName}_full_sample".
 */
public final class SampleEventListener implements JsonEventListener {

    @Override
    public final void onEvent(String eventName, JSONObject eventParams) {
        // Only track events that are in the sampling list
        if (SampleEventRegistry.EVENT_NAMES.contains(eventName)) {
            // Failure to build all_key_values does not stop tracking. The event is still sent,
            // just without that key.
            try {
                // Add all_key_values to the params
                eventParams.put("all_key_values", ViewUtils.allKeyValues(eventParams));
            } catch (CancellationException e) {
                // Cancellation is rethrown so that a cancelled coroutine still stops.
                throw e;
            } catch (Throwable ignored) {
            }

            // Log with "_full_sample" suffix
            String sampleName = eventName + "_full_sample";
            LiveEventTracker.INSTANCE.getClass();
            // eventParams is changed in place, so the caller's object also gains all_key_values.
            LiveEventTracker.track(sampleName, eventParams);
        }
    }
}
