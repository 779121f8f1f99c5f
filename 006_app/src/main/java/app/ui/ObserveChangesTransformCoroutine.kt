/*
 * Collects this flow through a ChangeSignalCollector built from the Unit downstream and the state
 * map, suspending until upstream completes.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.ObserveChangesTransformCoroutine(
    downstream: FlowCollector<Unit>,
    stateMap: Map<*, *>,
) {
    val wrappedDownstream = ChangeSignalCollector<T>(downstream, stateMap)
    collect(wrappedDownstream)
}
