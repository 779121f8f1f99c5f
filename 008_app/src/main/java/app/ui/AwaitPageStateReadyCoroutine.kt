/*
 * Hands the AIGC service's event flow and an AwaitPageStateCoroutine bound to this component and
 * scope to collectFirst, wrapped in matching trace markers.
 */
package app.ui

class AwaitPageStateReadyCoroutine(
    private val component: AiEffectCameraLaunchComponent,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        TraceLogger.begin("AIEffectCameraLaunchComponent@a0cb.awaitPageStateReady$1")
        collectFirst(
            AIEffectServices.requireAigcService().aigcEventFlow,
            AwaitPageStateCoroutine(
                component = component,
                scope = scope,
            ),
        )
        // This end marker is reached only when collectFirst returns normally; an exception skips
        // it.
        TraceLogger.end("AIEffectCameraLaunchComponent@a0cb.awaitPageStateReady$1")
    }
}
