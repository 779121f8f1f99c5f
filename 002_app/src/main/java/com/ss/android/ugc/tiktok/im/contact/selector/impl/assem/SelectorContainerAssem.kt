/*
 * Builds the contact selector's container screen from nine child view models and wires their
 * events to view and layout changes. Seven of those view models are bound under eight abilities on
 * the ContactSelectorFragmentScope host. onViewCreated forces every view model into existence,
 * subscribes to their events, hands the selector protocol to loaded child assems, checks the
 * autoSize configuration and sets the first constraints. A search-bar state event switches
 * visibility between the search page view and the content page view, and on expand loads the
 * search page once and then refreshes it. onDestroy puts each view model back to its default
 * state.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import X.AbilityBinder
import X.AbilityOwner
import X.AssemLoader
import X.AssemScopes
import X.AssemSubscriptions
import X.AssemVMLazyBuilder
import X.AssemViewModelFactory
import X.ConfirmClickEvent
import X.ConfirmStateEvent
import X.ConfirmWidgetAbility
import X.ConstraintSetBuilder
import X.ContainerAbility
import X.ContainerContentAbility
import X.ContainerEvent
import X.ContentConstraintToWidgetEventProperty
import X.ContentFirstRenderEventProperty
import X.ContentPageAbility
import X.LoadingEvent
import X.ScopeAware
import X.SearchBarAbility
import X.SearchInputEvent
import X.SearchPageAbility
import X.SearchPageEvent
import X.SearchStateEvent
import X.SelectedListAbility
import X.SelectorConfirmWidgetVMFactory
import X.SelectorContainerState
import X.SelectorContainerVMFactory
import X.SelectorContentPageContainerVMFactory
import X.SelectorContext
import X.SelectorEnv
import X.SelectorLoadingVMFactory
import X.SelectorNavBarVMFactory
import X.SelectorSearchBarVMFactory
import X.SelectorSearchPageVMFactory
import X.SelectorSelectedListVMFactory
import X.SelectorStatusVMFactory
import X.StatusAbility
import X.StringBuilderUtils
import X.SubscribeConfigs
import X.VMScopeProvider
import X.VMStateProvider
import X.ViewUtils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorConfirmWidgetVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorLoadingVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorNavBarVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchBarVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSelectedListVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorStatusVM

import online.lihon.tiktok.R

/**
 * Container 组件
 */
class SelectorContainerAssem : UIContentAssem(), ScopeAware, AbilityBinder {
    /** ========== 是否已装配搜索页 ========== */
    var searchPageAssembled = false

    /**
     * Cached factory, null until the first getDefaultViewModelProviderFactory call builds it and
     * stores it here.
     */
    var viewModelFactory: AssemViewModelFactory? = null

    /**
     * Shared context whose searchConfig, config and protocol are read by the search, constraint
     * and validation logic below.
     */
    val selectorContext: SelectorContext by SelectorEnv.lazySelectorContext(this)

