/*
 * Product state that carries a loaded list of slots.
 */
package app.ui

data class Content(
    val slots: List<SlotItem>,
) : ProductState
