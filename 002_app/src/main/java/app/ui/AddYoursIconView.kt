/*
 * A centred row shows an optional icon and a label, and shares a frame with a second text used for
 * a timed attention effect. showAttention hides the icon, fades the icon row to transparent over
 * 420 ms and posts three delayed steps. At 160 ms it calls ViewUtils.showWithBpeaProtect with
 * attentionText, at 1640 ms ViewUtils.hideWithBpeaProtect with iconRow, and at 1800 ms showText
 * with the default string. resetAttentionState is the shared undo step: showText and showAttention
 * both call it first, so a new call never runs alongside an older sequence. hasIcon, set by
 * setIcon, decides whether the icon comes back afterwards.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class AddYoursIconView(context: Context) : LinearLayout(context) {
    /**
     * The icon is an 18 dp square; setDefaultIconVisible switches it between VISIBLE and GONE.
     */
    private val iconView = TuxIconView(context).apply {
        ViewUtils.setIconLayoutParams(
            this,
            LayoutParams(
                DimenUtils.toPx(DpConverter.toDp(18)),
                DimenUtils.toPx(DpConverter.toDp(18)),
            ),
        )
        clipToOutline = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setTintColorRes(R.attr.a2a)
    }
    /**
     * The 6 dp start margin separates the label from the icon; setDefaultIconVisible sets it to 0
     * while the icon is hidden.
     */
    private val iconLabel = TuxTextView(context).apply {
        ViewUtils.setLayoutParams(
            this,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                marginStart = DimenUtils.toPx(DpConverter.toDp(6))
            },
        )
        tuxFont = 52
        setTextColorRes(R.attr.a2a)
    }
    /**
     * This row is what showAttention fades out and resetAttentionState restores to alpha 1.
     */
    private val iconRow = ShimmerLinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(iconView)
        addView(iconLabel)
    }
    /**
     * The attention text starts transparent and INVISIBLE, so it is not drawn but still counts in
     * the frame's size.
     */
    private val attentionText = TuxTextView(context).apply {
        ViewUtils.setTextAlpha(this, 0f)
        ViewUtils.setTextVisibility(this, INVISIBLE)
        tuxFont = 52
        setTextColorRes(R.attr.a2a)
    }
    /**
     * Both children are centred in the same frame, so the attention text draws on top of the icon
     * row, not beside it.
     */
    private val contentFrame = FrameLayout(context).apply {
        addView(
            iconRow,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        addView(
            attentionText,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
    }
    /**
     * Kept from setIcon so showText can bring the icon back after showAttention hid it.
     */
    private var hasIcon = false
    /**
     * Each runnable is one lazily made instance, so resetAttentionState can remove exactly what
     * showAttention posted.
     */
    private val showAttentionRunnable by lazy { Runnable { ViewUtils.showWithBpeaProtect(this, attentionText, 0) } }
    private val hideAttentionRunnable by lazy { Runnable { ViewUtils.hideWithBpeaProtect(this, iconRow) } }
    private val restoreDefaultRunnable by lazy { Runnable { showText(R.string.ebn) } }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(
            contentFrame,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
    }

    /**
     * With null the icon is hidden, but iconView keeps its previous resource.
     */
    fun setIcon(resId: Int?) {
        hasIcon = resId != null
        if (resId != null) {
            iconView.setIconRes(resId)
        }
        setDefaultIconVisible(hasIcon)
    }

    /**
     * With null the label falls back to the literal "Add yours" instead of a string resource.
     */
    fun setText(resId: Int?) {
        if (resId != null) {
            iconLabel.setText(resId)
        } else {
            iconLabel.text = "Add yours"
        }
    }

    fun showText(resId: Int) {
        resetAttentionState()
        setDefaultIconVisible(hasIcon)
        // Shader, font and colour are all reset, so styling applied to the label elsewhere does
        // not carry over. Invalidate forces a redraw, because changing the paint directly does not
        // trigger one.
        iconLabel.paint.shader = null
        iconLabel.tuxFont = 52
        iconLabel.setTextColorRes(R.attr.a2a)
        iconLabel.setText(resId)
        iconLabel.invalidate()
    }

    fun showAttention() {
        resetAttentionState()
        setDefaultIconVisible(false)
        attentionText.setText(R.string.dbk)
        attentionText.paint.shader = null
        attentionText.tuxFont = 52
        attentionText.setTextColorRes(R.attr.a2a)
        // The text is made VISIBLE but stays at alpha 0 until showAttentionRunnable runs at 160
        // ms.
        ViewUtils.setTextAlpha(attentionText, 0f)
        ViewUtils.setTextVisibility(attentionText, VISIBLE)
        attentionText.invalidate()
        // The row starts from an untransformed, fully opaque state, so the 420 ms fade always runs
        // the full range from 1 to 0.
        ViewTransformUtils.resetTransform(iconRow)
        iconRow.alpha = 1f
        iconRow.animate()
            .alpha(0f)
            .setDuration(420L)
            .setInterpolator(fadeInterpolator)
            .start()
        // All three delays count from this call, not from each other: 160, 1640 and 1800 ms after
        // showAttention.
        HandlerHook.viewPostDelay(this, showAttentionRunnable, 160L)
        HandlerHook.viewPostDelay(this, hideAttentionRunnable, 1640L)
        HandlerHook.viewPostDelay(this, restoreDefaultRunnable, 1800L)
    }

    fun setDefaultIconVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so the hidden icon takes no width. The as? cast skips the margin
        // change if the label's params are not LinearLayout params.
        ViewUtils.setVisibility(iconView, if (visible) VISIBLE else GONE)
        (iconLabel.layoutParams as? LayoutParams)?.apply {
            marginStart = if (visible) {
                DimenUtils.toPx(DpConverter.toDp(6))
            } else {
                0
            }
            ViewUtils.setLayoutParams(iconLabel, this)
        }
    }

    fun resetAttentionState() {
        // Pending runnables are removed before the views are restored, so none of them fires after
        // the reset and undoes it.
        HandlerHook.viewRemoveCallbacks(this, showAttentionRunnable)
        HandlerHook.viewRemoveCallbacks(this, hideAttentionRunnable)
        HandlerHook.viewRemoveCallbacks(this, restoreDefaultRunnable)
        iconRow.animate().cancel()
        attentionText.animate().cancel()
        ViewTransformUtils.resetTransform(iconRow)
        iconRow.alpha = 1f
        ViewUtils.setTextAlpha(attentionText, 0f)
        ViewUtils.setTextVisibility(attentionText, INVISIBLE)
    }

    companion object {
        /**
         * These control points give an ease-in-out curve with a slow start and a quick settle.
         */
        private val fadeInterpolator = PathInterpolator(0.45f, 0f, 0.18f, 1f)
    }
}
