/*
 * Waits for the first pre-draw in which the text view has a positive width. It then unhooks itself
 * and clears the scene's layoutListener. If the condition holds, it requests a new layout and
 * cancels that frame's draw.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS430S0200000_34_I1

class PreDrawRelayoutListener(
    val textView: TuxTextView,
    val scene: AlphaVideoScene,
    condition: AwS430S0200000_34_I1,
) : ViewTreeObserver.OnPreDrawListener {
    val condition: () -> Boolean = condition

    override fun onPreDraw(): Boolean {
        // A width of zero means the view is not laid out yet, so it keeps listening.
        if (textView.width <= 0) return true
        textView.viewTreeObserver.takeIf { it.isAlive }?.let { observer ->
            observer.removeOnPreDrawListener(this)
            ListenerTracker.onListenerRemoved(observer, this, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        scene.layoutListener = null
        return if (condition.invoke()) {
            textView.requestLayout()
            false
        } else {
            true
        }
    }
}
