/*
 * Builds a lookup from a Lifecycle.Event ordinal to a small case number, so a switch over events
 * can index this array.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events
public final class StopDestroySwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to all events; ON_STOP maps to 1, ON_DESTROY to 2, every other event stays 0, and
        // a missing constant is skipped.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
