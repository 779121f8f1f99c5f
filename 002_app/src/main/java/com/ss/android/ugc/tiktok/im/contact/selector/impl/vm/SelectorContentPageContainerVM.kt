/*
 * Keeps per-tab contact lists for the selector's content pages and pushes changes to each tab's
 * protocol implementation. tabItems holds each tab's full model list and tabSelectedItems its
 * ContactItem subset; restoreState replaces both and notifies protocols. updateSection merges a
 * tab's new list into the shared selection store and copies flag changes for matching ids into
 * other tabs. It grays out the rest once the multi-select limit is reached, then restores state
 * and emits a refresh event. switchTab and removeSection share pendingUpdate, so the loaded event
 * fires once until clearAllTabs resets everything.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.AssemLazyUtils
import app.ui.ConfirmCallbacks
import app.ui.ContactItem
import app.ui.ContactModel
import app.ui.ContentStateHolder
import app.ProtocolRegistrar
import app.ui.ProtocolRegistry
import app.ui.SelectMode
import app.ui.SelectorSetStore
import app.ui.SelectorTabView
import app.ui.ValueHolder5
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.tiktok.im.contact.selector.impl.protocol.SelectorTabFragmentAbilityProtocol

class SelectorContentPageContainerVM(val dataSource: ConfirmCallbacks, val selectionManager: SelectorSetStore) :
    AssemViewModel<ContentStateHolder>(),
    SelectorTabView {

    override fun defaultState() = ContentStateHolder(ValueHolder5(Unit), ValueHolder5(Unit), false)
    val contextLazy = AssemLazyUtils.lazySelectorContext(this)
    val tabItems = mutableMapOf<String, List<ContactModel>>()
    val tabSelectedItems = mutableMapOf<String, List<ContactItem>>()
    val tabLoadedFlags = mutableMapOf<String, Boolean>()
    /**
     * Empty until switchTab sets it.
     */
    var currentTabKey = ""
    /**
     * Set after the first loadedEvent; only clearAllTabs resets it.
     */
    var pendingUpdate = false
    override fun getAllSections(): Map<String, List<ContactModel>> { return tabItems }
    override fun getSections(): Map<String, List<ContactItem>> { return tabSelectedItems }
    /**
     * Ids come in the store's iteration order; a repeated id appears once.
     */
    override fun getSectionKeys(): Set<String> { return selectionManager.getSelectedItems().mapTo(LinkedHashSet()) { it.id } }
    override fun getItemsFor(k: String): List<ContactModel> = tabItems[k] ?: emptyList()

    override fun getAllItems(): Set<ContactItem> { return selectionManager.getAllItems() }


    override fun getCount() = selectionManager.getCount()
    override fun setMultiSelect(multiple: Boolean) { setState { copy(isMultiSelect = multiple) } }

    override fun onContentReady() {}

    var protocolRegistry: ProtocolRegistry? = null
    var protocolMapProvider: (() -> Map<String, SelectorTabFragmentAbilityProtocol>?)? = null

    /**
     * Does nothing while protocolRegistry is null; otherwise the protocol stays registered until
     * its owner reaches ON_DESTROY.
     */
    override fun registerProtocolImpl(protocol: SelectorTabFragmentAbilityProtocol, owner: LifecycleOwner) {
        protocolRegistry?.let { registry ->
            ProtocolRegistrar.register(registry, SelectorTabFragmentAbilityProtocol::class.java, listOf(protocol))
            owner.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistrar.unregister(registry, SelectorTabFragmentAbilityProtocol::class.java, protocol)
                    }
                }
            })
        }
    }

    fun dispatchTabData(tabKey: String, isLoading: Boolean, items: List<ContactModel>?) {
        // A no-op when no provider is set or the tab has no protocol.
        protocolMapProvider?.invoke()?.get(tabKey)?.onTabData(items, isLoading)
    }

    override fun onPrepared() {
        // Reading the value forces the lazy selector context to be created at preparation time.
        contextLazy.value
    }

    override fun updateSection(s: String, list: List<ContactModel>?) {
        list?.filterIsInstance<ContactItem>().toString()
        if (list == null) return
        // Keeps the first selected ContactItem for each id.
        var selected: Set<ContactItem> = list.asSequence().filterIsInstance<ContactItem>().filter { it.isSelected }.distinctBy { it.id }.toSet()
        // Existing store entries win: with store {A} and a list selecting A and B, the result is
        // the old A plus the new B.
        if (selectionManager.getAllItems().isNotEmpty()) {
            val merged = selectionManager.getAllItems().toMutableSet()
            val existingKeys = merged.map { it.id }
            merged.addAll(selected.filter { it.id !in existingKeys })
            selected = merged
        }
        setSelection(true, selected)

        val updated = LinkedHashMap<String, List<ContactModel>>()
        val contactItems = list.filterIsInstance<ContactItem>()
        // Only tabs already in tabItems are rewritten; tab s itself takes the new list unchanged.
        for ((k, v) in tabItems) {
            val modified = ArrayList<ContactModel>()
            if (k != s) {
                for (item in v) {
                    if (item is ContactItem) {
                        // A match by id in the new list copies its five state flags onto this
                        // tab's copy.
                        val source = contactItems.firstOrNull { it.id == item.id }
                        if (source != null) {
                            modified.add(item.copy(isEnabled = source.isEnabled, isSelected = source.isSelected, isGrayedOut = source.isGrayedOut, isLocked = source.isLocked, isUnavailable = source.isUnavailable))
                            continue
                        }
                        // In multi-select mode, once the limit is reached the remaining items are grayed out
                        if (contextLazy.value.selection().config().selectMode() == SelectMode.MULTIPLE &&
                            contextLazy.value.selection().config().maxCount() <= selectionManager.getCount()
                        ) {
                            // Only items neither grayed nor selected change. With maxCount 3 and
                            // count 3, such an item is grayed out, and it is also disabled when
                            // disableOnLimit is on.
                            if (!item.isGrayedOut && !item.isSelected) {
                                if (contextLazy.value.selection().config().disableOnLimit()) {
                                    modified.add(item.copy(isEnabled = false, isGrayedOut = true))
                                    continue
                                }
                                modified.add(item.copy(isGrayedOut = true))
                                continue
                            }
                        }
                        modified.add(item)
                        continue
                    }
                    modified.add(item)
                }
                updated[k] = modified
            } else {
                updated[s] = list
            }
            selectionManager.getCount()
            modified.filterIsInstance<ContactItem>()
        }

        // A tab seen for the first time is added here, since the loop only covers known tabs.
        if (!updated.containsKey(s)) updated[s] = list
        // Passing listOf(s) keeps tab s's protocol from being told about its own update.
        restoreState(listOf(s), updated)
        setState { copy(refreshEvent = ValueHolder5(Unit)) }
    }

    fun setSelection(isChecked: Boolean, items: Set<ContactItem>) { selectionManager.setSelection(isChecked, items) }

    /**
     * The loaded event fires only if the tab was already marked loaded and no earlier event is
     * pending.
     */
    override fun switchTab(key: String) {
        currentTabKey = key
        if (tabLoadedFlags[key] == true && !pendingUpdate) {
            setState { copy(loadedEvent = ValueHolder5(Unit)) }
            pendingUpdate = true
        }
    }

    /**
     * Marks the tab as loaded and fires the loaded event if it is the current tab and none has
     * fired yet.
     */
    override fun removeSection(k: String) {
        tabLoadedFlags[k] = true
        if (currentTabKey == k && !pendingUpdate) {
            setState { copy(loadedEvent = ValueHolder5(Unit)) }
            pendingUpdate = true
        }
    }

    /**
     * Delegates straight to dataSource.onConfirm.
     */
    override fun refreshAll() { dataSource.onConfirm() }

    /**
     * Only the protocol for tab s receives the message, with i and b passed on.
     */
    override fun showMessage(i: Int, s: String, b: Boolean) { protocolMapProvider?.invoke()?.get(s)?.onShowMessage(i, b) }

    /**
     * Both maps are replaced, so tabs absent from map are dropped. Protocols for keys in list are
     * skipped, and a null list notifies every protocol that has items.
     */
    override fun restoreState(list: List<String>?, map: Map<String, List<ContactModel>>) {
        tabItems.clear()
        tabSelectedItems.clear()
        tabItems.putAll(map)
        tabSelectedItems.putAll((tabItems.mapValues { (_, v) -> v.filterIsInstance<ContactItem>() }))
        tabSelectedItems.map { (tab, items) ->
            "tab: $tab, list: ${items.size}"
        }
        protocolMapProvider?.invoke()?.forEach { (k, protocol) ->
            if (list == null || k !in list) tabItems[k]?.let { protocol.onItemsUpdated(it) }
        }
    }

    /**
     * Returns the tabs, loaded flags, current key, pending flag and view state to their initial
     * values.
     */
    fun clearAllTabs() {
        tabItems.clear()
        tabSelectedItems.clear()
        pendingUpdate = false
        tabLoadedFlags.clear()
        currentTabKey = ""
        setState { defaultState() }
    }
}
