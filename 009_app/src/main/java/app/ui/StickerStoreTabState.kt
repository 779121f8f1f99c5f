/*
 * Holds the filter list shown in a sticker store tab, and compares and hashes by that list alone.
 */
package app.ui

/**
 * It defaults to an empty list, so a fresh state needs no filters.
 */
class StickerStoreTabState(
    val filterList: List<IndexedItem6> = emptyList()
) : ViewModelState {
    override fun equals(other: Any?): Boolean = this === other || other is StickerStoreTabState
            && this.filterList == other.filterList

    override fun hashCode(): Int = filterList.hashCode()

    override fun toString(): String = "StickerStoreTabState(" +
            "filterList=$filterList)"
}
