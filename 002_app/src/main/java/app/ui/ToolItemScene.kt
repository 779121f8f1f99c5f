/*
 * Shows the toolbar's items as a vertical list that is capped at the store's visible count and
 * refreshed from the store whenever it reports a change. buildVisibleItems turns the store's full
 * list into what is displayed, and findItemView maps an item id back to the row that shows it
 * using the same cap. The listener is registered in onActivityCreated, after the adapter exists,
 * and removed in onDestroyView; a separate visibility event shows or hides the whole list.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import online.lihon.tiktok.R

class ToolItemScene : Scene {
    val itemStore: ToolItemStore
    val visibilityEvent: LiveEvent<Boolean>
    var recyclerView: RecyclerView? = null
    var adapter: ToolItemAdapter? = null
    /**
     * Kept as one lazy instance so that the same object passed to addItemListener is the one given
     * to removeItemListener.
     */
    val itemListener: ToolItemListener by lazy {
        object : ToolItemListener {
            override fun onItemUpdated(item: ToolbarItem) {
                adapter?.updateItems(buildVisibleItems())
            }
            override fun onItemsAdded(items: List<ToolbarItem>) { adapter?.updateItems(buildVisibleItems()) }
            override fun onItemsRemoved(items: List<ToolbarItem>) { adapter?.updateItems(buildVisibleItems()) }
            /**
             * Only whole-list visibility is handled here; every other callback rebuilds the
             * complete visible list instead of updating a single row.
             */
            override fun onVisibilityChanged(visible: Boolean) { recyclerView?.visibility = if (visible) View.VISIBLE else View.GONE }
            override fun onItemsUpdated(items: List<ToolbarItem>) { adapter?.updateItems(buildVisibleItems()) }
            override fun onItemSelectionChanged(itemId: Int, selected: Boolean) { adapter?.updateItems(buildVisibleItems()) }
            override fun onItemLabelChanged(itemId: Int, label: String) { adapter?.updateItems(buildVisibleItems()) }
            override fun onItemIconRes(itemId: Int, iconRes: Int) { adapter?.updateItems(buildVisibleItems()) }
            override fun onItemEnabled(itemId: Int, enabled: Boolean) { adapter?.updateItems(buildVisibleItems()) }
            override fun onVisibilityChanged2() { adapter?.updateItems(buildVisibleItems()) }
        }
    }
    val iconSizePx = ScreenUtils.dpToPx(32.0, AppGlobals.appContext)
    var pendingRefresh: Boolean = false
    var indexRange: Pair<Int, Int> = 0 to 0

    constructor(itemStore: ToolItemStore, visibilityEvent: EventLiveData2) {
        this.itemStore = itemStore
        this.visibilityEvent = visibilityEvent
    }

    // When the items overflow, the pinned item takes the last visible slot.
    fun buildVisibleItems(): List<ToolbarItem> {
        // Reads the store's items, cap and pinned item on each call, so the result always reflects
        // the store's current state.
        val allItems = itemStore.getItems()
        val maxCount = itemStore.maxVisibleCount()
        val pinned = itemStore.pinnedItem()
        // When nothing overflows, all items are copied and the pinned item is not appended.
        if (allItems.size <= maxCount) {
            val result = ArrayList<ToolbarItem>()
            if (allItems.size > maxCount) {
                result.addAll(allItems.subList(0, maxCount))
            } else {
                result.addAll(allItems)
            }
            return result
        }

        // Example: with 10 items, a cap of 8 and a pinned item, the limit is 7, so the first 7
        // items plus the pinned one give 8 rows; with no pinned item the first 8 are shown.
        val limit = if (pinned != null) {
            maxCount - 1
        } else {
            maxCount
        }

        val result = ArrayList<ToolbarItem>()
        if (allItems.size > limit) {
            result.addAll(allItems.subList(0, limit))
        } else {
            result.addAll(allItems)
        }
        if (pinned != null) {
            result.add(pinned)
        }
        return result
    }

    fun findItemView(itemId: Int): View? {
        var index = 0
        for (item in itemStore.getItems()) {
            val currentIndex = index++
            if (item.itemId == itemId) {
                // Items past the visible range share the last visible slot.
                return if (currentIndex >= itemStore.maxVisibleCount() - 1) {
                    // Example: with a cap of 8, index 3 maps to child 3, while indexes 7 and 9
                    // both map to child 7. The recyclerView must already be set by
                    // onActivityCreated.
                    recyclerView!!.getChildAt(itemStore.maxVisibleCount() - 1)
                } else {
                    recyclerView!!.getChildAt(currentIndex)
                }
            }
        }
        return null
    }

    /**
     * Searches the full store list, including items hidden by the cap, and returns null when the
     * id is absent.
     */
    fun findItem(itemId: Int): ToolbarItem? {
        for (item in itemStore.getItems()) {
            if (item.itemId == itemId) {
                return item
            }
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewHooks.inflate(inflater, R.layout.ces, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recycler = requireViewById<RecyclerView>(R.id.u2e)
        recyclerView = recycler
        // Orientation 1 is vertical, and the list is not reversed.
        recycler.layoutManager = LinearLayoutManager(requireActivity(), 1, false)
        val newAdapter = ToolItemAdapter(buildVisibleItems())
        adapter = newAdapter
        recyclerView!!.adapter = newAdapter
        val decoration = DividerDecoration2(requireActivity())
        decoration.divider = requireActivity().getDrawable(R.drawable.ad2)
        recyclerView!!.addItemDecoration(decoration)

        // A true value also resets translationX to 0, undoing any horizontal offset; false or null
        // only hides the list.
        visibilityEvent.LIZ(this) { value ->
            if (value == true) {
                recyclerView?.visibility = View.VISIBLE
                recyclerView?.translationX = 0f
            } else {
                recyclerView?.visibility = View.GONE
            }
        }

        itemStore.addItemListener(itemListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops store callbacks from reaching the adapter and recyclerView after
        // the view is gone.
        itemStore.removeItemListener(itemListener)
    }
}
