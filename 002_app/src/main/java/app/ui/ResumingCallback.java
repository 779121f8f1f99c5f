/*
 * Resumes a waiting coroutine from a network callback. A response resumes it with the response
 * body and a failure resumes it with null, so callers cannot tell a failure from a null body.
 */
package app.ui;

public final class ResumingCallback implements RetrofitCallback<Object> {
    public final CancellableContinuation2<Object> continuation;

    public ResumingCallback(CancellableContinuation3 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    // A failed call resumes with null instead of an exception
    @Override
    public final void onFailure(RetrofitCall<Object> call, Throwable th) {
        // The isActive check skips a continuation that was already cancelled or completed, so a
        // late callback does nothing.
        if (continuation.isActive()) {
            Continuation cont = this.continuation;
            Object obj = null;
            Result2.constructor_impl(obj);
            cont.resumeWith(obj);
        }
    }

    @Override
    public final void onResponse(RetrofitCall<Object> call, ResponseWrapper<Object> response) {
        if (continuation.isActive()) {
            Continuation cont = this.continuation;
            Object response2 = response.body;
            Result2.constructor_impl(response2);
            cont.resumeWith(response2);
        }
    }
}
