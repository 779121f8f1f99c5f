/*
 * Holds the tracking fields for a message sent from the canvas and turns them into JSON text.
 */
package app.ui

import org.json.JSONObject

data class CanvasSendMessageTrackContext(
    val chatSendMethod: String,
    val shareMessageEnterFrom: String = "",
    val shareMessageEnterMethod: String? = null,
    val sharePanelChatSendMethod: String = "",
    val aiServerMessageId: String? = null,
    val isMessageUnread: String = "0",
    val generateSource: String? = null,
) {
    /**
     * Only chat_send_method, is_ai_generated (always "1"), is_message_unread and the two optional
     * ids below are written.
     */
    fun toJsonString(): String {
        return JSONObject().apply {
            put("chat_send_method", chatSendMethod)
            put("is_ai_generated", "1")
            put("is_message_unread", isMessageUnread)
            // Null or blank values leave the key out instead of writing an empty string, so the
            // key appears only when a value exists.
            if (!aiServerMessageId.isNullOrBlank()) put("ai_server_message_id", aiServerMessageId)
            if (!generateSource.isNullOrBlank()) put("generate_source", generateSource)
        }.toJsonText()
    }
}