    /** ========== 子VM ========== */
    val selectorStatusVM: SelectorStatusVM by run {
        // Every view model delegate below follows this pattern: the owner is resolved for the
        // class, the key lambda returns the class's fully qualified Java name, and only the
        // factory instance differs; `by run` evaluates this block during construction and uses its
        // result as the delegate.
        val vmClass = SelectorStatusVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorStatusVMFactory.INSTANCE, null, true)
    }
    val selectorSearchPageVM: SelectorSearchPageVM by run {
        val vmClass = SelectorSearchPageVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorSearchPageVMFactory.INSTANCE, null, true)
    }
    val selectorContainerVM: SelectorContainerVM by run {
        val vmClass = SelectorContainerVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorContainerVMFactory.INSTANCE, null, true)
    }
    val selectorSearchBarVM: SelectorSearchBarVM by run {
        val vmClass = SelectorSearchBarVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorSearchBarVMFactory.INSTANCE, null, true)
    }
    val selectorSelectedListVM: SelectorSelectedListVM by run {
        val vmClass = SelectorSelectedListVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorSelectedListVMFactory.INSTANCE, null, true)
    }
    val selectorConfirmWidgetVM: SelectorConfirmWidgetVM by run {
        val vmClass = SelectorConfirmWidgetVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorConfirmWidgetVMFactory.INSTANCE, null, true)
    }
    val contentPageContainerVM: SelectorContentPageContainerVM by run {
        val vmClass = SelectorContentPageContainerVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorContentPageContainerVMFactory.INSTANCE, null, true)
    }
    /**
     * Loading and nav bar view models are private and are never bound as abilities; they are only
     * subscribed to or reset here.
     */
    private val selectorLoadingVM: SelectorLoadingVM by run {
        val vmClass = SelectorLoadingVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorLoadingVMFactory.INSTANCE, null, true)
    }
    private val selectorNavBarVM: SelectorNavBarVM by run {
        val vmClass = SelectorNavBarVM::class
        AssemVMLazyBuilder.build(this, AssemVMLazyBuilder.resolveOwner(this, vmClass), VMScopeProvider.DEFAULT,
            VMStateProvider.DEFAULT, { vmClass.java.name }, SelectorNavBarVMFactory.INSTANCE, null, true)
    }

    /** ========== 懒加载组件 ========== */
    private val searchPageView: View? by lazy { contentView?.findViewById<View>(R.id.vrh) }
    /**
     * `lazy` caches its first result, including null, so a lookup made before contentView exists
     * stays null for the life of this assem.
     */
    private val contentPageView: View? by lazy { contentView?.findViewById<View>(R.id.vr2) }
    /**
     * Uses `!!`, so reading this before contentView is set throws; toggleSearchMode reads it
     * first.
     */
    private val recyclerView: RecyclerView by lazy { contentView!!.findViewById<RecyclerView>(R.id.vr_) }

    /**
     * Reads searchConfig on each call rather than caching it, so constraint decisions follow the
     * current config.
     */
    fun isSearchEnabled() = selectorContext.searchConfig.isEnabled

    /** ========== 装配搜索页 ========== */
    fun assembleSearchPage(reason: String) {
        // When assembly is not allowed, nothing is loaded and the search page is not refreshed
        // either.
        if (!selectorContext.searchConfig.isAssembleAllowed) {
            return
        }
        // The flag makes AssemLoader.load run at most once per instance; for example, a first
        // expand loads and refreshes, while a second expand only refreshes.
        if (!searchPageAssembled) {
            searchPageAssembled = true
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("assemble search page, reason: ").append(reason))
            AssemLoader.load(this) { _ -> }
        }
        // Runs on every allowed call, including when the page was assembled earlier.
        selectorSearchPageVM.refresh()
    }

    /** ========== 开启、关闭搜索模式 ========== */
    fun toggleSearchMode(open: Boolean) {
        // Scrolling is stopped before the list state is saved, so the presenter saves a list that
        // is no longer moving.
        recyclerView.stopScroll()
        val vm = selectorContainerVM
        val presenter = vm.listPresenter
        if (presenter != null) {
            // Casts the container state to SelectorContainerState; with no presenter the save is
            // skipped.
            presenter.saveState((vm.state as SelectorContainerState).listState)
        }
        val searchView = searchPageView
        if (searchView != null) {
            // The two views always get opposite visibility: open=true shows the search page and
            // hides the content page, open=false does the reverse; a missing view is just skipped.
            ViewUtils.setVisibility(if (open) View.VISIBLE else View.GONE, searchView)
        }
        val contentPage = contentPageView
        if (contentPage != null) {
            ViewUtils.setVisibility(if (open) View.GONE else View.VISIBLE, contentPage)
        }
    }

    override fun checkParentScope() {
        // Requires ContactSelectorFragmentScope as parent, the same scope used by getParentScopes
        // and the ability host lookups.
        AssemScopes.check(this, arrayOf(ContactSelectorFragmentScope::class.java))
    }

    /**
     * Double-checked locking: the field is read once without a lock and again inside
     * synchronized(this), so only one factory is built even under concurrent calls.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    // 依次为 VM 类型与其创建方法
                    val creators = arrayOf<Any>(
                        SelectorSearchPageVM::class.java, { SelectorSearchPageVM(selectorContext) },
                        SelectorContainerVM::class.java, { SelectorContainerVM(selectorContext) },
                        SelectorContentPageContainerVM::class.java, { SelectorContentPageContainerVM(selectorContext) })
                    // The array alternates class and creator lambda, so these three view models
                    // are constructed with selectorContext; the new factory is stored before it is
                    // returned.
                    return AssemViewModelFactory(creators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Non-null here, because either the field held a factory or the branch above returned.
        return factory!!
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(ContactSelectorFragmentScope::class.java)

    /**
     * Mirrors bindAbilities pair for pair; adding a binding there needs the matching unbind here.
     */
    override fun unbindAbilities(owner: AbilityOwner) {
        val host = AssemScopes.findAbilityHost(owner, arrayOf(ContactSelectorFragmentScope::class.java))
        host.unbindAbility(selectorConfirmWidgetVM, ConfirmWidgetAbility::class.java)
        host.unbindAbility(selectorContainerVM, ContainerAbility::class.java)
        host.unbindAbility(selectorContainerVM, ContainerContentAbility::class.java)
        host.unbindAbility(contentPageContainerVM, ContentPageAbility::class.java)
        host.unbindAbility(selectorSearchBarVM, SearchBarAbility::class.java)
        host.unbindAbility(selectorSearchPageVM, SearchPageAbility::class.java)
        host.unbindAbility(selectorSelectedListVM, SelectedListAbility::class.java)
        host.unbindAbility(selectorStatusVM, StatusAbility::class.java)
    }

    /**
     * The superclass runs first, then each view model is put back to its default state, with
     * loaded, rendered, searched flags and selected items cleared alongside.
     */
    override fun onDestroy() {
        super.onDestroy()
        val containerVM = selectorContainerVM
        containerVM.hasLoaded = false
        containerVM.hasRendered = false
        containerVM.setState { containerVM.defaultState() }
        contentPageContainerVM.reset()
        val confirmWidgetVM = selectorConfirmWidgetVM
        confirmWidgetVM.setState { confirmWidgetVM.defaultState() }
        val searchPageVM = selectorSearchPageVM
        searchPageVM.hasSearched = false
        searchPageVM.setState { searchPageVM.defaultState() }
        contentPageContainerVM.reset()
        val selectedListVM = selectorSelectedListVM
        selectedListVM.selectedItems = emptySet()
        selectedListVM.setState { selectedListVM.defaultState() }
        val navBarVM = selectorNavBarVM
        navBarVM.setState { navBarVM.defaultState() }
        val searchBarVM = selectorSearchBarVM
        searchBarVM.setState { searchBarVM.defaultState() }
        val loadingVM = selectorLoadingVM
        loadingVM.setState { loadingVM.defaultState() }
    }

    /**
     * The bare property reads force every delegate to resolve its view model before any
     * subscription or load below uses it.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        selectorStatusVM
        selectorSearchBarVM
        selectorSelectedListVM
        selectorConfirmWidgetVM
        contentPageContainerVM
        selectorSearchPageVM
        selectorContainerVM
        selectorLoadingVM
        selectorNavBarVM

        AssemSubscriptions.selectSubscribe(this, selectorLoadingVM, LoadingEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorConfirmWidgetVM, ConfirmClickEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorConfirmWidgetVM, ConfirmStateEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorSearchBarVM, SearchInputEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        // The Boolean is the expanded flag: visibility always switches, but only expanding (true)
        // also assembles the search page; collapsing just shows the content page again.
        AssemSubscriptions.selectSubscribe(this, selectorSearchBarVM, SearchStateEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { expanded: Boolean ->
                toggleSearchMode(expanded)
                if (expanded) {
                    assembleSearchPage("search bar expand")
                }
            }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorContainerVM, ContainerEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorSearchPageVM, SearchPageEvent.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)
        // The Boolean from this property is passed as contentFirstRenderDone, so bottom anchors
        // move once the container reports it.
        AssemSubscriptions.selectSubscribe(this, selectorContainerVM, ContentConstraintToWidgetEventProperty.INSTANCE,
            SubscribeConfigs.defaultConfig(), { toWidget: Boolean -> updateConstraints(toWidget) }, 4)
        AssemSubscriptions.selectSubscribe(this, selectorContainerVM, ContentFirstRenderEventProperty.INSTANCE,
            SubscribeConfigs.defaultConfig(), { _ -> }, 4)

        // The protocol is read once and each assem loaded here receives it through setProtocol.
        val protocol = selectorContext.protocol
        AssemLoader.load(this) {
            it.setProtocol(protocol)
        }

        // 验证配置是否正确
        // autoSize 与搜索页、多 Tab 不能同时使用
        val config = selectorContext.config
        // Rejects autoSize 0 combined with a non-single tab setup and either an enabled search
        // page or more than one tab; for example autoSize 0 with two tabs meets the condition.
        val tabConfig = config.abilities.getTabConfig()
        val autoSize = tabConfig.autoSize
        if (autoSize != null && autoSize == 0 && !tabConfig.singleTab()
            && (config.abilities.getSearchAbility().getSearchConfig().enabled
                    || config.abilities.getTabAbility().getTabList().size > 1)) {
            val e = Exception("you use autoSize variant, in this case, you can't not use search page and multi tab ability")
            // The exception is thrown only in debug mode; otherwise execution continues.
            if (SelectorEnv.isDebugMode()) {
                throw e
            }
        }

        // 如果 searchConfig 使用了 autoSize，那也就意味着必须修改 CL 的 variant
        val searchAutoSize = selectorContext.searchConfig.autoSize
        // With search autoSize 0, vr2's matchConstraintDefault is set to 1 on a cloned constraint
        // set that is then applied back.
        if (searchAutoSize != null && searchAutoSize == 0) {
            val parent = contentView
            // Only a ConstraintLayout root is changed; any other root leaves the layout as is.
            if (parent is ConstraintLayout) {
                val set = ConstraintSetBuilder()
                set.clone(parent)
                set.getConstraint(R.id.vr2).layout.matchConstraintDefault = 1
                set.applyTo(parent)
            }
        }

        // With search enabled this anchors vr2 and vrh to the parent bottom as the starting
        // layout.
        if (isSearchEnabled()) {
            // 更新约束
            updateConstraints(false)
        }
    }

    override fun bindAbilities(owner: AbilityOwner) {
        val host = AssemScopes.findAbilityHost(owner, arrayOf(ContactSelectorFragmentScope::class.java))
        host.bindAbility(selectorConfirmWidgetVM, ConfirmWidgetAbility::class.java)
        host.bindAbility(selectorContainerVM, ContainerAbility::class.java)
        host.bindAbility(selectorContainerVM, ContainerContentAbility::class.java)
        host.bindAbility(contentPageContainerVM, ContentPageAbility::class.java)
        host.bindAbility(selectorSearchBarVM, SearchBarAbility::class.java)
        host.bindAbility(selectorSearchPageVM, SearchPageAbility::class.java)
        host.bindAbility(selectorSelectedListVM, SelectedListAbility::class.java)
        host.bindAbility(selectorStatusVM, StatusAbility::class.java)
    }

    /** ========== 更新约束 ========== */
    fun updateConstraints(contentFirstRenderDone: Boolean) {
        // Clones the current constraints, rewrites only the bottom anchors of vr2 and vrh, and
        // applies the set back, so all other constraints stay as they were.
        val rootView = contentView
        if (rootView is ConstraintLayout) {
            val builder = ConstraintSetBuilder()
            builder.clone(rootView)
            // Both views end above vr1 only when first render is done and search is disabled; for
            // example contentFirstRenderDone=true with search enabled still takes the
            // parent-bottom branch.
            if (contentFirstRenderDone && !isSearchEnabled()) {
                builder.connect(
                    R.id.vr2,
                    ConstraintSet.BOTTOM,
                    R.id.vr1,
                    ConstraintSet.TOP)
                builder.connect(
                    R.id.vrh,
                    ConstraintSet.BOTTOM,
                    R.id.vr1,
                    ConstraintSet.TOP)
            } else {
                builder.connect(
                    R.id.vr2,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM)
                builder.connect(
                    R.id.vrh,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM)
            }
            // Applying to the same root view makes the changed connections take effect on it.
            builder.applyTo(rootView)
        }
    }
}
