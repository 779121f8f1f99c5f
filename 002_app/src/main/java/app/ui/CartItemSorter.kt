/*
 * Reorders a nullable gift list in place by price. Items whose exact class is in itemTypes are
 * lifted out with their old indices, and tag-matched items and nulls are set aside. The remainder
 * is sorted by sortKey, the set-aside groups are prepended, and the typed items go back to their
 * recorded indices.
 */
package app.ui

import java.util.LinkedList
import kotlin.math.min

public class CartItemSorter() {

    companion object {
        /**
         * Matching against this list uses exact class equality, so subclasses of these types are
         * not included.
         */
        @JvmField
        val itemTypes: List<Class<out GiftListItem<out GiftData>>> = listOf(
            CartItemKindOne::class.java,
            CartItemKindTwo::class.java,
            CartItemKindThree::class.java,
            CartItemKindFour::class.java,
            CartItemKindFive::class.java,
            CartItemKindSix::class.java,
            CartItemKindSeven::class.java
        )

        // Items of the listed types keep their original positions; tagged items are moved to the front.
        @JvmStatic
        fun sortItems(items: LinkedList<GiftListItem<out GiftData>?>, sortMode: GiftSortType, kindOneTags: List<Long>, kindTwoTags: List<Long>, kindThreeTags: List<Long>) {
            if (sortMode == GiftSortType.DEFAULT) return
            // The list is left unchanged when both kindOne and kindTwo tags are given.
            if (kindOneTags.isNotEmpty() && kindTwoTags.isNotEmpty()) return
            val specialItems = ArrayList<IndexedGiftItem>()
            items.forEachIndexed { index, item ->
                if (item != null) {
                    if (itemTypes.firstOrNull { type -> item.javaClass == type } != null) {
                        specialItems.add(IndexedGiftItem(index, item))
                    }
                }
            }
            // Ascending index order lets each insertion at the end land at its intended final
            // position.
            specialItems.sortBy { it.index }

            val kindOneList = items.filter { it?.sortKey in kindOneTags }

            val kindTwoList = items.filter { it?.sortKey in kindTwoTags }

            val kindThreeList = items.filter { it?.sortKey in kindThreeTags }

            // A typed item that also matches a tag is handled as tagged, not restored at its
            // index.
            specialItems.removeAll { it.item in kindOneList || it.item in kindTwoList || it.item in kindThreeList }

            items.removeAll { item -> specialItems.any { it.item == item } }

            items.removeAll { it in kindOneList || it in kindTwoList || it in kindThreeList }

            // Null entries are collected in their original relative order.
            val leadingItems = ArrayList<GiftListItem<out GiftData>?>()
            items.removeAll { item ->
                if (item == null) {
                    leadingItems.add(item)
                    true
                } else {
                    false
                }
            }

            when (sortMode) {
                GiftSortType.PRICE_ASCEND -> {
                    items.sortBy { it?.sortKey }
                }
                GiftSortType.PRICE_DESCEND -> {
                    items.sortByDescending { it?.sortKey }
                }
                else -> {}
            }

            items.addAll(0, kindTwoList)
            // Prepending kindTwo first and kindOne second leaves kindOne ahead of kindTwo.
            items.addAll(0, kindOneList)

            for (item in leadingItems.reversed()) {
                items.addFirst(item)
            }

            // The front now reads kindThree, nulls, kindOne, kindTwo, then the sorted rest.
            items.addAll(0, kindThreeList)
            for (valueS in specialItems) {
                // Indices past the end are clamped, so index 5 in a 3-item list appends at
                // position 3.
                items.add(min(valueS.index, items.size), valueS.item)
            }
        }
    }
}
