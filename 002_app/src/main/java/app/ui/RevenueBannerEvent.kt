/*
 * Banner event of type REVENUE_RECHARGE_BANNER whose availability is the wrapped data's isShown
 * flag, false when the data is null.
 */
package app.ui

class RevenueBannerEvent(val bannerData: BannerData?) : BannerEvent() {

    override fun getType(): BannerType {
        return BannerType.REVENUE_RECHARGE_BANNER
    }

    override fun isAvailable(): Boolean {
        return bannerData?.isShown ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RevenueBannerEvent) {
            return false
        }
        // Equal only to another RevenueBannerEvent with equal data, which matches hashCode being 0
        // for null data.
        return bannerData == other.bannerData
    }

    override fun hashCode(): Int {
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RevenueRechargeBannerModel(bannerData=$bannerData)"
    }
}
