/*
 * Looks up the LiveMemoryTrigger service once, when the class initialises, and keeps it in a
 * static field.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.memory.LiveMemoryTrigger;

public final class MemoryTriggerHolder {

    public static final MemoryTriggerHolder INSTANCE = new MemoryTriggerHolder();
    public static final LiveMemoryTrigger trigger;

    static {
        trigger = ServiceLocator7.get(LiveMemoryTrigger.class);
    }
}
