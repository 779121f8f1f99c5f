/*
 * Reopens the recharge dialog through the wallet service, sends a switched-in panel back to web
 * recharge, decides whether to show an exit retention panel, and rebuilds the panel after a failed
 * purchase query. Most paths read state from viewModel and rechargeParams, so the lateinit
 * rechargeParams and rechargeHost must be assigned before these methods run. onPurchaseFailed
 * first increments viewModel.googleStoreErrorCode, and that count then drives the KYC decision,
 * the error log and the retry tracking. The bottom exchange area is inflated from its stub at most
 * once per fragment, guarded by panelInitialized.
 */
package com.bytedance.android.live.walletnew

import Y.ACListenerS103S0200000_22_I1
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleKt
import app.ui.ActionButton3
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.AccountFlags
import app.ui.AlphaViewWrapper
import app.ui.ApiError
import app.ui.ChargeFrom
import app.ui.CoroutineLauncher
import app.ui.ErrorMessageMapper
import app.ui.ExitPanelLauncher
import app.ui.FirstRechargeCampaign
import app.ui.ItemContainerView
import app.ui.Logger5
import app.ui.NavigationEvent
import app.ui.OrderStore
import app.ui.PanelCallback5
import app.ui.PanelStateController
import app.ui.ParamsEnricher
import app.ui.RechargeDialogCoroutine
import app.ui.RechargeDialogHost
import app.ui.RechargeEntryPoint
import app.ui.RechargeHost
import app.ui.RechargeParams
import app.ui.RechargeTracker
import app.ui.ResourceUtils
import app.ui.RevenueStrategyHolder
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.StyledTextView
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.WalletBalanceText
import app.ui.InflatedViewHolder
import app.ui.EventFactory
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargeCancelRetentionConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import webcast.api.profit.IapListResult
import Y.ARunnableS17S0201000_22_I1
import Y.AObserverS210S0100000_22_I1
import Y.ACListenerS149S0100000_22_I1
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility

