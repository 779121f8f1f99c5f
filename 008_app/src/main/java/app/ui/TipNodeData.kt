/*
 * Widget-anchored tip node that defaults to index 3 and isLast true; tipNodeAction defaults to a
 * lambda that returns true and may be set to null.
 */
package app.ui

data class TipNodeData(
    override val index: Int = 3,
    override val tag: NodeTag,
    val isLast: Boolean = true,
    val widgetKey: String = "key_widget_title",
    val subWidgetKey: Int = 2,
    val anchorWidgetKey: WidgetKey,
    val tipViewData: TipViewData,
    val tipNodeAction: (() -> Boolean)? = { true },
    val tooltipPos: PopupPosition,
    val animData: PanelLayoutParams?,
) : BaseTipNodeData(index, tag)
