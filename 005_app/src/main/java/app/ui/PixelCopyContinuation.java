/*
 * Adapts a PixelCopy completion callback to a suspended continuation, resuming it with the
 * destination bitmap on success and with null on any other result.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyContinuation implements PixelCopy.OnPixelCopyFinishedListener {
    public final ResumableTask<Bitmap> continuation;
    public final Bitmap bitmap;

    public PixelCopyContinuation(ContinuationHandle continuationHandle, Bitmap bitmap) {
        // Only the ResumableTask type is checked by this cast; the Bitmap type argument is not
        // checked at runtime.
        this.continuation = (ResumableTask<Bitmap>) continuationHandle;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int n) {
        // PixelCopy.SUCCESS is 0; any other result resumes with null
        if (n == 0) {
            // The ResultValue call's result is discarded, and only resumeWith delivers the value.
            ResultValue.constructor_impl(this.bitmap);
            this.continuation.resumeWith(this.bitmap);
        } else {
            ResultValue.constructor_impl(null);
            this.continuation.resumeWith(null);
        }
    }
}
