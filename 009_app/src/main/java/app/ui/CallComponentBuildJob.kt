/*
 * Maps each call state to its active component, with null replaced by empty, and passes each value
 * to ListenerNotifier for the given features.
 */
package app.ui

import kotlinx.coroutines.flow.map

internal suspend fun callComponentBuildJob(
    holder: CallComponentManager,
    features: List<CallFeature>,
) {
    MethodTracer.begin("CallComponentManager@7eee.buildCallFeature\$1")
    (holder.callStateStore() as CallStateStore)
        .stateFlow
        .map { state -> state.activeComponent.orEmpty() }
        .collect(ListenerNotifier(features))
    MethodTracer.end("CallComponentManager@7eee.buildCallFeature\$1")
}
