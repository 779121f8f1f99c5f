/*
 * Bridges a callback-style bitmap load into a suspended coroutine: the loader calls onSuccess or
 * onFailed, and each resumes the stored continuation, with the bitmap on success and with null on
 * failure, so the failure case reaches the caller as a null bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public final class BitmapResumeCallback extends BitmapLoadCallback2 {

    public final Continuation<Bitmap> continuation;

    @Override
    public final void onFailed(Throwable e) {
        Continuation<Bitmap> continuation = this.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        Continuation<Bitmap> continuation = this.continuation;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    public BitmapResumeCallback(CancellableContinuation4 continuation) {
        this.continuation = continuation;
    }
}
