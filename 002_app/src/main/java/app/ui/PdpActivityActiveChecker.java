/*
 * Reports whether an activity is active. It asks the activity only when it implements
 * ActiveStateOwner; a null or non-owner activity gets the caller's default.
 */
package app.ui;

import android.app.Activity;

public final class PdpActivityActiveChecker {
    public static final boolean isActivityActive(Activity activity, boolean defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        if (activity instanceof ActiveStateOwner) {
            return ((ActiveStateOwner) activity).isActive();
        }
        return defaultValue;
    }
}
