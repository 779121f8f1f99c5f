/*
 * Maps Lifecycle.Event ordinals to small case numbers: ON_RESUME to 1, ON_DESTROY to 2 and every
 * other event to 0. A switch can then branch on fixed numbers. Each try block leaves a 0 when that
 * constant cannot be found at runtime.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
