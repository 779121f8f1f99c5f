/*
 * Takes the logger, decode settings, decryptor and saver from the wrapped
 * GetMessagePreviewUseCase, and the log id and region from the response envelope.
 */
package app.ui

import com.bytedance.im.core.proto.GetMessagePreviewResponseBody
import com.bytedance.im.core.proto.Response

/** Decodes the preview's messages, saves those whose status isn't 1 and returns the ones saved successfully. */
class SavedMessagesCoroutine(
    private val context: GetMessagePreviewUseCase,
    private val response: Response,
    private val responseBody: GetMessagePreviewResponseBody,
) {
    suspend operator fun invoke(): List<ChatMessage2> {
        val logId = response.log_id.orEmpty()
        val region = response.region.orEmpty()
        // Each save receives the log id under this key, as an empty string when the response has
        // none.
        val modifyMessageParamMap: Map<String, Any> = mapOf("s:get_msg_log_id" to logId)
        return MessageDecoder.decode(
            context.imContext.logger,
            context.imContext.components.options.decodeConfig,
            context.imContext.components.network.decryptor,
            responseBody.messages_pb,
            null,
            1,
            null,
            logId,
            "GetMessagePreviewUseCase",
            ConversationChain.CONVERSATION_CHAIN,
        ).filter { it.status != 1 }.mapNotNull { body ->
            val result = context.saver.saveMessage(
                body,
                region,
                1,
                modifyMessageParamMap,
                5,
            )
            // A non-ok result or a missing message is dropped, so the returned list can be shorter
            // than the number of decoded messages.
            if (result.result == SaveResultKind.ok) result.message else null
        }
    }
}
