/*
 * Handles a push-mode status message. It decodes the message's ModeChangeEntity, finds the
 * conversation in the cache by short id, asks the push-mode settings to update it, and then
 * notifies conversation listeners. Any exception along the way is logged and returned as a
 * CLIENT_ERROR result instead of being thrown.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.ModeChangeEntity
import com.bytedance.im.core.proto.status_message.StatusMessage

class ConvPushModeUpdater constructor(
    val sourceType: Int,
    val type: Int,
    val timestamp: Long,
    val context: IMContext,
    val checker: PushModeChecker,
    val tag: String
) : PushModeUpdater {
    override fun update(body: MessageBody, message: StatusMessage, i: Int): UpdateResult {
        context.logger().debugWithTag("ConvModeUpdater", "change push mode")
        val curTime = System.currentTimeMillis()
        try {
            val entity: ModeChangeEntity = ModeChangeEntity.ADAPTER.decode(message.entity)
            // A missing short id falls back to 0 for the cache lookup.
            val conversationShortId = entity.conversation_short_id ?: 0L
            var conversation: Conversation? =
                context.components().conversation().store().cache()
                    .getConversationByShortId(conversationShortId, false)

            // Without a cached conversation, nothing is updated or notified.
            if (conversation == null) {
                context.logger().debugWithTag("ConvModeUpdater", "conversation not found, skip")
                return ErrorResult(ErrorCode.ENTITY_MISSING, "Conversation not found, skip")
            }

            // The callback exists only when the config switch is on, and it carries the start time
            // taken above; otherwise null is passed to updatePushMode.
            var pushModeCallback = if (context.options().imConfig.pushModeCallbackSwitch.isEnabled()) {
                PushModeCallback(this, body, curTime, i)
            } else {
                null
            }
            context.components().settings().pushMode()
                .updatePushMode(i, conversation, pushModeCallback)
            context.components().domain.conversationNotifier().notifyChanged(i, 12, null, null, false)
            return SuccessResult(null)
        } catch (e: java.lang.Exception) {
            context.logger().errorWithTag("ConvModeUpdater", "change push mode", e)
            return ErrorResult(ErrorCode.CLIENT_ERROR, e.message)
        }
    }
}
