/*
 * Syncs the album picker list with an outside media selection. All selection indices are reset,
 * then matching items are renumbered in selection order. Media not yet in the list become new
 * items, inserted before the placeholder or at the front. Afterwards the list is rebuilt, the
 * adapter is notified, the listener gets the new selection and the view scrolls to the last
 * selected media.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.mt.protector.impl.collections.ListProtector

class SyncMediaTask(
    private val viewModel: AlbumPickerAdapter, private val mediaList: List<EditMedia>
) : () -> Unit {

    override fun invoke() {
        processVisualMediaList(viewModel.getPanelState(), mediaList)
    }

    private fun processVisualMediaList(
        panelState: ImagePanelState, selection: List<EditMedia>,
    ) {
        val listState = panelState.getListState()
        // Clearing every index to -1 and emptying the map leaves items that are absent from the
        // selection unselected.
        for (item in listState.items) { (item as? ImageItem2)?.index = -1 }
        listState.indexMap.clear()
        val newItems = mutableListOf<ListItem4>()
        if (selection.isNotEmpty()) {
            selection.forEachIndexed { index, media ->
                val i2 = index + 1
                // Items are matched by path, and only the first match gets the index.
                val i = listState.items.indexOfFirst { item ->
                    item is ImageItem2 && (item.path == media.path)
                }
                if (i != -1) {
                    val item = ListProtector.get(listState.items, i)
                    if (item is ImageItem2) {
                        item.index = i2
                        listState.indexMap.put(item, i2)
                    }
                } else {
                    // New items carry their selection index and are inserted as one block after
                    // the loop, keeping selection order.
                    ImageItem2(media.path, i2).apply {
                        newItems.add(this)
                        listState.indexMap.put(this, this.index)
                    }
                }
            }
        }
        if (newItems.isNotEmpty()) {
            // For example, with the placeholder at 5 and two new items, the new items take
            // positions 5 and 6 and the placeholder moves to 7.
            val placeHolderIdx = listState.items.indexOfFirst { (it as? ImageItem2)?.type == TypeConstant.placeholder }
            if (placeHolderIdx in listState.items.indices) {
                listState.items.addAll(placeHolderIdx, newItems)
            } else {
                listState.items.addAll(0, newItems)
            }
        }
        listState.rebuild()
        // The first newItems.size positions are reported as inserted and the rest as changed. With
        // no new items, nothing counts as inserted and all rows count as changed.
        listState.recyclerAdapter?.notifyItemRangeInserted(0, newItems.size)
        listState.recyclerAdapter?.notifyItemRangeChanged(newItems.size, listState.items.size)
        listState.listener?.onSelectionChanged(
            listState.indexMap,
            listState.selectedCount(),
            listState.adapterState()
        )
        // Scrolls to the first item whose path equals the last selected media's path.
        if (selection.isNotEmpty()) listState.scrollToIndex(
            listState.items.indexOfFirst {
                (it as? ImageItem2)?.path == selection.last().path
            }
        )
    }

}
