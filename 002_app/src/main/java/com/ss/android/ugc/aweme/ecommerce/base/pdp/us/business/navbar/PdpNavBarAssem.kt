/*
 * Provides a nav bar slot for a product detail page. It inflates a layout, sets up a row-direction
 * flex list of cell types, and registers itself on the page view model, so drag-offset updates
 * drive the container's alpha, background and top padding, and page events rebind the anchor
 * button. Nav bar callbacks are forwarded to this slot's own view model, through its event channel
 * or edit preview API. The page view model ability is looked up through the PdpFragmentScope found
 * from the host and cached with double-checked locking. onViewCreated needs that ability to be
 * non-null, and onDestroy clears the references that onViewCreated and the button binding set.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar

import android.graphics.Color
import android.view.View

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemConfig
import app.ui.AssemViewModels
import app.ui.AttrResolver
import app.ui.BufferMode
import app.ui.ComponentController
import app.ui.ConfirmButtonView
import app.ui.DpConverter
import app.ui.EventTriggerKey
import app.ui.FragmentUtils
import app.ui.IPdpPageViewModelAbility
import app.ui.MathUtils
import app.ui.NavBarBinder
import app.ui.NavBarButton
import app.ui.NavBarButtonData
import app.ui.NavBarCallbacks
import app.ui.NavBarEvent
import app.ui.NavBarItem
import app.ui.NavBarView
import app.ui.NumberUtils
import app.ui.OnDataReady
import app.ui.OnError
import app.ui.OnPageLoaded
import app.ui.OnRetry
import app.ui.OnVisible
import app.ui.PageScope
import app.ui.PowerListView
import app.ui.ScopeAware
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShopInfoHost
import app.ui.SubscribeHelper
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelScopes
import app.ui.ViewUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.CartCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.IconCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.MoreCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.SearchCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.ShopCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.SpacerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.cells.TitleCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.model.PdpNavBarItemDataModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

import online.lihon.tiktok.R

class PdpNavBarAssem : UISlotAssem(), IPdpNavBarAbility, NavBarCallbacks, ScopeAware, ScopeProvider {

    /**
     * Passed to both bindAbility and unbindAbility, so the scope registers and removes the same
     * instance under IPdpNavBarAbility.
     */
    private val self: PdpNavBarAssem = this

    private val viewModelLazy: AssemVMLazy = AssemViewModels.create(
        this,
        AssemViewModels.defaultKey(this, PdpNavBarVM::class),
        AssemConfig.DEFAULT,
        ViewModelScopes.DEFAULT,
        { it },
        { },
        null,
        true,
    )

    /**
     * Every read casts the lazy value, so the stored view model must be a PdpNavBarVM or the cast
     * throws.
     */
    val viewModel: PdpNavBarVM
        get() = viewModelLazy.value as PdpNavBarVM

    private var recyclerView: PowerListView? = null

    private var containerView: View? = null

    private var navBarView: NavBarView? = null

    private var headerShopView: ShopInfoHost? = null

    private var topBarListener: ComponentController? = null

    private var bottomBarListener: ComponentController? = null

    private var anchorView: View? = null

    /**
     * Volatile so the unsynchronized first read in pdpViewModelAbility sees a value written inside
     * the synchronized block by another thread.
     */
    @Volatile
    private var navBarAbility: IPdpPageViewModelAbility? = null

    private var viewModelFactory: ViewModelFactoryCache? = null

    private var abilityHost: AbilityHost? = null

    private var scope: AbilityScope? = null

    // ── UI Slot callbacks ──

    override fun ur(): Int = R.layout.b46

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        containerView = view.findViewById(R.id.pru)
        // Flexbox direction 0 is a row, the item animator is removed so rebinding cells does not
        // animate, and only the registered cell classes can be rendered by this list.
        recyclerView = view.findViewById<PowerListView?>(R.id.ps0)?.also { rv ->
            rv.setLayoutManager(
                FlexboxLayoutManager(rv.context, 0).apply {
                    LJJIFFI(0)
                    LJJII(0)
                    LJJI(4)
                }
            )
            rv.setItemAnimator(null)
            rv.state?.apply { LIZLLL = BufferMode.BUFFER }
            rv.register(
                IconCell::class.java,
                MoreCell::class.java,
                ShopCell::class.java,
                SearchCell::class.java,
                CartCell::class.java,
                TitleCell::class.java,
                SpacerCell::class.java,
            )
        }
        // The non-null assertion throws if no IPdpPageViewModelAbility is reachable from the
        // PdpFragmentScope. Setting navBar lets the page model reach this slot until onDestroy
        // resets it.
        val model: PdpViewModel = pdpViewModelAbility!!.pdpViewModel
        model.navBar = this
        model.observe { updateAlpha(it) }
        model.observeWith({ bindSelectedItem() }, OnPageLoaded)
        model.observeAll(OnDataReady, OnError, OnRetry) { _, _, _ ->
            bindSelectedItem()
        }
        model.observeWith({ bindSelectedItem() }, OnVisible)
        // Also rebinds the anchor button when the PageScope selection on this slot's own view
        // model fires.
        SubscribeHelper.selectSubscribe(this, viewModel, PageScope, null, { bindSelectedItem() }, 6)
    }

    override fun onDestroy() {
        // Dropping tab callbacks and the page model's navBar reference comes before
        // super.onDestroy, while the cached ability is still available.
        viewModel.getState_2().tabs.forEach { it.callback = null }
        pdpViewModelAbility!!.pdpViewModel.navBar = null

        navBarView = null
        // The shop view is released and its listener cleared before the reference is dropped.
        headerShopView?.release()
        headerShopView?.setHeaderShopViewListener(null)
        headerShopView = null
        topBarListener = null
        bottomBarListener = null
        anchorView = null
        recyclerView = null
        containerView = null

        super.onDestroy()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val parent: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        // Double-checked locking builds the factory cache once. The cache maps PdpNavBarVM to its
        // creator and is given the parent factory.
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(PdpNavBarVM::class.java, { PdpNavBarVM() }),
                parent,
            ).also {
                viewModelFactory = it
            }
        }
    }

    // ── NavBarCallbacks ──

    override fun onPageScrolled() {
        viewModel.eventChannel?.onPageScrolled()
    }

    override fun onScrollStart() {
        viewModel.eventChannel?.onScrollStart()
    }

    override fun onItemClick(item: NavBarItem, view: View) {
        // The view must be a ConfirmButtonView, because the cast is unchecked and throws
        // otherwise.
        viewModel.editPreviewApi?.bindItem(item, view as ConfirmButtonView)
    }

    override fun onTopBarClick(event: NavBarEvent, view: View) {
        viewModel.eventChannel?.onTopBarClick(event, view)
    }

    override fun onHeaderClick(event: NavBarEvent, view: View) {
        // The view must be a ShopInfoHost for the same reason.
        viewModel.eventChannel?.onHeaderShopClick(event, view as ShopInfoHost)
    }

    override fun getNavBarView(): NavBarView? = navBarView

    override fun getHeaderShopView(): ShopInfoHost? = headerShopView

    fun showButton(button: NavBarButtonData) {
        viewModel.showButtonData(button, EventTriggerKey.BUTTON_SHOW)
    }

    fun bindButtonView(item: NavBarButton, view: ConfirmButtonView) {
        // Kept so that bindSelectedItem and getAttachedView can use this button later.
        anchorView = view
        viewModel.show(item, EventTriggerKey.BUTTON_SHOW)
    }

    // Binds the model of the first tab of type 7 to the button anchor view.
    fun bindSelectedItem() {
        // Does nothing when no tab has type 7, when its model is null, or when the anchor is
        // missing or is not a ConfirmButtonView.
        viewModel.getState_2().tabs.firstOrNull { it.model.type == 7 }?.let { tab ->
            tab.model?.let { model ->
                (anchorView as? ConfirmButtonView)?.let { view ->
                    NavBarBinder.bind(view, model)
                }
            }
        }
    }

    // Adjusts alpha, background and top padding of the container to the page drag offset.
    fun updateAlpha(offset: Float) {
        // Does nothing before onViewCreated or after onDestroy, when there is no container.
        val container = containerView ?: return
        val model = viewModel.getState_2().content?.data as? PdpNavBarItemDataModel
        val isStateTransition = model?.stateTransition == 2
        if (!isStateTransition) {
            ViewUtils.setAlpha(container, 1.0f)
            container.setBackgroundColor(AttrResolver.resolveColor(R.attr.a0b, container.context) ?: Color.TRANSPARENT)
            val defaultPadding = NumberUtils.round(DpConverter.dp(14))
            // The offset is clamped to 0.6..1 and mapped to 0..1; the divisor is 1.0f - 0.6f in
            // float. For example, offset 0.8 gives a percent of 0.5, so with a 42 px default and a
            // topOffset of 100 the padding becomes 42 + 58 * 0.5 = 71.
            val percent = (MathUtils.clamp(offset, 0.6f, 1.0f) - 0.6f) / 0.39999998f
            val myTopOffset = pdpViewModelAbility!!.pdpViewModel.topOffset
            val targetOffset = (defaultPadding + (myTopOffset - defaultPadding) * percent).toInt()
            setTopPadding(targetOffset, container)
            return
        }

        val pageMode = viewModel.getState_2().pageMode
        val isHalfPdp: Boolean
        val paddingTop: Int
        // Half mode applies when pageMode is "half_pdp", or when pageMode is null and offset is
        // below 0.6. For example, null with 0.5 is half mode, while any other non-null mode is
        // never half mode.
        if (pageMode != "half_pdp" && (pageMode != null || !(offset < 0.6f))) {
            isHalfPdp = false
            paddingTop = pdpViewModelAbility!!.pdpViewModel.topOffset
        } else {
            isHalfPdp = true
            paddingTop = NumberUtils.round(DpConverter.dp(14))
        }
        setTopPadding(paddingTop, container)
        container.setBackgroundColor(
            if (isHalfPdp) Color.TRANSPARENT
            else (AttrResolver.resolveColor(R.attr.a0b, container.context) ?: Color.TRANSPARENT)
        )
        // In half mode alpha is 1 - 1.6 * offset, so 0 gives 1 and 0.625 or more gives 0.
        // Otherwise it is 2.5 * offset - 1.5, so 0.6 gives 0, 0.8 gives 0.5 and 1.0 gives 1.
        ViewUtils.setAlpha(
            container,
            if (isHalfPdp) MathUtils.clamp(offset * -1.6f + 1.0f, 0.0f, 1.0f)
            else MathUtils.clamp(offset * 2.5f - 1.5f, 0.0f, 1.0f)
        )
    }

    fun setTopPadding(paddingTop: Int, container: View) {
        // The padding is reapplied and the preview refreshed only when the value changes, so
        // repeated offset events with the same result trigger no refresh.
        if (container.paddingTop != paddingTop) {
            container.setPadding(container.paddingLeft, paddingTop, container.paddingRight, container.paddingBottom)
            viewModel.editPreviewApi?.refresh()
        }
    }

    /**
     * Returns null while the anchor is detached from the window.
     */
    fun getAttachedView(): View? = anchorView?.takeIf { it.isAttachedToWindow }

    fun getNavBarHeight(): Int? = viewModel.editPreviewApi?.navBarHeight

    /**
     * The view is created once and reused until onDestroy clears it. It returns null when the list
     * is not set up, because the list provides the context.
     */
    fun getOrCreateNavBarView(): NavBarView? {
        navBarView?.let { return it }
        val context = recyclerView?.context ?: return null
        return NavBarView(context).also { navBarView = it }
    }

    fun showItem(item: NavBarItem, view: NavBarView) {
        val vm = viewModel
        val fragment: Fragment? = FragmentUtils.findFragment(this)
        vm.editPreviewApi?.showItem(fragment, item, view)
    }

    fun getScope(): AbilityScope? {
        // The host is cached on its own, so it is looked up only once. A null scope is not kept,
        // so a later call searches again.
        return scope ?: run {
            val myHost = abilityHost ?: ScopeChecker.findHost(this).also { abilityHost = it }
            ScopeChecker.findScope(myHost, arrayOf(PdpFragmentScope::class.java)).also { scope = it }
        }
    }

    val pdpViewModelAbility: IPdpPageViewModelAbility?
        get() = navBarAbility ?: synchronized(this) {
            // Called inside the lock, so the scope search and verifyAbility run at most once per
            // successful lookup. A null result leaves the field null and is retried.
            navBarAbility ?: getScope()?.let {
                it.getAbility(IPdpPageViewModelAbility::class.java).also { ability ->
                    ScopeChecker.verifyAbility(ability, IPdpPageViewModelAbility::class.java)
                }
            }.also { navBarAbility = it }
        }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(PdpFragmentScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf(PdpFragmentScope::class.java))
    }

    override fun bindAbilityScope(host: AbilityHost) {
        // requireScope gets the PdpFragmentScope for the host, where this instance is bound as
        // IPdpNavBarAbility.
        ScopeChecker.requireScope(host, arrayOf(PdpFragmentScope::class.java))
            .bindAbility(self, IPdpNavBarAbility::class.java)
    }

    override fun unbindAbilityScope(host: AbilityHost) {
        // Mirrors bindAbilityScope, removing the same instance under the same interface from the
        // same scope type.
        ScopeChecker.requireScope(host, arrayOf(PdpFragmentScope::class.java))
            .unbindAbility(self, IPdpNavBarAbility::class.java)
    }
}
