/*
 * Compares the source's item id to the item's id, using null for any item that is not an
 * AiCardSummaryItem.
 */
package app.ui

object ItemIdComparator {
    fun isSameItemId(source: ItemIdSource, item: ListItem): Boolean {
        return source.getItemId() == (item as? AiCardSummaryItem)?.getItemId()
    }
}
