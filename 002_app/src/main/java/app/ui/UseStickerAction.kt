/*
 * Collects the AIGC component's result flow and passes each result, with the event's effect, to
 * the handler. It stays suspended until the flow completes or the coroutine is cancelled.
 */
package app.ui

class UseStickerAction(
    private val handler: AIGCOfflineEffectHandler,
    val event: RecoverEvent
) {
    suspend fun getAction() = action()

    private suspend fun action() {
        handler.aigcComponent.resultFlow().collect {
            handler.onEffectApplied(it, event.effect)
        }
    }
}
