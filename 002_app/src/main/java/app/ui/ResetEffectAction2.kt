/*
 * Resets the sticker through the handler's components and suspends until the sticker request
 * callback gives a Boolean. It then tells the handler the event's effect was reset and logs that
 * result.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

class ResetEffectAction2(
    private val handler: AIGCOfflineEffectHandler,
    val event: RecoverEvent
) {
    suspend fun getAction() = action()

    // Resets the sticker and waits for the sticker request callback's result
    private suspend fun action() {
        // The callback holding cont is set before resetSticker is called. The coroutine resumes
        // only when cont is resumed, and the Boolean it is resumed with becomes result.
        val result = suspendCoroutine<Boolean> { cont ->
            val effectController = handler.effectController
            if (effectController != null) {
                effectController.setStickerRequestCallback(
                    StickerRequestCallback(handler, cont)
                )
            }
            handler.stickerApiComponent?.let { stickerApiComponent ->
                StickerApiHelper.resetSticker(stickerApiComponent)
            }
        }

        handler.onEffectReset(event.effect)
        LogExt.info(AigcLogger.DEFAULT, "aigc_offline_effect_handler", "resetEffect completed with result: $result")
    }
}
