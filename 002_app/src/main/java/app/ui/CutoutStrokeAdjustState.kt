/*
 * Stroke panel state; panelVisible starts false and drives the scene's push and pop.
 */
package app.ui

data class CutoutStrokeAdjustState(
    val resourceID: String = "",
    val strokeAdjustList: List<StrokeOperation> = ArrayList(),
    val panelVisible: Boolean = false,
    val scrollToSelectedColorItem: ValueHolder<Unit>? = null
)
