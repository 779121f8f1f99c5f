/*
 * Resumes a waiting continuation with the outcome of an image-pipeline subscription. A delivered
 * bitmap, or null, is passed through unchanged, and the LJ override always resumes with null.
 */
package app.ui;

import android.graphics.Bitmap;

import X._03X3;
import X._0AYU;
import X._0AZF;
import X._0Afc;

public final class BitmapContinuationSubscriber extends _0AYU {
    public final _03X3<Bitmap> continuation;

    /**
     * The ResumableWaiter is stored as the continuation, so it must be an _03X3 of Bitmap.
     */
    public BitmapContinuationSubscriber(ResumableWaiter continuation) {
        this.continuation = continuation;
    }

    @Override
    public void LJI(Bitmap bitmap) {
        // Both branches resume with the value exactly as received, so a missing bitmap reaches the
        // waiter as null rather than as an exception.
        if (bitmap != null) {
            _03X3<Bitmap> cont = continuation;
            Result2.constructor_impl(bitmap);
            cont.resumeWith(bitmap);
        } else {
            _03X3<Bitmap> cont = continuation;
            Result2.constructor_impl(null);
            cont.resumeWith(null);
        }
    }

    @Override
    public void LJ(Closeable3<_0AZF<_0Afc>> dataSource) {
        _03X3<Bitmap> cont = continuation;
        Result2.constructor_impl(null);
        cont.resumeWith(null);
    }
}
