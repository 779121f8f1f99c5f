/*
 * Immutable record that pairs a preview's tracking context with message identifiers, masking and
 * sensitivity flags, and the entry source and method.
 */
package app.ui

data class PictureViewSnapshot(
    val context: CanvasResultPreviewPictureViewContext,
    val messageUuid: String,
    val serverMessageId: String,
    val scene: String,
    val isMasked: Boolean,
    val isSensitive: Boolean,
    val enterFrom: PreviewEnterSource,
    val enterMethod: PreviewEnterMethod,
)
