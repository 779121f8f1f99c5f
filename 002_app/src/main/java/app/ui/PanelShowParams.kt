/*
 * Holds the display options and the bean and subscription products shown on the panel.
 */
package app.ui

data class PanelShowParams(
    val accentColor: Int?,
    val skuDisplayOrder: String?,
    val beansSkus: List<BeanProduct>,
    val subscriptionSkus: List<PlanItem>
)
