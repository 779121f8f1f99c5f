/*
 * Shows a loaded bitmap as the text view's start compound drawable with a 4dp gap; cancel,
 * progress and failure are ignored.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bytedance.tux.input.TuxTextView

class TextViewBitmapCallback(private val textView: TuxTextView) : BitmapCallback {
    override fun onCanceled() = Unit

    override fun onProgress(progress: Float) = Unit

    override fun onFailed(throwable: Throwable) = Unit

    override fun onBitmapReady(bitmap: Bitmap) {
        DelayedExecutor.postDelayed(0L) {
            textView.compoundDrawablePadding = PixelUtils.roundToInt(DensityUtils.dpToPx(4))
            val drawable = BitmapDrawable(textView.resources, bitmap)
            // setCompoundDrawablesRelative uses the drawable's own bounds, so without this the
            // icon would have zero size.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            textView.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }
}
