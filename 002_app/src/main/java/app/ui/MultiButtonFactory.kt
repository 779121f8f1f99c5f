/*
 * Builds a centered horizontal row of up to two pill-shaped buttons from queued items. addItem
 * fills the list, and createView reads it in order. Each button gets its text, a fixed 24dp height
 * and a 24dp rounded background, and either a click binding or a disabled click. The second button
 * also gets a 6dp leading gap. Items must be added before createView, since the row is built from
 * the list as it stands at that moment.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click.InfoClickListener
import java.util.LinkedList
import kotlin.jvm.internal.AwS603S0100000_38_I1
import online.lihon.tiktok.R

class MultiButtonFactory : ButtonViewFactory {

    /**
     * Insertion order is button order; addItem caps it at two entries.
     */
    val items = LinkedList<ButtonInfo2>()
    /**
     * Assigned from outside; the click listeners made in createView receive this factory.
     */
    var listener: AwS603S0100000_38_I1? = null

    override fun createView(context: Context): View {
        return ButtonRow(context).apply {
            ViewUtils2.initLayout(this)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            for (index: Int in items.indices) {
                items.get(index).apply {
                    textWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                    val buttonMainView = ActionButton2(context).apply {
                        buttonSize = 0
                        minWidth = PixelUtils.toPixelSize(DpConverter.dp(32))
                        minimumWidth = PixelUtils.toPixelSize(DpConverter.dp(32))
                        maxWidth = Int.MAX_VALUE
                        gravity = Gravity.CENTER
                        buttonVariant = 2
                        background = GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.dp(24)
                            colorAttr = R.attr.ea
                        }.build(this.context)
                        setIconVisible(false)
                        setPadding(
                            PixelUtils.toPixelSize(DpConverter.dp(10)), 0,
                            PixelUtils.toPixelSize(DpConverter.dp(10)), 0
                        )
                    }
                    // Width wraps for WRAP_CONTENT; otherwise padding frames the text, e.g. 100px
                    // of text with 10px start and end padding gives 120px.
                    val buttonWidth: Int =
                        if (textWidth == ViewGroup.LayoutParams.WRAP_CONTENT) LinearLayout.LayoutParams.WRAP_CONTENT else {
                            buttonMainView.paddingStart + textWidth + buttonMainView.paddingEnd
                        }
                    val marginLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        buttonWidth, PixelUtils.toPixelSize(DpConverter.dp(24))
                    ).apply {
                        // Only the second item (index 1) gets a 6dp gap, placed on the side facing
                        // the first button: a left margin in left-to-right layouts, a right margin
                        // in right-to-left.
                        if (index == 1) {
                            if (LocaleUtils.isRtl()) {
                                setMargins(0, 0, PixelUtils.toPixelSize(DpConverter.dp(6)), 0)
                            } else {
                                setMargins(PixelUtils.toPixelSize(DpConverter.dp(6)), 0, 0, 0)
                            }
                        }
                    }
                    ViewUtils.applyButtonLayoutParams(buttonMainView, marginLayoutParams)
                    buttonMainView.text = text
                    // Buttons without an action are made unclickable rather than left with a
                    // default click.
                    if (onActionClick != null) {
                        ViewUtils.bindClickListener(InfoClickListener(this@MultiButtonFactory, this, 2), buttonMainView)
                    } else {
                        ViewClickUtils.disableClick(buttonMainView)
                    }
                    addView(buttonMainView)
                }
            }
        }
    }

    fun addItem(
        text: CharSequence,
        onActionClick: (View) -> Unit,
        dismissOnClick: Boolean,
        clickStatus: ButtonStyle9
    ) {
        // Silently ignores a third or later item: at sizes 0 and 1 the item is appended, at size 2
        // the call returns.
        if (items.size > 1) {
            return
        }
        items.add(
            ButtonInfo2(text, onActionClick, dismissOnClick, clickStatus)
        )
    }
}
