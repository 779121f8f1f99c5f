/*
 * Turns a loaded bitmap into a square drawable of targetSize and passes it to the optional loaded
 * callback. Cancel and failure go to their own optional callbacks, and progress updates are
 * ignored.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class TagBitmapCallback(
    private val viewHolder: TagViewBinder,
    private val loadedCallback: ((Drawable) -> Unit)?,
    private val targetSize: Int,
    private val cancelCallback: (() -> Unit)?,
    private val failCallback: ((Throwable) -> Unit)?
) : BitmapLoadCallback {
    /**
     * Returns without calling any callback when the bitmap is null or the holder has no root view,
     * because resources are needed to build the drawable.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap == null) return
        val resources = viewHolder.rootView?.resources ?: return
        // Gives the drawable an explicit size. For example, targetSize 48 gives a 48x48 box
        // starting at the origin.
        val drawable: Drawable = ResourceBitmapDrawable(resources, bitmap).apply {
            setBounds(0, 0, targetSize, targetSize)
        }
        loadedCallback?.invoke(drawable)
    }

    override fun onProgress(progress: Float) {
        // ignore
    }

    override fun onCanceled() {
        cancelCallback?.invoke()
    }

    override fun onFailed(throwable: Throwable) {
        failCallback?.invoke(throwable)
    }
}
