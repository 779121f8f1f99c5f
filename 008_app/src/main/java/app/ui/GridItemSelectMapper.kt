package app.ui

/**
 * Updates a grid item's highlight state for the selected resource:
 *   - highlightIndex = index when the item is the target, else 0
 *   - defaultHighlightShowTry = whether the item is the previous resource,
 *     when the item belongs to the previous resource's category; else unchanged
 */
internal class GridItemSelectMapper(
    private val target: ResourceItem4,
    private val index: Int,
    private val previous: ResourceItem4?,
) : Function1<ColorItem, ColorItem> {
    override fun invoke(item: ColorItem): ColorItem {
        // All non-target items are reset to 0, so only the target carries the index.
        val highlightIndex = if (target.itemId() == item.itemId) index else 0
        // Only items in the previous resource's category are touched; items elsewhere keep their
        // own try-highlight.
        val highlightShowTry = item.categoryId == previous?.categoryId()
        val defaultHighlightShowTry = if (highlightShowTry) {
            previous!!.itemId() == item.itemId
        } else {
            item.defaultHighlightShowTry
        }
        // Unlike the list mapper, isSelected is left as it is.
        return item.copy(
            highlightIndex = highlightIndex,
            defaultHighlightShowTry = defaultHighlightShowTry,
        )
    }
}
