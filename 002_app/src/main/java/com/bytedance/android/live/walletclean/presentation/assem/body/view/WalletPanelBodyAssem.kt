/*
 * Body section of the wallet recharge panel: binds a recycler grid of products and vouchers to
 * RechargePanelBodyViewModel state and answers panel-level queries about the selected coin
 * product, applicable voucher tokens and pending cashback. Collaborators such as the dialog
 * ability, event reporter, browser opener, wallet service and view-model factory are created or
 * looked up on first use and cached in fields under a lock on this. onViewCreated subscribes the
 * adapter to diamond, balance and incentive state, wires the RecyclerView, then dispatches the
 * first ShowVoucherListEvent. Most other methods read panelState from the view model's current
 * state or forward events to it.
 */
package com.bytedance.android.live.walletclean.presentation.assem.body.view

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.AiMojiSyncFactory
import app.ui.AssemVMFactory
import app.ui.BalanceProperty
import app.ui.CashbackPendingResult
import app.ui.ClearSelectionEvent
import app.ui.Clock2
import app.ui.DiamondQueryDataProperty
import app.ui.DispatcherProvider
import app.ui.ExposureScrollListener
import app.ui.ExternalBrowserOpener
import app.ui.GsonHolder3
import app.ui.IapProduct
import app.ui.IncentiveProperty
import app.ui.NoIncentiveResult
import app.ui.NoticeHostHolder
import app.ui.OrderStore
import app.ui.PanelStateInitializer
import app.ui.PayCache
import app.ui.RechargeEventListener
import app.ui.RechargeEventReporter
import app.ui.RechargePanelBodyState
import app.ui.RechargePayload
import app.ui.RechargeResult2
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollTracker
import app.ui.ShowVoucherListEvent
import app.ui.VMScopeDefaults
import app.ui.VMStoreDefaults
import app.ui.VerifyIdResult
import app.ui.ViewModelFactory
import app.ui.ViewParamsKey
import app.ui.ViewParamsLazy
import app.ui.ViewUtils4
import app.ui.VoucherListEvent
import app.ui.VoucherListTypeToken
import app.ui.VoucherSpanSizeLookup
import app.ui.WalletEventListener
import app.ui.WalletTabAdapter
import app.ui.subscribe
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.body.view.utils.RecyclerViewConfigLayoutManager
import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel
import com.bytedance.assem.arch.view.UIContentAssem
import java.util.Collections
import alrelin.api.wallet.tiktok.QueryOrderResult
import webcast.api.profit.IapListResult

/**
 * Registers itself as RechargePanelBodyAssemAbility within WalletRechargePanelScope through
 * bindAbilities and unbindAbilities.
 */
class WalletPanelBodyAssem : UIContentAssem(), RechargePanelBodyAssemAbility, ScopeProvider, AbilityHost3 {

    @JvmField
    var recyclerAdapter: WalletTabAdapter? = null

    @Volatile
    @JvmField
    var cachedBodyAbility: RechargePanelBodyDialogAbility? = null

    @Volatile
    @JvmField
    var cachedRouter: RechargeEventReporter? = null

    @Volatile
    @JvmField
    var scrollTracker: ScrollTracker? = null

    @Volatile
    @JvmField
    var cachedTracking: ExternalBrowserOpener? = null

    @Volatile
    @JvmField
    var cachedWalletService: IWalletService? = null

    /**
     * Not volatile; getDefaultViewModelProviderFactory rechecks it inside the lock before building
     * one.
     */
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    @JvmField
    var abilityHost: AbilityHost? = null

    @JvmField
    var scopeAbility: AbilityHost2? = null

    @JvmField
    val abilityOwner: WalletPanelBodyAssem = this

    /**
     * Resolves the RechargePayload stored under the panel-body params key; a null result stops
     * view setup in onViewCreated.
     */
    @JvmField
    val bodyParamsLazy = ViewParamsLazy<RechargePayload>(
        checkSupervisorPrepared(),
        ViewParamsKey(this, RechargePayload::class.java, "wallet_recharge_panel_body_params")
    )

