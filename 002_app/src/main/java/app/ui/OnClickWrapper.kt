/*
 * Adapts a view and motion-event function into a TouchListener7. Equality and hashing are
 * delegated to the wrapped function, so two wrappers of the same handler compare equal.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import X._02pF

class OnClickWrapper(handler: DispatchingLambda9) : TouchListener7, FunctionDelegateHolder {

    @JvmField
    val handler: Function2<View, MotionEvent, Any?> = handler

    override val functionDelegate: _02pF<*>
        get() = handler

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is TouchListener7 && other is FunctionDelegateHolder && handler == other.functionDelegate
    }

    /**
     * The listener receives the event first, but the handler expects the view first, so the
     * arguments are swapped.
     */
    override fun dispatchTouch(event: MotionEvent, view: View) {
        handler.invoke(view, event)
    }
}
