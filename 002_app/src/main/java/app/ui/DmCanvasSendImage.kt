/*
 * Describes one canvas image to send: its resource id, raw URL, optional decrypt key, width and
 * height, and its optional preview hint, prompt attachment and sticker metadata.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent

internal data class DmCanvasSendImage(
    val resourceId: String,
    val rawUrl: String,
    val decryptKey: String?,
    val width: Int,
    val height: Int,
    val previewHint: PreviewHintComponent?,
    val promptAttachment: AttachmentComponent?,
    val stickerMetadata: DmCanvasStickerMetadata?,
)
