/*
 * Builds a centered horizontal row holding at most one single-line text view from info, which must
 * be set before createView runs. When info is null the row stays empty. Otherwise the text is
 * ellipsized at the end, aligned to the locale's start, and clickable only if the item has an
 * action.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click.InfoClickListener
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS603S0100000_38_I1
import online.lihon.tiktok.R

class SingleButtonFactory : ButtonViewFactory {
    /**
     * Read once per createView call; later changes need a new view.
     */
    var info: ButtonInfo2? = null
    /**
     * Assigned from outside; the click listener built in createView receives this factory.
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
            info?.let {
                addView(TuxTextView(context).apply {
                    ViewUtils.applyLayoutParams(
                        this,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    setTuxFont(62)
                    setTextColorRes(R.attr.er)
                    // One line with a trailing ellipsis keeps long labels from growing the row.
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    text = it.text
                    // A missing action disables clicks on the label instead of leaving it
                    // clickable.
                    if (it.onActionClick != null) {
                        ViewUtils.bindClickListener(InfoClickListener(this@SingleButtonFactory, it, 1), this)
                    } else {
                        ViewClickUtils.disableClick(this)
                    }
                })
            }
        }
    }
}
