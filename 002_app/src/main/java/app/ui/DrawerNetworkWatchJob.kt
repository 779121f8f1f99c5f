/*
 * Passes each network state the gate emits to a NetworkFlowCollector built from the state holder,
 * the drawer view and the constant 3.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.network.ITakoNetworkGate
import com.ss.android.ugc.aweme.tako.network.TakoNetworkState
import Y.NetworkFlowCollector

suspend fun drawerNetworkWatchJob(
    gate: ITakoNetworkGate,
    stateCollector: StateHolder<TakoNetworkState>,
    drawerView: ConversationDrawerView,
) {
    TraceLogger.begin("TakoSubConversationDrawerView@c860.startDrawerNetworkWatch$2")
    // Collecting the gate's state never completes.
    gate.state.collect(NetworkFlowCollector(stateCollector, drawerView, 3))
}
