/*
 * In-memory item store holding three fixed toolbar items plus an insertion-ordered, duplicate-free
 * set of further items. Mutators change the set and, when asked, call notifyDataSetChanged, which
 * runs every registered ItemChangeListener in registration order; the bulk add and remove methods
 * never notify.
 */
package app.ui

import kotlin.jvm.internal.AwS570S0100000_36_I1

class ToolbarItemStore(
    @JvmField val firstItem: ToolbarItem3,
    @JvmField val secondItem: ToolbarItem3,
    @JvmField val thirdItem: ToolbarItem3,
) : ItemStore3 {
    @JvmField
    val itemSet = LinkedHashSet<ToolbarItem3>()
    @JvmField
    val changeListeners = LinkedHashSet<ItemChangeListener>()
    @JvmField
    val itemList = ArrayList<ToolbarItem3>()

    override fun getSecondItem(): ToolbarItem3 = secondItem

    override fun getFirstItem(): ToolbarItem3 = firstItem

    override fun getThirdItem(): ToolbarItem3 = thirdItem

    override fun getItems(): List<ToolbarItem3> {
        // The same ArrayList is cleared and refilled on each call, so a list returned earlier
        // changes when getItems runs again.
        itemList.clear()
        if (itemSet.isNotEmpty()) itemList.addAll(itemSet)
        return itemList
    }

    override fun notifyDataSetChanged() {
        for (listener in changeListeners) {
            listener.onChanged()
        }
    }

    override fun findItemById(id: Int): ToolbarItem3? {
        return itemSet.firstOrNull { it.id == id }
    }

    override fun addChangeListener(listener: ItemChangeListener) {
        changeListeners.add(listener)
    }

    override fun addAllItems(items: List<ToolbarItem3>) {
        if (items.isNotEmpty()) itemSet.addAll(items)
    }

    override fun removeAllItems(items: List<ToolbarItem3>) {
        if (items.isNotEmpty()) itemSet.removeAll(ListUtils3.toSet(items))
    }

    override fun addItem(item: ToolbarItem3, notify: Boolean) {
        // The item is added only when ListUtils2.anyMatch reports true for the current set;
        // listeners are notified whenever notify is set, even if nothing was added.
        if (ListUtils2.anyMatch(itemSet, AwS570S0100000_36_I1(item, 708), true)) {
            itemSet.add(item)
        }
        if (notify) notifyDataSetChanged()
    }

    override fun removeItem(item: ToolbarItem3, notify: Boolean) {
        // Listeners hear only about removals that actually took an item out of the set.
        if (itemSet.remove(item) && notify) notifyDataSetChanged()
    }

    override fun appendItem(item: ToolbarItem3, notify: Boolean) {
        itemSet.add(item)
        if (notify) notifyDataSetChanged()
    }

    override fun setItems(items: List<ToolbarItem3>, notify: Boolean) {
        itemSet.clear()
        if (items.isNotEmpty()) itemSet.addAll(items)
        if (notify) notifyDataSetChanged()
    }
}
