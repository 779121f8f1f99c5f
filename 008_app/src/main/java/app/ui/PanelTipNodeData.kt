/*
 * Panel tip node holding the route panel type, tip view data, optional layout params and an
 * AdjustEffectHandle predicate in nextCondition.
 */
package app.ui

data class PanelTipNodeData(
    override val index: Int,
    override val tag: NodeTag,
    val isLast: Boolean = false,
    val routePanelType: String,
    val tipViewData: TipViewData,
    val animData: PanelLayoutParams?,
    val nextCondition: (AdjustEffectHandle) -> Boolean,
) : BaseTipNodeData(index, tag)
