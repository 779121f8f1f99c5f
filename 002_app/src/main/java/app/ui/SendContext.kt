/*
 * Holds the values for one send: the conversation ids, idempotent id, entrance, host scene, an
 * optional source message and AI session, and extra business fields.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef

data class SendContext internal constructor(
    val conversationId: String,
    val parentConversationId: String,
    val idempotentId: String,
    val entrance: CanvasEntrance,
    val sourceMessageId: Long?,
    val host: HostSceneRef,
    val wasFirstMessage: Boolean,
    val aiSessionId: String?,
    val extraBizExt: Map<String, String>
)
