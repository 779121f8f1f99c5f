/*
 * Handles the end of a successful diamond recharge in the recharge dialog. It notifies the dialog
 * host, can post a purchase event, applies the recharge to the view model and, when asked, sends a
 * detailed success tracking event. It may then open an email binding page or request email
 * consent, reset the selected voucher to unused and record the recharge time. After that, a fixed
 * chain of checks picks at most one follow-up: a banner success page, a retention sheet, a voucher
 * or ID-verification popup, a chargeback penalty popup, an email popup, a vault gift page, a quick
 * charge page, or a plain success toast. Each check that fires returns, so earlier checks win over
 * later ones.
 */
package com.bytedance.android.live.walletnew

import Y.CallbackDispatcher2
import android.content.Context
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.AdLogUtils
import app.ui.CashbackPendingResult
import app.ui.ChargeFlowType
import app.ui.Clock2
import app.ui.ConsumerErrorHandler
import app.ui.DiamondPriceFormatter
import app.ui.DiamondPurchaseEvent
import app.ui.DiamondSource
import app.ui.EmailEligibilityProvider
import app.ui.EmailUrlBuilder
import app.ui.EnterMethodProvider
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.ExperimentKey2
import app.ui.ExtraParamsProvider2
import app.ui.GsonHolder3
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.NavigationEvent5
import app.ui.NoIncentiveResult
import app.ui.NoticeFrequencyChecker
import app.ui.NoticeFrequencyParams
import app.ui.NotificationHelper
import app.ui.OrderStore
import app.ui.PanelCallback5
import app.ui.PayMethodProvider
import app.ui.RechargeCounters
import app.ui.RechargeDialogHost
import app.ui.RechargeHost
import app.ui.RechargeParams
import app.ui.RechargeTracker
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.SchemaUrlBuilder
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StringUtils5
import app.ui.StringUtils6
import app.ui.SuccessPopupParams
import app.ui.ToastUtils
import app.ui.UnknownStateException
import app.ui.VaultGiftUrlFiller
import app.ui.VerifyIdResult
import app.ui.ViewUtils4
import app.ui.VoucherTypeMapper
import app.ui.VoucherUseState
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.wallet.WalletCenter
import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeBannerMetaData
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeEmailBindRegionSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeEmailBindingSchemaSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeEmailUgConsentRegionSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFESchema
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import com.bytedance.android.livesdk.livesetting.wallet.WalletChargebackPenaltyEducationPopupUrlSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import entrance.EnterSourceStore
import alrelin.api.wallet.tiktok.QueryOrderResult

class RechargeDialogNew : BaseRechargeFragment(), PanelCallback5, RechargePanelBodyDialogAbility, RechargePanelHeaderDialogAbility, AbilityHost3, AbilityHost2, ScopeProvider {
    /**
     * Context passed to every action handler dispatch and delayed toast. It may be null, and
     * several follow-up checks treat a null context as "not applicable".
     */
    var hostContext: Context? = null
    /**
     * Told about the purchased diamond id first, before any tracking or follow-up.
     */
    var rechargeDialogHost: RechargeDialogHost? = null
    /**
     * Must be set before handleRechargeSuccess runs. It feeds the tracking payload and supplies
     * the room id for the retention sheet check.
     */
    lateinit var rechargeParams: RechargeParams
    var dataChannel: DataChannel? = null
    /**
     * Must be set before handleRechargeSuccess runs, because most follow-up paths show the
     * PAY_SUCCESS panel through it.
     */
    lateinit var rechargeHost: RechargeHost
    /**
     * When non-null, the success flow takes the banner route: it opens the payment success page
     * built from this metadata and skips all later follow-up checks.
     */
    val rechargeBannerMetaData: RechargeBannerMetaData?

