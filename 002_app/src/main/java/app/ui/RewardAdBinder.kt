/*
 * Styles and drives the control icons of a reward ad view, and handles its call-to-action click.
 * Every view lookup goes through the optional root view, and any missing id is skipped. bindColors
 * picks a background color from the dark flag and applies it to three icons and the CTA
 * background. handleClick reports the tap first, then sends a "click" event, then fires
 * third-party click URLs when present.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class RewardAdBinder(@JvmField val view: View?, @JvmField val dataProvider: (() -> Map<String, Any?>)?) {

    fun bindColors(isDark: Boolean) {
        // Both choices are #AARRGGBB strings with the same alpha, so they always take the
        // Color.parseColor path below.
        val color = if (isDark) "#99000000" else "#99333333"
        view?.let {
            (it.findViewById<TuxIconView>(R.id.ulo))?.also { flagIcon ->
                bindIcon(R.raw.icon_flag, flagIcon, color)
            }
            (it.findViewById<TuxIconView>(R.id.ul8))?.also { closeIcon ->
                bindIcon(R.raw.icon_x_mark, closeIcon, color)
            }
            (it.findViewById<TuxIconView>(R.id.ulx))?.also { chevron ->
                bindIcon(R.raw.icon_chevron_down_double, chevron, color)
            }
            it.findViewById<View>(R.id.ulw)?.also { ctaView ->
                ctaView.background = BackgroundBuilder().apply {
                    // Values starting with '#' are hex colors, others plain integers; -1 if unparsable
                    this.color = try {
                        if (!color.startsWith("#")) CastIntegerProtector.parseInt(color) else Color.parseColor(color)
                    } catch (e: Throwable) {
                        -1
                    }
                    // The largest possible corner radius is used, so the background rounds as far
                    // as the view's size allows.
                    this.cornerRadius = Float.MAX_VALUE
                }.build(ctaView.context)
            }
        }
    }

    fun setCloseVisibility(visible: Boolean) {
        view?.let {
            (it.findViewById<TuxIconView>(R.id.ul8))?.also { closeIcon ->
                ViewUtils.setVisibility(closeIcon, if (visible) 0 else 4)
            }
        }
    }

    fun updateFlagVisibility(adData: AdDataHolder?) {
        // The flag is shown when adData, adConfig or hideFlag is null, or when hideFlag is false.
        // A true hideFlag leaves the current visibility unchanged rather than hiding it.
        if (adData?.adConfig?.hideFlag != true) {
            view?.let {
                (it.findViewById<TuxIconView>(R.id.ulo))?.also { flagIcon ->
                    ViewUtils.setVisibility(flagIcon, View.VISIBLE)
                }
            }
        }
    }

    fun handleClick(context: Context, refer: String, adData: AdDataHolder) {
        val commonParams = mapOf("is_lynx" to 0, "is_anole_cta" to "1")
        // Provider entries are put after the common pair, so they can replace is_lynx or
        // is_anole_cta.
        val extraParams = dataProvider?.invoke() ?: emptyMap()
        val fullParams = linkedMapOf<String, Any?>().apply {
            putAll(commonParams)
            putAll(extraParams)
        }

        adData.handleTap(context, mapOf(AdParamKeyAlt.ENTER_FROM to 70, AdParamKeyAlt.REFER to refer), adData.hostModel)

        // Custom extra data is put last, so it overrides both the common and provider values under
        // the same key.
        val mapOf = hashMapOf<String, Any?>().apply {
            putAll(fullParams)
            putAll(adData.customAdExtraDataParams)
        }
        adData.trackEvent(DrawAdEventWithParams("draw_ad", "click", refer, mapOf), adData.hostModel)
        // Third-party click URLs are sent only when the raw ad carries a list.
        adData.rewardAdModel?.awemeRawAd?.clickTrackUrlList?.let { clickTrackUrlList ->
            adData.track3rdPartyURL(ClickTrackEventParams(clickTrackUrlList, "click", 12), adData.hostModel)
        }
    }

    companion object {
        /**
         * Layers a 16 dp icon drawable over a fully rounded background, using a color string
         * parsed as in bindColors. An unparsable string becomes -1.
         */
        fun bindIcon(iconResId: Int, view: TuxIconView, bgColor: String) {
            view.setImageDrawable(
                IconDrawableBuilder().apply {
                    width = DensityUtils.dpToPx(DimensionUtils.dp(16))
                    height = DensityUtils.dpToPx(DimensionUtils.dp(16))
                    iconRes = iconResId
                    tint = -1
                }.build(view.context).combine(
                    BackgroundBuilder().apply {
                        color = try {
                            if (!bgColor.startsWith("#")) CastIntegerProtector.parseInt(bgColor) else Color.parseColor(bgColor)
                        } catch (e: Throwable) {
                            -1
                        }
                        cornerRadius = Float.MAX_VALUE
                    }.build(view.context)
                )
            )
        }
    }
}
