/*
 * Handles a failed permission request: it clears the shared pending flag, may tell the listener,
 * reports the error, posts a timed background error report and, for the shoot scene, may run a
 * fallback.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LivePermissionErrorHandler extends Lambda implements Function1 {
    public final FastShowHolder callback;
    public final boolean reportFailure;

    public LivePermissionErrorHandler(FastShowHolder fastShowHolder, boolean reportFailure) {
        super(1);
        this.callback = fastShowHolder;
        this.reportFailure = reportFailure;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        FastShowHolder fastShowHolder = this.callback;
        boolean reportFailure = this.reportFailure;
        LivePermissionRequestState livePermissionRequestState = (LivePermissionRequestState) fastShowHolder;
        LiveServiceAdapter.permissionPending = false;
        // When reportFailure is true the listener's onFailed is not called, but both error reports
        // still run.
        if (!reportFailure) {
            livePermissionRequestState.listener.onFailed(error);
        }
        livePermissionRequestState.adapter.reportError(livePermissionRequestState.scene, error);
        Integer errorCode = LiveServiceAdapter.getErrorCode(error);
        // Elapsed time uses the monotonic elapsedRealtime clock; a start of 1000 ms and a current
        // value of 1450 ms give 450.
        long elapsed = SystemClock.elapsedRealtime() - livePermissionRequestState.startTime;
        BackgroundTasks.post(new LivePermissionErrorReport(livePermissionRequestState, livePermissionRequestState.scene, error, elapsed, livePermissionRequestState.fromCache, errorCode));
        if ("shoot".equals(livePermissionRequestState.scene)) {
            Runnable runnable = livePermissionRequestState.fallback;
            // No fallback runs when none was set, or when the error is a PromptException or an
            // HttpStatusException.
            if (runnable != null && !(error instanceof PromptException) && !(error instanceof HttpStatusException)) {
                runnable.run();
            }
        }
        return Unit.INSTANCE;
    }
}
