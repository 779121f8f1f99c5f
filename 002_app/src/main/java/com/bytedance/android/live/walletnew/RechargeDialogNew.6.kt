/*
 * Hosts a recharge dialog that puts its panel abilities into a wallet recharge scope, inflates a
 * panel stub once, sends show and exposure tracking events, and opens the cashier. bindAbilities
 * registers this fragment as both the body and the header dialog ability, and stateHolder as the
 * balance ability; unbindAbility clears the matching cached field before handing off to
 * AbilityBinder. Tracking data comes from viewModel, rechargeParams and dataChannel. Several
 * tracking methods dereference rechargeParams with !!, so it must be set before they run, while
 * dataChannel may stay null.
 */
package com.bytedance.android.live.walletnew

import helpers.StatusObserver
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import shared.AbilityBinder
import shared.AbilityHost
import shared.AbilityLoadListener
import shared.AbilityRegistry
import shared.AbilityScopeOwner
import shared.AnchorUtils
import app.ui.BalanceAbility
import shared.CashierHelper
import app.ui.ContextUtils
import app.ui.DiamondPriceFormatter
import app.ui.EventFactory
import app.ui.FirstRechargeCampaign
import shared.FrozenCoinsConfig
import app.ui.PaymentCommand
import shared.RechargePanelCallback
import app.ui.RechargeParams
import app.ui.RechargeTracker
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.ServiceLocator
import shared.ViewUtils
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.IWalletBottomFixedBodyAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomFixedBodyRefactorSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.text.v
import online.lihon.tiktok.R

