/*
 * Immutable state for order submission: the submit response starts Uninitialized, the nullable
 * fields start null and isExpand starts true.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuBuyLimit
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderResponse

data class PoiOrderSubmitState(
    val submitOrderResponse: OptionalWrapper<SubmitOrderResponse> = Uninitialized,
    val restoreSkuQuantity: ValueHolder<Map<String, Int>>? = null,
    val accountComplianceToastFinish: Boolean? = null,
    val exceptionUxSkuLimitList: List<SkuBuyLimit>? = null,
    val isExpand: Boolean = true
) : ViewModelState
