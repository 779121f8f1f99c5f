/*
 * Turns a callback-style login response into a resumption of a cancellable coroutine. A failed
 * result resumes it with an ApiException6 wrapped as a failure, and a successful one resumes it
 * with the result itself.
 */
package app.ui;

public final class LoginResponseCallback extends OneTapLoginCallback {

    public final CancellableContinuation2<AuthResponse> continuation;

    public LoginResponseCallback(CancellableContinuationImpl2 continuation) {
                    this.continuation = continuation;
    }

    @Override
    public void onResponse(AuthResult result) {
                    // Responses that arrive once the continuation is no longer active are dropped,
                    // which keeps a late response from resuming it a second time.
                    if (continuation.isActive()) {
                        if (!result.success) {
                            String errorMsg = result.errorMessage;
                            int errorCode = result.errorCode;
                            // The exception carries the response's error code and message, tagged
                            // with BindPageSource.LOGIN and NextPageType.NONE.
                            Throwable ex = new ApiException6(
                                    errorCode, errorMsg,
                                    BindPageSource.LOGIN, NextPageType.NONE,
                                    null, "");
                            Object rejection = Result2.constructor_impl(
                                    new ResultFailure(ex));
                            continuation.resumeWith(rejection);
                        } else {
                            Object success = Result2.constructor_impl(result);
                            continuation.resumeWith(success);
                        }
                    }
    }
}
