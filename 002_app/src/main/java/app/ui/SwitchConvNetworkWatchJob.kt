/*
 * Passes each network state the gate emits to a NetworkFlowCollector built from the state holder,
 * the message view model and the constant 2, in the same way as the drawer watch job.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.network.ITakoNetworkGate
import com.ss.android.ugc.aweme.tako.network.TakoNetworkState
import Y.NetworkFlowCollector

suspend fun switchConvNetworkWatchJob(
    gate: ITakoNetworkGate,
    stateCollector: StateHolder<TakoNetworkState>,
    viewModel: MessageViewModel,
) {
    TraceLogger.begin("MessageViewModel@9229.startSwitchConvNetworkWatch$2")
    // Collecting the gate's state never completes.
    gate.state.collect(NetworkFlowCollector(stateCollector, viewModel, 2))
}