// This file holds the last slice of the RechargeDialogNew fragment: showing the recharge
// dialog, going back to web, the exit panel and the handling of purchase-query failures.
// Members declared elsewhere in this class and used here:
//   fun interceptExit(z: Boolean): Boolean
//   fun updateQuickChargeEntry(extra: IapListResult.ListResultExtra, z: Boolean)
//   val balanceView: StyledTextView?
//   val containerLayout: LinearLayout?
//   val vipListView: ScrollContainer?
//   val diamondBalanceView: StyledTextView?
//   val viewModel: RechargeViewModel
//   fun trackKycBannerShow()
//   fun trackBottomFixedShow()
class RechargeDialogNew : BaseRechargeFragment(), PanelCallback5,
    RechargePanelBodyDialogAbility,
    RechargePanelHeaderDialogAbility,
    AbilityHost3,
    AbilityHost2,
    ScopeProvider {

    // ═══════════════════════════════════════════════════════════════════════════
    // Fragment Properties & View References
    // ═══════════════════════════════════════════════════════════════════════════
    
    // ==================== Layout & Structure ====================
    var sceneStub: ViewStub? = null
    /**
     * Holds the view inflated from sceneStub; it stays null when the stub is not found or the
     * inflated view is not a ViewGroup.
     */
    var bottomGroup: ViewGroup? = null
    
    // ==================== Text Views ====================
    var benefitPresenter: StyledTextView? = null
    /**
     * Looked up lazily and then cached; it is only made visible when viewModel.anchorId is
     * positive.
     */
    var diamondNeededText: StyledTextView? = null
    
    // ==================== Buttons ====================
    var promoBinder: AlphaViewWrapper? = null
    
    // ==================== Data & Parameters ====================
    var appContext: Context? = null
    /**
     * Passed to createRechargeDialogFragment, and told through onFailure when a purchase query
     * fails.
     */
    var dialogHost: RechargeDialogHost? = null
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException;
     * the exit panel, the dialog factory and the failure tracking all read it.
     */
    lateinit var rechargeParams: RechargeParams
    var dataChannel: DataChannel? = null

    lateinit var rechargeHost: RechargeHost
    /**
     * On the first failure that arrives while not loading, its header view is inflated once and
     * then reused by later failures.
     */
    var headerHolder: InflatedViewHolder? = null
    // ==================== Flags ====================
    var panelInitialized = false


    /**
     * Returns the height of the fragment's root view in pixels, not a wallet amount; the result is
     * null before the view is created or after it is destroyed.
     */
    override fun getBalance(): Int? {
        val view = view
        return if (view != null) {
            view.height
        } else {
            null
        }
    }

    fun showRechargeDialog() {
        // Does nothing when the fragment has no activity; any exception from creating or showing
        // the dialog is only logged, so the caller never sees the failure.
        activity?.supportFragmentManager?.let { fm ->
            try {
                val walletService = ServiceLocator.getService(IWalletService::class.java)
                // showNow adds the fragment synchronously under the tag "SwitchFromLandscape";
                // when the factory returns null, nothing is shown.
                walletService.createRechargeDialogFragment(
                    appContext,
                    dialogHost,
                    arguments,
                    rechargeParams
                )?.showNow(fm, "SwitchFromLandscape")
            } catch (e: Exception) {
                Logger5.logException(e)
            }
        }
    }

    fun reportGoBackClick() {
        // Only a panel opened by a switch reacts; otherwise the click neither navigates nor emits
        // an event.
        if (viewModel.isFromSwitch) {
            rechargeHost.hidePanel(NavigationEvent.SWITCH_BACK_TO_WEB)
            // openRecharge with the app context is the fallback, used only when tryOpenRecharge
            // returns false.
            if (!OrderStore.getInstance().tryOpenRecharge(activity, arguments, null)) {
                OrderStore.getInstance().openRecharge(appContext, arguments)
            }
            val chargeReason = viewModel.chargeReason
            val requestPage = viewModel.requestPage
            val rechargeScene = viewModel.rechargeScene
            val canRedirectRechargeV3 = ServiceLocator.getService(IWalletService::class.java).canRedirectRechargeV3()
            val isV3Phase2 = ServiceLocator.getService(IWalletService::class.java).isV3Phase2(viewModel.rechargeScene)
            // chargeFrom may be null, in which case the charge_from key is left out of the event
            // below.
            val chargeFrom = ChargeFrom.from(canRedirectRechargeV3, isV3Phase2, rechargeScene)
            val event = EventFactory.create("livesdk_iap_recharge_go_back_click")
            // put takes the value first and the key second.
            event.put(chargeReason, "charge_reason")
            event.put(requestPage, "request_page")
            chargeFrom?.getHash()?.let {
                event.put(it, "charge_from")
            }
            event.emit()
        }
    }

    /**
     * Tries to show the exit retention panel.
     * @return true if the panel was shown
     */
    fun tryShowExitPanel(): Boolean {
        // Returns false when interceptExit(true) returns true, and no retention panel is shown.
        if (interceptExit(true)) return false
        val data = appContext
        val diamond = viewModel.selectedDiamondLiveData.value
        if (diamond == null) return false

        // ownerId is used as a start time in milliseconds; 0 gives a dwell time of 0, which never
        // passes a non-negative minimum below.
        val dwellTime = if (viewModel.ownerId != 0L)
            (System.currentTimeMillis() - viewModel.ownerId) else 0L
        // The config minimum is in seconds; for example, with 3 the limit is 3000 ms, so a 2500 ms
        // stay returns false and a 3500 ms stay goes on. A preloaded page always returns false.
        if (viewModel.shouldPreload
            || dwellTime <= LiveWalletRechargeCancelRetentionConfig.getValue().rechargePageStayMinDuration * 1000
        ) return false

        val scene = rechargeParams.scene
        val chargeReason = rechargeParams.chargeReason
        val requestPage = rechargeParams.requestPage
        val accountFlag = AccountFlags.forScene(rechargeParams.scene)
        RevenueStrategyHolder.getStrategy()
        val campaignType = FirstRechargeCampaign.resolve(rechargeParams.scene, 0)
        // Builds the same request parameters a purchase would use, from the selected diamond and
        // the vault gift index, and hands them to the exit panel request.
        val exitStrategy = viewModel.buildRechargeRequestParams(
            diamond,
            scene,
            null,
            chargeReason,
            requestPage,
            accountFlag,
            campaignType,
            viewModel.vaultGiftViewModel?.selectedIndex,
            null
        )
        // Whatever ExitPanelLauncher.show returns becomes the result, so true means the panel was
        // shown.
        return ExitPanelLauncher.show(
            data,
            viewModel.buildExitPanelRequest(
                RechargeEntryPoint.EXIT_RECHARGE_PANEL,
                viewModel.ownerId,
                exitStrategy,
                rechargeParams,
                retentionExtra = viewModel.retentionExtra
            )
        )
    }

    override fun onPurchaseFailed(
        errorCode: Int,
        internalCode: Int,
        step: Int,
        skuId: String,
        skuType: String,
        throwable: Exception,
        panelState: PanelStateController,
        displayExtraInfo: IapListResult.ListResultExtra
    ) {
        // The named argument internalCode is given step, so error.internalCode holds the step; the
        // header button text below is chosen from it.
        val error = ApiError(
            1,
            errorCode,
            internalCode,
            skuId,
            skuType,
            "ttlive_query_pipo_purchase",
            throwable,
            internalCode = step
        )
        // Incremented before the KYC check and the logging, so the first failure is seen as count
        // 1 and retries are tracked only from the second.
        viewModel.googleStoreErrorCode++
        val isShowKycEx = ErrorMessageMapper.shouldShowKyc(
            step,
            viewModel.googleStoreErrorCode,
            appContext,
            rechargeParams
        )
        // When KYC is shown, the root view is hidden and a coroutine is launched in a scope taken
        // from viewLifecycleOwner's lifecycle; reading viewLifecycleOwner with no view throws
        // IllegalStateException.
        if (isShowKycEx) {
            view?.let { ViewHider2.hide(it) }
            CoroutineLauncher.launch(
                LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(
                    viewLifecycleOwner.lifecycle
                ),
                null,
                null,
                RechargeDialogCoroutine(this, null),
                3
            )
        }
        // While loading, the item container is hidden; otherwise the error header is built and its
        // retry button is wired.
        if (viewModel.loadingLiveData.value == true) {
            view?.findViewById<View?>(R.id.x73)?.let { ViewHider2.hide(it) }
        } else {
            headerHolder?.apply {
                // Inflated only once and not attached to parent; it stays null when the holder has
                // no inflater.
                if (headerView == null) {
                    headerView = inflater?.let { inf ->
                        ViewUtils.inflate(
                            inf,
                            R.layout.hbm,
                            parent,
                            false
                        )
                    }
                }
                // The button label maps from the step-based code, and its click listener receives
                // the fragment and this error.
                headerView?.findViewById<ActionButton3?>(R.id.dcw)?.let { button ->
                    button.text = ResourceUtils.getString(ErrorMessageMapper.errorMessageRes(error.internalCode))
                    ViewUtils.setOnClickListenerSafe(
                        button,
                        ACListenerS103S0200000_22_I1(this, error, 27)
                    )
                }
                // The header title is replaced only when isV3Phase2(0) returns true.
                if (ServiceLocator.getService(IWalletService::class.java).isV3Phase2(0)) {
                    headerView?.findViewById<TextView?>(R.id.title)?.setText(2131852700)
                }
            }
        }
        updateQuickChargeEntry(displayExtraInfo, false)
        // Falls back to "api exception" when the throwable has no message.
        dialogHost?.onFailure(0, errorCode, throwable.message ?: "api exception")

        // Runs once per fragment and only for a non-zero strategyTaskType; the flag is set before
        // the stub lookup, so a missing stub is not retried on later failures.
        if (viewModel.strategyTaskType != 0 && !panelInitialized) {
            panelInitialized = true
            if (sceneStub == null) sceneStub =
                view?.findViewById(R.id.hvg)
            bottomGroup = sceneStub?.let { stub -> ViewUtils.inflateStub(stub) } as? ViewGroup
            bottomGroup?.let { group ->
                ViewUtils.setOnClickListenerForGroup(
                    group,
                    ACListenerS149S0100000_22_I1(this, 254)
                )
                viewModel.reportExchangeEntranceShow()
                val diamond = viewModel.diamondBalance()
                diamondBalanceView?.setText(diamond.toString())
                // Observed with the fragment itself as owner, so updates continue for the
                // fragment's lifecycle rather than the view's.
                viewModel.balanceLiveData.observe(
                    this,
                    AObserverS210S0100000_22_I1(this, 50)
                )
                // mutate() gives this view its own copy of the drawable's state before its bounds
                // are set.
                val drawable = ResourceUtils.getDrawable(R.drawable.eq1)
                    ?.mutate()
                // A 16 dp square icon; at a density of 2.0 this gives 32 by 32 pixels.
                val dp16 = ResourceUtils.dp2px(16.0f).toInt()
                drawable?.setBounds(0, 0, dp16, dp16)
                // In right-to-left layouts the icon goes on the right, otherwise on the left, so
                // it sits at the text's start either way.
                if (ResourceUtils.isRtl()) {
                    diamondBalanceView?.setCompoundDrawables(null, null, drawable, null)
                } else {
                    diamondBalanceView?.setCompoundDrawables(drawable, null, null, null)
                }
                val diamondInfo = ServiceLocator.getService(IWalletService::class.java).walletCenter().getWalletStruct()
                val isNewCustomer = ViewUtils4.isTrue(
                    diamondInfo?.revenue?.isRevenue()
                )
                // Revenue customers get one of two strings by periodic payout; others get a
                // dedicated string when strategyTaskType is -1, otherwise again one of two by
                // periodic payout.
                val me = if (isNewCustomer) {
                    if (diamondInfo?.isPeriodicPayout == true) {
                        ResourceUtils.getString(2131842842)
                    } else {
                        ResourceUtils.getString(2131842899)
                    }
                } else if (viewModel.strategyTaskType == -1) {
                    ResourceUtils.getString(2131842901)
                } else {
                    if (diamondInfo?.isPeriodicPayout == true) {
                        ResourceUtils.getString(2131842851)
                    } else {
                        ResourceUtils.getString(2131842900)
                    }
                }
                if (benefitPresenter == null) benefitPresenter = view?.findViewById(R.id.hmv)
                // The !! throws NullPointerException when no view with id hmv exists.
                benefitPresenter!!.setText(me)
                // The plural form follows anchorId, for example 1 picks the singular form and 5
                // the plural, with the number passed as the format argument.
                if (viewModel.anchorId > 0) {
                    if (diamondNeededText == null) diamondNeededText =
                        view?.findViewById(R.id.tv_diamond_needed_in_viewstub)
                    diamondNeededText?.apply {
                        ViewUtils.setVisibility(this, 0)
                        this.setText(
                            this@RechargeDialogNew.getResources()
                                .getQuantityString(
                                    2131755634,
                                    viewModel.anchorId.toInt(),
                                    viewModel.anchorId.toString()
                                )
                        )
                    }
                }
                ViewUtils.setOnClickListenerNullable(
                    balanceView,
                    ACListenerS149S0100000_22_I1(this, 255)
                )
                balanceView?.setText(WalletBalanceText.textFor(viewModel.strategyTaskType))
                // The benefit text, balance view and promo view are enabled only when
                // rechargeSource is 2 and disabled otherwise.
                val isEnabled = viewModel.rechargeSource == 2
                if (benefitPresenter == null) benefitPresenter = view?.findViewById(R.id.hmv)
                benefitPresenter?.setEnabled(isEnabled)
                balanceView?.setEnabled(isEnabled)
                if (promoBinder == null) promoBinder = view?.findViewById(R.id.hm0)
                promoBinder?.setEnabled(isEnabled)
            }
        }

        // While loading, the VIP list is hidden; otherwise the container is hidden and the VIP
        // list is made visible with visibility 0.
        if (viewModel.loadingLiveData.value == true) {
            vipListView?.let { ViewHider2.hide(it) }
        } else {
            containerLayout?.let { ViewHider2.hide(it) }
            vipListView?.let {
                ViewVisibility.setVisibility(
                    0,
                    it
                )
            }
        }

        // The item container is expanded whether or not loading is in progress.
        view?.findViewById<ItemContainerView?>(R.id.x73)?.let { it.expand() }
        val errMsg = error.exception.message
        ErrorMessageMapper.logError(
            errorCode,
            internalCode,
            step,
            viewModel.googleStoreErrorCode,
            errMsg
        )
        // Posted to the view's message queue, so the runnable, given errorCode, the fragment and
        // panelState, runs after the current pass; no view means it never runs.
        view?.let { vv ->
            HandlerHook.viewPost(
                vv,
                ARunnableS17S0201000_22_I1(errorCode, this@RechargeDialogNew, panelState, 2)
            )
        }
        trackKycBannerShow()
        trackBottomFixedShow()
        RechargeTracker.trackPurchaseQueryFailed(rechargeParams, error, isShowKycEx, panelState)
        // When no diamond is selected, the id argument becomes the string "null".
        RechargeTracker.trackApiError(
            null,
            null,
            viewModel.selectedDiamond?.id.toString(),
            rechargeParams,
            dataChannel,
            "recharge_panel_load_package",
            error.errorCode,
            error.detailCode,
            error.exception.message,
            error.mappedErrorCode,
            error.mappedErrorMessage,
            null,
            viewModel.quickChargeState
        )
        ParamsEnricher.recordFailure(
            errorCode.toString(),
            internalCode.toString(),
            throwable.message
        )
        // For example, the first failure gives a count of 1 and no retry event, and the second
        // gives 2 and is tracked as a retry.
        if (viewModel.googleStoreErrorCode > 1) {
            RechargeTracker.trackRetry(rechargeParams, "retry", false, throwable)
        }
    }

}
