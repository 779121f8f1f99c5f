/*
 * The mask list's UI state: its items, an optional scroll-to-selected signal and an enabled flag.
 */
package app.ui

data class MaskResourceListSceneState(
    val dataSet: List<MaskItemData> = arrayListOf(),
    val scrollToSelectedPosition: SlotValue<Unit>? = null,
    val enabled: Boolean = true
)
