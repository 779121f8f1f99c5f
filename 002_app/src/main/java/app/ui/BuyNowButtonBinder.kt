/*
 * Renders a product page's buy-now row from a bottom-bar state. The row is hidden when the state
 * says it is not visible. Otherwise the button's text, enabled and clickable flags, alpha and
 * colors are set, together with an optional progress bar and the retry and out-of-stock messages.
 * A view-details flag overrides everything with a plain enabled button. Without it, the buy-now UI
 * state selects one of four looks, and only the collapsed and failure looks are reported through
 * onStateChanged.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import online.lihon.tiktok.R

class BuyNowButtonBinder(val context: HostActivity, val holder: PdpPageHolder) {

    /**
     * Owner-supplied callback, invoked after the collapsed or failure look has been applied and
     * given that state object. When it is null, no one is notified.
     */
    var onStateChanged: ((SkuResultState) -> Unit)? = null

    fun bind(barState: PdpBottomBarState?) {
        // Both a null state and a null visible flag count as visible, so only an explicit false
        // hides the row. For example, a null barState stays visible and then falls through to the
        // collapsed defaults below.
        val visible = barState?.visible != false
        ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, holder.buyNowRow)
        if (!visible) return

        // These views are looked up on every bind and may be absent, so each one is only changed
        // if it was found.
        val progress: ProgressBar? = holder.containerView.findViewById(R.id.cs5)
        val retryMsg: View? = holder.containerView.findViewById(R.id.tvRetryMessage)
        val outOfStockMsg: View? = holder.containerView.findViewById(R.id.tvOutOfStockMessage)

        // View-details mode returns early, so buyNowUiState is ignored and onStateChanged is not
        // called for this bind.
        if (barState?.showViewDetailsButton == true) {
            // Falls back to a fixed literal label instead of the resource-based default used
            // further down.
            val label = barState.buyNowButtonLabel ?: "View details"
            val bgColor = ButtonTextResolver.resolveBgColor(context, barState.buyNowButtonBgColor)
            val textColor = ButtonTextResolver.resolveDefaultTextColor(context)
            holder.buyNowButton.text = label
            holder.buyNowButton.isEnabled = true
            holder.buyNowButton.isClickable = true
            ViewUtils.setViewAlpha(holder.buyNowButton, 1f)
            ButtonStyler.applyStyle(holder.buyNowButton, bgColor, textColor)
            progress?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
            retryMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            outOfStockMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            return
        }

        // A supplied label wins. Otherwise the text type, or 0 when it is absent, selects a string
        // resource through labelResId.
        val defaultLabel =
            barState?.buyNowButtonLabel ?: context.getString(
                ButtonTextResolver.labelResId(barState?.buyNowButtonTextType ?: 0)
            )
        val bgColor = ButtonTextResolver.resolveBgColor(context, barState?.buyNowButtonBgColor)
        val textColor = ButtonTextResolver.resolveDefaultTextColor(context)

        // A missing state or missing UI state is treated as collapsed, which gives an enabled
        // button with the default label.
        when (val buyState = barState?.buyNowUiState ?: SkuResultState.CollapsedState) {
            is SkuResultState.CollapsedState -> {
                holder.buyNowButton.text = defaultLabel
                holder.buyNowButton.isEnabled = true
                holder.buyNowButton.isClickable = true
                ViewUtils.setViewAlpha(holder.buyNowButton, 1f)
                progress?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
                retryMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                outOfStockMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                ButtonStyler.applyStyle(holder.buyNowButton, bgColor, textColor)
                onStateChanged?.invoke(SkuResultState.CollapsedState)
            }
            is SkuResultState.SkuLoading -> {
                // Clearing the text leaves the progress bar as the only content. The button stays
                // enabled and at full alpha but is not clickable, so taps are ignored without the
                // button looking dimmed.
                holder.buyNowButton.text = ""
                holder.buyNowButton.isEnabled = true
                holder.buyNowButton.isClickable = false
                ViewUtils.setViewAlpha(holder.buyNowButton, 1f)
                progress?.let { ViewUtils.setProgressVisibility(it, View.VISIBLE) }
                retryMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                outOfStockMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                ButtonStyler.applyStyle(holder.buyNowButton, bgColor, textColor)
            }
            is SkuResultState.ExpandedState -> {
                // Expanded dims the button to 0.4 alpha, disables it and shows the retry message.
                // The disabled style replaces the resolved colors.
                holder.buyNowButton.text = defaultLabel
                holder.buyNowButton.isEnabled = false
                holder.buyNowButton.isClickable = false
                ViewUtils.setViewAlpha(holder.buyNowButton, 0.4f)
                progress?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
                retryMsg?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
                outOfStockMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                ButtonStyler.applyDisabledStyle(holder.buyNowButton)
            }
            is SkuResultState.SkuFailure -> {
                // Same dimmed, disabled look as expanded, but the out-of-stock message is shown
                // instead of the retry message.
                holder.buyNowButton.text = defaultLabel
                holder.buyNowButton.isEnabled = false
                holder.buyNowButton.isClickable = false
                ViewUtils.setViewAlpha(holder.buyNowButton, 0.4f)
                progress?.let { ViewUtils.setProgressVisibility(it, View.GONE) }
                retryMsg?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                outOfStockMsg?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
                ButtonStyler.applyDisabledStyle(holder.buyNowButton)
                onStateChanged?.invoke(SkuResultState.SkuFailure)
            }
        }
    }
}
