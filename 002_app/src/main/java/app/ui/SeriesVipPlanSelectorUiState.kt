/*
 * Immutable snapshot of the plan picker: the offered plans, the chosen plan id, an optional
 * background image, and price-text maps.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption

data class SeriesVipPlanSelectorUiState(
    val plans: List<VipSubscriptionPurchaseOption>,
    val selectedPlanId: String,
    val backgroundImg: UrlModel?,
    val displayPriceMap: Map<String, String>,
    val originalPriceMap: Map<String, String>,
)
