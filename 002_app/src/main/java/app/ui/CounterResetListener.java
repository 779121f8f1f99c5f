/*
 * Exposure listener that puts the inherited counter back to 1 whenever an event starts or stops,
 * and ignores error, retry, idle, skip and complete events.
 */
package app.ui;

import java.util.Map;

public final class CounterResetListener extends CounterListenerBase {
    @Override
    public final void onEventStart(AdModel adModel, String eventLabel, Map<String, ?> params) {
        // The counter starts at 1, so this restores its initial value; nothing in this class
        // increments it.
        count.set(1);
    }

    @Override
    public final void onEventStop(AdModel adModel, String eventLabel, Map<String, ?> params) {
        count.set(1);
    }

    @Override
    public final void onEventError(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventRetry(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventIdle(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventSkip(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }

    @Override
    public final void onEventComplete(AdModel adModel, String eventLabel, Map<String, ?> params) {
    }
}
