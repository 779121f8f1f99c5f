/*
 * Permission callback that resumes a suspended cancellable continuation with false when the
 * permission is denied, letting the waiting coroutine read the denial as its result.
 */
package app.ui;

public final class PermissionDeniedCallback3 implements PermissionCallback {
    public final CancellableContinuation2<Boolean> cont;

    public PermissionDeniedCallback3(ContinuationHandle continuationHandle) {
        this.cont = (CancellableContinuation2) continuationHandle;
    }

    public final void onPermissionDenied(int[] grantResults, String[] permissions) {
        // The resume is skipped once the continuation is no longer active, so a late or repeated
        // callback has no effect.
        if (this.cont.isActive()) {
            Continuation2 continuation = this.cont;
            Boolean valueOf = Boolean.valueOf(false);
            Result2.constructor_impl(valueOf);
            continuation.resumeWith(valueOf);
        }
    }
}
