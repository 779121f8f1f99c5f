/*
 * Tracks and completes the bind flow keyed by bindKey, reading shared maps on PaymentFlow:
 * eventParams, callbacks, pendingBinds, scheduleNames and activities. notifyBindStatus and
 * closeBindPage deliver a result at most once per callback by checking its notified flag, report
 * it through reportBindResult, and remove the callback entry. closeBindPage also closes the Spark
 * container and finishes the host activity. startPreRisk tracks the step and launches the pre-risk
 * request on IO.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PaymentEventLogger {

    @JvmStatic
    fun reportBindResult(bindKey: String, result: String, failCode: String?, failMsg: String?) {
        // The base params for this bindKey are copied first, so the result, error and flag entries
        // written afterwards override keys with the same name.
        val params = linkedMapOf<String, String>()
        val eventParams = PaymentFlow.eventParams
        val baseParams = eventParams[bindKey]
        baseParams?.let { params.putAll(it) }
        params["result"] = result
        failMsg?.let { params["error_msg"] = it }
        failCode?.let { params["error_code"] = it }
        params["is_middle_page_optimize"] = if (MiddlePageOptimizeFlag.get()) "1" else "0"
        // When there are no params or no such entry, pay_request_id falls back to bindKey itself.
        val payRequestId = eventParams[bindKey]?.get("pay_request_id") ?: bindKey
        BindTracker.get(BindTrackKey(bindKey)).trackResult(params) { payRequestId }
    }

    @JvmStatic
    fun reportPreRiskResult(
        payMethod: PaymentOption?,
        payMethodText: String,
        payRequestId: String,
        bindKey: String
    ) {
        val params = linkedMapOf<String, String>()
        params["payment_method_id"] = payMethod?.getPaymentMethodId() ?: ""
        params["payment_method"] = payMethod?.trackInfo?.optionName ?: ""
        params["page_name"] = payMethodText
        params["pay_request_id"] = payRequestId
        BindTracker.get(BindTrackKey(bindKey)).trackEvent(params) { payRequestId }
    }

    @JvmStatic
    fun startPreRisk(
        method: PaymentOption?,
        pageData: CashierPageData?,
        activity: HostActivity,
        bindKey: String,
        cache: MutableList<Any?>,
        onBindResult: Function1<*, *>,
        onPreRisk: (CashierPageData?) -> Unit
    ) {
        BindTracker.get(BindTrackKey(bindKey)).trackStep(BindStep.PRE_RISK.stepName, null)
        val input = pageData?.bindInput
        // Without a bind input nothing is requested, so only the step has been tracked.
        if (input != null) {
            AppCoroutineScope.launch(Dispatchers.IO) {
                PreRiskRequester.request(input, method, pageData, cache, onPreRisk, bindKey, activity, onBindResult)
            }
        }
    }

    @JvmStatic
    fun notifyBindStatus(bindKey: String, failCode: String?, failMsg: String?, isSuccess: Boolean) {
        val callback = PaymentFlow.callbacks[bindKey]?.get()
        // The lookup yields null when the entry is missing or its reference was cleared; both
        // cases just log and return.
        if (callback == null) {
            CashierLogger.get("Cashier").log(4, "notifyBindStatusV2 callback is released")
            return
        }
        if (callback.notified) {
            CashierLogger.get("Cashier").log(4, "notifyBindStatusV2 notified already")
            return
        }
        // The callback is marked and removed before onResult is called, so a later notify or close
        // for the same key does nothing more. Success sends code 0; failure sends code 1 with
        // failMsg.
        callback.notified = true
        PaymentFlow.callbacks.remove(bindKey)

        CashierLogger.get("Cashier").log(4, "notifyBindStatusV2 notify result: $isSuccess")
        if (isSuccess) {
            reportBindResult(bindKey, "0", null, null)
            callback.onResult(0, null)
        } else {
            reportBindResult(bindKey, "1", failCode, failMsg)
            callback.onResult(1, failMsg)
        }
        PaymentFlow.pendingBinds.remove(bindKey)
    }

    @JvmStatic
    fun closeBindPage(
        bindKey: String,
        failCode: String?,
        failMsg: String?,
        isSuccess: Boolean,
    ) {
        // An empty key returns without notifying or closing anything.
        if (bindKey.isEmpty()) {
            return
        }
        PaymentFlow.callbacks[bindKey]?.get()?.let { callback ->
            if (!callback.notified) {
                callback.notified = true
                PaymentFlow.callbacks.remove(bindKey)
                if (isSuccess) {
                    reportBindResult(bindKey, "0", null, null)
                    callback.onResult(0, null)
                } else {
                    reportBindResult(bindKey, "1", failCode, failMsg)
                    callback.onResult(1, failMsg)
                }
            }
        }
        // The closing steps run whether or not a result was delivered above, and the activity is
        // finished only if it is still alive.
        val bundleName = PaymentFlow.scheduleNames[bindKey]
        bundleName?.let { name ->
            SparkContainerLookup.find(name)?.close()
        }
        PaymentFlow.activities[bindKey]?.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }
    }
}
