/*
 * Carries a promotion banner error message and code as a value type. Equality and hashing use both
 * fields, and toString prints them under the TTPromotionBannerErrorInfo name.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.promotion.data.IPromotionBannerResponse

class PromotionBannerErrorInfo(
    val errorMsg: String,
    val errorCode: Int
) : IPromotionBannerResponse {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionBannerErrorInfo) return false
        if (errorMsg != other.errorMsg) return false
        if (errorCode != other.errorCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorMsg.hashCode()
        // Uses the usual 31-multiplier combination. Example: equal messages with codes 1 and 2
        // give hashes that differ by 1.
        result = 31 * result + errorCode
        return result
    }

    override fun toString(): String {
        return "TTPromotionBannerErrorInfo(errorMsg=$errorMsg, errorCode=$errorCode)"
    }
}
