/*
 * Tracking contract for a prefetch run: stage changes, named JSON events, result and duration
 * reports, a finish signal and a suspending flush.
 */
package app.ui;

import kotlin.Unit;

import org.json.JSONObject;

public interface PrefetchTracker {
    /**
     * Points at the PrefetchHolder singleton, whose static field can hold a tracker.
     */
    public static final PrefetchHolder tracker = PrefetchHolder.INSTANCE;

    void onStage(int stage);

    void logEvent(String event, JSONObject params);

    Object flush(Continuation<? super Unit> continuation);

    void reportResult(int first, int second, int third, String message);

    void onFinish();

    void reportDuration(long duration, String first, String second, boolean flag);
}
