/*
 * Slot state carrying the list of slots from a successful fetch.
 */
package app.ui

data class Success(
    val slots: List<SlotItem>,
) : SlotState()
