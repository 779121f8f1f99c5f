package delegate;

import android.content.Context;

import permission.LocationPermissionUtils;

/** Before Android 12 the system has no approximate choice: a location is allowed unfuzzed only with precise permission. */
public final class BaseDelegate {
    private BaseDelegate() {
    }

    public static boolean isAllowed(Context context) {
        return LocationPermissionUtils.hasPrecisePermission(context);
    }
}
