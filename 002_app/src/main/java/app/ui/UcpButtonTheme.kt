package app.ui

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import online.lihon.tiktok.R

/**
 * Texts, colors and alpha values of the UCP button bar.
 *
 * @property addToCartTextRes add to cart button text resource ID
 * @property buyNowTextRes buy now button text resource ID
 * @property confirmTextRes confirm button text resource ID
 * @property primaryBackgroundColorRes primary button background color resource ID (null: default color)
 * @property primaryTextColorRes primary button text color resource ID (null: default color)
 * @property disabledBackgroundColorRes attribute of the DISABLED state background color
 * @property disabledTextColorRes attribute of the DISABLED state text color
 * @property enabledAlpha enabled state alpha
 * @property disabledAlpha disabled state alpha (40%)
 */
data class UcpButtonTheme(
  @StringRes val addToCartTextRes: Int = R.string.add_to_cart,
    @StringRes val buyNowTextRes: Int = ButtonTextResolver.resolveBuyNowTextRes(0),
    @StringRes val confirmTextRes: Int = R.string.confirm,
    @ColorRes val primaryBackgroundColorRes: Int? = null,
    @ColorRes val primaryTextColorRes: Int? = null,
    @AttrRes val disabledBackgroundColorRes: Int = R.attr.a0q,
    @AttrRes val disabledTextColorRes: Int = R.attr.a2a,
    val enabledAlpha: Float = 1.0f,
    val disabledAlpha: Float = 0.4f
)
