/*
 * Banner event of type FROZEN_COINS whose availability is the wrapped data's isShown flag, false
 * when the data is null.
 */
package app.ui

internal class FrozenCoinsBannerEvent(val bannerData: BannerData?) : BannerEvent() {

    override fun getType(): BannerType {
        return BannerType.FROZEN_COINS
    }

    override fun isAvailable(): Boolean {
        return bannerData?.isShown ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FrozenCoinsBannerEvent) {
            return false
        }
        // Equal only to another FrozenCoinsBannerEvent with equal data, which matches hashCode
        // being 0 for null data.
        return bannerData == other.bannerData
    }

    override fun hashCode(): Int {
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FrozenCoinTaskBannerModel(bannerData=$bannerData)"
    }
}
