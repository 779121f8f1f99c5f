/*
 * Timestamp listener that clears its stored timestamp back to -1 when an event starts, stops,
 * errors or goes idle, and ignores retry, skip and complete events.
 */
package app.ui;

import java.util.Map;

public final class ResettingEventListener extends TimestampListenerBase {
    @Override
    public final void onEventStart(AdModel adModel, String eventLabel, Map<String, ?> params) {
        resetTimestamp();
    }

    @Override
    public final void onEventStop(AdModel adModel, String eventLabel, Map<String, ?> params) {
        resetTimestamp();
    }

    @Override
    public final void onEventError(AdModel adModel, String eventLabel, Map<String, ?> params) {
        resetTimestamp();
    }

    @Override
    public final void onEventIdle(AdModel adModel, String eventLabel, Map<String, ?> params) {
        resetTimestamp();
    }

    /**
     * Retry, skip and complete leave the stored timestamp unchanged.
     */
    @Override
    public final void onEventRetry(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventSkip(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventComplete(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }
}
