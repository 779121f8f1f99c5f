/*
 * Turns a callback-style bitmap load into a coroutine result. Each callback resumes the held
 * continuation: with the bitmap when one arrives, and with a MissingSelectionException failure
 * otherwise.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback7 extends BitmapLoadCallback2 {
    public final Continuation<Bitmap> continuation;
    public final String message;

    public BitmapLoadCallback7(String message, CancellableContinuation2 continuation) {
        this.continuation = continuation;
        this.message = message;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A success callback that delivers a null bitmap still counts as a failure. It carries the
        // message given to the constructor.
        if (bitmap == null) {
            Continuation<Bitmap> cont = this.continuation;
            MissingSelectionException cause = new MissingSelectionException(this.message);
            Result.Failure failure = new Result.Failure(cause);
            Result.constructor_impl(failure);
            cont.resumeWith(failure);
        } else {
            Result.constructor_impl(bitmap);
            this.continuation.resumeWith(bitmap);
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        Continuation<Bitmap> cont = this.continuation;
        // The exception message comes from the reported throwable, or is null when none is given.
        // The constructor message is not used on this path.
        MissingSelectionException cause = new MissingSelectionException(throwable != null ? throwable.getMessage() : null);
        Result.Failure failure = new Result.Failure(cause);
        Result.constructor_impl(failure);
        cont.resumeWith(failure);
    }
}
