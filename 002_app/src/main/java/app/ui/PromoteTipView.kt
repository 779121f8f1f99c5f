/*
 * Shows a promotional text strip that starts hidden and appears or disappears on request. The init
 * block inflates the layout, sizes the strip, themes the text and hides the view. showTooltip then
 * makes it visible, sets the model's text and fades it in from alpha 0 over 300 ms. dismissTooltip
 * hides it at once.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class PromoteTipView(context: Context) : TipView(context, null, 0) {
    private val tvPromote: TuxTextView
        get() = promoteTextLazy.value as TuxTextView

    private val darkContext: ContextThemeWrapper
        get() = darkContextLazy.value as ContextThemeWrapper

    private val promoteTextLazy: LazyValue = LazyFactory.create { findViewById<TuxTextView>(R.id.bnd) }
    private val darkContextLazy: LazyValue = LazyFactory.create { ContextThemeWrapper(context, 2132017591) }

    override fun dismissTooltip(immediate: Boolean, endAction: () -> Unit) {
        // The old visibility is read before the change so animateVisibility gets both the previous
        // and the new state.
        val currentVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(currentVisibility, View.GONE, this)
        // endAction runs right away, without waiting for any animation.
        endAction()
    }

    override fun showTooltip(model: FadeHolder, anchorView: View) {
        val currentVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.animateVisibility(currentVisibility, View.VISIBLE, this)
        ViewUtils2.resetState(this)
        // Alpha is reset to 0 so each show fades in from transparent, even if an earlier fade was
        // cut short.
        alpha = 0.0f
        tvPromote.text = model.promoteText
        animate()
            .alpha(1.0f)
            .setDuration(300L)
            .start()
    }

    init {
        ViewUtils.inflateInto(R.layout.wp, ViewUtils.getLayoutInflater(context), this)
        // The safe call skips sizing when no layout params exist yet.
        layoutParams?.height = Dimens.promoteHeight
        // The text colour changes only if the attribute resolves in the themed context; otherwise
        // the layout's own colour stays.
        AttrResolver.resolveColorOrNull(R.attr.a2a, darkContext)?.let { colorValue ->
            tvPromote.setTextColor(colorValue)
        }
        findViewById<View>(R.id.t9o)?.let { buttonView ->
            val dp = (Dimens.promoteHeight - DimenUtils.dpToPx(DpConverter.dp(40))) / 2
            RtlUtils.setMargins(buttonView, null, dp, null, null, 29)
        }
        val drawable = GradientDrawableBuilder().apply {
            colorAttr = R.attr.zy
            cornerRadius = DpConverter.dp(20)
        }.build(context)
        tvPromote.background = drawable
        tvPromote.layoutParams?.height = DimenUtils.dpToPx(DpConverter.dp(40))
        tvPromote.requestLayout()
        // The strip starts GONE, so nothing shows until showTooltip runs.
        val currentVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(currentVisibility, View.GONE, this)
    }
}
