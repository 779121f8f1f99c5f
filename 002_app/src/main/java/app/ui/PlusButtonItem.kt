/*
 * Supplies a composer item: a 40dp square plus icon, centered vertically with 8dp padding, that
 * calls owner.withMentionAtCursor() when clicked. bind does nothing, so the view never changes
 * after creation.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class PlusButtonItem(
    val owner: MentionInsertHelper,
) : ComposerItemFactory {
    /**
     * A constant order of 100, lower than the 10000 used by SendButtonItem.
     */
    override val order: Int
        get() = 100

    override fun createView(context: Context, env: ComposerItemEnv): View {
        return TuxIconView(context).apply {
            setIconRes(R.raw.icon_image_plus)
            setTintColorRes(R.attr.a2a)
            contentDescription = context.getString(R.string.aiCanvas_input_add_to_filter)
            ViewUtils.setLayoutParams(
                this,
                LinearLayout.LayoutParams(
                    roundToInt(dpToPx(40)),
                    roundToInt(dpToPx(40)),
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                },
            )
            val pad = roundToInt(dpToPx(8))
            RtlUtils.setPaddingCompat(this, pad, pad, pad, pad, 16)
            // The click handler needs nothing from the view itself; all of its behavior sits in
            // the owner's withMentionAtCursor.
            ViewClickUtils.setClickListener(this) { owner.withMentionAtCursor() }
        }
    }

    override fun bind(view: View, holder: ComposerItemHolder) {
        // no-op
    }
}
