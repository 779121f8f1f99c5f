/*
 * Bridges a success/failure callback into a cancellable coroutine continuation. Success resumes it
 * with the result string; failure resumes it with an IllegalStateException built from the code and
 * message.
 */
package app.ui;

public final class ResultCallback38 implements Callback13<String> {
    public final CancellableContinuation2<Result2<String>> continuation;

    public ResultCallback38(CancellableContinuation2<Result2<String>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(String result, boolean success) {
        // When the continuation is no longer active, for example after cancellation, the callback
        // is dropped.
        if (this.continuation.isActive()) {
            CancellableContinuation2<Result2<String>> cont = this.continuation;
            cont.resumeWith(Result2.box_impl(result));
        }
    }

    @Override
    public final void onFailure(Integer code, String message) {
        if (this.continuation.isActive()) {
            CancellableContinuation2<Result2<String>> cont = this.continuation;
            IllegalStateException error = new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("ensureRequiredModels failed code=").append(code).append(" msg=")
                    .append(message == null ? "" : message)));
            cont.resumeWith(Result2.box_impl(new ResultFailure(error)));
        }
    }
}
