/*
 * Supplies the composer's send button, which toggles between a send look driven by the latest item
 * state and an always-enabled stop look. bind always records the state but applies it only outside
 * the stop look. Returning to the send look reapplies the recorded state, so updates made during
 * stop are not lost.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class SendButtonItem(
    val onClick: () -> Unit,
) : ComposerItemFactory {
    override val order: Int
        get() = 10000

    /**
     * Set by updateIcon; while this is true, bind records the holder without applying it.
     */
    var isStopState: Boolean = false
    /**
     * Starts disabled and not sending, so a view created before any bind is disabled.
     */
    var state: ComposerItemHolder = ComposerItemHolder(enabled = false, sending = false)

    override fun createView(context: Context, env: ComposerItemEnv): View {
        return TuxIconView(context).apply {
            setIconWidth(roundToInt(dpToPx(22)))
            setIconHeight(roundToInt(dpToPx(22)))
            contentDescription = context.getString(R.string.aiCanvas_input_send)
            ViewClickUtils.setClickListener(this) { onClick.invoke() }
            // updateIcon with stop false already applies the stored state and clears isStopState;
            // the following applyState repeats that.
            updateIcon(this, stop = false)
            applyState(this, state)
        }
    }

    override fun bind(view: View, holder: ComposerItemHolder) {
        state = holder
        if (!isStopState) {
            applyState(view, holder)
        }
    }

    fun updateIcon(view: View?, stop: Boolean) {
        val target = view as? TuxIconView ?: return
        val context = target.context
        isStopState = stop
        if (stop) {
            target.setIconRes(R.raw.icon_stop_fill)
            target.setTintColorRes(R.attr.a1b)
            target.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                val tokenColor = AttrResolver.resolveColor(R.attr.a0n, context)
                // An unresolved color falls back to 0, which is a fully transparent color int.
                val resolved = tokenColor ?: 0
                setColor(resolved)
            }
            setSizeAndMargin(target, 36, 36, 2)
            // The stop look is forced enabled at full opacity, whatever the stored holder says.
            target.isEnabled = true
            ViewUtils.setAlphaCompat(target, 1f)
        } else {
            target.setIconRes(R.raw.icon_paperplane_rounded_fill)
            target.setTintColorRes(R.attr.zr)
            target.background = SendBackgrounds.create(context)
            // The send look is 64 by 40 dp with no margin, versus 36 by 36 dp with a 2dp margin
            // for stop.
            setSizeAndMargin(target, 64, 40, 0)
            applyState(target, state)
        }
    }

    companion object {
        @JvmField
        val FRACTION_STEPS = floatArrayOf(0.0f, 0.33f, 0.66f, 1.0f)

        // Enabled only while there is input and nothing is being sent.
        @JvmStatic
        fun applyState(view: View, holder: ComposerItemHolder) {
            val enabled = holder.enabled && !holder.sending
            view.isEnabled = enabled
            ViewUtils.setAlpha(view, if (enabled) 1.0f else 0.4f)
        }

        /**
         * Existing FrameLayout parameters are updated in place, and any other kind is replaced by
         * new FrameLayout parameters. The parent, if it is a ViewGroup, is then asked to lay out
         * again.
         */
        @JvmStatic
        fun setSizeAndMargin(
            button: TuxIconView,
            widthDp: Int,
            heightDp: Int,
            marginDp: Int,
        ) {
            val w = roundToInt(dpToPx(widthDp))
            val h = roundToInt(dpToPx(heightDp))
            val m = roundToInt(dpToPx(marginDp))
            val lp = button.layoutParams
            if (lp is FrameLayout.LayoutParams) {
                lp.width = w
                lp.height = h
                lp.gravity = Gravity.BOTTOM or Gravity.END
                lp.marginEnd = m
                lp.bottomMargin = m
                ViewUtils.setLayoutParams(button, lp)
            } else {
                val replacement = FrameLayout.LayoutParams(w, h).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    marginEnd = m
                    bottomMargin = m
                }
                ViewUtils.setLayoutParams(button, replacement)
            }
            (button.parent as? ViewGroup)?.requestLayout()
        }
    }
}
