/*
 * Runs two steps of a payment flow that share the order stored in a ValueHolder. Kind 0 stores the
 * queried trade order, logs tracker events and returns the next request from OrderSubmitter. Kind
 * 1 later reads that stored order to choose between the pay sheet, the recharge sheet and an
 * invalid-order failure. For this reason kind 0 must run on the same holder before kind 1. context
 * is the RechargeSheetBase that provides the tracker, pay parameters, app context and UI calls,
 * and label is passed on to the submit call and the sheets.
 */
package Y

import common.ActivityFinder
import app.ui.ContextUtils
import common.ErrorSource
import common.Mapper
import common.OrderSubmitter
import common.PayEventTracker
import common.PaymentError
import app.ui.PaymentResultCode
import app.ui.PaymentStateChange
import app.ui.RechargeSheetBase
import common.ResultMapper
import common.StringBuilderUtils
import app.ui.SubscribeEvents
import common.ValueHolder
import com.ss.android.ugc.aweme.minis.model.payment.MinisGetBeanBalanceResponse
import com.ss.android.ugc.aweme.minis.model.payment.MinisQueryOrderResponse
import com.ss.android.ugc.aweme.minis.model.payment.MinisTradeOrderInfo
import com.ss.android.ugc.aweme.minis.payment.data.MinisRechargeSheetParams
import kotlin.jvm.internal.AwS121S1100000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

/**
 * Pay-flow step handler.
 *
 * Branches on `kind`:
 *
 *  - kind 0 — stores the queried trade order in the holder, tracks the
 *    query result and the start of the balance check, and returns the
 *    follow-up request from [OrderSubmitter.submit].
 *  - kind 1 — with a stored order and a sufficient balance hides the
 *    loading state and shows the pay sheet; with an insufficient balance
 *    shows the recharge sheet via [RechargeSheetBase.showRechargeSheet];
 *    without a usable order reports an invalid order content error.
 */
