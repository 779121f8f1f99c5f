package app.ui

/**
 * Updates an item's highlight state for the selected resource:
 *   - highlightIndex = index when the item is the target, else 0
 *   - defaultHighlightShowTry = whether the item is the previous resource,
 *     when the item belongs to the previous resource's category; else unchanged
 *   - isSelected = false
 */
internal class ListItemSelectMapper(
    private val target: ResourceItem4,
    private val index: Int,
    private val previous: ResourceItem4?,
) : Function1<AssetItem4, AssetItem4> {
    override fun invoke(item: AssetItem4): AssetItem4 {
        val newHighlightIndex =
            if (target.itemId() == item.itemId) index else 0
        // Only items in the previous resource's category are touched; items elsewhere keep their
        // own try-highlight.
        val highlightShowTry = item.categoryId == previous?.categoryId()
        val defaultHighlightShowTry = if (highlightShowTry) {
            previous!!.itemId() == item.itemId
        } else {
            item.defaultHighlightShowTry
        }
        // Selection is always cleared here, unlike the grid mapper.
        return item.copy(
            highlightIndex = newHighlightIndex,
            defaultHighlightShowTry = defaultHighlightShowTry,
            isSelected = false,
        )
    }
}