class RechargeDialogNew :
        BaseRechargeFragment(),
        RechargePanelCallback,
        RechargePanelBodyDialogAbility,
        RechargePanelHeaderDialogAbility,
        AbilityScopeOwner,
        AbilityRegistry,
        ScopeProvider {

    /**
     * Filled on the first setupPanelView call that finds a view, then reused; it stays null while
     * the fragment has no view.
     */
    @JvmField
    var panelStub: ViewStub? = null

    @JvmField
    var rechargeParams: RechargeParams? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var bodyAbility: RechargePanelBodyAssemAbility? = null

    @JvmField
    var bodyDialogAbility: RechargePanelBodyDialogAbility? = null

    @JvmField
    var balanceAbility: BalanceAbility? = null

    @JvmField
    var bottomFixedAbility: IWalletBottomFixedBodyAbility? = null

    @JvmField
    var headerAbility: RechargePanelHeaderAssemAbility? = null

    @JvmField
    var headerDialogAbility: RechargePanelHeaderDialogAbility? = null

    /**
     * Refers to this same instance and is passed as the host when the body dialog ability is
     * bound; headerDialogHost plays that role for the header ability.
     */
    @JvmField
    val bodyDialogHost: RechargeDialogNew = this

    @JvmField
    val headerDialogHost: RechargeDialogNew = this

    /**
     * Inflates the panel at most once. The footer helper's isBound flag is checked and set while
     * holding its monitor, so a second or concurrent call returns early. A missing stub returns
     * before the flag is set, so a later call can still inflate it.
     */
    fun setupPanelView() {
        val observer = footerHelper
        // The stub is looked up once and cached
        var stubView: View? = panelStub
        if (stubView == null) {
            stubView = view?.findViewById<View>(R.id.bxz)
            panelStub = stubView as ViewStub?
        }
        val stub = stubView as ViewStub?
        synchronized(observer) {
            if (observer.isBound || stub == null) return
            observer.isBound = true
            val container = ViewUtils.inflateStub(stub) as? ViewGroup
            observer.container = container
            // The featureEnabledCache observer is attached only when the container's context
            // resolves to an activity that is a LifecycleOwner; otherwise the container is still
            // stored but nothing is observed.
            val activity = container?.context?.let { ContextUtils.activityOf(it) } as? LifecycleOwner
            if (activity != null) {
                observer.state().featureEnabledCache.observe(activity, StatusObserver(observer, 83))
            }
        }
    }

    /**
     * Sends the KYC incentive banner event only when the view model's extra entrance type is 3. In
     * that case rechargeParams must be non-null, or the !! throws.
     */
    fun trackKycBannerShow() {
        if (viewModel.extraEntranceType == 3) {
            val channel = dataChannel
            val params = rechargeParams
            val trackingParams = params!!.trackingParams

            EventFactory.create("livesdk_kyc_incentive_banner_show")
                .addParam(UserService.getInstance().user().currentUserId, "user_id")
                .addParam("recharge_incentive", "page_type")
                .addParam("room_recharge", "popup_entrance")
                .addParams(trackingParams)
                .withDataChannel(channel)
                .send()
        }
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    /**
     * Does nothing while the bottom fixed body refactor setting is enabled; otherwise it tracks
     * only when the frozen coins config is enabled.
     */
    fun trackBottomFixedShow() {
        if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) return

        if (FrozenCoinsConfig.isEnabled()) {
            RechargeTracker.trackBottomFixed(dataChannel, rechargeParams!!.trackingParams)
        }
    }

    /**
     * Sends the entrance event only for a non-zero strategy task type. A value of -1 gives
     * charge_reason ug_exchange, and any other non-zero value, for example 5, gives anchor_income.
     * could_exchange is 1 only for recharge source 2.
     */
    fun trackExchangeEntranceShow() {
        val channel = dataChannel
        val taskType = viewModel.getStrategyTaskType()
        val source = viewModel.rechargeSource
        val params = rechargeParams
        val trackingParams = params!!.trackingParams
        val rechargeScene = viewModel.getRechargeScene()
        // Defaults from the data channel check and is overridden below only when no channel exists
        // but the tracking params carry is_anchor.
        var isAnchor = if (AnchorUtils.isAnchorChannel(channel)) 1 else 0

        val walletService = ServiceLocator.getService(IWalletService::class.java)
        // Supplies is_exchange_before, which is 0 for a first exchange and 1 otherwise, and
        // is_tax_info_finished.
        val exchangeDisplayInfo = walletService.walletCenter().exchangeDisplayInfo()

        // Without a data channel, the anchor flag comes from the tracking params
        if (channel == null && trackingParams != null && trackingParams.containsKey("is_anchor")) {
            isAnchor = if (v.LJIJJLI(trackingParams["is_anchor"], "1", false)) 1 else 0
        }

        if (taskType != 0) {
            EventFactory.create("livesdk_recharge_exchange_entrance_show")
                .reset()
                .addParam("live_detail", "request_page")
                .addParam(if (taskType == -1) "ug_exchange" else "anchor_income", "charge_reason")
                .addParam(if (source == 2) 1 else 0, "could_exchange")
                .addParam(isAnchor, "is_anchor")
                .addParam(RechargeTracker.isFirstRecharge(), "is_first_recharge")
                .addParam(RechargeTracker.strategyTaskTypeOf(rechargeScene), "strategy_task_type")
                .addParam("package", "first_recharge_exchange_entrance_page")
                .addParam(if (exchangeDisplayInfo.isFirstExchange) 0 else 1, "is_exchange_before")
                .addParam(if (exchangeDisplayInfo.isTaxInfoFinished()) 1 else 0, "is_tax_info_finished")
                .send()
        }

        // Reads the task type again instead of reusing taskType, so the view model report depends
        // on that fresh value.
        if (viewModel.getStrategyTaskType() != 0) {
            viewModel.reportExchangeEntranceShow()
        }
    }

    /**
     * Clears only the field whose ability class matches. A null or unlisted class clears nothing
     * but is still forwarded to AbilityBinder.unbind.
     */
    override fun unbindAbility(host: Any?, abilityClass: Class<*>?) {
        when (abilityClass) {
            RechargePanelBodyAssemAbility::class.java -> bodyAbility = null
            RechargePanelBodyDialogAbility::class.java -> bodyDialogAbility = null
            BalanceAbility::class.java -> balanceAbility = null
            IWalletBottomFixedBodyAbility::class.java -> bottomFixedAbility = null
            RechargePanelHeaderAssemAbility::class.java -> headerAbility = null
            RechargePanelHeaderDialogAbility::class.java -> headerDialogAbility = null
        }
        AbilityBinder.unbind(this, host, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun bindAbilities(host: AbilityHost?) {
        // The WalletRechargePanelScope class passed here selects which scope the host's abilities
        // are bound into.
        val scope = ScopeChecker.scopeOf(host, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
        scope.bindAbility(bodyDialogHost, RechargePanelBodyDialogAbility::class.java)
        scope.bindAbility(stateHolder, BalanceAbility::class.java)
        scope.bindAbility(headerDialogHost, RechargePanelHeaderDialogAbility::class.java)
    }

    fun reportRechargeExposure() {
        val params = rechargeParams
        val channel = dataChannel
        val selectedDiamond = viewModel.selectedDiamond
        val isExchange = viewModel.fetchAiModels()
        // True for strategy task types -2 and -1; a value of 0, for example, gives false.
        val isAnchor = viewModel.getStrategyTaskType() == -2 || viewModel.getStrategyTaskType() == -1
        val panelParams = viewModel.buildPanelParams(
                viewModel.selectedDiamondLiveData.value?.isAffordable() == true, true, false)
        val trackingData = viewModel.getTrackingData(false)?.toMap()
        val quickState = viewModel.getQuickChargeState()
        // 1 when any offered diamond falls outside the annual cap
        val hasOrder = if (viewModel.getAffordableDiamonds().any {
            // Checks each affordable diamond's USD price. If even one price is not within the
            // annual cap, hasOrder is 1; an empty list gives 0.
            !viewModel.isWithinAnnualCap(DiamondPriceFormatter.getUsdPriceValue(it))
        }) 1 else 0

        RechargeTracker.trackRechargeExposure(
                params,
                channel,
                selectedDiamond,
                isExchange,
                isAnchor,
                panelParams,
                trackingData,
                quickState,
                hasOrder)
    }

    override fun openCashier(
            command: PaymentCommand
    ) {
        // Returns without opening anything when the fragment has no view, because the cashier call
        // needs its context.
        val context = view?.context ?: return

        val service = ServiceLocator.getService(IWalletService::class.java)
        // Prepares the cashier helper before openCashierV3 is called.
        CashierHelper.instance.prepare()
        service.openCashierV3(
                context,
                command.diamond,
                FirstRechargeCampaign.resolve(command.cashierType, 0),
                command.orderId,
                command.orderType,
                command.cashierType,
                command.cashierPreload?.preloadId,
                ServiceLocator.getService(IWalletService::class.java).isSupportPreloadReuseCashier(command.cashierType, false),
                true,
                command.extraFlag,
                AwS525S0100000_22_I1(this, 108))
    }
}
