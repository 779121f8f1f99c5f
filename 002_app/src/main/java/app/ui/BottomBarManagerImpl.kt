/*
 * Keeps a tree of BottomItem nodes in ItemStore2 and reports each visible change by posting a
 * copy() transform of BottomBarStates to the StateHolder. Items are looked up by key through
 * itemStore.findItem. Mutations edit the children or root list in place first, and then post an
 * event so observers redraw. Methods that post several times always do so in a fixed order, and
 * every post passes true.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bytedance.mt.protector.impl.collections.ListProtector

class BottomBarManagerImpl(
    private val stateHolder: StateHolder<BottomBarStates>,
    private val itemStore: ItemStore2
) : BottomBar {

    override fun getItem(key: String): BottomItem? = itemStore.findItem(key)

    /**
     * Builds the root list with buildItems(false) and stores it both as items and as the contents
     * of source, so later lookups and parent searches see the new tree. The root list is posted
     * before the sort refresh.
     */
    override fun setItems(source: ItemSource3) {
        val itemList = source.buildItems(false)
        itemStore.items = itemList
        itemStore.source.replaceAll(itemList)
        stateHolder.post({
            it.copy(rootFuncListState = RootFuncListState(itemList))
        }, true)
        stateHolder.post({
            it.copy(refreshOnSort = SlotValue(Unit))
        }, true)
    }

    override fun addItem(item: BottomItem) {
        stateHolder.post({
            it.copy(
                    insertItemEvent = SlotValue(InsertItemState(item))
            )
        }, true)
    }

    /**
     * Swaps in place. With children [a, b, c] and b replaced, index 1 is read, removing b gives
     * [a, c], and newItem is added at 1 to give [a, newItem, c]. A root entry gets the same swap,
     * and source is then refilled from items. Nothing happens if the key is unknown or no parent
     * is found. The replace event is posted only when the swap in the parent's children happened.
     */
    override fun replaceItem(key: String, newItem: BottomItem, notify: Boolean) {
        itemStore.findItem(key)?.let { oldItem ->
            var parent: ItemChildList? = oldItem.parent
            if (parent !is BottomItem) {
                parent = ItemStore2.findParentIn(itemStore.source, oldItem)
            }
            var replaced = false
            if (parent != null) {
                val oldIndex = parent.children.indexOf(oldItem)
                if (parent.children.remove(oldItem) && oldIndex != -1) {
                    ListProtector.add(parent.children, oldIndex, newItem)
                    replaced = true
                }
                if (itemStore.items.contains(oldItem)) {
                    val oldRootIndex = itemStore.items.indexOf(oldItem)
                    itemStore.items.remove(oldItem)
                    ListProtector.add(itemStore.items, oldRootIndex, newItem)
                    itemStore.source.replaceAll(itemStore.items)
                }

                if (replaced) {
                    stateHolder.post({
                        it.copy(replaceItemEvent = SlotValue(TwoEnumValues(key, newItem, notify)))
                    }, true)
                }
            }
        }
    }

    override fun selectItem(key: String) {
        itemStore.findItem(key)?.let {
            selectItemNode(it)
        }
    }

    /**
     * The previous item is read from the CurrentItemKey slot before anything is posted, so
     * lastItemState gets the item that was current before this call. selectedIndex is reset to 0
     * before positionOf runs.
     */
    override fun selectItemNode(item: BottomItem) {
        itemStore.selectedIndex = 0
        val curIndex = itemStore.positionOf(item);
        val previous = stateHolder.slot(CurrentItemKey).getValue() as BottomItem?
        stateHolder.post({ state ->
            state.copy(
                    showChildListState = ChildListState(item, curIndex)
            )
        }, true)
        stateHolder.post({
            it.copy(lastItemState = previous)
        }, true)
        stateHolder.post({
            it.copy(currentItemState = item)
        }, true)
    }

    override fun getSelectedItem(): BottomItem? {
        var selectedItem= stateHolder.slot(LeftItemKey).getValue() as BottomItem?
        return selectedItem
    }

    /**
     * Removes the first root entry whose key is the same String instance and posts the item
     * findItem returned. The loop breaks right after this removal, so the list is not iterated
     * after it changes.
     */
    override fun removeRootCaption() {
        val caption = itemStore.findItem("bottom_item_root_caption")
        for (item in itemStore.items) {
            // Keys are compared by identity
            if (item.key !== "bottom_item_root_caption") {
                continue
            }
            if (itemStore.items.remove(item) && caption != null) {
                stateHolder.post({
                    it.copy(removeItemEvent = SlotValue(caption))
                }, true)
            }
            break
        }
    }

    override fun setSoundSyncIcon(drawable: Drawable) {
        itemStore.findItem("bottom_item_root_sound_sync")?.let { item ->
            item.soundIcon = drawable
            stateHolder.post({ state ->
                state.copy(updateItemEvent = SlotValue(item))
            }, true)
        }
    }

    /**
     * A non-null icon is stored in extras under small_icon_res_id, and null removes that entry.
     * The update is posted in both cases.
     */
    override fun setSmallIcon(icon: Any?, key: String) {
        itemStore.findItem(key)?.let { item ->
            icon?.also {
                item.extras["small_icon_res_id"] = it
            } ?: item.extras.remove("small_icon_res_id")
            stateHolder.post({
                it.copy(updateItemEvent = SlotValue(item))
            }, true)
        }
    }

    /**
     * Children are replaced in place. State is reposted only when both the selected item and the
     * SecondItemKey item have parentKey as their key. The same three posts as in selectItemNode
     * then follow, with the SecondItemKey item as the last item.
     */
    override fun replaceChildren(parentKey: String, children: List<BottomItem>) {
        val item = itemStore.findItem(parentKey) ?: return
        item.children.clear()
        item.children.addAll(children)

        getSelectedItem()?.let {
            if (it.key == parentKey) {
                itemStore.selectedIndex = 0
                val curIndex = itemStore.positionOf(item)
                (stateHolder.slot(SecondItemKey).getValue() as BottomItem?)?.let { sub ->
                    if (sub.key == parentKey) {
                        stateHolder.post({ state ->
                            state.copy(showChildListState = ChildListState(item, curIndex))
                        }, true)
                        stateHolder.post({ state ->
                            state.copy(lastItemState = sub)
                        }, true)
                        stateHolder.post({ state ->
                            state.copy(currentItemState = item)
                        }, true)
                    }
                }
            }
        }

    }

    /**
     * Accepts positions 0 through size inclusive. With 3 children, 3 appends, while 4 or -1 return
     * without a change or a post. An item already present is not added again.
     */
    override fun insertChild(parentKey: String, item: BottomItem, position: Int, notify: Boolean) {
        itemStore.findItem(parentKey)?.let {
            if (it.containsChild(item)) return
            val items = it.children
            if (items.isNotEmpty()) {
                if (position < 0 || position > items.size) return
                ListProtector.add(items, position, item)
            } else {
                if (position < 0 || position > items.size) return
                ListProtector.add(items, position, item)
            }
            stateHolder.post({ state ->
                state.copy(rootFuncListState = RootFuncListState(itemStore.items, notify))
            }, true)
        }
    }

    /**
     * Removes the child only if it is a direct child of that parent. No state is posted.
     */
    override fun removeChildItem(parentKey: String, itemKey: String) {
        val parent = getItem(parentKey) ?: return
        val child = getItem(itemKey) ?: return
        if (parent.children.contains(child)) {
            parent.children.remove(child)
        }
    }

    /**
     * -1 when either key is unknown or the item is not a direct child.
     */
    override fun indexOfItem(parentKey: String, itemKey: String): Int {
        val parent = getItem(parentKey) ?: return -1
        val child = getItem(itemKey) ?: return -1
        return parent.children.indexOf(child)
    }

    /**
     * Posts an update only when enabled actually changes, so repeating the same value posts
     * nothing.
     */
    fun setItemEnabled(key: String, enabled: Boolean) {
        itemStore.findItem(key)?.let { item ->
            var notifyChanged = false
            if (item.enabled != enabled) {
                item.enabled = enabled
                notifyChanged = true
            }

            val single = ListUtils.of(arrayOf(item))
            val copied = ArrayList<BottomItem>()
            for (element in single) {
                copied.add(element)
            }
            (CollectionHelper.firstOrNull(copied) as BottomItem?)?.let { first ->
                if (notifyChanged) {
                    stateHolder.post({ state ->
                        state.copy(updateItemEvent = SlotValue(first))
                    }, true)
                }
            }
        }
    }

    /**
     * Goes through the vararg form. Each key is handled on its own, and unknown keys are skipped.
     */
    override fun enableItem(key: String) {
        enableItems(arrayOf(key))
    }

    override fun disableItem(key: String) {
        disableItems(arrayOf(key))
    }

    override fun enableItems(vararg keys: String) {
        keys.forEach {
            setItemEnabled(it, true)
        }
    }

    override fun disableItems(vararg keys: String) {
        keys.forEach {
            setItemEnabled(it, false)
        }
    }

    /**
     * Returns at once unless HintFeatureUtils.isBgmLyricHintEnabled accepts the key. Otherwise it
     * posts when the icon differs, or always when notify is true.
     */
    override fun setItemIcon(key: String, icon: ItemIcon, notify: Boolean) {
        if (!HintFeatureUtils.isBgmLyricHintEnabled(key)) return

        itemStore.findItem(key)?.let { item ->
            if (item.icon != icon || notify) {
                item.icon = icon
                stateHolder.post({ state ->
                    state.copy(updateItemEvent = SlotValue(item))
                }, true)
            }
        }
    }

    /**
     * A BottomItem parent is returned directly. Any other parent leads to a search of source, as
     * replaceItem does.
     */
    override fun findParent(item: BottomItem?): BottomItem? {
        if (item == null) return null
        val parent = item.parent
        return if (parent !is BottomItem) ItemStore2.findParentIn(itemStore.source, item) else parent
    }
}
