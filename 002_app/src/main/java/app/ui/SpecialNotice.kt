/*
 * Banner event of type PAYPAL_CAMPAIGN that wraps a notice; equality and hash depend only on that
 * notice.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.NoticesResult

internal class SpecialNotice(val bannerData: NoticesResult.Notice?) : BannerEvent() {

    override fun getType(): BannerType {
        return BannerType.PAYPAL_CAMPAIGN
    }

    override fun isAvailable(): Boolean {
        val notice = bannerData ?: return false
        // Available when content or title is non-blank; for example, a blank title with content x
        // is available, but a null notice or both fields blank is not.
        return !(notice.content.isNullOrBlank() && notice.title.isNullOrBlank())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpecialNotice) {
            return false
        }
        return bannerData == other.bannerData
    }

    override fun hashCode(): Int {
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaypalCampaignBannerModel(bannerData=$bannerData)"
    }
}
