/*
 * Shows the plan picker state as a sticky list row, and its diff checks compare by data-class
 * equality.
 */
package app.ui

data class SeriesVipSubscriptionPlanSelectorItem(
    val planSelector: SeriesVipPlanSelectorUiState,
) : StickyDiffItem {
    override val isSticky: Boolean
        get() = true

    override fun areItemTheSame(other: ListItem): Boolean {
        // Any two selector items count as the same row, so a new planSelector is a content change.
        return other is SeriesVipSubscriptionPlanSelectorItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other is SeriesVipSubscriptionPlanSelectorItem && other.planSelector == planSelector
    }

    override fun getChangePayload(other: ListItem): Any? = null
}