    fun handleRechargeSuccess(
        diamond: Diamond,
        extra: DiamondSource?,
        showToast: Boolean,
        logSuccess: Boolean
    ) {

        // Quantity multiplies the package size and defaults to 1 when there is no extra. For
        // example, 100 diamonds with quantity 3 count as 300.
        val diamondMultiplier = extra?.quantity ?: 1

        rechargeDialogHost?.onSuccess(diamond.id)

        if (showToast) {
            // The event carries only the per-package count, not the multiplied total.
            EventBus7.getDefault().post(DiamondPurchaseEvent(diamond.count))
        }

        // Read before applyRecharge, so the total is the wallet balance plus the new diamonds. For
        // example, a balance of 50 plus 100 × 3 gives 350. It is used later as the remaining
        // diamonds for the retention sheet check.
        val totalDiamondCount = WalletCenter.getWalletService().getDiamondBalance() + diamond.count * diamondMultiplier

        viewModel.applyRecharge(diamond, diamondMultiplier)
        if (logSuccess) {
            val rechargeDiamondCount = diamond.count
            // Both values go through toString on a nullable receiver, so a missing extra is logged
            // as the text "null".
            val userTagIcon = extra?.orderId.toString()
            val lastColor3 = extra?.quantity.toString()
            val rechargeParamsInfo = rechargeParams

            val dataChannel = this.dataChannel
            val isAutoRecharge = viewModel.isAutoRecharge
            val type = viewModel.selectedDiamond
            val isFree = viewModel.fetchAiModels()
            val pendingTaxFlag = viewModel.pendingTaxFlag
            // can_exchange is "1" only when the recharge source equals 2.
            val rmHint = viewModel.rechargeSource == 2
            val withEffect = viewModel.generateWithEffect()

            val diamonds = viewModel.selectedDiamondLiveData.value
            // The bonus flag is true only when a diamond is selected and it has a bonus.
            val buildPanelParams = viewModel.buildPanelParams(diamonds != null && diamonds.hasBonus(), false, true)
            val pendingExtra = viewModel.extraTrackingParams
            val pendingData = viewModel.getTrackingData(false)
            val trackingParams = pendingData?.getParams()
            val diamond4 = viewModel.getQuickChargeState()
            // Marks the purchase as the default package when its count equals the preselected
            // diamond's count. For example, selected 500 and bought 500 gives 1, and bought 100
            // gives 0.
            val isDefaultPackage = if (type != null && rechargeDiamondCount == type.count) 1 else 0
            // Core tracking fields. Later putAll calls on this map overwrite any entries with the
            // same key, so trackingParams, merged last, wins on conflicts.
            val eventMetaMap = mutableMapOf(
                "pay_method" to PayMethodProvider.getPayMethod(),
                "charge_style" to "window",
                "charge_reason" to if (EnterSourceStore.getEnterType() == "portal") "portal" else rechargeParamsInfo.chargeReason,
                "request_page" to rechargeParamsInfo.requestPage,
                "recharge_package" to rechargeDiamondCount.toString(),
                "is_first_recharge" to RechargeTracker.isFirstRecharge(),
                "is_first_cash_recharge" to RechargeTracker.isFirstCashRecharge(),
                "strategy_task_type" to RechargeTracker.getStrategyTaskType(rechargeParamsInfo.strategyTask),
                "second_entrance" to rechargeParamsInfo.secondEntrance,
                "timestamp" to Clock2.getTimestamp().toString(),
                "notification_type" to RechargeTracker.getNotificationType(rechargeParamsInfo.enterFrom),
                "notification_request_id" to if (NotificationHelper.isFromNotification(rechargeParamsInfo.enterFrom)) rechargeParamsInfo.notificationRequestId else "",
                "is_anchor" to if (dataChannel?.get(UserIsAnchorChannel::class.java) == true) "1" else "0",
                "is_multi" to ServiceLocator7.get(ILiveMatchService::class.java).getMatchId(),
                "sub_match_type" to ServiceLocator7.get(ILiveMatchService::class.java).getMatchTitle(),
                "order_id" to userTagIcon,
                "package_quantity" to lastColor3,
                "room_orientation" to if (ResourceUtils.isPortrait()) "portrait" else "landscape",
                "panel_type" to if (rechargeParamsInfo.isRecMain) "rec_main" else "normal",
                "call_package" to type?.count.toString(),
                "currency" to type?.let { DiamondPriceFormatter.formatPrice(it) }.toString(),
                "if_default_package" to isDefaultPackage.toString(),
                "preview_type" to if (isAutoRecharge) "click" else "call",
                "if_has_exchange_option" to if (pendingTaxFlag) "1" else "0",
                "can_exchange" to if (rmHint) "1" else "0",
                "abs_status" to if (withEffect) "1" else "0",
                "is_from_switch" to if (!rechargeParamsInfo.isFromSwitch) "0" else "1",
                "app_store_front" to (ServiceLocator7.get(IapService::class.java)?.getBillingCountryCode() ?: ""),
                "is_quick_charge_on" to diamond4.toString()
            )
            // enter_live_method is added only when the provider returns a non-empty value, so the
            // event carries no empty key.
            if (!StringUtils5.isNullOrEmpty(EnterMethodProvider.getInstance().getEnterLiveMethod())) {
                eventMetaMap["enter_live_method"] = EnterMethodProvider.getInstance().getEnterLiveMethod()
            }
            eventMetaMap.putAll(ServiceLocator7.get(IInteractService::class.java).getMatchLogParams())
            RechargeTracker.addCommonParams(eventMetaMap)
            RechargeTracker.addStrategyParams(rechargeParamsInfo.strategyTask, eventMetaMap)
            val infoMap = RechargeTracker.buildPayloadParams(rechargeParamsInfo, rechargeDiamondCount)
            // Starts empty and is filled only from ExtraParamsProvider2 on the next lines.
            val anchorParams = RechargeTracker.createEmptyParams()
            val hasResult = RechargeTracker.buildExtraParams(rechargeParamsInfo, isFree)
            anchorParams.putAll(ExtraParamsProvider2.getParams())
            if (trackingParams != null) {
                eventMetaMap.putAll(trackingParams)
            }
            // Map-valued groups are added first, then single fields. Single fields use add(value,
            // key), with the value before the key.
            val event = EventFactory.create("livesdk_recharge_success")
            event.addAll(eventMetaMap)
            event.addAll(pendingExtra)

            if (!StringUtils5.isNullOrEmpty(EnterSourceStore.getEnterUrlSource())) {
                event.add(EnterSourceStore.getEnterUrlSource(), "enter_url_source")
            }
            // A gift id of 0 means none was recorded, so the field is left out.
            if (EnterSourceStore.getEnterGiftId() != 0L) {
                event.add(EnterSourceStore.getEnterGiftId().toString(), "enter_gift_id")
            }
            val hostCrossRoomEventHelper = ServiceLocator7.get(ILiveHostCrossRoomEventHelper::class.java)
            event.add(hostCrossRoomEventHelper.getFromRequestId(), "cohost_from_request_id")
            event.add(hostCrossRoomEventHelper.getFromRoomId(), "cohost_from_room_id")
            event.add(NotificationHelper.getGiftEnterFrom(rechargeParamsInfo.enterFrom), "gift_enter_from")
            event.add(rechargeParamsInfo.giftSendType, "gift_send_type")
            event.add(rechargeParamsInfo.hasGiftSentBefore, "has_gift_sent_before")
            event.add(EnterSourceStore.getPortalId().toString(), "portal_id")
            event.add(if (EnterSourceStore.getEnterType() == "portal") 1 else 0, "is_portal_user")
            event.addAll(infoMap)
            event.addAll(anchorParams)
            event.addAll(hasResult)
            event.addAll(rechargeParamsInfo.extraLogParams)
            event.addAll(buildPanelParams)
            // Adds how long the user has been in the live session, derived from the data channel.
            event.addDurationParams(AdLogUtils.buildParams(null, dataChannel, "user_live_duration"))

            // The channel is attached and set before send so the event can read room context from
            // it.
            event.attachChannel(dataChannel)
            event.setChannel(dataChannel)
            event.send()
        }

        // Ask for an email binding, or for the UG email consent when an email is already bound
        run emailPrompt@{
            // Runs only for recharge scene 0 and when the email-bind region setting is on. Any
            // failed check leaves this block without affecting the rest of the flow.
            if (viewModel.getRechargeScene() != 0) return@emailPrompt
            val context = hostContext
            if (!LiveRechargeEmailBindRegionSetting.value) return@emailPrompt
            val userEmail = ServiceLocator7.get(IHostUser::class.java).getEmail()
            val bindEmail: Boolean
            // Bind mode needs no email and a bind counter below 1. Otherwise consent mode needs a
            // non-empty email, the consent region setting on, and a consent counter below 1. If
            // neither holds, nothing is shown.
            if ((userEmail == null || userEmail.length == 0) && LiveRechargeEmailBindRegionSetting.value && RechargeCounters.emailBindCounter.get().toInt() < 1) {
                bindEmail = true
            } else {
                val userEmail2 = ServiceLocator7.get(IHostUser::class.java).getEmail()
                if (userEmail2 == null || userEmail2.length == 0 || !LiveRechargeEmailUgConsentRegionSetting.value || RechargeCounters.emailUgConsentCounter.get().toInt() >= 1) {
                    return@emailPrompt
                }
                bindEmail = false
            }
            val paramsBuilder = SchemaUrlBuilder(LiveRechargeEmailBindingSchemaSetting.getEmailCollectUrl())
            // Both modes share the collect URL with source 0. Only bind mode adds step 0 and opens
            // the page directly.
            paramsBuilder.appendInt(0, "source")
            if (bindEmail) {
                paramsBuilder.appendInt(0, "step")
                val parsedUri = UriProtector.parse(paramsBuilder.build())
                ServiceLocator7.get(IActionHandlerService::class.java).handle(context, parsedUri)
                // After the page opens, the bind counter goes from 0 to 1, so the bind check above
                // fails on later recharges.
                RechargeCounters.emailBindCounter.set(RechargeCounters.emailBindCounter.get().toInt() + 1)
            } else {
                // Consent mode asks the server first and passes the prepared URL builder to the
                // callback. Without a host Retrofit instance nothing happens.
                val retrofit = ServiceLocator7.get(IHostNetwork::class.java).getHostRetrofit()
                if (retrofit != null) {
                    retrofit.create(IapApi::class.java).getUgEmailConsent()
                        .LJIILIIL(ResponseMapper())
                        .LJJZ(CallbackDispatcher2(context, paramsBuilder, 40), ConsumerErrorHandler.DEFAULT)
                }
            }
        }

        val useExperiment = LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()
        // Under the KYC/voucher experiment the body ability evaluates the order. A missing ability
        // or product falls back to NoIncentiveResult(false). Outside the experiment the result is
        // always NoIncentiveResult(false).
        val evaluatedResult = if (useExperiment) {
            getBodyAbility()?.findProduct(extra?.orderId) ?: NoIncentiveResult(false)
        } else {
            NoIncentiveResult(false)
        }

        if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
            if (evaluatedResult.requestsPopup()) {
                // Products are refreshed only when the evaluated result asks for a popup.
                OrderStore.productManager().preloadProducts(ChargeFlowType.DEFAULT_FLOW, null, null)
            }
        } else {
            val helper = viewModel.getExchangeHelper()
            // An absent extra gives an empty order id, which is used for both cache lookups.
            val iapTransactionId = extra?.orderId ?: ""
            if (helper.model.getRechargeScene() == 0) {
                val orderWrapper = OrderStore.orderCache().queryOrder(iapTransactionId)
                val params = orderWrapper?.params
                val voucherMap = params?.voucherTokenList
                val vouchers = OrderStore.voucherCache.getCachedValue(iapTransactionId)
                // Products are refreshed when the cached order carried voucher tokens or the
                // voucher cache holds a non-empty value for this order.
                if ((voucherMap != null && voucherMap.length != 0) || !StringUtils6.isNullOrEmpty(vouchers)) {
                    OrderStore.productManager()
                        .preloadProducts(ChargeFlowType.DEFAULT_FLOW, null, null)
                }
            }
        }

