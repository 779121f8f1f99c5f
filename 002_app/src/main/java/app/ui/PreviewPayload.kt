/*
 * Bundles an image preview item, its bridge, a dismiss callback and a video marker, carried in
 * State.preview.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

data class PreviewPayload(
    val item: TakoContentPreviewItem.Image,
    val contentPreviewCellAbility: TakoImageBridge?,
    val onDismiss: () -> Unit,
    val isVideo: Boolean,
)
