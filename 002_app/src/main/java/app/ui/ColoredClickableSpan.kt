/*
 * Text span where a tap runs the stored action and the text draws in a fixed color.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.jvm.internal.AwS520S0100000_17_I1

class ColoredClickableSpan(val color: Int, action: AwS520S0100000_17_I1) : ClickableSpan() {
    val action: () -> Unit = action

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the link color and underline first; the next two lines override both.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
