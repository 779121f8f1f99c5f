/*
 * Restyles the shared GiftBannerView as the TOP2/TOP3 gift banner. It resets the view, shows the
 * left icon and arrows, sizes the icon to 24dp, sets the text style and colour, loads one of two
 * icon images and starts the description text scrolling. canShow requires the global mode and
 * TopGiftBannerHelper availability for the current item. createView marks the banner as shown
 * through TopGiftBannerHelper, and the icon choice depends on the panel's enterFrom value in
 * GiftConfigHolder2.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * 礼物面板 TOP2/TOP3 礼物 banner。
 */
internal class TopGiftBanner(
    private val context: Context,
    view: View,
    private val channel: DataChannel,
) : BannerItem {

    override val bannerType: BannerType = BannerType.TOP2_TOP3

    private val lazyView = lazy { view as GiftBannerView }

    override val isDismissible: Boolean = false

    override val isSticky: Boolean = false

    override val view: BannerView get() = lazyView.value

    override fun canShow(request: BannerRequest): Boolean =
        request.mode == MODE_GLOBAL &&
                TopGiftBannerHelper.isAvailable(channel, request.item, null)

    override fun createView(request: BannerRequest, bindInfo: BannerBindInfo, bindOptions: BannerBindOptions): View {
        lazyView.value.setPalette(request.palette)
        // Only these two enterFrom values pick the TOP2 icon; any other value, including null,
        // picks TOP3.
        val isQueenBenefit = GiftConfigHolder2.INSTANCE.enterFrom == "no2_booster_popup_click" || GiftConfigHolder2.INSTANCE.enterFrom == "no2_booster_effect_notice"
        val textString = ResourceUtils.getString(2131855802)

        lazyView.value.apply {
            // The view is reset before restyling because the same view instance is reused on every
            // call.
            resetBanner()

            ViewHelper.setVisibility(0, leftIcon)
            ViewHelper.setVisibility(0, subscriptionArrows)
            ViewHelper.setTextAlignment(giftDescriptionTv, 0)

            // Assumes the icon's layout params are MarginLayoutParams; otherwise this cast throws.
            val iconParams = leftIcon.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.height = ViewHider2.dpToPx(24)
            iconParams.width = ViewHider2.dpToPx(24)
            iconParams.marginStart = 0
            ViewHelper.setLayoutParams(leftIcon, iconParams)

            giftDescriptionTv.setTextStyle(R.style.a9h)
            giftDescriptionTv.setTextColor(ThemeUtils.resolveColor(R.attr.cg4, giftDescriptionTv))

            val icon = if (isQueenBenefit) {
                "ttlive_match_top2_gift_banner_icon.png"
            } else {
                "ttlive_match_top3_gift_banner_icon.png"
            }
            ImageLoader2.load(
                leftIcon,
                ResourceConfig.get(
                    "tiktok_live_link_mic",
                    "tiktok_live_revenue_demand_1",
                ),
                icon
            )
            giftDescriptionTv.text = textString
            // The fading edge and setWillNotDraw(false) are set before scrollDescription starts
            // the scroll, so the text draws with faded edges.
            giftDescriptionTv.isHorizontalFadingEdgeEnabled = true
            giftDescriptionTv.setWillNotDraw(false)

            GiftScrollHelper.scrollDescription(giftDescriptionTv)

            ViewHelper.setOnClickListener(lazyView.value, View.OnClickListener { })

            // Runs on every createView, not only the first.
            TopGiftBannerHelper.setShown(true)
        }

        return lazyView.value
    }

    override fun onBannerChanged(previous: BannerItem, itemView: View, request: BannerRequest) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onDestroy() {}

    companion object {
        /**
         * Compared against request.mode in canShow; any other mode keeps the banner hidden.
         */
        private const val MODE_GLOBAL = 1
    }
}
