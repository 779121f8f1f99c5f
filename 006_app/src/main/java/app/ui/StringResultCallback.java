/*
 * Bridges download results to a waiting coroutine: success resumes it with the second string,
 * failure resumes it with null, and progress is ignored. Both result callbacks resume only while
 * the continuation reports itself active.
 */
package app.ui;

public final class StringResultCallback extends DownloadCallbackBase {
    public final ActiveJob<String> continuation;

    public StringResultCallback(PendingContinuation cancellableContinuation) {
        this.continuation = (ActiveJob) cancellableContinuation;
    }

    public void onProgress(int i, long j, long j2) {
    }

    /**
     * The first string is not used; only the second one becomes the coroutine's result.
     */
    public void onSuccess(String str, String str2) {
        if (this.continuation.isActive()) {
            CoroutineContinuation continuation = this.continuation;
            ResultWrapper.constructor_impl(str2);
            continuation.resumeWith(str2);
        }
    }

    public void onFailure(Exception exception, Integer num, String msg) {
        if (this.continuation.isActive()) {
            CoroutineContinuation continuation = this.continuation;
            ResultWrapper.constructor_impl(null);
            continuation.resumeWith(null);
        }
    }
}
