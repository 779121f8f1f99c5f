/*
 * Holds the subscription display and state data for one list item, and works out from them whether
 * a subscription period is chosen.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsInfo

data class SnsData(
    val displayInfo: SnsDisplayInfo,
    val snsInfo: SnsInfo?,
    val productId: String?,
    val skuId: String?
) : BaseItem() {
    fun findSelectedPeriod() =
        displayInfo.snsPeriodModule?.run {
            snsPeriodInfoList?.find { it.isSelect == true }
        }

    /**
     * True when the user is already subscribed, even if no period in the list is flagged as
     * selected.
     */
    fun hasSelectedPeriod() =
        snsInfo?.isSubscribed == true || displayInfo.snsPeriodModule?.run {
            snsPeriodInfoList?.any { it.isSelect == true }
        } == true

    /**
     * Only the type is checked, so any other SnsData counts as the same item whatever its fields
     * hold.
     */
    override fun areItemTheSame(newItem: ListItem2) = newItem is SnsData

    override fun toString() =
        "OneStepSnsVO(snsDisplayInfo=$displayInfo, snsInfo=$snsInfo, productId=$productId, skuId=$skuId)"
}
