/*
 * Defines a horizontal bar view holding three equal-weight buttons whose clicks forward to
 * nullable callbacks set by the owner. The companion bind picks the visible buttons for a
 * FeedbackBarState: Hidden hides the whole bar, Visible shows add-to-cart and buy-now separated by
 * a 12 dp margin, and Loaded shows only confirm. For each visible button, setButtonState then
 * applies text, enabled state, alpha, colors and loading from a UcpButtonTheme built fresh on
 * every bind. The init block binds a default Visible state, so a new bar starts in the two-button
 * layout.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import online.lihon.tiktok.R

/**
 * Bottom button bar of the UCP pages: add to cart and buy now, or a single confirm button.
 */
class UcpButtonBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * These initializers run before the init block below, so the buttons already exist when it
     * adds them.
     */
    val addToCartButton: ButtonView = createButton(R.string.add_to_cart)
    val buyNowButton:    ButtonView = createButton(R.string.buy_now)
    val confirmButton:   ButtonView = createButton(R.string.confirm)

    /**
     * The callbacks are read at click time, so they can be assigned or replaced after
     * construction. A null callback makes the click do nothing.
     */
    var onAddToCartClick: (() -> Unit)? = null
    var onBuyNowClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER
        // Applies 20 dp padding at both horizontal ends and none vertically.
        setPadding(
            DensityUtils.dpToPx(DimensionUtils.resolve(DP_20)),
            0,
            DensityUtils.dpToPx(DimensionUtils.resolve(DP_20)), 0
        )
        addView(addToCartButton)
        addView(buyNowButton)
        addView(confirmButton)
        ViewUtils.setOnClickListener(addToCartButton, View.OnClickListener { onAddToCartClick?.invoke() })
        ViewUtils.setOnClickListener(buyNowButton, View.OnClickListener { onBuyNowClick?.invoke() })
        ViewUtils.setOnClickListener(confirmButton, View.OnClickListener { onConfirmClick?.invoke() })
        bind(this, FeedbackBarState.Visible())
    }

    /** @param textRes String resource ID */
    fun createButton(textRes: Int): ButtonView =
        ButtonView(context).apply {
            // Zero width with weight 1 makes the visible buttons share the bar width equally, at a
            // height of 52 dp. GONE buttons take no space, so a lone confirm button fills the
            // whole width.
            ViewUtils.setLayoutParams(this, LinearLayout.LayoutParams(
                DP_0, DensityUtils.dpToPx(DimensionUtils.resolve(DP_52)), 1f
            ))
            gravity = android.view.Gravity.CENTER
            text = context.getString(textRes)
            setButtonSize(DP_3)
            setSupportClickWhenDisable(false)
        }

    /** Applies text, enabled state, alpha, colors and loading indicator of [buttonState] to [button]. */
    fun setButtonState(
        button: ButtonView,
        textRes: Int,
        buttonState: ButtonState,
        isPrimary: Boolean,
        theme: UcpButtonTheme
    ) {
        // LOADING is neither interactive nor DISABLED. The button is not clickable, yet it keeps
        // enabledAlpha and the normal colors while showing the loading indicator.
        val isLoading = buttonState == ButtonState.LOADING
        // Only NORMAL buttons take clicks
        val isInteractive = buttonState == ButtonState.NORMAL
        button.text = getContext().getString(textRes)
        button.isEnabled = isInteractive
        button.isClickable = isInteractive
        val isDisabled = buttonState == ButtonState.DISABLED
        ViewUtils.setAlpha(button, if (isDisabled) theme.disabledAlpha else theme.enabledAlpha)
        if (isPrimary) {
            val context = getContext()
            // A primary button uses variant 0 with an explicit tint and text color. A non-primary
            // button uses variant 1 and its colors are left untouched.
            button.buttonVariant = 0
            var bgColor = 0
            var textColor = 0
            if (isDisabled) {
                // Disabled colors come from theme attributes
                bgColor = AttrResolver.resolveColor(theme.disabledBackgroundColorRes, context) ?: 0
                textColor = AttrResolver.resolveColor(theme.disabledTextColorRes, context) ?: 0
            } else {
                // Null color resources fall back to the ButtonTextResolver defaults; the default
                // theme leaves both null.
                bgColor = theme.primaryBackgroundColorRes?.let {
                    context.getColor(it)
                } ?: ButtonTextResolver.resolveDefaultBackground(context, null)
                textColor = theme.primaryTextColorRes?.let {
                    context.getColor(it)
                } ?: ButtonTextResolver.resolveDefaultText(context)
            }
            button.backgroundTintList = ColorStateList.valueOf(bgColor)
            button.setTextColor(textColor)
        } else {
            button.buttonVariant = 1
        }

        button.setLoading(isLoading)
    }

    companion object {
        private const val DP_3 = 3

        private const val DP_52 = 52
        private const val DP_20 = 20

        private const val DP_0 = 0

        private const val DP_12 = 12

        /**
         * These values equal View.VISIBLE (0) and View.GONE (8).
         */
        private const val OP_VISIBLE = 0

        private const val OP_GONE = 8

        /**
         * Shows [bar] for [state]: hidden, the two PDP buttons, or the single confirm button.
         */
        fun bind(
            bar: UcpButtonBar,
            state: FeedbackBarState
        ) {
            // Every bind uses the default theme, so no custom colors reach the buttons through
            // this path.
            val theme = UcpButtonTheme()

            when (state) {
                FeedbackBarState.Hidden -> {
                    ViewUtils.setVisibility(bar, UcpButtonBar.OP_GONE)
                }

                is FeedbackBarState.Visible -> {
                    // PDP: add to cart and buy now buttons
                    ViewUtils.setVisibility(bar, UcpButtonBar.OP_VISIBLE)
                    ViewUtils.setViewVisibility(bar.addToCartButton, UcpButtonBar.OP_VISIBLE)
                    ViewUtils.setViewVisibility(bar.buyNowButton, UcpButtonBar.OP_VISIBLE)
                    ViewUtils.setViewVisibility(bar.confirmButton, UcpButtonBar.OP_GONE)
                    // Only add-to-cart gets the 12 dp end margin, which separates it from buy now.
                    setEndMargin(UcpButtonBar.DP_12, bar.addToCartButton)
                    bar.setButtonState(
                        bar.addToCartButton,
                        theme.addToCartTextRes,
                        state.addToCartState,
                        isPrimary = false,
                        theme = theme
                    )
                    bar.setButtonState(
                        bar.buyNowButton,
                        theme.buyNowTextRes,
                        state.buyNowState,
                        isPrimary = true,
                        theme = theme
                    )
                }

                is FeedbackBarState.Loaded -> {
                    // SKU page: single confirm button
                    ViewUtils.setVisibility(bar, UcpButtonBar.OP_VISIBLE)
                    ViewUtils.setViewVisibility(bar.addToCartButton, UcpButtonBar.OP_GONE)
                    ViewUtils.setViewVisibility(bar.buyNowButton, UcpButtonBar.OP_GONE)
                    ViewUtils.setViewVisibility(bar.confirmButton, UcpButtonBar.OP_VISIBLE)
                    // Confirm's end margin is reset to 0, so the single button keeps no trailing
                    // gap.
                    setEndMargin(UcpButtonBar.DP_0, bar.confirmButton)
                    bar.setButtonState(
                        bar.confirmButton,
                        theme.confirmTextRes,
                        state.confirmState,
                        isPrimary = true,
                        theme = theme
                    )
                }

            }
        }

        fun setEndMargin(dp: Int, view: ButtonView) {
            (view.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.marginEnd = DensityUtils.dpToPx(DimensionUtils.resolve(dp))
                ViewUtils.updateLayoutParams(view, it)
            }
        }
    }
}
