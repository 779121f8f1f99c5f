/*
 * A FrameLayout that takes over all touch handling once a gesture callback is set.
 * dispatchTouchEvent then sends each event straight to its own onTouchEvent, which feeds the
 * DoubleTapDetector2 and consumes the event, so child views stop receiving touches. With no
 * callback it behaves as a plain FrameLayout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class GestureFrameLayout(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), MsgContentHost {

    private var gestureCallback: GestureCallback? = null

    private val contentView: GestureFrameLayout = this

    /**
     * The detector is created on the first read of antiShakeGestureHelper. That is either the
     * first touch while a callback is set or the first setDispatchView call.
     */
    private val antiShakeHelper = LazyFactory.create {
        DoubleTapDetector2()
    }

    val antiShakeGestureHelper: DoubleTapDetector2
        get() = antiShakeHelper.value as DoubleTapDetector2

    fun getGestureCallback(): GestureCallback? = gestureCallback

    override fun getMsgContentView(): GestureFrameLayout = contentView

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (gestureCallback == null) return super.dispatchTouchEvent(event)
        return onTouchEvent(event)
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureCallback == null) return super.onTouchEvent(event)
        antiShakeGestureHelper.onTouchInput(event)
        return true
    }

    override fun setDragPassthroughView(view: View) {}   // no-op

    override fun setDispatchView(view: View) {
        antiShakeGestureHelper.getState().dispatchView = view
    }

    override fun setGestureCallback(callback: GestureCallback?) {
        gestureCallback = callback
    }
}
