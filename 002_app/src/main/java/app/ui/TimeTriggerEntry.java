/*
 * Pairs an integer trigger time with a callback; the callback field is volatile, so other threads
 * see it once it is cleared.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeTriggerEntry {
    public final int triggerAt;

    public volatile Function0<Unit> callback;

    public TimeTriggerEntry(int triggerAt, TimeTriggerAction callback) {
        this.triggerAt = triggerAt;
        this.callback = callback;
    }
}
