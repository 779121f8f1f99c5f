/*
 * Banner event of type VAULT_RECHARGE_TO_UNLOCK that wraps a notice and is compared and hashed by
 * that notice alone.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.NoticesResult

internal class PromoNotice(val bannerData: NoticesResult.Notice?) : BannerEvent() {

    override fun getType(): BannerType {
        return BannerType.VAULT_RECHARGE_TO_UNLOCK
    }

    override fun isAvailable(): Boolean {
        val notice = bannerData ?: return false
        // Availability needs a gift_id entry in the notice's extra that ParseUtils.parseInt turns
        // into a non-null value; a null notice, a null extra or a missing key returns false before
        // any parsing.
        val giftId = notice.extra?.get("gift_id") ?: return false
        return ParseUtils.parseInt(giftId) != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PromoNotice) {
            return false
        }
        return bannerData == other.bannerData
    }

    override fun hashCode(): Int {
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "VaultBannerModel(bannerData=$bannerData)"
    }
}
