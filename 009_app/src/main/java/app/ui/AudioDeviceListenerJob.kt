/*
 * Registers a listener on the audio manager with a route state flow that starts at EARPIECE, then
 * collects that flow into AudioDeviceCollector and never returns normally.
 */
package app.ui

import kotlinx.coroutines.Job

// Listener + main loop
internal suspend fun audioDeviceListenerJob(endPointManager: AudioEndPointManagerImpl): Nothing {
    MethodTracer.begin("AudioEndPointManagerImpl@11a5.<init>\$3")
    val routeFlow = StateFlowFactory.create<AudioRoute2>(AudioRoute2.EARPIECE)
    val deviceListener = CommunicationDeviceListener(routeFlow)

    // With no audio manager nothing registers and the flow keeps EARPIECE; registration must come
    // first because collect never finishes.
    endPointManager.audioManager?.addOnCommunicationDeviceChangedListener(
        DirectExecutor2,
        deviceListener
    )

    // Unregister the listener once the manager's scope completes
    endPointManager.scope.coroutineContext[Job]?.invokeOnCompletion(
        AudioDeviceListenerRemover(endPointManager, deviceListener)
    )

    routeFlow.collect(AudioDeviceCollector(endPointManager))
}
