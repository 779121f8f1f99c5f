/*
 * A clickable span that forwards clicks to the given function and draws its text without an
 * underline.
 */
package app.ui

import android.text.TextPaint
import android.view.View

/**
 * 链接点击 Span：点击时回调，不绘制下划线
 */
class LinkSpan4(val clickAction: Function1<View, Unit>) : LinkSpanBase() {

    override fun onClick(view: View) {
        clickAction.invoke(view)
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = false
    }
}
