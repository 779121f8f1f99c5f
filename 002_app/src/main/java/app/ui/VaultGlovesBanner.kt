/*
 * Builds the vault-gloves banner. It resets the shared GiftBannerView, sizes and loads a left
 * icon, and fills a scrolling description with a string formatted from the link duration. It then
 * attaches a click listener and marks the banner as showing in VaultGlovesUtils. Whether it
 * appears is decided entirely by VaultGlovesUtils.shouldShow.
 */
package app.ui

import app.listeners.VaultGlovesClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.api.IInteractService
import online.lihon.tiktok.R

class VaultGlovesBanner(
    view: View,
    val context: Context
) : BannerItem4 {
    override val bannerType: BannerType5 = BannerType5.VAULT_GLOVES
    val lazyView = LazyFactory2.create { view as GiftBannerView }

    override fun getView(): BannerView {
        return lazyView.value
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        return VaultGlovesUtils.shouldShow(request.giftItem)
    }

    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        (lazyView.value as GiftBannerView).setPalette(request.palette)

        val bannerView = lazyView.value as GiftBannerView
        // Formats a string resource, using the link duration from the interaction service as its
        // argument.
        val durationText = ResourceUtils.getString(
            2131854397,
            ServiceLocator7.get(
                IInteractService::class.java
            ).getLinkDuration()
        )

        // The banner view is reused, so it is reset before this banner's own settings are applied.
        bannerView.resetBanner()

        // 0 is View.VISIBLE and 8 is View.GONE: the left icon is shown and the subscription arrows
        // are removed.
        ViewUtils.setVisibility(0, bannerView.leftIcon)
        ViewUtils.setVisibility(8, bannerView.subscriptionArrows)

        ViewUtils.setTextMaxLines(bannerView.giftDescriptionTv, 0)

        bannerView.leftIcon.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Makes the icon a 24dp square with no start margin, then applies the updated
                // params back to the icon.
                height = ViewHider2.dp(24)
                width = ViewHider2.dp(24)
                marginStart = 0
            }.also { ViewUtils.setLayoutParams(this, it) }
        }

        bannerView.giftDescriptionTv.apply {
            applyTextStyle(R.style.a9h)
            setTextColor(ColorUtils3.getThemeColor(R.attr.cg4, this))
        }

        ImageLoader2.load(
            bannerView.leftIcon,
            "tiktok_live_interaction_demand_4",
            "ttlive_match_vault_glove_banner_icon.png"
        )

        bannerView.giftDescriptionTv.text = durationText
        // A horizontal fading edge combined with setWillNotDraw(false) lets the view draw the
        // faded edges while the description scrolls.
        bannerView.giftDescriptionTv.isHorizontalFadingEdgeEnabled = true
        bannerView.giftDescriptionTv.setWillNotDraw(false)

        GiftScrollHelper.scrollDescription(bannerView.giftDescriptionTv)

        ViewUtils.setOnClickListener(
            lazyView.value as GiftBannerView,
            VaultGlovesClickListener(this)
        )

        // Sets the shared flag in VaultGlovesUtils, which other code can read.
        VaultGlovesUtils.setBannerShowing(true)
        return lazyView.value as View
    }

    override fun bindView(previous: BannerItem4, view: View, request: BannerRequest) {
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onHide() {
    }
}
