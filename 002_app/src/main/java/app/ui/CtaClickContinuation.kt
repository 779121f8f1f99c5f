/*
 * Handles one tap on the subscription page's call-to-action as a suspending function. It reads the
 * view model's current SubscriptionState and picks the subscription option whose base plan matches
 * the selected plan. It then drives a subscribe, plan change or reactivation through the view
 * model's subscription service. Each trade is awaited, then the subscription detail is fetched
 * again and pushed back into the view model so the UI reflects the new contract. Progress, success
 * and failure are reported by setting numbered StateReducers entries, with a matching reducer in
 * each finally block, and SubscriptionTracker logs a checkout click before every trade.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.MarketInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeBizLine
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeETInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeProductInfo
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import java.util.TimeZone

/**
 * Holds the action to run, the view model whose state it reads and updates, and the Context that
 * trade calls need; trigger is fixed at construction, so one instance serves one kind of click.
 */
class CtaClickContinuation(
    private val trigger: CtaAction,
    private val viewModel: SeriesVipSubscriptionViewModel,
    private val context: Context
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        // Begin and end use the same label; the end call sits after the when, so it is reached
        // after any branch that returns normally.
        TraceLogger.begin("SeriesVipSubscriptionViewModel@bda1.onCtaClicked\$1")

        when (this.trigger) {
            CtaAction.CONTINUE -> {
                // Set before the try, so the reducer applied in finally always follows it, even
                // when the purchase block returns early or throws.
                this.viewModel.setState(StateReducers.get(94))
                try {
                    // The labelled run lets each missing piece (no response, no matching option,
                    // no service, no task, no refreshed detail) end the flow with a plain return
                    // that still passes through finally.
                    run purchase@{
                        val state = (this.viewModel.getState() as SubscriptionState)
                        val response = state.response ?: return@purchase
                        // An option with no price has a null basePlanId, which never equals the
                        // non-null selected plan id, so such options are never chosen.
                        val selectedOption = response.subsOptions.firstOrNull { option ->
                            val price = option.price
                            val basePlanId = price?.basePlanId
                            basePlanId == state.selectedPlanId
                        } ?: return@purchase
                        val price = selectedOption.price
                        val productInfo = TradeProductInfo(price?.spuId, price?.skuId)
                        val result = this.viewModel.prepareClientParam(selectedOption, state)
                        // Only a ClientParamReady result yields a parameter; any other result type
                        // leads to the failure branch below.
                        val clientParam = (result as? ClientParamReady)?.clientParam
                        if (clientParam == null) {
                            // Logs a failed purchase before any trade starts; the reason comes
                            // from a ClientParamMissing result, or falls back to the fixed text
                            // when the result is of another type or carries no reason.
                            SubscriptionTracker.logPurchaseResult(
                                false, state.enterFrom, state.scene, state.selectedPlanId, response.subsOptions,
                                PurchaseResultInfo(
                                    -1, -1,
                                    (result as? ClientParamMissing)?.reason?.value ?: "missing_client_param",
                                    0, 8
                                )
                            )
                            this.viewModel.setState(StateReducers.get(103))
                            return@purchase
                        }

                        // An active subscriber switches plans on the existing contract via
                        // changePlan; anyone else starts a new subscription via subscribe, which
                        // also carries the voucher id and the device time zone.
                        if (state.pageState == PageState.ACTIVE_SUBSCRIBER) {
                            SubscriptionTracker.logCheckoutClick(state.enterFrom, state.selectedPlanId, response.subsOptions)
                            val service = this.viewModel.subscriptionService ?: return@purchase
                            val etInfo = TradeETInfo(state.enterFrom, "click", this.viewModel.buildTrackingExtra(state, selectedOption))
                            val detail = response.detail
                            val contractId = detail?.contractId
                            val trackInfo = this.viewModel.buildPurchaseTrackInfo(
                                state.enterFrom, state.scene, selectedOption, response.subsOptions, detail?.status
                            )
                            val task = service.changePlan(
                                this.context, productInfo, TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION,
                                etInfo, clientParam, contractId,
                                PurchaseCallbackParams(state.scene, state.enterFrom, trackInfo, 4), false, null
                            ) ?: return@purchase
                            // Suspends until the trade finishes; a failure thrown here skips the
                            // refresh and lands in the catch below.
                            awaitCompletion(task)

                            // Reload the subscription detail after the plan change
                            val detailSource = this.viewModel.subscriptionService?.fetchSubscriptionDetail() ?: return@purchase
                            // If the refreshed detail is null, the flow ends without touching the
                            // stored detail or UI state.
                            val refreshed = awaitFirstOrNull(detailSource) ?: return@purchase
                            this.viewModel.updateSubscriptionDetail(refreshed)
                            this.viewModel.refreshUiState()
                            // Applied only on this plan-change path, after the detail and UI state
                            // are refreshed.
                            this.viewModel.setState(StateReducers.get(95))
                        } else {
                            SubscriptionTracker.logCheckoutClick(state.enterFrom, state.selectedPlanId, response.subsOptions)
                            val service = this.viewModel.subscriptionService ?: return@purchase
                            val marketInfo = MarketInfo(selectedOption.price?.voucherId)
                            val etInfo = TradeETInfo(state.enterFrom, "click", this.viewModel.buildTrackingExtra(state, selectedOption))
                            // The device's default zone id, for example "Asia/Tokyo", is passed to
                            // the subscribe call unchanged.
                            val timeZoneId = TimeZone.getDefault().id
                            val trackInfo = this.viewModel.buildPurchaseTrackInfo(
                                state.enterFrom, state.scene, selectedOption, response.subsOptions, response.detail?.status
                            )
                            val task = service.subscribe(
                                this.context, productInfo, TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION,
                                marketInfo, etInfo, timeZoneId, clientParam,
                                PurchaseCallbackParams(state.scene, state.enterFrom, trackInfo, 4), null
                            ) ?: return@purchase
                            awaitCompletion(task)

                            // Reload the subscription detail after the purchase
                            val detailSource = this.viewModel.subscriptionService?.fetchSubscriptionDetail() ?: return@purchase
                            val refreshed = awaitFirstOrNull(detailSource) ?: return@purchase
                            this.viewModel.updateSubscriptionDetail(refreshed)
                            this.viewModel.refreshUiState()
                        }
                    }
                } catch (e: Throwable) {
                    // A cancelled purchase is not treated as an error, so only other throwables
                    // apply the failure reducer; finally still runs in both cases.
                    if (e !is PurchaseCancelledException) {
                        this.viewModel.setState(StateReducers.get(96))
                    }
                } finally {
                    this.viewModel.setState(StateReducers.get(97))
                }
            }
            CtaAction.CHANGE_PLAN -> {
                val state = (this.viewModel.getState() as SubscriptionState)
                // With auto-renew cancelled, changing plan goes through the reactivation flow via
                // performAction; otherwise only a state reducer is applied and no trade starts.
                if (state.pageState == PageState.AUTO_RENEW_CANCELED) {
                    this.viewModel.performAction(this.context, CtaAction.REACTIVATE)
                } else {
                    this.viewModel.setState(StateReducers.get(98))
                }
            }
            CtaAction.REACTIVATE -> {
                // Paired with the reducer in this branch's finally, which runs on early returns
                // and exceptions alike.
                this.viewModel.setState(StateReducers.get(99))
                try {
                    run reactivate@{
                        val state = (this.viewModel.getState() as SubscriptionState)
                        val response = state.response ?: return@reactivate
                        // A missing detail or contract id becomes an empty string, and an empty id
                        // ends the flow, because both trade calls below need the contract.
                        val contractId = response.detail?.contractId ?: ""
                        if (contractId.isEmpty()) {
                            return@reactivate
                        }
                        // Plan that the current contract is on
                        val currentSkuId = response.detail?.skuId ?: ""
                        // Maps the contract's skuId back to a plan: for options {basePlanId
                        // "monthly", skuId "s1"} and {basePlanId "yearly", skuId "s2"} and a
                        // detail skuId "s2", currentPlanId is "yearly"; no match gives an empty
                        // string.
                        val currentPlanId = response.subsOptions.firstOrNull { option ->
                            option.price?.skuId == currentSkuId
                        }?.price?.basePlanId ?: ""
                        val selectedOption = response.subsOptions.firstOrNull { option ->
                            option.price?.basePlanId == state.selectedPlanId
                        } ?: return@reactivate
                        val price = selectedOption.price
                        val productInfo = TradeProductInfo(price?.spuId, price?.skuId)
                        val result = this.viewModel.prepareClientParam(selectedOption, state)
                        val clientParam = (result as? ClientParamReady)?.clientParam
                        if (clientParam == null) {
                            SubscriptionTracker.logPurchaseResult(
                                false, state.enterFrom, state.scene, state.selectedPlanId, response.subsOptions,
                                PurchaseResultInfo(
                                    -1, -1,
                                    (result as? ClientParamMissing)?.reason?.value ?: "missing_client_param",
                                    0, 8
                                )
                            )
                            this.viewModel.setState(StateReducers.get(104))
                            return@reactivate
                        }

                        // When either plan id is empty, no trade is made, yet the detail is still
                        // reloaded and the success reducer is still applied below.
                        if (currentPlanId.isNotEmpty() && state.selectedPlanId.isNotEmpty()) {
                            SubscriptionTracker.logCheckoutClick(state.enterFrom, state.selectedPlanId, response.subsOptions)
                            val service = this.viewModel.subscriptionService ?: return@reactivate
                            val etInfo = TradeETInfo(state.enterFrom, "click", this.viewModel.buildTrackingExtra(state, selectedOption))
                            val trackInfo = this.viewModel.buildPurchaseTrackInfo(
                                state.enterFrom, state.scene, selectedOption, response.subsOptions, response.detail?.status
                            )
                            val callbackParams = PurchaseCallbackParams(state.scene, state.enterFrom, trackInfo, 4)
                            // A different plan is switched to, the same plan is reactivated
                            val task = if (state.selectedPlanId != currentPlanId) {
                                service.changePlan(
                                    this.context, productInfo, TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION,
                                    etInfo, clientParam, contractId, callbackParams, false, null
                                )
                            } else {
                                // Continuing the example, a selected plan of "yearly" reaches
                                // reactivate with the contract id, while "monthly" goes to
                                // changePlan on that contract.
                                service.reactivate(this.context, contractId, etInfo, clientParam, callbackParams, false, null)
                            } ?: return@reactivate
                            awaitCompletion(task)
                        }

                        // Runs on every path that gets past the client parameter check, whether or
                        // not a trade was made.
                        val detailSource = this.viewModel.subscriptionService?.fetchSubscriptionDetail() ?: return@reactivate
                        val refreshed = awaitFirstOrNull(detailSource) ?: return@reactivate
                        this.viewModel.updateSubscriptionDetail(refreshed)
                        this.viewModel.refreshUiState()
                        this.viewModel.setState(StateReducers.get(100))
                    }
                } catch (e: Throwable) {
                    if (e !is PurchaseCancelledException) {
                        this.viewModel.setState(StateReducers.get(101))
                    }
                } finally {
                    // Always applied last, following the reducer set when reactivation began.
                    this.viewModel.setState(StateReducers.get(102))
                }
            }
            CtaAction.CANCEL_AUTO_RENEW -> {
                // Only applies a state reducer here; no service call is made for this action.
                this.viewModel.setState(StateReducers.get(93))
            }
        }

        TraceLogger.end("SeriesVipSubscriptionViewModel@bda1.onCtaClicked\$1")
    }
}
