package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import online.lihon.tiktok.R

object GradientUtils {

    val shadowId: Int = R.id.dxy

    val STOPS = floatArrayOf(0f, 0.8f, 1f)

    val fadeInInterpolator = LazyFactory.fastLazy(LazyMode.PUBLICATION, AFwS147S0000000_25_I1.`get$arr$`(51))

    val fadeOutInterpolator = LazyFactory.fastLazy(LazyMode.PUBLICATION, AFwS147S0000000_25_I1.`get$arr$`(52))

    fun createShadowView(layout: FrameLayout): View {
        val view = View(layout.context)
        ViewHooks.setLayoutParams(view, FrameLayout.LayoutParams(-1, 154.dp.toPx(), Gravity.BOTTOM))
        view.setClickable(false)
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        ViewHooks.setVisibility(View.GONE, view)
        return view
    }

    fun computeOffset(source: View, ancestor: View): Int? {
        var current: View? = source
        var offset = 0

        while (current !== ancestor) {
            val view = current ?: return null
            offset += view.top
            current = view.parent as? View ?: return null
        }

        return offset
    }

    fun buildGradientColors(
        start: Float,
        end: Float,
        baseAlpha: Int
    ): IntArray {
        val colors = IntArray(33)

        var sampleIndex = 0
        do {
            val fraction = (end - start) * sampleIndex / 32 + start
            val clamped = fraction.clamp(0f, 1f) * (STOPS.size - 1)
            val segment = clamped.toInt().coerceAtMost(STOPS.size - 2)
            val t = clamped - segment

            val stopValue = STOPS[segment] + t * (STOPS[segment + 1] - STOPS[segment])
            colors[sampleIndex] = baseAlpha.withAlpha((stopValue * 255f).toPx().clamp(0, 255))

            sampleIndex++
        } while (sampleIndex < colors.size)

        return colors
    }
}
