/*
 * Read-only model for the series VIP header, with equality, hashing and text output over the four
 * constructor values plus the fixed title resource.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Presentation model for series VIP header UI.
 */
class SeriesVipHeaderUiState(
    val badge: String?,
    val backgroundImg: UrlModel?,
    @StringRes val statusTextRes: Int?,
    val statusTimeSec: Long?,
) {
    @StringRes
    val titleRes: Int = 2131849735

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeriesVipHeaderUiState) {
            return false
        }
        // titleRes is the same constant in every instance, so this check never fails and the four
        // constructor values decide equality.
        if (titleRes != other.titleRes) {
            return false
        }
        if (badge != other.badge) {
            return false
        }
        if (backgroundImg != other.backgroundImg) {
            return false
        }
        if (statusTextRes != other.statusTextRes) {
            return false
        }
        if (statusTimeSec != other.statusTimeSec) {
            return false
        }
        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal states hash alike; a null adds 0, so
     * with all four nullable fields null the result is titleRes multiplied by 31 four times,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = titleRes
        result = result * 31 + (badge?.hashCode() ?: 0)
        result = result * 31 + (backgroundImg?.hashCode() ?: 0)
        result = result * 31 + (statusTextRes?.hashCode() ?: 0)
        result = result * 31 + (statusTimeSec?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SeriesVipHeaderUiState(titleRes=$titleRes, badge=$badge, backgroundImg=$backgroundImg, " +
            "statusTextRes=$statusTextRes, statusTimeSec=$statusTimeSec)"
}
