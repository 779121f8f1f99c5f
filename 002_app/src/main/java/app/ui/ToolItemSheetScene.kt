/*
 * Shows every toolbar item in a vertical sheet, built through ToolItemMapper.map from the store,
 * with no cap and no pinned slot. The list is rebuilt only when items are added or removed;
 * selection, label, icon, enable and visibility changes are ignored while the sheet is open. The
 * listener is attached once the view exists, and when the view is destroyed it is detached before
 * the caller's onDismiss callback runs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import online.lihon.tiktok.R

class ToolItemSheetScene : Scene {
    /**
     * One lazy instance, so that removeItemListener receives the same object that addItemListener
     * registered.
     */
    val itemListener: ToolItemListener by lazy {
        object : ToolItemListener {
            override fun onItemSelectionChanged(itemId: Int, selected: Boolean) {}
            override fun onItemEnabled(itemId: Int, enabled: Boolean) {}
            override fun onItemsUpdated(items: List<ToolbarItem>) {}
            override fun onVisibilityChanged2() {}
            override fun onItemIconRes(itemId: Int, iconRes: Int) {}
            override fun onVisibilityChanged(visible: Boolean) {}
            override fun onItemUpdated(item: ToolbarItem) {}
            /**
             * Re-maps the whole store instead of using the passed items, so the sheet always shows
             * the store's full current list.
             */
            override fun onItemsAdded(items: List<ToolbarItem>) {
                adapter?.updateItems(ToolItemMapper.map(itemStore))
            }
            override fun onItemsRemoved(items: List<ToolbarItem>) {
                adapter?.updateItems(ToolItemMapper.map(itemStore))
            }

            override fun onItemLabelChanged(itemId: Int, label: String) {}
        }
    }

    val itemStore: ToolItemStore
    val onDismiss: () -> Unit
    var recyclerView: RecyclerView? = null
    var adapter: ToolItemAdapter? = null

    constructor(itemStore: ToolItemStore, onDismiss: () -> Unit) {
        this.itemStore = itemStore
        this.onDismiss = onDismiss
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewHooks.inflate(inflater, R.layout.ceq, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The recycler is looked up inside the root view, and that same root also receives the
        // click listener below.
        val root = requireViewById<View>(R.id.par)
        val recycler = root.findViewById<RecyclerView>(R.id.u2f)
        recyclerView = recycler
        recycler!!.layoutManager = LinearLayoutManager(requireActivity(), 1, false)
        // The first contents come from the same mapping the listener uses, so the first display
        // and later refreshes agree.
        val newAdapter = ToolItemAdapter(ToolItemMapper.map(itemStore))
        adapter = newAdapter
        recyclerView!!.adapter = newAdapter
        val decoration = DividerDecoration2(requireActivity())
        decoration.divider = requireActivity().getDrawable(R.drawable.ad2)
        recyclerView!!.addItemDecoration(decoration)
        ViewHooks.setOnClickListener({ }, root)
        itemStore.addItemListener(itemListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemStore.removeItemListener(itemListener)
        // Runs on every view destruction, after the listener has been removed, so the caller is
        // told the sheet closed only once no more store updates can reach it.
        onDismiss.invoke()
    }
}
