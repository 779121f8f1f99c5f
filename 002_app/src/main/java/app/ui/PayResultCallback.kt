/*
 * Handles a payment result on the main thread. It clears the shared payment flags and passes the
 * result string to the caller's onPayResult, or reports a network error when none is set. It then
 * files a probe event. Calls from other threads are posted to the main looper.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import runnables.MainThreadPayResultRunnable

class PayResultCallback(
    private val starter: CashierFragmentStarter,
    private val payCallback: CashierCallbacks?,
    private val key: CashierKey,
    private val params: CashierStartParams
) : Lambda(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(any: Any?, resultObj: Any?, any2: Any?) {
        // Only the second argument is used; it must be a String, or the cast throws.
        val result = resultObj as String

        if (Looper.myLooper() == Looper.getMainLooper()) {
            starter.ensureLoading()
            CashierFragmentStarter.paymentInProgress = false
            CashierFragmentStarter.paymentStartTime = 0L

            val payResultCallback = payCallback?.onPayResult
            if (payResultCallback != null) {
                payResultCallback.invoke(result)
            } else {
                val networkError = PayResultCode.PAY_RESULT_NETWORK_ERROR
                PaymentResultReporter.report(key, networkError.errorCode, networkError.errorMessage, null, 72)
            }

            // A missing service skips the probe, and any exception is swallowed so it cannot
            // affect the result already delivered; for example, configId "abc" yields the probe
            // name "abc_cashier".
            runCatching {
                val probeService = pluggableSpi(IProbeService::class.java) as? IProbeService
                probeService?.reportProbe(
                    ProbeEvent(
                        StringBuildersBuild(StringBuilder().append(params.staticConfig.configId).append("_cashier"))
                    )
                )
            }
            return
        }

        // Off the main thread the same work is posted to the main looper
        ViewUtils.runOnHandler(BPEAHandler(Looper.getMainLooper()), MainThreadPayResultRunnable(starter, payCallback, result, key, params, 1))
    }
}
