/*
 * Permission result callback that resumes a suspended cancellable continuation with true when the
 * permission request result arrives, letting the waiting coroutine continue with that value.
 */
package app.ui;

public final class PermissionGrantedCallback3 implements PermissionResultCallback {
    public final CancellableContinuation2<Boolean> cont;

    public PermissionGrantedCallback3(ContinuationHandle continuationHandle) {
        this.cont = (CancellableContinuation2) continuationHandle;
    }

    public final void onRequestPermissionsResult(PermissionRequest3 request, String[] permissions, int[] grantResults) {
        // The resume is skipped once the continuation is no longer active, so a second result
        // callback cannot resume it again.
        if (this.cont.isActive()) {
            Continuation2 continuation = this.cont;
            Boolean valueOf = Boolean.valueOf(true);
            Result2.constructor_impl(valueOf);
            continuation.resumeWith(valueOf);
        }
    }
}
