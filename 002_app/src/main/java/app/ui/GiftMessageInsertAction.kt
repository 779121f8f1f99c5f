/*
 * Delivers an inserted gift message to the handler as a non-enter-room message. It is posted
 * immediately on the handler's task dispatcher when one exists, and run inline otherwise.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

internal class GiftMessageInsertAction(
    val receiver: GiftMessageHandler
) : (GiftMessage) -> Unit {
    override fun invoke(message: GiftMessage) {
        val dispatcher = receiver.taskDispatcher
        if (dispatcher != null) {
            dispatcher.postImmediate("GiftMessageHandler.GiftInsertGiftMessageChannel") {
                receiver.onGiftMessage(message, enterRoom = false)
            }
        } else {
            receiver.onGiftMessage(message, enterRoom = false)
        }
    }
}
