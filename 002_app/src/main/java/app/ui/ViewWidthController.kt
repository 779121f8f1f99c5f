/*
 * Sets the outer view's width on demand and holds a click-listener group built with this
 * controller.
 */
package app.ui

import app.listeners.ClickListenerGroup
import android.view.View
import android.view.ViewGroup

class ViewWidthController(
    val view: View,
    val innerView: View,
) {

    val listener = ClickListenerGroup(
        this,
        0,
    )

    fun applyWidth(width: Int) {
        // Zero or negative widths are ignored, so the -1 and -2 layout constants can never be
        // applied here.
        if (width <= 0) {
            return
        }
        // Skips the layout update when the width is already set; null layoutParams pass this check
        // and then throw on the cast below.
        if (this.view.layoutParams?.width != width) {
            val layoutParams = this.view.layoutParams as? ViewGroup.LayoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.width = width
            LayoutParamsHelper.setViewLayoutParams(this.view, layoutParams)
        }
    }
}
