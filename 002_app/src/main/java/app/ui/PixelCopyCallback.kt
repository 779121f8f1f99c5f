/*
 * Turns a PixelCopy result into the callback: the target bitmap with true on success, otherwise
 * null with false.
 */
package app.ui

import android.graphics.Bitmap
import android.view.PixelCopy

class PixelCopyCallback(
    val callback: (Bitmap?, Boolean) -> Unit,
    val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback(bitmap, true)
        } else {
            callback(null, false)
        }
    }
}
