/*
 * A ConstraintLayout that, whenever a clip path is present, rebuilds it as a rounded rectangle
 * matching the new size and clips its children to it before they are drawn.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class RoundedClipLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    // Only the top-left and top-right corners are rounded
    private val radii by lazy {
        FloatArray(8).also {
            it[0] = DensityUtils.dpToPx(12)
            it[1] = DensityUtils.dpToPx(12)
            it[2] = DensityUtils.dpToPx(12)
            it[3] = DensityUtils.dpToPx(12)
        }
    }

    private var clipPath: Path? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Nothing is built while clipPath is null; the path is reset first so the rectangle for
        // the previous size is not kept alongside the new one.
        clipPath?.apply {
            reset()
            addRoundRect(
                0f, 0f, w.toFloat(), h.toFloat(),
                radii,
                Path.Direction.CW
            )
            close()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val traced = MethodIDManager.LJI(202319)
        clipPath?.let {
            canvas.clipPath(it)
        }
        super.dispatchDraw(canvas)
        // The closing MethodIDManager call runs only when the opening one returned true.
        if (traced) {
            MethodIDManager.LJ()
        }
    }
}