        val model = viewModel
        // Marks the selected voucher as not in use. This runs before any follow-up branch can
        // return, so it happens on every path.
        OrderStore.productManager().updateVoucherState(
            VoucherTypeMapper.toVoucherType(model.selectedVoucherType),
            model.selectedVoucherId,
            model.selectedVoucherToken,
            VoucherUseState.NON_USE,
            false
        )

        // Stored before any follow-up is chosen, so it is recorded even when a later branch
        // returns early.
        LiveSettings5.lastRechargeTime.set(System.currentTimeMillis())
        val passedContext = hostContext
        val metaData = rechargeBannerMetaData
        if (metaData != null) {
            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
            var params: LinkedHashMap<Any?, Any?>? = null
            // successDisplayData is JSON. A parse failure is logged and treated as no data, so the
            // page opens with no extra parameters.
            val successMap = try {
                metaData.successDisplayData?.let {
                    GsonHolder3.gson.fromJson(it, Map::class.java) as Map<Any?, Any?>?
                }
            } catch (ex: Exception) {
                Logger13.e(" getAppendParams for successDisplayData failed ", ex)
                null
            }
            if (successMap != null) {
                params = LinkedHashMap()
                // Copies every entry except success_type, which is appended separately below so it
                // is not added twice.
                for (entry in successMap.entries) {
                    if (entry.key != "success_type") {
                        params[entry.key] = entry.value
                    }
                }
            }
            val urlBuilder = SchemaUrlBuilder(LiveWalletFESchema.getRechargePaymentSuccess())
            if (successMap != null) {
                // success_type goes into the URL first, then the remaining entries. For example,
                // {"success_type":"a","k":"v"} yields success_type=a then k=v. Keys and values are
                // cast to strings.
                val typeStacks = successMap["success_type"] as String?
                if (typeStacks != null) {
                    urlBuilder.appendString("success_type", typeStacks)
                }
            }
            if (params != null) {
                for ((key, value) in params) {
                    urlBuilder.appendString(key as String?, value as String?)
                }
            }
            val finalUrl = urlBuilder.build()
            ServiceLocator7.get(IActionHandlerService::class.java).handle(passedContext, finalUrl)
            return
        }

