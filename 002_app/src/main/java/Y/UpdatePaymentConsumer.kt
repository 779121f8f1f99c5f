/*
 * Handles two callbacks, chosen by the fixed type: type 0 applies a PageResult2 to a
 * SlashFragment, and type 1 reports a one-panel cashier payment result. The fields change meaning
 * per type: listener is a PageItemListener or a PaymentTracker, host is a SlashFragment or a
 * CashierStateCallback, and key is an item id or a trade order id. Each handler wraps its work in
 * a matching TraceLogger begin/end pair.
 */
package Y

import app.ui.CashierStateCallback
import app.ui.ComponentManager
import app.Consumer2
import app.ui.LoadOptions
import app.PageItemListener
import app.ui.PageResult2
import app.PaymentErrorCodes
import app.PaymentErrorSource
import app.ui.PaymentResultCode
import app.ui.PaymentStateChange
import app.PaymentTracker
import app.StringBuilderUtils
import app.TraceLogger
import com.ss.android.ugc.aweme.minis.model.payment.MinisPayResponse
import com.ss.android.ugc.aweme.minis.payment.MinisPaymentService
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import kotlin.jvm.internal.AwS528S0100000_25_I1

// type 0 handles a slash page update, type 1 handles the one panel cashier payment result
class UpdatePaymentConsumer(
    var listener: Any?,
    var host: Any?,
    var options: Any?,
    var key: String?,
    val type: Int,
) : Consumer2 {

    override fun accept(t: Any?) {
        when (type) {
            0 -> onPageUpdated(t)
            1 -> onPaymentResult(t)
        }
    }

    fun onPageUpdated(t: Any?) {
        TraceLogger.begin("SlashFragment@ca1a.update\$disposable\$2")
        val result = t as PageResult2
        ComponentManager.getInstance().submit(AwS528S0100000_25_I1(result, 1800))
        // The item listener is optional; with none, the lookup is skipped.
        val itemListener = listener as PageItemListener?
        if (itemListener != null) {
            val pageItems = result.items
            // onData gets the data of the first item whose id equals key, or null when there are
            // no items or no id matches.
            val data: BaseComponentData? = if (pageItems != null) {
                val targetKey = key
                pageItems.firstOrNull { it.id == targetKey }?.data
            } else {
                null
            }
            itemListener.onData(data)
        }
        val slashFragment = host as SlashFragment
        val loadOptions = options as LoadOptions
        // scrollToTop from the load options fills both scroll arguments.
        SlashFragment.renderPage(slashFragment, result, true, false, loadOptions.scrollToTop, loadOptions.scrollToTop, 4, null)
        // Pending data is discarded when the fragment is not active.
        if (!slashFragment.active) {
            slashFragment.pendingData = null
        }
        // The loading flag is cleared only for refresh loads.
        if ((options as LoadOptions).isRefresh) {
            slashFragment.loading = false
        }
        TraceLogger.end("SlashFragment@ca1a.update\$disposable\$2")
    }

    fun onPaymentResult(t: Any?) {
        TraceLogger.begin("MinisPaymentService@4740.onePanelCashierCreate\$2")
        val resp = t as MinisPayResponse
        if (resp.success) {
            (listener as PaymentTracker).trackSuccess("one_panel_beans_pay_success", "one_panel_beans_pay_start")
            (host as CashierStateCallback).onStateChanged(
                PaymentStateChange(PaymentResultCode.SUCCESS_PAY, null, null, 14).also {
                    // The trade order id is attached to the success state so the callback can
                    // identify the order.
                    it.extras.put("trade_order_id", key)
                },
            )
        } else {
            // The same error code goes to the tracker and into the fail result; an empty
            // failReason is sent as "Payment failed", for example "" becomes "Payment failed".
            val errorCode = PaymentErrorCodes.SERVER_PAY_FAILED
            (listener as PaymentTracker).trackFailure("one_panel_beans_pay_fail", "one_panel_beans_pay_start", errorCode, null, resp.failReason, null, null, "server")
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onePanelCashierCreate BEANS, payBeans failed: ").append(resp.failReason))
            (host as CashierStateCallback).onStateChanged(
                MinisPaymentService.buildFailResult(
                    PaymentResultCode.SERVER_PAY_FAIL,
                    errorCode,
                    PaymentErrorSource.SERVER,
                    resp.failReason.ifEmpty { "Payment failed" },
                ),
            )
        }
        // Reached on both success and failure.
        TraceLogger.end("MinisPaymentService@4740.onePanelCashierCreate\$2")
    }
}
