/*
 * Receives a decoded bitmap for a rotated photo and handles it on the UI thread. A bitmap goes
 * into the owner's photoView. A failure is reported to the owner as -1 with its message. Cancel
 * and progress are ignored.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

class PhotoBitmapListener(
    val owner: PhotoPreviewScene,
    val rotation: Ref.IntRef // 旋转角度，0/90/180/270
) : BitmapCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        MainThreadExecutor5.runOnUiThread { owner.photoView?.setImageBitmap(bitmap) }
    }

    override fun onCanceled() {}

    override fun onFailed(throwable: Throwable) {
        MainThreadExecutor5.runOnUiThread { owner.reportLoadResult(-1, throwable.message ?: "") }
    }

    override fun onProgress(progress: Float) {}
}
