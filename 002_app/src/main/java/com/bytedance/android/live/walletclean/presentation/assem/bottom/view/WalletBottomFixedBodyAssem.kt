/*
 * Runs the fixed bottom area of a wallet recharge panel and registers itself as
 * IWalletBottomFixedBodyAbility on the enclosing WalletRechargePanelScope. Its view model comes
 * from a cached factory. Once the view exists, it starts the view-model observers, sends a load
 * request for each child slot whose container is present, and tracks which of those slots the view
 * model reports as visible. A package-selected event on the data channel dismisses the body
 * dialog. isBottomVisible consumes the view model's one-shot pending message and label to run an
 * action or open a route.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.view

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.ActivityResolver
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemLazyMode
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BalanceAbility
import app.ui.CachedViewModelFactory
import app.ui.EventFlow
import app.ui.ExternalBrowserOpener
import app.ui.FeedItemAware
import app.ui.LoadDisclaimer
import app.ui.LoadEmailIncentive
import app.ui.LoadFrozenCoin
import app.ui.LoadStoreDescription
import app.ui.NoticeHostHolder
import app.ui.ServiceLocator3
import app.ui.SlotComponentType
import app.ui.SlotSpec
import app.ui.SlotStateSelector

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.bottom.charge.view.RechargePanelRechargeButtonAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.disclaimer.view.RechargePanelDisclaimerAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.email.view.RechargePanelEmailAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.frozencoin.view.RechargePanelFrozenCoinAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.kyc.view.RechargePanelKycIncentiveAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.storedescription.view.RechargePanelStoreDescriptionAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.livesdk.wallet.datachannel.FCRechargePackageSelectedEvent
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.SmartRouter

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class WalletBottomFixedBodyAssem : UIContentAssem(), IWalletBottomFixedBodyAbility, FeedItemAware, AbilityBinder {
    init {
        checkSupervisorPrepared()
    }

    /**
     * Created lazily by both actionRouter and isBottomVisible with double-checked locking on this,
     * so at most one instance exists per assem.
     */
    @Volatile
    private var actionState: ExternalBrowserOpener? = null
    @Volatile
    private var incentiveAbility: BalanceAbility? = null
    /**
     * scopeOwner and resolvedPanelScope cache the two steps of the panelScope lookup; while
     * resolvedPanelScope is null, the scope search runs again on every access.
     */
    private var scopeOwner: AbilityHost? = null
    private var resolvedPanelScope: AbilityHost3? = null
    /**
     * Holds the slot types whose visibility subscription last reported them as visible; adding or
     * removing through a set makes repeated reports harmless.
     */
    private val shownIncentives = mutableSetOf<SlotComponentType>()
    @Volatile
    private var bodyAbility: RechargePanelBodyDialogAbility? = null
    private var viewModelFactory: CachedViewModelFactory? = null

    /**
     * Reading this resolves the lazy view model through viewModel.
     */
    override val bottomContent: EventFlow get() = viewModel.coinFlow

    private val assemVM: AssemVMLazy<WalletBottomFixedBodyViewModel> = run {
        val vmClass = WalletBottomFixedBodyViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.scopeProvider(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            AssemLazyMode,
            null,
            true
        )
    }

    /**
     * Bind and unbind use this same reference, so the instance registered is the one removed.
     */
    private val owner = this

    // Child assems with the container they mount into and the load request sent when that container exists
    private val incentiveSlots = listOf(
        SlotSpec(RechargePanelKycIncentiveAssem::class, R.id.twn, SlotComponentType.KYC_INCENTIVE, null),
        SlotSpec(RechargePanelEmailAssem::class, R.id.twk, SlotComponentType.EMAIL_INCENTIVE, LoadEmailIncentive),
        SlotSpec(RechargePanelFrozenCoinAssem::class, R.id.twl, SlotComponentType.FROZEN_COIN, LoadFrozenCoin),
        SlotSpec(RechargePanelDisclaimerAssem::class, R.id.twj, SlotComponentType.DISCLAIMER, LoadDisclaimer),
        SlotSpec(RechargePanelRechargeButtonAssem::class, R.id.twz, SlotComponentType.RECHARGE_BUTTON, null),
        SlotSpec(RechargePanelStoreDescriptionAssem::class, R.id.tx0, SlotComponentType.STORE_DESCRIPTION, LoadStoreDescription)
    )

    val viewModel: WalletBottomFixedBodyViewModel get() = assemVM.value

    /**
     * Looks up the owner of WalletRechargePanelScope from the given host and registers this assem
     * under the interface key that unbindAbilities later removes.
     */
    override fun bindAbilities(assem: AbilityHost) {
        AssemScopes.findAbilityOwner(assem, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .bindAbility(owner, IWalletBottomFixedBodyAbility::class.java)
    }

    override fun unbindAbilities(assem: AbilityHost) {
        AssemScopes.findAbilityOwner(assem, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
            .unbindAbility(owner, IWalletBottomFixedBodyAbility::class.java)
    }

    /**
     * The default factory is fetched on every call, but only the first call wraps it. That call
     * builds a CachedViewModelFactory from the view model class, a constructor lambda that passes
     * this assem, and the default factory; later calls reuse it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: CachedViewModelFactory(
                arrayOf<Any>(WalletBottomFixedBodyViewModel::class.java, { WalletBottomFixedBodyViewModel(this) }),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * Builds a new list on each access holding only WalletRechargePanelScope, the same scope used
     * by checkParentScope and the ability binding.
     */
    override val parentScopes: List<Class<*>>
        get() = arrayListOf<Class<*>>().apply {
            this.add(WalletRechargePanelScope::class.java)
        }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    /**
     * Removes the observer added in onViewCreated; if paramsHolder or its dataChannel is null,
     * nothing is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.paramsHolder.value?.dataChannel?.removeObserver(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (incentiveAbility ?: synchronized(this) {
            incentiveAbility ?: panelScope?.getAbility(BalanceAbility::class.java)
                .also { incentiveAbility = it }
        })?.let { ability ->
            lifecycleScope.launch {
                viewModel.observeRechargeButtonInputs(ability)
            }
        }
        // The email incentive event observer starts whether or not a BalanceAbility was found.
        lifecycleScope.launch {
            viewModel.observeEmailIncentiveJsbEvents()
        }
        // Keeps only slots whose container exists in this view, sends all their load requests
        // first, then subscribes each one. For example, without R.id.twl the frozen-coin slot is
        // neither loaded nor tracked; the KYC and recharge-button slots have no load request and
        // are only subscribed.
        incentiveSlots
            .filter { slot -> view.findViewById<View>(slot.containerId) != null }
            .also { slots ->
                slots.forEach { slot ->
                    slot.loadIntent?.let(viewModel::handleEvent)
                }
            }
            .forEach { slot ->
                AssemEventBinder.subscribe(this, viewModel, SlotStateSelector, null) { visibleTypes: Set<SlotComponentType> ->
                    if (slot.componentType in visibleTypes) {
                        shownIncentives.add(slot.componentType)
                    } else {
                        shownIncentives.remove(slot.componentType)
                    }
                }
            }
        // When bodyAbility is null, the event arrives but nothing happens.
        viewModel.paramsHolder.value?.dataChannel
            ?.observe(FCRechargePackageSelectedEvent::class.java, this) {
                bodyAbility?.dismissDialog()
            }
    }

    /**
     * Both pending values are read and cleared before anything acts, so each is handled at most
     * once. Returns true if either was present: a message alone goes to the action handler service
     * and returns true, and both null returns false. Without a context it returns false and leaves
     * the pending values in place.
     */
    override fun isBottomVisible(): Boolean {
        val ctx = context ?: return false
        var handled = false
        val msg = viewModel.pendingMessage
        viewModel.pendingMessage = null
        val label = viewModel.pendingLabel
        viewModel.pendingLabel = null
        if (msg != null) {
            actionState ?: synchronized(this) {
                actionState ?: ExternalBrowserOpener().also { actionState = it }
            }
            ServiceLocator3.get(IActionHandlerService::class.java)
                .handle(ActivityResolver.getActivity(ctx), msg)
            handled = true
        }
        if (label != null) {
            // Makes sure the router exists before opening the route
            actionRouter
            SmartRouter.buildRoute(ctx, label).open()
            return true
        }
        return handled
    }

    /**
     * Creates the ExternalBrowserOpener on first access under the same lock that isBottomVisible
     * uses.
     */
    val actionRouter: NoticeHostHolder get() = actionState ?: synchronized(this) {
        actionState ?: ExternalBrowserOpener().also { actionState = it }
    }

    /**
     * First resolves and caches the ability host, then searches it for WalletRechargePanelScope
     * and caches the result.
     */
    val panelScope: AbilityHost3?
        get() = resolvedPanelScope ?: AssemScopes.findAbilityScope(
            scopeOwner ?: AssemScopes.getAbilityHost(this).also { scopeOwner = it },
            arrayOf<Class<*>>(WalletRechargePanelScope::class.java)
        ).also { resolvedPanelScope = it }
}
