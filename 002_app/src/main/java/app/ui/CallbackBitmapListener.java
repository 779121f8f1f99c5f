/*
 * Adapts bitmap-load results to a five-argument callback, which gets either the bitmap or the
 * error plus a label and two integers fixed at construction. Success and failure reach the same
 * callback, told apart by which of the first two arguments is null. Cancel and progress are
 * dropped.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class CallbackBitmapListener implements BitmapLoadCallback {
    public final BitmapResultCallback<Bitmap, Throwable, String, Integer, Integer, Unit> callback;
    public final String label;
    public final int extraInt1;
    public final int extraInt2;

    public CallbackBitmapListener(BitmapResultCallback<? super Bitmap, ? super Throwable, ? super String, ? super Integer, ? super Integer, Unit> resultCallback,
            String str, int i, int i2) {
        // The cast narrows the wildcard bounds so invoke can accept the concrete Bitmap,
        // Throwable, String and Integer arguments passed below.
        this.callback = (BitmapResultCallback<Bitmap, Throwable, String, Integer, Integer, Unit>) resultCallback;
        this.label = str;
        this.extraInt1 = i;
        this.extraInt2 = i2;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        BitmapResultCallback<Bitmap, Throwable, String, Integer, Integer, Unit> resultCallback = this.callback;
        // With a null callback every result is silently ignored.
        if (resultCallback != null) {
            resultCallback.invoke(bitmap, null, this.label, this.extraInt1, this.extraInt2);
        }
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
        BitmapResultCallback<Bitmap, Throwable, String, Integer, Integer, Unit> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.invoke(null, th, this.label, this.extraInt1, this.extraInt2);
        }
    }

    @Override
    public final void onProgress(float f) {
    }
}
