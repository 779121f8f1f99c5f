/*
 * Turns a callback-style network call into a coroutine result. Each handler resumes the held
 * continuation once: a successful response resumes it with its body, and an unsuccessful HTTP
 * response or a transport failure resumes it with a failure.
 */
package app.ui;

public final class ResultContinuationCallback implements RetrofitCallback<Object> {
    public final CancellableContinuation2 continuation;

    public ResultContinuationCallback(CancellableContinuation3 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(RetrofitCall<Object> call, Throwable th) {
        Continuation cont = this.continuation;
        // Wrapping the throwable in ResultFailure makes resumeWith deliver it as a failure rather
        // than as a value.
        Object obj = new ResultFailure(th);
        Result2.constructor_impl(obj);
        cont.resumeWith(obj);
    }

    @Override
    public final void onResponse(RetrofitCall<Object> call, ResponseWrapper<Object> response) {
        Object obj;
        Continuation continuation;
        // An unsuccessful response means the server answered without success; it becomes an
        // HttpException2 holding the response, and the body is not passed on.
        boolean successful = response.isSuccessful();
        if (!successful) {
            continuation = this.continuation;
            obj = new HttpException2(response);
        } else {
            continuation = this.continuation;
            Object obj2 = response.body;
            Result2.constructor_impl(obj2);
            continuation.resumeWith(obj2);
            return;
        }
        Object obj3 = new ResultFailure(obj);
        Result2.constructor_impl(obj3);
        continuation.resumeWith(obj3);
    }
}
