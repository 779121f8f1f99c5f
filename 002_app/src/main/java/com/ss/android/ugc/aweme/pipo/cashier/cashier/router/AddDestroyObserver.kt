/*
 * Lifecycle observer that, on ON_DESTROY, runs the optional callback, sets the static in-progress
 * flag on CashierFragmentStarter to false and its start time to 0, then reports a probe event
 * named after the config's configId.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.router

import app.ui.CashierFragmentStarter
import app.ui.CashierStaticConfig
import app.ui.ProbeEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class AddDestroyObserver(
    val featureEnabledCache: (() -> Unit)?,
    val fragmentStarter: CashierFragmentStarter,
    val diContainer: CashierStaticConfig?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            featureEnabledCache?.invoke()
            // Reset payment in progress flag
            CashierFragmentStarter.isPaymentInProgress = false
            // Reset payment start time
            CashierFragmentStarter.paymentStartTime = 0L

            // runCatching keeps any failure in the service lookup or the report from escaping
            // onStateChanged; no probe is sent when diContainer is null.
            runCatching {
                // Report cashier probe event
                diContainer?.let {
                    val probeService = pluggableSpi(IProbeService::class.java)
                    probeService?.reportProbe(
                        probeEvent = ProbeEvent(eventName = "${it.configId}_cashier")
                    )
                }
            }
        }
    }
}
