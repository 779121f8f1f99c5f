/*
 * Publishes one camera state for a key to the registry's shared holder first and then to its state
 * holder, creating either on first use.
 */
package app.ui

class CameraStatusNotifyCoroutine(
    private val registry: CameraStatusFlowRegistry,
    private val key: CameraKey,
    private val state: CameraState
) {

    suspend operator fun invoke() {
        TraceLogger.begin("IMCameraCoreStatusFlow@63e0.notify\$1")
        registry.getOrCreateSharedFlow(key).send(ValueHolder11(state))
        registry.getOrCreateStateFlow(key).send(ValueHolder11(state))
        TraceLogger.end("IMCameraCoreStatusFlow@63e0.notify\$1")
    }
}
