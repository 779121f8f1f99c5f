/*
 * Resumes a waiting coroutine with the whole ResponseWrapper of a TypedInput call, not just its
 * body, so the caller gets the wrapper even for an unsuccessful response.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

public final class TypedInputCallback implements RetrofitCallback<TypedInput> {
    public final CancellableContinuation2<ResponseWrapper<TypedInput>> continuation;

    public TypedInputCallback(CancellableContinuation3 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    // A failed call resumes with null instead of an exception
    @Override
    public final void onFailure(RetrofitCall<TypedInput> call, Throwable th) {
        // Resuming is skipped once the continuation is no longer active, for example after
        // cancellation.
        if (continuation.isActive()) {
            Continuation cont = this.continuation;
            Object obj = null;
            Result2.constructor_impl(obj);
            cont.resumeWith(obj);
        }
    }

    @Override
    public final void onResponse(RetrofitCall<TypedInput> call, ResponseWrapper<TypedInput> response) {
        // Any response is passed through without an isSuccessful check, so the caller must check
        // the wrapper itself.
        if (continuation.isActive()) {
            Continuation cont = this.continuation;
            Result2.constructor_impl(response);
            cont.resumeWith(response);
        }
    }
}
