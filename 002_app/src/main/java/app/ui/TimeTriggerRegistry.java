/*
 * Singleton that adds each entry to the shared TimeTriggerState list and fires it at once from
 * register when the shared current time has already reached its time.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an entry's callback once, as soon as the current time reaches its "at" value.
 */
public final class TimeTriggerRegistry implements TimeTrigger {
    public static final TimeTriggerRegistry INSTANCE = new TimeTriggerRegistry();

    public TimeTriggerRegistry() {
    }

    @Override
    public final void getTriggerType() {
    }

    @Override
    public final TimeTriggerEntry register(Map trigger, TimeTriggerAction action) {
        Object value = trigger.get("at");
        // A missing or non-numeric "at" becomes Integer.MAX_VALUE, so the entry fires only if the
        // time reaches that value. Fractions are truncated, so 12.7 gives 12.
        int triggerAt = value instanceof Number ? ((Number) value).intValue() : Integer.MAX_VALUE;
        TimeTriggerEntry entry = new TimeTriggerEntry(triggerAt, action);
        TimeTriggerState.entries.addIfAbsent(entry);
        // Example: with at=5000 and currentTime 6000, the entry fires now; with at=7000, it stays
        // listed.
        if (TimeTriggerState.currentTime.get() >= triggerAt) {
            Function0<Unit> function0 = entry.callback;
            if (function0 != null) {
                // The callback is cleared and the entry removed before the call, so the entry
                // already counts as used while the callback runs.
                entry.callback = null;
                TimeTriggerState.entries.remove(entry);
                function0.invoke();
            }
        }
        return entry;
    }

    @Override
    public final void unregister(Object any) {
        if (any instanceof TimeTriggerEntry) {
            TimeTriggerEntry entry = (TimeTriggerEntry) any;
            if (entry != null) {
                TimeTriggerState.entries.remove(entry);
                // Arguments that are not entries are ignored. For an entry, both removal and the
                // nulled callback leave nothing to run.
                entry.callback = null;
            }
        }
    }
}
