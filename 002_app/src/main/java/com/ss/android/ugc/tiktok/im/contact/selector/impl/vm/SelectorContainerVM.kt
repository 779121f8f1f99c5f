/*
 * Coordinates the selector container by reading the shared selector context lazily and pushing
 * selection changes into the tab view, the selection store and the selected-items holder.
 * setItemChecked notifies the context, then rewrites every section for single or multiple mode and
 * feeds the result back through restoreSelection. restoreSelection ends in refreshContactList,
 * which snapshots sections, all items and selected items into contactList and a CountUpdate. On
 * the first pass with lazy load off, refreshContactList also asks the data provider to refresh
 * once. Lifecycles are kept per key in lifecycleMap and looked up by key.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.vm

import androidx.lifecycle.Lifecycle
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusScene
import app.ui.AssemLazyUtils
import app.ui.ConfirmCallbacks
import app.ui.ContactItem
import app.ui.ContactItemProvider
import app.ui.ContactList
import app.ui.ContactModel
import app.ui.ContentEventsHolder
import app.ui.ConvSearchHost
import app.ui.CountUpdate
import app.ui.ExposureParams
import app.ui.ForwardingEventDispatcher
import app.PageType
import app.ui.SelectMode
import app.ui.SelectedItemsHolder
import app.ui.SelectorContext
import app.ui.SelectorRefreshable
import app.ui.SelectorRepository
import app.ui.SelectorSetStore
import app.ui.SelectorTabView
import app.ui.ValueHolder5
import com.bytedance.assem.arch.viewModel.AssemViewModel

class SelectorContainerVM(val selectionManager: SelectorSetStore, val refreshable: SelectorRefreshable, val dataSource: ConfirmCallbacks, val dataProvider: SelectedItemsHolder, val contentPageContainer: SelectorTabView?) : AssemViewModel<ContentEventsHolder>(), ContactItemProvider, SelectorRepository {
    /**
     * Null until onPrepared; a refreshContactList call before that skips the count dispatch.
     */
    var listPresenter: ForwardingEventDispatcher? = null
    /**
     * Guards dataProvider.refresh in refreshContactList so it runs at most once per instance.
     */
    var initialLoadDone: Boolean = false
    /**
     * Makes triggerLazyLoad emit its event at most once per instance.
     */
    var lazyLoadRequested: Boolean = false
    var contactList: ContactList = ContactList(emptyMap(), emptyList(), emptyList())
    val contextLazy = AssemLazyUtils.lazySelectorContext(this)
    val activeStatusPanel = ActiveStatusManager.getInstance().createPanel<ActiveStatusPanel>(ActiveStatusScene.CONTACT_SELECTOR, false)

    /**
     * One lifecycle per key; a later observeKey for the same key replaces the earlier entry.
     */
    val lifecycleMap = mutableMapOf<String, Lifecycle>()

    override fun defaultState(): ContentEventsHolder = ContentEventsHolder(false, PageType.CONTENT_PAGE, ValueHolder5(false), null)
    override val callbacks: ExposureParams get() = activeStatusPanel
    override val allItems: List<ContactModel> get() = dataProvider.getItems()
    override val host: SelectorContext get() = viewState
    override val itemListener: ConvSearchHost get() = viewState.itemListener
    override fun getSectionItems(k: String): List<ContactModel> = contentPageContainer?.getItemsFor(k) ?: emptyList()

    override fun observeKey(lifecycle: Lifecycle, k: String) { lifecycleMap[k] = lifecycle }
    /**
     * Removes the entry only if it still holds this lifecycle, so an unobserve from an older
     * lifecycle cannot drop a newer registration.
     */
    override fun unobserveKey(lifecycle: Lifecycle, k: String) { if (lifecycleMap[k] == lifecycle) lifecycleMap.remove(k) }

    val viewState: SelectorContext get() = contextLazy.value

    override fun onPrepared() {
        super.onPrepared()
        listPresenter = ForwardingEventDispatcher(viewState)
    }

    /**
     * With disableOnLimit off, the item's own isEnabled is kept; with it on, an item is enabled
     * only when not limited and not unavailable, e.g. limited=false and isUnavailable=false gives
     * true.
     */
    fun computeEnabled(contactItem: ContactItem, limited: Boolean): Boolean {
        if (!viewState.selection().config().disableOnLimit()) return contactItem.isEnabled
        return !limited && !contactItem.isUnavailable
    }

    override fun hasPendingChanges(): Boolean = state.hasPendingChanges

    fun switchPage(pageType: PageType) {
        // With no items yet, switching to CONTENT_PAGE shows the confirm widget immediately and
        // sets loading; any other page hides it and clears loading. The page type is stored in
        // every case.
        if (dataProvider.isEmpty()) {
            val z = pageType == PageType.CONTENT_PAGE
            refreshable.onStateChanged(z, true)
            selectionManager.setLoading(z)
        }
        setState { copy(pageType = pageType) }
    }

    /**
     * Each null argument is skipped, but refreshContactList runs regardless.
     */
    fun restoreSelection(list: List<ContactModel>?, map: Map<String, List<ContactModel>>?, set: Set<ContactItem>?) {
        if (map != null) contentPageContainer?.restoreState(null, map)
        if (list != null) dataProvider.setItems(list)
        if (set != null) selectionManager.setSelection(true, set)
        refreshContactList()
    }

    // Rebuilds an item's state after `target` was checked; items other than `target` lose their selection.
    fun mergeItem(contactItem: ContactItem, target: ContactItem, selected: Boolean, grayedOut: Boolean): ContactItem {
        var grayed = grayedOut
        var limited = true
        // Target item: selected clears gray and limit; unselected and not grayed clears only the
        // limit; unselected and grayed stays grayed and limited.
        if (contactItem.id == target.id) {
            if (selected) {
                grayed = false
                limited = false
            } else if (!grayed) {
                limited = false
            }
            return contactItem.copy(isEnabled = computeEnabled(contactItem, limited), isSelected = selected, isGrayedOut = grayed)
        }
        val checked: Boolean
        // Other items: locked ones are grayed and not limited. Unlocked selected ones are
        // deselected and ungrayed. Unlocked unselected ones take grayedOut and are limited only
        // when it is true.
        if (contactItem.isLocked) {
            checked = true
            limited = false
        } else {
            checked = if (contactItem.isSelected) false else grayedOut
            if (contactItem.isSelected || !grayedOut) limited = false
        }
        return contactItem.copy(isEnabled = computeEnabled(contactItem, limited), isSelected = false, isGrayedOut = checked)
    }

    /**
     * The context hears the check first; only then are the sections rewritten.
     */
    override fun setItemChecked(contactItem: ContactItem, b: Boolean) {
        viewState.selection().onItemChecked(contactItem, b)
        when (viewState.selection().config().selectMode()) {
            // Every ContactItem goes through mergeItem with grayedOut=false, so only the target
            // keeps the new flag; each unlocked other item ends ungrayed and unselected.
            SelectMode.SINGLE -> withState {
                contentPageContainer?.getAllSections()?.let { sections ->
                    restoreSelection(null, sections.mapValues { (_, models) -> models.map { if (it is ContactItem) mergeItem(it, contactItem, b, false) else it } }, null)
                }
            }
            // Only items whose id matches the checked item get isSelected = b; other modes change
            // nothing beyond the context notification.
            SelectMode.MULTIPLE -> withState {
                contentPageContainer?.getAllSections()?.let { sections ->
                    restoreSelection(null, sections.mapValues { (_, models) -> models.map { if (it is ContactItem && it.id == contactItem.id) it.copy(isSelected = b) else it } }, null)
                }
            }
            else -> {}
        }
    }

    /**
     * getSections yields the ContactItem-only lists per tab, so sections here carry no non-item
     * models.
     */
    fun refreshContactList() {
        val sections = contentPageContainer?.getSections()
        val items = selectionManager.getAllItems().toList()
        val selectedItems = selectionManager.getSelectedItems().toList()
        contactList = ContactList(sections, items, selectedItems)

        val countUpdate = CountUpdate(sections, items, selectedItems)
        listPresenter?.dispatch(countUpdate)
        // Skipped entirely when the config asks for lazy loading; triggerLazyLoad handles that
        // case.
        if (!initialLoadDone && !viewState.loadConfig().isLazyLoad()) { dataProvider.refresh(); initialLoadDone = true }
    }

    /**
     * A null or empty key yields null without consulting the map.
     */
    override fun getLifecycle(k: String?): Lifecycle? = if (!k.isNullOrEmpty()) lifecycleMap[k] else null

    override fun triggerLazyLoad() {
        if (viewState.loadConfig().isLazyLoad() && !lazyLoadRequested) {
            lazyLoadRequested = true
            setState { copy(lazyLoadEvent = ValueHolder5(true)) }
        }
    }
}
