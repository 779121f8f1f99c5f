/*
 * Lays out and draws the flag and close icons of a reward ad view, and offers static helpers for
 * opacity animation and CTA clicks. bindIcons chooses a background color from the dark flag. It
 * sizes and positions each icon first, then sets its combined icon-over-background drawable. Any
 * icon whose id is missing from the view is skipped. handleClick reports the tap, then sends a
 * "click" event, then fires third-party click URLs when present.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAnimationModel
import online.lihon.tiktok.R

class RewardIconHelper(@JvmField val view: View?) {
    companion object {
        fun createOpacityAnimator(view: View, model: AnoleComponentAnimationModel): Animator? {
            // Both opacity values are divided by 100 before being used as alpha. If either value
            // is null, no animator is built and null is returned.
            model.initialOpacityValue?.div(100)?.also { initialOpacity ->
                model.finalOpacityValue?.div(100)?.also { finalOpacity ->
                    val builder = StringBuilders.create()
                    builder.append("getOpacityAnimator\n initialOpacityValue:")
                    builder.append(initialOpacity)
                    builder.append("\nfinalOpacityValue:")
                    builder.append(finalOpacity)

                    StringBuilders.finish(builder)

                    val interpolator = InterpolatorFactory2.create(model.curve) // curve

                    // The animator animates the view's "alpha" property between the two scaled
                    // values, using the model's duration, delay and curve.
                    val animator = ObjectAnimator.ofFloat(view, "alpha", initialOpacity.toFloat(), finalOpacity.toFloat())

                    animator.duration = model.duration // duration
                    animator.startDelay = model.delay // delay

                    // If the curve yields no interpolator, the ObjectAnimator default stays in
                    // place.
                    if (interpolator != null) {
                        animator.interpolator = interpolator
                    }
                    return animator
                }
            }
            return null
        }

        fun setIconLayout(view: TuxIconView, isCloseIcon: Boolean) {
            // The cast throws if the view's layout params are not margin params.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            layoutParams.width = DensityUtils.dpToPx(DimensionUtils.dp(38))
            layoutParams.height = DensityUtils.dpToPx(DimensionUtils.dp(38))
            layoutParams.topMargin = DensityUtils.dpToPx(DimensionUtils.dp(10))
            // The close icon sits 12 dp from the end and spans 38 dp, ending 50 dp in. The flag's
            // 63 dp end margin places it beside the close icon with a 13 dp gap.
            layoutParams.marginEnd = DensityUtils.dpToPx(DimensionUtils.dp(if (isCloseIcon) 12 else 63))

            ViewUtils.setLayoutParams(view, layoutParams)
        }

        /**
         * Uses a 22 dp icon instead of RewardAdBinder's 16 dp, and parses the color through
         * ColorUtils4 instead of a try/catch.
         */
        fun bindIcon(iconResId: Int, view: TuxIconView, bgColor: String) {
            val iconDrawable = IconDrawableBuilder().apply {
                 width = DensityUtils.dpToPx(DimensionUtils.dp(22))
                 height = DensityUtils.dpToPx(DimensionUtils.dp(22))
                 iconRes = iconResId
                 tint = -1
            }.build(view.context)

            val bgDrawable = BackgroundBuilder().apply {
                color = ColorUtils4.parse(ColorUtils4.defaultParser, bgColor)
                cornerRadius = Float.MAX_VALUE
            }.build(view.context)

            view.setImageDrawable(iconDrawable.combine(bgDrawable))
        }

        fun handleClick(context: Context, refer: String, adContext: AdContext) {
            // Unlike RewardAdBinder.handleClick, no caller-supplied params are added here.
            val extraParams = mapOf("is_lynx" to 0, "is_anole_cta" to "1")

            val extraDataParams = mapOf(AdParamKey.ENTER_FROM to 70, AdParamKey.REFER to refer)

            adContext.handleTap(context, extraDataParams, adContext.hostModel)

            // Custom extra data is put last, so it overrides is_lynx or is_anole_cta under the
            // same key.
            val extraParamsMap = hashMapOf<String, Any?>().apply {
                putAll(extraParams)
                putAll(adContext.customAdExtraDataParams)
            }

            adContext.trackEvent(DrawAdEvent("draw_ad", "click", refer, extraParamsMap), adContext.hostModel)

            // Third-party click URLs are sent only when the raw ad carries a list.
            adContext.rewardAdModel?.awemeRawAd?.clickTrackUrlList?.also {
                adContext.track3rdPartyURL(ClickTrackParams(it, "click", 12), adContext.hostModel)
            }
        }
    }

    fun bindIcons(useDarkStyle: Boolean) {
        val bgColor = if (useDarkStyle) "#99000000" else "#99333333"

        this.view?.let { it ->
            (it.findViewById<TuxIconView>(R.id.ulo))?.let { view ->
                setIconLayout(view, false)
                bindIcon(R.raw.icon_flag, view, bgColor)
            }

            (it.findViewById<TuxIconView>(R.id.ul8))?.let { view ->
                setIconLayout(view, true)
                bindIcon(R.raw.icon_x_mark, view, bgColor)
            }
        }
    }
}
