/*
 * Receives a loaded bitmap and, for any key other than "shareButton", stores it in
 * ShareBitmapHolder.bitmap; null bitmaps and load failures change nothing.
 */
package app.ui

import android.graphics.Bitmap

class BitmapShareCallback(val key: String) : BitmapCallback3 {

    override fun onFailed() = Unit

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            when (key) {
                "shareButton" -> {
                    val instance = ShareBitmapHolder.instance
                }
                else -> {
                    ShareBitmapHolder.bitmap = bitmap
                }
            }
        }
    }
}
