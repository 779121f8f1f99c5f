/*
 * Builds banner events for three banner types and returns one only when it reports itself
 * available. isBannerShown decides visibility per type, and createBannerEvent wraps that answer in
 * BannerData, then checks the event's isAvailable.
 */
package app.ui

object BannerFactory {

    fun isBannerShown(bannerType: BannerType): Boolean {
        when (bannerType) {
            BannerType.FROZEN_COINS -> {
                // Read of the campaign holder; its value is not used here.
                val lazyValue: LazyValue<FirstRechargeHelper> = FrozenCoinsPanel.campaignHolder
                // Frozen coins visibility depends only on the feature gate.
                return FeatureGate.isEnabled()
            }
            BannerType.REVENUE_RECHARGE_BANNER -> {
                RevenueStrategyHolder.bannerRegistry()
                // Shown only when a banner of the RECHARGE_BANNER_TP registration type exists and
                // carries banner info; otherwise control falls through to the final false.
                val registerBanner: RegisterBannerDTO? = BannerRegistry.findBanner(RegisterBannerType.RECHARGE_BANNER_TP.type)
                if (registerBanner != null && registerBanner.bannerInfo != null) {
                    return true
                }
            }
            else -> {
            }
        }
        // RETENTION_TASK and every other type not matched above reach this point.
        return false
    }

    fun createBannerEvent(bannerType: BannerType): BannerEvent? {
        val bannerEvent: BannerEvent?
        val bool: Boolean?
        when (bannerType) {
            BannerType.FROZEN_COINS -> {
                bannerEvent = FrozenCoinsBannerEvent(BannerData(isBannerShown(bannerType)))
                bool = bannerEvent.isAvailable()
            }
            BannerType.REVENUE_RECHARGE_BANNER -> {
                bannerEvent = RevenueBannerEvent(BannerData(isBannerShown(bannerType)))
                bool = bannerEvent.isAvailable()
            }
            BannerType.RETENTION_TASK -> {
                bannerEvent = RetentionTaskBannerModel(BannerData(isBannerShown(bannerType)))
                bool = bannerEvent.isAvailable()
            }
            else -> {
                bannerEvent = null
                bool = null
            }
        }
        // bool stays null for unsupported types, so both those types and unavailable events return
        // null.
        if (bool == true) {
            return bannerEvent
        }
        return null
    }
}
