/*
 * Builds a wrap-content tip around a text resource and shows it under an anchor view, dismissing
 * it on the main thread after the duration. The builder hands its own params object to each state
 * it builds, so an anchor or duration set after build still counts when show runs.
 */
package app.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** How long a tip shows (ms) and the view it points at. */
class PopupParams {
    @JvmField
    var duration = 3000L

    @JvmField
    var anchorView: View? = null
}

/** A tip under its anchor that hides itself after its duration. */
class CoinBubbleState(private val window: PopupWindow, private val params: PopupParams) {
    fun show() {
        // Without an anchor nothing is shown and no dismissal is posted.
        val anchor = params.anchorView ?: return
        window.showAsDropDown(anchor)
        // Dismissing also runs the listener set on the builder.
        Handler(Looper.getMainLooper()).postDelayed({ window.dismiss() }, params.duration)
    }
}

class PopupBuilder(private val activity: Activity) {
    @JvmField
    val params = PopupParams()
    private var text: Int = 0
    private var dismissListener: PopupWindow.OnDismissListener? = null

    fun setText(resId: Int) {
        text = resId
    }

    fun setDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    fun build(): CoinBubbleState {
        val label = TextView(activity).apply { setText(text) }
        val window = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setOnDismissListener(dismissListener)
        return CoinBubbleState(window, params)
    }
}
