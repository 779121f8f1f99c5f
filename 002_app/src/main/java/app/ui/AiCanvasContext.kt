/*
 * An immutable bundle of everything a canvas session carries: host scene, surface, entrance,
 * composer options, conversation and idempotent ids, optional source message, typing ids and
 * preview input, tracking map and initial title. CanvasShellManager.openShell passes it to
 * CanvasTracker.create and reads options.imageConfig for the sheet callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasResultPreviewInput
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef

data class AiCanvasContext(
    val host: HostSceneRef,
    val surface: ComposerSurface,
    val entrance: CanvasEntrance,
    val options: ComposerConfig,
    val sourceMessage: AiCanvasMessageRef?,
    val conversationId: String,
    val parentConversationId: String,
    val idempotentId: String,
    val typingRecommendId: String?,
    val typingSessionId: String?,
    val trackContext: Map<String, Any?>,
    val previewInput: AiCanvasResultPreviewInput?,
    val initialTitle: String,
)
