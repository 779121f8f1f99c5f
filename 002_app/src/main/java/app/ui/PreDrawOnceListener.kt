/*
 * On the first pre-draw it passes itself to detachPreDrawListener, then runs the stored action and
 * lets that frame draw.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.AwS540S0100000_37_I1

class PreDrawOnceListener(
    val observer: ViewTreeObserver,
    val view: View,
    action: AwS540S0100000_37_I1,
) : ViewTreeObserver.OnPreDrawListener {
    val action: () -> Unit = action

    override fun onPreDraw(): Boolean {
        if (observer.isAlive) {
            observer.detachPreDrawListener(this)
        } else {
            view.viewTreeObserver.detachPreDrawListener(this)
        }
        action()
        return true
    }
}
