/*
 * Bridges a bitmap callback to a cancellable continuation. The suspended caller resumes with the
 * Bitmap on success and with null on cancel or failure, and progress is ignored. The caller
 * therefore gets no exception from a failed load and must treat null as no image.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapContinuationCallback implements BitmapCallback {

    public final CancellableContinuation2<Bitmap> continuation;

    public BitmapContinuationCallback(CancellableContinuation3 cancellableContinuation3) {
        this.continuation = (CancellableContinuation2<Bitmap>) cancellableContinuation3;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        Continuation cont = continuation;
        Result2.constructor_impl(bitmap);
        cont.resumeWith(bitmap);
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onCanceled() {
        Continuation cont = continuation;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }

    @Override
    public final void onFailed(Throwable th) {
        Continuation cont = continuation;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }
}
