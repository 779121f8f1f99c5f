/*
 * Loads the preview item's video thumbnail and stores it in the Compose bitmap state.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

/**
 * Loads video thumbnail bitmap for preview item.
 *
 * Type: PurePreviewVideoThumbCoroutine
 * Location: com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine$Video$1$1$1
 */
suspend fun PurePreviewVideoThumbCoroutine(
    context: Context,
    resource: SocMediaResource,
    thumbnailBitmap: MutableState<Bitmap?>
) {
    // There is no cache lookup or size fallback here; the request size comes straight from the
    // media model's width and height.
    thumbnailBitmap.value = ThumbnailLoader.loadVideoThumbnail(
        context,
        resource.tiktokMediaModel,
        Size(resource.tiktokMediaModel.width, resource.tiktokMediaModel.height)
    )
}
