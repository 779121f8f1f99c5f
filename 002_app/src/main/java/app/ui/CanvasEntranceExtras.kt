/*
 * Turns a canvas entrance request into string tracking extras that use the same keys
 * DeepLinkOpenTask reads from the chat params' extras.
 */
package app.ui

/** 组装画布入口参数 Map。 */
fun buildEntranceExtras(request: CanvasEntranceRequest): Map<String, String> {
    // Only the story key maps to STORY, and any other key falls back to NEW_SPARK.
    val canvasEntrance = when (request.entranceKey) {
        "canvas_generate_story" -> CanvasEntrance.STORY
        else -> CanvasEntrance.NEW_SPARK
    }
    val taskStatus = when (request.previewState) {
        CanvasPreviewState.GENERATING -> "generating"
        CanvasPreviewState.READY -> "generated"
    }
    // entrance_page and entrance are fixed here, and only canvas_entrance and task_status vary
    // with the request.
    return mapOf(
        "canvas_entrance" to canvasEntrance.name,
        "entrance_page" to "notification_page",
        "entrance" to "inbox_hint_ai_creation_ready",
        "task_status" to taskStatus,
    )
}
