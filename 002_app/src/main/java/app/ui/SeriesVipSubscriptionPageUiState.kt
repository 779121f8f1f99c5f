/*
 * Snapshot of the whole page: page state, header, optional plan picker, benefit list, and primary
 * and optional secondary buttons.
 */
package app.ui

import com.ss.android.ugc.aweme.model.VipSubscriptionEntitlement

data class SeriesVipSubscriptionPageUiState(
    val pageState: SeriesVipPageState,
    val header: SeriesVipHeaderUiState,
    val planSelector: SeriesVipPlanSelectorUiState?,
    val benefits: List<VipSubscriptionEntitlement>,
    val primaryCta: ActionButtonModel,
    val secondaryCta: ActionButtonModel?,
)