    /**
     * View model provided by the assem framework with a key built from this and the view-model
     * class; the viewModel property casts its value.
     */
    @JvmField
    val assemVMLazy = RechargePanelBodyViewModel::class.let { kClass ->
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.keyOf(this, kClass),
            VMScopeDefaults.instance,
            VMStoreDefaults.instance,
            { kClass.java.name },
            PanelStateInitializer.instance,
            null,
            true
        )
    }

    /**
     * Null when the container view is not a RecyclerView, in which case onViewCreated skips all
     * view wiring but still dispatches the first load event.
     */
    @JvmField
    val recyclerViewLazy: Lazy<RecyclerView?> = lazy { containerView as? RecyclerView }

    @JvmField
    val seenKeys: MutableSet<String> = LinkedHashSet()

    val viewModel: RechargePanelBodyViewModel
        get() = assemVMLazy.value as RechargePanelBodyViewModel

    override fun refreshRechargeList() {
        // Asks the view model to reload the voucher list with isLoading set.
        viewModel.handleEvent(ShowVoucherListEvent(isLoading = true))
    }

    fun getTracking(): NoticeHostHolder =
        cachedTracking ?: synchronized(this) {
            cachedTracking ?: ExternalBrowserOpener().also { cachedTracking = it }
        }

    fun getRouter(): RechargeEventListener =
        cachedRouter ?: synchronized(this) {
            cachedRouter ?: RechargeEventReporter().also { cachedRouter = it }
        }

    fun getWalletService(): IWalletService =
        cachedWalletService ?: synchronized(this) {
            cachedWalletService ?: AiMojiSyncFactory.walletService().also { cachedWalletService = it }
        }

    /**
     * Reports the selected coin product's coinCounts, or 0 when no coin product is selected.
     */
    override fun getSelectedPanelIndex(): Int =
        (viewModel.getState() as RechargePanelBodyState).panelState.coinState?.coinCounts ?: 0

    /**
     * Hides the dialog's loading indicator first, if the dialog ability is found, then shows the
     * list without the initial loading phase.
     */
    override fun showVoucherList() {
        getBodyAbility()?.hideLoading()
        viewModel.handleEvent(ShowVoucherListEvent(skipInitialLoading = true))
    }

    override fun checkParentScope() {
        ScopeChecker.requireParentScope(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    /**
     * Builds once a ViewModelFactory mapping RechargePanelBodyViewModel to its constructor and
     * passing the framework default along; the default is fetched on every call even when the
     * cached factory is returned.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            val creator: () -> RechargePanelBodyViewModel = { RechargePanelBodyViewModel() }
            val factory = ViewModelFactory(
                arrayOf<Any>(RechargePanelBodyViewModel::class.java, creator),
                defaultFactory
            )
            viewModelFactory = factory
            return factory
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        // A new list on each call, so callers may modify it.
        val list = ArrayList<Class<*>>()
        list.add(WalletRechargePanelScope::class.java)
        return list
    }

    override fun clearSelection() {
        viewModel.handleEvent(ClearSelectionEvent)
    }

    override fun buildRechargeParams(
        couponLongPress: Boolean,
        empty: Boolean,
        useAltLabel: Boolean
    ): Map<String, String> {
        val vm = viewModel
        return RechargePanelBodyViewModel.buildVoucherTrackingParams(
            (vm.getState() as RechargePanelBodyState).panelState,
            couponLongPress,
            (vm.getState() as RechargePanelBodyState).panelState.coinState,
            empty,
            useAltLabel
        )
    }

    override fun unbindAbilities(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .unbindAbility(abilityOwner, RechargePanelBodyAssemAbility::class.java)
    }

    /**
     * Returns the applied voucher token only when a voucher is applied, a coin product is selected
     * and the voucher is usable for that coin count.
     */
    override fun getProductIds(): List<String> {
        val panel = (viewModel.getState() as RechargePanelBodyState).panelState
        val tg = panel.effectiveVoucherToken ?: return emptyList()
        if (!panel.voucherApplied) return emptyList()
        val coins: Long? = panel.coinState?.coinCounts?.toLong()
        val voucher = panel.findVoucherToken(tg)
        if (coins == null) return emptyList()
        if (voucher == null) return emptyList()
        // 锁定未过期或金额不在区间内时不可用
        val locked = voucher.voucherStatus == 2 && Clock2.now() / 1000 < voucher.lockExpiryUnix
        // With min 100 and max 1000, 500 coins keeps the voucher while 1200 or 50 drops it; the
        // bounds themselves are allowed.
        val outOfRange = coins > voucher.maxOrderCoinsAmount ||
            coins < voucher.minOrderCoinsAmount
        return if (locked || outOfRange) emptyList()
        else Collections.singletonList(voucher.voucherToken)
    }

    override fun getDiamondState(): IapProduct? =
        (viewModel.getState() as RechargePanelBodyState).panelState.diamondState

    override fun getCoinState(): IapProduct? =
        (viewModel.getState() as RechargePanelBodyState).panelState.coinState

    override fun setVouchers(vouchers: List<IapListResult.VoucherItem>) {
        viewModel.handleEvent(VoucherListEvent(vouchers))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Subscriptions are registered before the params check, so they stay active even when
        // setup returns early.
        subscribe(viewModel, DiamondQueryDataProperty) { recyclerAdapter?.notifyDataSetChanged() }
        subscribe(viewModel, BalanceProperty, DispatcherProvider.defaultConfig()) {
            recyclerAdapter?.notifyDataSetChanged()
        }
        subscribe(viewModel, IncentiveProperty, DispatcherProvider.defaultConfig()) {
            recyclerAdapter?.notifyDataSetChanged()
        }

        val params = getBodyParams() ?: return
        val eventCallbacks = getBodyParams()?.eventCallbacks
        val ability = getBodyAbility()
        val eventHandler = WalletEventListener(this, eventCallbacks, ability)
        val service = getWalletService()
        val adapter = WalletTabAdapter(params.productSource.loader, eventHandler, service)

        recyclerAdapter = adapter

        // Same double-checked caching as the other collaborators; the tracker feeds the exposure
        // scroll listener.
        val tracker = scrollTracker ?: synchronized(this) {
            scrollTracker ?: ScrollTracker().also { scrollTracker = it }
        }
        val rv = recyclerViewLazy.value
        val dialogParams = params.dialogParams
        val context: Context?
        if (rv != null) {
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            rv.addOnScrollListener(ExposureScrollListener(adapter, tracker, eventHandler))
            context = rv.context
        } else {
            context = null
        }

        // 配置 LayoutManager + SpanSizeLookup
        val layoutManager: GridLayoutManager = RecyclerViewConfigLayoutManager(context)
        // The layout manager and span lookup are created even without a RecyclerView but only
        // attached when one exists.
        if (rv != null) {
            rv.layoutManager = layoutManager
            rv.itemAnimator = null
        }
        // Span sizes come from the adapter's items, so the lookup must share the same adapter
        // instance that is set on the view.
        layoutManager.spanSizeLookup = VoucherSpanSizeLookup(adapter)
        if (rv != null) {
            rv.adapter = adapter
            dialogParams.attachRecyclerView(rv)
            dialogParams.configureRecyclerView(rv)
        }

        // Initial load, sent after the adapter is attached so the first state update has a target.
        viewModel.handleEvent(ShowVoucherListEvent())
    }

    override fun bindAbilities(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .bindAbility(abilityOwner, RechargePanelBodyAssemAbility::class.java)
    }

    /**
     * Resolves the ability host, then the WalletRechargePanelScope, then the dialog ability,
     * caching each step; a null ability is not cached, so later calls retry the lookup.
     */
    fun getBodyAbility(): RechargePanelBodyDialogAbility? {
        cachedBodyAbility?.let { return it }
        synchronized(this) {
            cachedBodyAbility?.let { return it }
            var scope = scopeAbility
            val ability: RechargePanelBodyDialogAbility?
            if (scope == null) {
                var host = abilityHost
                if (host == null) {
                    host = ScopeChecker.abilityHostOf(this)
                    abilityHost = host
                }
                scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
                scopeAbility = scope
                ability = scope?.getAbility(RechargePanelBodyDialogAbility::class.java) as RechargePanelBodyDialogAbility?
            } else {
                ability = scope.getAbility(RechargePanelBodyDialogAbility::class.java) as RechargePanelBodyDialogAbility?
            }
            cachedBodyAbility = ability
            return ability
        }
    }

    /**
     * Decides what incentive the pay step shows for an order: missing params or a non-zero panel
     * mode give NoIncentiveResult(false); otherwise voucher tokens are taken from the stored
     * order, else from the pay cache, to pick a voucher and its cashback.
     */
    override fun findProduct(
        normalizedPrice: String?
    ): RechargeResult2 {
        val vm = viewModel
        val params = vm.getBodyParams()
            ?: return NoIncentiveResult(false)
        if (params.panelConfig.mode != 0) {
            return NoIncentiveResult(false)
        }
        val panel = (vm.getState() as RechargePanelBodyState).panelState
        val tg = panel.effectiveVoucherToken
        // Default voucher is the panel's effective one; a token from the order or cache replaces
        // it below.
        var voucher = panel.findVoucherToken(tg)
        val productId: Long? = panel.coinState?.diamondId?.toLong()
        val findVoucher: (Any?) -> IapListResult.VoucherItem? = { token ->
            panel.findVoucherToken(token as String?)
        }
        val group = panel.voucherGroups[panel.selectedKey]
        // noVouchers means the selected product key has no voucher group or an empty one.
        val noVouchers = group == null || group.isEmpty()
        val orderToken = normalizedPrice ?: ""
        val orderInfo = OrderStore.orders().find(orderToken)
        val orderTokens = orderInfo?.requestParams?.voucherTokenList
        val cachedTokens = (OrderStore.payCache.value as PayCache).getVoucherToken(orderToken)
        val hasOrderTokens = ViewUtils4.isTrue(orderTokens?.let { it.length > 0 })
        val hasCachedTokens = ViewUtils4.isTrue(cachedTokens?.let { it.length > 0 })
        val pending: Boolean
        // Tokens only in the pay cache make pending false; tokens on the order make pending true.
        if (!hasOrderTokens && hasCachedTokens) {
            pending = false
        } else {
            pending = true
            if (!hasOrderTokens && !hasCachedTokens) {
                // 没有可用代金券时，按订单的 KYC 激励入口决定结果
                if (noVouchers) {
                    // Example: no tokens anywhere, an empty group and an order extra with
                    // isShowEntrance true give VerifyIdResult(true); any other combination here
                    // gives NoIncentiveResult(true).
                    val isShowEntrance = (orderInfo?.response?.extra as QueryOrderResult.ChargeOrderExtra?)
                        ?.kycIncentive?.isShowEntrance
                    if (ViewUtils4.isTrue(isShowEntrance)) return VerifyIdResult(true)
                }
                return NoIncentiveResult(true)
            }
        }
        // Order tokens win over cached ones; the string is parsed as a JSON list, and a parse
        // failure yields an empty list.
        val tokensJson = orderTokens ?: cachedTokens
        val tokens: List<*> = when {
            tokensJson == null -> emptyList<Any>()
            tokensJson.length == 0 -> emptyList<Any>()
            else -> runCatching {
                GsonHolder3.gson.fromJson(tokensJson, VoucherListTypeToken().type) as List<*>?
            }.getOrNull() ?: emptyList<Any>()
        }
        // The first parsed token that matches a known voucher replaces the default and unmatched
        // tokens are skipped, e.g. for [a, b] with only b known, b is used.
        for (token in tokens) {
            val found = findVoucher(token)
            if (found != null) {
                voucher = found
                break
            }
        }
        val requestParams = orderInfo?.requestParams
        // Diamond id prefers the order's request params, then the selected coin product's
        // diamondId, then 0.
        val diamondId = if (requestParams != null) requestParams.diamondId else productId ?: 0L
        // Cashback stays an empty string when the voucher has no amount for that diamond id.
        var cashback = ""
        val amount = voucher?.cashbackInfo?.diamondIdToCashbackUsdAmt?.get(diamondId)
        if (amount != null) {
            cashback = amount
        }
        return CashbackPendingResult(cashback, pending)
    }

    /**
     * Exposes bodyParamsLazy's resolved payload; onViewCreated treats null as nothing to set up.
     */
    fun getBodyParams(): RechargePayload? =
        bodyParamsLazy.value
}
