package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.ConnectNowFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1

class BluetoothStateReceiver(val connectNowFragment: ConnectNowFragment) : BroadcastReceiver() {
    fun handleStateChange(context: Context?, intent: Intent?) {
        if (intent == null) return
        if ("android.bluetooth.adapter.action.STATE_CHANGED" == intent.action) {
            val state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE)
            // 10 is BluetoothAdapter.STATE_OFF, 12 is BluetoothAdapter.STATE_ON
            if (state == 10) {
                connectNowFragment.getViewModel().setState(
                    AFwS177S0000000_15_I1.`get$arr$`(706),
                )
            } else if (state == 12 && context != null) {
                if (NetworkChecker.isAvailable(context)) {
                    connectNowFragment.handlePermissionResult(true)
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!ActivityProvider.skipReceiveCheck && intent != null && !FeatureGate5.ignoredActions.contains(intent.action) && FeatureGate5.isEnabled("onBroadcastReceiverReceive")) {
            DiagnosticsLogger.record()
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent!!.action) {
            ConnectivityHelper.refresh()
        }
        handleStateChange(context, intent)
    }
}
