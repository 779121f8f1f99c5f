/*
 * Seeds a shared holder with the monitor's current state, then suspends collecting the change flow
 * into a collector that receives that holder and the gate.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.network.TakoNetworkGateImpl
import kotlin.jvm.internal.Ref
import Y.NetworkFlowCollector

/**
 * 以当前网络状态为初值，持续收集网络状态变化（不会正常返回）。
 */
internal suspend fun ensureNetworkObserver(self: TakoNetworkGateImpl) {
    TraceLogger.begin("TakoNetworkGateImpl\u00409672.ensureNetworkObserver\$1\$2")
    var lastState: Ref.ObjectRef<NetworkConfig?> = Ref.ObjectRef<NetworkConfig?>().apply {
        element = self.networkMonitor.state.value
    }
    self.networkMonitor.changes.collect(
        NetworkFlowCollector(lastState, self, 0)
    )
}
