/*
 * Tracks the carousel's cards and which one is selected. It publishes both the index and the
 * chosen card through LiveData. Every change goes through clamping and then publishSelection, so
 * the index stays within the list.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class CarouselSelector {

    val items = ArrayList<CarouselCardModel>()
    val selectedIndex = MutableLiveData(0)
    val selectedItem = MutableLiveData<CarouselCardModel?>()

    /**
     * Returns a copy, so callers can iterate while items is being replaced.
     */
    fun itemsSnapshot(): List<CarouselCardModel> = items.toList()

    fun publishSelection() {
        selectedItem.value = items.getOrNull(selectedIndex.value ?: 0)
    }

    fun itemAt(index: Int): CarouselCardModel? = items.getOrNull(index)

    fun indexOfKey(key: String): Int = items.indexOfFirst { it.key == key }

    fun select(index: Int) {
        val validIndex = index.coerceIn(0, items.lastIndex.coerceAtLeast(0))
        // The item is republished even when the index is unchanged, so observers see new contents
        // at the same position.
        if (selectedIndex.value == validIndex) {
            publishSelection()
            return
        }
        selectedIndex.value = validIndex
        publishSelection()
    }

    fun replaceItems(newItems: List<CarouselCardModel>) {
        items.clear()
        items.addAll(newItems)
        // The old index is clamped into the new list. Index 4 with two new items becomes 1. An
        // empty list gives 0, and the selected item becomes null.
        val nextIndex = (selectedIndex.value ?: 0).coerceIn(0, newItems.lastIndex.coerceAtLeast(0))
        selectedIndex.value = nextIndex
        publishSelection()
    }
}
