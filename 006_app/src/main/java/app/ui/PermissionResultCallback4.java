/*
 * Collapses a batch of permission results into one outcome. onDenied runs at the first result that
 * is not granted, and onGranted runs otherwise. Cancellation does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Permission result callback.
 */
public final class PermissionResultCallback4 implements PermissionCallback5 {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public PermissionResultCallback4(Function0<Unit> function0, Function0<Unit> function02) {
        this.onGranted = function0;
        this.onDenied = function02;
    }

    public void onCanceled() {}
    public void checkPermissions(PermissionResult... permissionResultArr) {
        // An empty array counts as granted, so onGranted runs.
        for (PermissionResult permissionResult : permissionResultArr) {
            if (permissionResult.state == PermissionState.GRANTED) {
            } else {
                this.onDenied.invoke();
                return;
            }
        }
        this.onGranted.invoke();
    }

}
