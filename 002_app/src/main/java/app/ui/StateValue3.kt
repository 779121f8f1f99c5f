/*
 * A FrameLayout that inflates its own layout and gives its track and progress children rounded
 * backgrounds with different color attributes. setProgress slides the progress view along the
 * track by a fraction of the free width.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class StateValue3(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {
    val trackLazy =
        LazyFactory.create(AwS529S0100000_26_I1(this, 27))
    val progressLazy =
        LazyFactory.create(AwS529S0100000_26_I1(this, 26))
    private val trackView: View
        get() = trackLazy.value as View
    private val progressView: View
        get() = progressLazy.value as View

    init {
        LayoutInflaterHelper.inflate(context, R.layout.b0e, this, true)
        trackView.background =
            GradientDrawableBuilder().apply {
                cornerRadius =
                    10.dp.toFloat()
                colorAttr =
                    R.attr.a0p
            }.build(getContext())
        progressView.background =
            GradientDrawableBuilder().apply {
                cornerRadius =
                    10.dp.toFloat()
                colorAttr =
                    R.attr.a0n
            }.build(getContext())
    }

    fun setProgress(progress: Float) {
        // The offset is the given fraction of the free track width, e.g. a 200 px track, a 40 px
        // progress view and progress 0.5 give 80 px. Values outside 0 to 1 are not clamped.
        val progressRange = trackView.width - progressView.width
        progressView.setHorizontalOffset(progressRange * progress)
        // Before layout both widths are 0, so any progress gives an offset of 0.
        progressView.requestLayout()
    }
}
