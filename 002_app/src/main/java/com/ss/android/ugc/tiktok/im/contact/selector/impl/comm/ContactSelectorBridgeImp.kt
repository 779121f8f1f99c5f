package com.ss.android.ugc.tiktok.im.contact.selector.impl.comm

import app.ui.ActiveStatusExtractor
import app.ui.CommentCountUtils
import app.ui.ContactItem
import app.ui.ContactList
import app.ui.ContactModel
import app.ui.ContentPageConfig
import app.ui.ContentSlot
import app.ui.ConvSearchHost
import app.ui.FeatureFlags52
import app.ui.FeedbackResult
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PageSwitchRequest
import app.ui.PanelBinding
import app.ui.PanelUpdate
import app.ui.SearchPageType
import app.ui.SelectMode
import app.ui.SelectorContext
import app.ui.SelectorNavigator
import app.ui.SelectorPageState
import app.ui.SelectorProtocol
import app.ui.SelectorQuery
import app.ui.SelectorTabItem

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorConfirmWidgetVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSelectedListVM

import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS16S0010000_17_I1
import kotlin.jvm.internal.AwS19S0010000_21_I1
import kotlin.jvm.internal.AwS21S0001000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactSelectorBridgeImp(fragment: AbsContactSelectorFragment) : ConvSearchHost {

    var hostFragment: AbsContactSelectorFragment? = fragment
    val featureFlag = FeatureFlags52.mode
    val abilityLazy: LazyValue? = if (featureFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 1072)) else null
    var abilityCache: SelectorContext? = null

    // Either provided lazily or taken (and cached) from the fragment's protocol holder, depending on the flag.
    val ability: SelectorContext?
        get() {
            if (featureFlag < 0) return abilityLazy?.value as SelectorContext?
            return abilityCache ?: ((hostFragment?.protocolHolder as? SelectorContext)?.also { abilityCache = it })
        }

    val containerVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1074))
    private val containerVm get() = containerVmLazy.value as SelectorContainerVM?
    val loadingVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1076))
    val pageStateVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1077))
    val stateVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1078))
    val searchPageVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1079))
    val contentPageVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1075))
    val confirmWidgetVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1073))
    val selectedListVmLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 1080))

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                hostFragment = null
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
        })
    }

    val contentPageVm get() = contentPageVmLazy.value as SelectorContentPageContainerVM?

    override val activity: HostActivity?
        get() = hostFragment?.activity

    override val fragment: AbsContactSelectorFragment?
        get() = hostFragment

    override val protocol: SelectorProtocol?
        get() = ability?.protocol

    override val selectedCount: Int
        get() {
            val vm = containerVm ?: return 0
            val enabled = vm.viewState.listPresenter.listVm.isEnabled
            var count = 0
            if (enabled) {
                val items = vm.selectionSnapshot?.entries?.values
                items?.forEach { if (ActiveStatusExtractor.isActive(it)) count++ }
            }
            return count
        }

    override val currentTabKey: String?
        get() = contentPageVm?.currentTabKey

    override val isSelectionFull: Boolean
        get() {
            val selected = CommentCountUtils.orZero((selectedListVmLazy.value as SelectorSelectedListVM?)?.count)
            val limit = ability?.protocol?.selectionConfig?.listVm?.limit ?: Int.MAX_VALUE
            return selected >= limit
        }

    override fun getTabItems(tabKey: String): List<SelectorTabItem> {
        val protoMap = contentPageVm?.protocolMapProvider?.invoke()
        val tabProto = protoMap?.get(tabKey)
        return tabProto?.getItems() ?: emptyList()
    }

    override fun getContactList(): ContactList? {
        return containerVm?.contactList
    }

    override fun showLoading() {
        (stateVmLazy.value as AssemViewModel<*>?)?.setStateImmediate(AFwS187S0000000_21_I1.`get$arr$`(470))
        (loadingVmLazy.value as AssemViewModel<*>?)?.setState(AwS16S0010000_17_I1(true, 9))
    }

    override fun hideLoading() {
        (loadingVmLazy.value as AssemViewModel<*>?)?.setState(AwS16S0010000_17_I1(false, 9))
    }

    override fun resetPageState() {
        (stateVmLazy.value as AssemViewModel<*>?)?.setState(AFwS187S0000000_21_I1.`get$arr$`(468))
    }

    override fun navigateOnFinish(result: FeedbackResult, requestCode: Int?) {
        val ctx = ability ?: return
        (stateVmLazy.value as AssemViewModel<*>?)?.setStateImmediate(AFwS187S0000000_21_I1.`get$arr$`(470))
        val isMultiple = ctx.flags.isMultiple
        val host = hostFragment
        SelectorNavigator.finishOrNavigate(isMultiple, host, host?.activity, result, requestCode)
    }

    override fun openPage(config: ContentPageConfig) {
        when (config.type) {
            SearchPageType.TYPE_SEARCH_PAGE -> {
                (searchPageVmLazy.value as AssemViewModel<*>?)?.setState(AwS21S0001000_21_I1(31))
            }
            SearchPageType.TYPE_CONTENT_PAGE -> {
                contentPageVm?.showMessage(0, config.tabKey, false)
            }
            else -> {}
        }
    }

    override fun switchPage(request: PageSwitchRequest) {
        containerVm?.switchPage(request)
    }

    override fun clearTab(tabKey: String) {
        (stateVmLazy.value as AssemViewModel<*>?)?.setState(AwS19S0010000_21_I1(60))
        contentPageVm?.protocolMapProvider?.invoke()?.get(tabKey)?.reset()
    }

    override fun refreshCurrentTab() {
        val key = contentPageVm?.currentTabKey ?: return
        contentPageVm?.showMessage(0, key, false)
    }

    override fun updateConfirmState(enabled: Boolean, isWhiteTheme: Boolean) {
        (confirmWidgetVmLazy.value as SelectorConfirmWidgetVM?)?.onStateChanged(enabled, isWhiteTheme)
    }

    override fun getPanelBinding(slot: ContentSlot): PanelBinding? {
        return if (slot == ContentSlot.MAIN) ((confirmWidgetVmLazy.value as AssemViewModel<*>?)?.getState_2() as SelectorPageState?)?.mainPanel
        else ((confirmWidgetVmLazy.value as AssemViewModel<*>?)?.getState_2() as SelectorPageState?)?.secondaryPanel
    }

    override fun updatePanel(update: PanelUpdate, immediate: Boolean) {
        val vm = confirmWidgetVmLazy.value as AssemViewModel<*>? ?: return
        when (update.slot) {
            ContentSlot.MAIN -> {
                val reducer = AwS555S0100000_21_I1(update, 597)
                if (immediate) vm.setStateImmediate(reducer)
                else vm.setState(reducer)
            }
            ContentSlot.SECONDARY -> {
                val reducer = AwS555S0100000_21_I1(update, 598)
                if (immediate) vm.setStateImmediate(reducer)
                else vm.setState(reducer)
            }
            else -> {}
        }
    }

    override fun swapPanels(from: PanelUpdate, to: PanelUpdate, immediate: Boolean) {
        val vm = confirmWidgetVmLazy.value as AssemViewModel<*>? ?: return
        if (from.slot == ContentSlot.MAIN && to.slot == ContentSlot.SECONDARY) {
            val reducer = AwS386S0200000_21_I1(from, to, 151)
            if (immediate) vm.setStateImmediate(reducer)
            else vm.setState(reducer)
        }
    }

    override fun checkTabItem(tabKey: String, itemKey: String) {
        contentPageVm?.dispatchTabData(tabKey, true, listOf(SelectorQuery(itemKey, checked = true)))
    }

    override fun uncheckTabItem(tabKey: String, itemKey: String) {
        contentPageVm?.dispatchTabData(tabKey, true, listOf(SelectorQuery(itemKey, selected = false)))
    }

    override fun unselectItem(itemKey: String) {
        val vm = containerVm ?: return
        if (vm.viewState.listPresenter.listVm.selectMode == SelectMode.DISABLE) return
        val sections = vm.contentPageContainer?.sections ?: return
        val allItems = ArrayList<ContactItem>()
        sections.entries.forEach { entry -> allItems.addAll(entry.value) }
        val item = allItems.find { it.id == itemKey } ?: return
        vm.setItemChecked(item, false)
    }

    override fun setTabItemChecked(tabKey: String, itemKey: String, skipIfEmpty: Boolean) {
        contentPageVm?.dispatchTabData(tabKey, skipIfEmpty, listOf(SelectorQuery(itemKey, selected = true)))
    }

    override fun unsetTabItem(tabKey: String, itemKey: String) {
        contentPageVm?.dispatchTabData(tabKey, true, listOf(SelectorQuery(itemKey, checked = false)))
    }

    override fun insertItems(position: Int, tabKey: String, items: List<ContactModel>?, callback: (ContactModel) -> Boolean) {
        val vm = containerVm ?: return
        if (items != null) {
            if (items.filterIsInstance<ContactItem>().any { it.selected == true }) {
                Exception("not allow insert selected cell")
                return
            }
        }
        val contactItemList = vm.contentPageContainer?.allSections?.get(tabKey)?.let { ArrayList(it) } ?: ArrayList()
        val allSections = vm.contentPageContainer?.allSections?.let { LinkedHashMap(it) }
        contactItemList.removeAll { callback(it) }
        allSections?.put(tabKey, contactItemList)
        if (items != null) {
            contactItemList.addAll(position, items)
        }
        vm.restoreSelection(null, allSections, null)
        vm.contentPageContainer?.showMessage(position, tabKey, true)
    }

    override fun dispatchTabData(tabKey: String, skipIfEmpty: Boolean, data: List<Any?>) {
        contentPageVm?.dispatchTabData(tabKey, skipIfEmpty, data)
    }

    override fun searchContacts(keyword: String, candidates: List<ContactModel>) {
        val vm = searchPageVmLazy.value as SelectorSearchPageVM? ?: return
        vm.viewModelScope.launch(Dispatchers.Main.immediate) {
            vm.filterResults(keyword, candidates)
        }
    }

}
