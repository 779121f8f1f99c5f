/*
 * Routes permission results to the beauty component. A GRANTED result runs the granted handler,
 * and every other state runs the denied handler with that state. Cancellation does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each permission result to the component's granted or denied handler.
 */
public final class PermissionRequester4 implements PermissionRequester {

    public final Function0<Unit> onGranted;
    public final Function1<PermissionState, Unit> onDenied;
    public final BeautyComponent2 activity;

    public PermissionRequester4(
            BeautyComponent2 activity,
            Function0<Unit> onGranted,
            Function1<? super PermissionState, Unit> onDenied
    ) {
        this.activity = activity;
        this.onGranted = onGranted;
        this.onDenied = (Function1<PermissionState, Unit>) onDenied;
    }

    @Override
    public void requestPermissions(PermissionResult... results) {
        // Results are handled one at a time, so a mix of one granted and one denied result calls
        // both handlers, once each.
        for (PermissionResult result : results) {
            switch (result.state) {
                case GRANTED -> BeautyComponent2.handleGranted(activity, onGranted);
                default -> BeautyComponent2.handleDenied(activity, onDenied, result.state);
            }
        }
    }

    @Override
    public void onCanceled() {
    }
}
