/*
 * Banner event of type RETENTION_TASK whose availability is the wrapped data's isShown flag, false
 * when the data is null.
 */
package app.ui

internal class RetentionTaskBannerModel(val bannerData: BannerData?) : BannerEvent() {

    override fun getType(): BannerType {
        return BannerType.RETENTION_TASK
    }

    override fun isAvailable(): Boolean {
        return bannerData?.isShown ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RetentionTaskBannerModel) {
            return false
        }
        // Equal only to another RetentionTaskBannerModel with equal data, which matches hashCode
        // being 0 for null data.
        return bannerData == other.bannerData
    }

    override fun hashCode(): Int {
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RetentionTaskBannerModel(bannerData=$bannerData)"
    }
}
