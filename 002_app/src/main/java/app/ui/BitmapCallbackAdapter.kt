/*
 * Adapts a bitmap load callback to a single lambda: success forwards the bitmap, while
 * cancellation and failure both deliver null and progress is ignored.
 */
package app.ui

import android.graphics.Bitmap

class BitmapCallbackAdapter(val callback: (Bitmap?) -> Unit) :
    BitmapLoadCallback {

    override fun onProgress(p1: Float) {
    }

    override fun onCanceled() {
        this.callback.invoke(null)
    }

    override fun onSuccess(bitmap: Bitmap?) {
        this.callback.invoke(bitmap)
    }

    override fun onFailed(throwable: Throwable?) {
        this.callback.invoke(null)
    }
}