class PayFlowFunction(
    holder: ValueHolder?,
    context: RechargeSheetBase?,
    label: String?,
    @JvmField val kind: Int,
) : Mapper {
    /**
     * Typed Any? but cast to ValueHolder in both steps; its element carries the order from kind 0
     * to kind 1.
     */
    @JvmField
    var holder: Any? = holder

    @JvmField
    var context: Any? = context

    @JvmField
    var label: String? = label

    /**
     * Kind 0 casts to a non-null response type, so a null value throws; kind 1 accepts null until
     * the balance is read.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> queryOrderStep(value as MinisQueryOrderResponse)
        1 -> balanceCheckStep(value as MinisGetBeanBalanceResponse?)
        else -> null
    }

    private fun queryOrderStep(resp: MinisQueryOrderResponse): Any? {
        val ref = holder as ValueHolder
        // Overwrites any earlier order in the holder, and the stored value may be null.
        ref.element = resp.tradeOrderInfo
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("startPayFlow queryOrder - tokenAmount : ")
                .append((ref.element as MinisTradeOrderInfo?)?.tokenAmount),
        )
        val flow = context as RechargeSheetBase
        val tracker = flow.tracker
        // The reported duration is measured from the "pay_query_order_start" mark on the same
        // tracker.
        PayEventTracker.track(
            tracker, "pay_query_order_success", 0, null, tracker.elapsed("pay_query_order_start"), 0, 0L, 0L,
            null, null, 0, null, null, false, null, null, null, 65526,
        )
        val balanceTracker = flow.tracker
        // This start event is the mark that kind 1 reads through elapsed("check_balance_start").
        PayEventTracker.track(
            balanceTracker, "check_balance_start", 0, null, 0L, 0, 0L, 0L, null, null, 0, null,
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("tokenType : ")
                    .append((ref.element as MinisTradeOrderInfo?)?.tokenType ?: ""),
            ),
            true, null, null, null, 59390,
        )
        val cashier = flow.payParams.appId()
        // The token type falls back to an empty string when no order is stored.
        val payType = (ref.element as MinisTradeOrderInfo?)?.tokenType ?: ""
        // The mapped submit request is the step's result, for the caller to continue the chain.
        return OrderSubmitter.submit(
            cashier, payType, label, flow.payParams.payToken, flow.extraParams(), flow.commonParams(),
        ).mapResponse(ResultMapper.INSTANCE)
    }

    /**
     * Example with tokenAmount 100: a balance of 150 shows the pay sheet, and a balance of 80
     * shows the recharge sheet. A missing order or a tokenAmount of 0 reports an invalid order.
     */
    private fun balanceCheckStep(resp: MinisGetBeanBalanceResponse?): Any {
        val ref = holder as ValueHolder
        val flow = context as RechargeSheetBase
        val element = ref.element
        // A non-positive tokenAmount is treated the same as a missing order.
        if (element != null && (element as MinisTradeOrderInfo).tokenAmount > 0L) {
            val tracker = flow.tracker
            PayEventTracker.track(
                tracker, "check_balance_success", 0, null, tracker.elapsed("check_balance_start"), 0, 0L, 0L,
                null, null, 0, null, null, false, null, null, null, 65526,
            )
            // resp must be non-null once the order is valid, or !! throws.
            val balance = resp!!.balance
            val requiredBalance = (ref.element as MinisTradeOrderInfo?)?.tokenAmount ?: 0L
            // A balance equal to the required amount is enough to pay.
            if (balance >= requiredBalance) {
                flow.hideLoading()
                val sheetTracker = flow.tracker
                // The tracker's amount fields are set from the order, and its price fields are
                // reset before the sheet event.
                val order = ref.element as MinisTradeOrderInfo?
                sheetTracker.tokenAmount = order?.tokenAmount ?: 0L
                sheetTracker.priceRatio = -1.0
                sheetTracker.priceLabel = ""
                sheetTracker.originalTokenAmount = order?.tokenAmount ?: 0L
                // balance2 holds the order's token amount, and currentBalance holds the fetched
                // balance; both go to the sheet params.
                val balance2 = order?.tokenAmount ?: 0L
                val currentBalance = resp.balance
                val isSubscription = order?.skuType == 1
                val endTime = order?.endTime ?: 0L
                PayEventTracker.track(
                    sheetTracker, "show_normal_pay_sheet", 0, null, sheetTracker.elapsed("pay_query_order_start"),
                    0, 0L, 0L, null, null, 0, null, null, true, null, null, null, 61430,
                )
                val panelTracker = flow.tracker
                panelTracker.panelType = "unlock"
                PayEventTracker.trackSimple(panelTracker, "tm_unlock_N_episodes_panel_show", 0L, 0, null, null, null, 62)
                // The text choice depends on payParams.isSubscription(), not on the order's
                // skuType.
                val contentString = if (flow.payParams.isSubscription()) {
                    flow.appContext.getString(2131822453)
                } else {
                    flow.appContext.getString(2131822321)
                }
                // The pay sheet appears only when an activity and its fragment manager are found.
                // Otherwise loading is already hidden, no sheet is shown, and Unit is still
                // returned.
                val activity = ActivityFinder.Companion.findActivity(flow.appContext)
                if (activity != null) {
                    val hostAct = ContextUtils.toHostActivity(activity)
                    val fm = hostAct?.supportFragmentManager
                    fm?.let { manager ->
                        val sheetParams = MinisRechargeSheetParams(
                            "", null, balance2, currentBalance, null, contentString, "MODE_PAY",
                            0L, false, null, null, null, null, isSubscription, endTime, 8082,
                        )
                        flow.showPaySheet(
                            manager,
                            sheetParams,
                            AwS121S1100000_25_I1(flow, label, 3),
                            AwS528S0100000_25_I1(flow, 2271),
                            AwS528S0100000_25_I1(flow, 2272),
                        )
                    }
                }
                return Unit
            }
            // On this path the balance is too low, hideLoading is not called, and the recharge
            // sheet gets the order's amount, subscription flag and end time.
            val order = ref.element as MinisTradeOrderInfo?
            flow.showRechargeSheet(
                label,
                flow.appContext,
                flow.payParams.appId(),
                order?.tokenAmount ?: 0L,
                order?.skuType == 1,
                order?.endTime ?: 0L,
            )
            return Unit
        }
        // On this path there is no usable order: loading is hidden, a failure event is tracked and
        // an invalid-order state is dispatched.
        flow.hideLoading()
        val err = SubscribeEvents.QUERY_ORDER_INVALID
        val tracker = flow.tracker
        val durationMs = tracker.elapsed("pay_query_order_start")
        PayEventTracker.track(
            tracker, "pay_query_order_fail", err.code, err.errorMessage ?: "", durationMs, 0, 0L, 0L,
            null, null, 0, "SERVER", null, false, err.detail, err.extra, err, 7152,
        )
        // The error text falls back to the flow's default message when QUERY_ORDER_INVALID has no
        // display message.
        flow.stateDispatcher.dispatch(
            PaymentStateChange(
                PaymentResultCode.SERVER_QUERY_ORDER_INVALID_ORDER_CONTENT,
                PaymentError(
                    err.code,
                    null,
                    err.displayMessage ?: flow.defaultErrorMessage(),
                    ErrorSource.SERVER,
                    2,
                ),
                err,
                4,
            ),
        )
        return Unit
    }
}
