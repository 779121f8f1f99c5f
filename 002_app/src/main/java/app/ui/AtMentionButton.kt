/*
 * Builds the composer's at-sign button: a 40dp square icon with 8dp padding on every side,
 * centered vertically in a horizontal layout. It reports order 200 to the composer and needs no
 * per-item binding.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class AtMentionButton(
    val host: MentionTracker
) : ComposerItemFactory {
    override val order: Int
        get() = 200

    override fun createView(context: Context, env: ComposerItemEnv): View {
        return TuxIconView(context).apply {
            setIconRes(R.raw.icon_at)
            setTintColorRes(R.attr.a2a)
            contentDescription = context.getString(R.string.hfd)
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.toPx(DpConverter.toDp(40)),
                DimenUtils.toPx(DpConverter.toDp(40))
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            val padding = DimenUtils.toPx(DpConverter.toDp(8))
            RtlUtils.setPadding(this, padding, padding, padding, padding, 16)
            // Each tap goes straight to the tracker with this icon view as its only argument, and
            // the button keeps no state of its own.
            this.bindClick { host.onMentionRequested(this) }
        }
    }

    override fun bind(view: View, holder: ComposerItemHolder) = Unit
}