        val liveId = rechargeParams.roomId
        // Defaults to 0 here, unlike the multiplier of 1 used for the balance total above.
        val multiplier = extra?.quantity ?: 0
        val isFree = viewModel.createRechargeInfo(diamond, multiplier)
        val hostGiftService = ServiceLocator7.get(IGiftService::class.java)
        val remainingDiamonds = totalDiamondCount.toInt()

        // The gift service decides from the recharge info, the room id and the post-recharge total
        // whether a retention sheet replaces the other follow-ups. Only the panel and a toast are
        // shown here.
        if (hostGiftService.shouldShowPostRechargeRetentionSheet(isFree, liveId, remainingDiamonds)) {
            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
            // With longToast set, a different message is shown after a delay of 3500 ms. Otherwise
            // a short toast is shown immediately.
            if (extra == null || !extra.longToast) {
                ToastUtils.show(ResourceUtils.getString(2131853383))
            } else {
                ToastUtils.showDelayed(passedContext, ResourceUtils.getString(2131857176), 3500L)
            }
            return
        }

        if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
            // Only results that ask for a popup enter here. Otherwise the flow falls through to
            // the chargeback check.
            if (evaluatedResult.shouldShowPopup()) {
                val diamondIdFinal = extra?.orderId
                val successParams = SuccessPopupParams()
                // A cashback-pending result passes its amount, and a verify-id result passes only
                // its type. A no-incentive result returns with no popup, panel or toast, and any
                // other type throws UnknownStateException.
                when (evaluatedResult) {
                    is CashbackPendingResult -> {
                        successParams.params.appendString("success_type", "cashback_pending")
                        successParams.params.appendString("cashback_amount", evaluatedResult.cashbackAmount)
                    }
                    is VerifyIdResult -> successParams.params.appendString("success_type", "verify_id")
                    is NoIncentiveResult -> return
                    else -> throw UnknownStateException()
                }
                // Vault gift details for the order are merged into the same popup URL before
                // dispatch.
                viewModel.vaultGiftViewModel?.requestGiftInfo(diamondIdFinal, successParams.params)
                val registry = ServiceLocator7.get(IActionHandlerService::class.java)
                successParams.params.appendString("popup_entrance", "room_recharge")
                registry.handle(hostContext, successParams.params.build())

                if (evaluatedResult.shouldShowPopup()) {
                    rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
                }
                return
            }
        } else {
            // Legacy path, only for scene 0 with a cached order. Voucher tokens on the order
            // trigger the exchange helper. Otherwise, if the helper has no voucher items and the
            // KYC incentive shows an entrance, a verify_id popup opens. Either case shows the
            // success panel and stops the flow.
            val voucherHandled = viewModel.getExchangeHelper().let {
                val helperContext = hostContext
                it.model.getRechargeScene() == 0 && run {
                    // return@let true leaves the let block with true. Reaching the trailing false
                    // means neither case applied.
                    val order = OrderStore.orderCache().queryOrder(extra?.orderId ?: "")
                    if (order != null) {
                        val kycInfo = order.response?.extra as QueryOrderResult.ChargeOrderExtra?
                        val kycIncentive = kycInfo?.kycIncentive
                        val hasVoucher = order.params?.voucherTokenList?.let { tokens -> tokens.length > 0 }
                        if (ViewUtils4.isTrue(hasVoucher)) {
                            it.trigger(helperContext, extra?.orderId)
                            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
                            return@let true
                        } else if (ViewUtils4.isTrue(it.voucherItems?.isEmpty()) && ViewUtils4.isTrue(kycIncentive?.isShowEntrance)) {
                            val id = extra?.orderId
                            val successParams = SuccessPopupParams()
                            successParams.params.appendString("success_type", "verify_id")
                            it.model.vaultGiftViewModel?.requestGiftInfo(id, successParams.params)
                            val registry = ServiceLocator7.get(IActionHandlerService::class.java)
                            successParams.params.appendString("popup_entrance", "room_recharge")
                            registry.handle(helperContext, successParams.params.build())
                            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
                            return@let true
                        }
                    }
                    false
                }
            }
            if (voucherHandled) return

            // Second legacy check: a non-empty cached voucher value for the order also triggers
            // the exchange helper and ends the flow.
            val dispatchedOnVaultEntrance = viewModel.getExchangeHelper().let {
                val helperContext = hostContext
                it.model.getRechargeScene() == 0 && run {
                    val voucherInfo = OrderStore.voucherCache.getCachedValue(extra?.orderId.orEmpty())
                    if (voucherInfo != null && voucherInfo.length > 0) {
                        it.trigger(helperContext, extra?.orderId)
                        rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
                        return@let true
                    }
                    false
                }
            }
            if (dispatchedOnVaultEntrance) return
        }

        // A negative balance after the recharge means a chargeback penalty was deducted
        val chargebackContext = hostContext
        // For example, 100 diamonds × 2 with a balance of -300 gives -100, which is below zero, so
        // the penalty popup opens. At -150 the sum is 50 and the flow continues.
        val exchangeCount = extra?.quantity ?: 1
        val currentBalance = viewModel.getBalance()
        if (diamond.count * exchangeCount + currentBalance < 0L) {
            // The penalty is reported to the view model before the education popup opens.
            viewModel.onChargebackPenalty(rechargeHost.getLifecycleOwner())
            val countVal = diamond.count
            val urlBuilder = SchemaUrlBuilder(WalletChargebackPenaltyEducationPopupUrlSetting.getValue())
            urlBuilder.appendInt(countVal, "diamond_count")
            // current_balance is the single package count plus the balance, without the quantity.
            // For example, 100 + -300 gives -200.
            urlBuilder.appendLong(countVal + currentBalance, "current_balance")
            urlBuilder.appendString("popup_entrance", "live_room")
            urlBuilder.appendInt(countVal, "deducted_count")
            val parsedUri = UriProtector.parse(urlBuilder.build())
            ServiceLocator7.get(IActionHandlerService::class.java).handle(chargebackContext, parsedUri)
            // The same toast choice as the retention sheet: a delayed long message when
            // extra.longToast is set, otherwise an immediate short one.
            if (extra == null || !extra.longToast) {
                ToastUtils.show(ResourceUtils.getString(2131853383))
            } else {
                ToastUtils.showDelayed(chargebackContext, ResourceUtils.getString(2131857176), 3500L)
            }
            return
        }

        val emailModel = viewModel
        val emailContext = hostContext
        val configuration = emailModel.getWalletConfig()
        // Needs the after-recharge popup scene enabled in the wallet config. With no eligibility
        // data the block yields false and the flow continues.
        val dispatchedOnPostPopup = ViewUtils4.isTrue(configuration?.isSceneEnabled(ExperimentKey2.LIVE_AFTER_RECHARGE_POPUP)) && run {
            val emailEligibility = EmailEligibilityProvider.getEligibilityData() ?: return@run false
            val topupUrl = EmailUrlBuilder()
            topupUrl.appendInt(emailEligibility.eligibility, "email_eligibility")
            topupUrl.appendLong(emailEligibility.expiryDate, "email_expire_time")
            topupUrl.appendLong(emailEligibility.registrationAbTestGroup, "email_ab_group")
            topupUrl.appendInt(if (emailEligibility.emailConsentNeeded) 1 else 0, "email_consent_needed")
            // An eligibility value of 5 selects email_notif_incentive. Any other value selects
            // email_notif.
            topupUrl.appendString("success_type", if (emailEligibility.eligibility == 5) "email_notif_incentive" else "email_notif")
            val emailIncentive = LiveEmailIncentiveSetting
            // The cashback percent and cap come from the email incentive setting, not from the
            // order.
            topupUrl.appendInt(emailIncentive.value.cashbackPercent, "cashback_percent")
            topupUrl.appendInt(emailIncentive.value.cashbackMaxUsd, "cashback_max")
            topupUrl.appendString("recharge_live_scene", ServiceLocator7.get(IGiftService::class.java).getRoomStatus())
            topupUrl.appendInt(diamond.count, "coin_amount")
            emailModel.vaultGiftViewModel?.requestGiftInfo(extra?.orderId, topupUrl)
            ServiceLocator7.get(IActionHandlerService::class.java).handle(emailContext, topupUrl.build())
            // Records when the popup was shown and raises the stored recharge count by one. For
            // example, an empty count becomes 1 and 3 becomes 4. The count is stored as a double.
            LiveSettings5.lastRechargeClockMs.set(Clock2.getCurrentTime().toDouble())
            val counter = LiveSettings5.rechargeCount
            val count = (counter.get()?.toInt() ?: 0) + 1
            counter.set(count.toDouble())
            val panelHost2 = emailModel.panelHost
            // The panel is shown through the view model's panel host rather than rechargeHost, and
            // no toast follows.
            panelHost2?.showPanel(NavigationEvent5.PAY_SUCCESS)
            true
        }
        if (dispatchedOnPostPopup) return

        val popupContext = hostContext
        val idOnVaultEntrance = extra?.orderId
        // The order is looked up only when both a context and an order id exist. Otherwise there
        // is no vault gift.
        val kycTarget = if (popupContext != null && idOnVaultEntrance != null) {
            OrderStore.orderCache().queryOrder(idOnVaultEntrance)
        } else {
            null
        }
        val kycInfoV4 = kycTarget?.response?.extra as QueryOrderResult.ChargeOrderExtra?
        val vaultGiftInfo = kycInfoV4?.vaultGiftInfo
        // The vault gift info from the order's charge extra fills the payment success URL. The
        // success panel is then shown, and the flow ends with no toast.
        val startedPostPurchaseKyc2 = if (popupContext != null && vaultGiftInfo != null) {
            val urlStr = SchemaUrlBuilder(LiveWalletFESchema.getRechargePaymentSuccess())
            VaultGiftUrlFiller.fill(urlStr, vaultGiftInfo)
            ServiceLocator7.get(IActionHandlerService::class.java).handle(popupContext, urlStr.build())
            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
            true
        } else {
            false
        }
        if (startedPostPurchaseKyc2) return

        val cashbackContext = hostContext
        val cashbackId = extra?.orderId
        val resultCashbackInjer = if (cashbackContext != null && cashbackId != null) {
            OrderStore.orderCache().queryOrder(cashbackId)
        } else {
            null
        }
        // Quick charge info comes from the same order-cache lookup, again only with a context and
        // an order id.
        val quickChargeInfo = (resultCashbackInjer?.response?.extra as QueryOrderResult.ChargeOrderExtra?)?.quickChargeInfo
        val dispatchedOnQuickCharge = cashbackContext != null && quickChargeInfo != null && run {
            val quickChargeShownCount = LiveSettings5.quickChargeViewCount
            val quickChargeLastShown = LiveSettings5.quickChargeLastTime
            // The frequency check compares the stored view count against the order's maximum and
            // the last shown time against its day limit. Missing stored values count as 0.
            val noticeParams = NoticeFrequencyParams(quickChargeShownCount.get() ?: 0L, quickChargeInfo.maxViewCount, quickChargeLastShown.get() ?: 0L, quickChargeInfo.dayLimit)
            val noticeResult = NoticeFrequencyChecker.check(noticeParams)
            // A denied check falls through to the plain success toast.
            if (!noticeResult.allowed) return@run false
            val urlBuilder = SchemaUrlBuilder(LiveWalletFESchema.getRechargePaymentSuccess())
            urlBuilder.appendString("success_type", "quick_charge")
            ServiceLocator7.get(IActionHandlerService::class.java).handle(cashbackContext, urlBuilder.build())
            quickChargeLastShown.set(System.currentTimeMillis())
            // The time and count are recorded only after the page is dispatched. For example, a
            // stored count of 2 becomes 3.
            quickChargeShownCount.set((quickChargeShownCount.get() ?: 0L) + 1L)
            rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
            true
        }
        if (dispatchedOnQuickCharge) return

        // Default ending when no earlier follow-up returned: the success panel plus the short or
        // delayed toast.
        rechargeHost.showPanel(NavigationEvent5.PAY_SUCCESS)
        if (extra == null || !extra.longToast) {
            ToastUtils.show(ResourceUtils.getString(2131853383))
        } else {
            ToastUtils.showDelayed(hostContext, ResourceUtils.getString(2131857176), 3500L)
        }
    }
}
