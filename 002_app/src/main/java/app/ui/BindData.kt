/*
 * Holds one photo item's feed position, image model, optional item params, interaction info and
 * original flag as a PowerItemHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

internal data class BindData(
    val position: Int,
    val photoModel: PhotoModeImageUrlModel,
    val param: VideoItemParams?,
    val descriptionComponents: FeedInteractionAreaInfo?,
    val isOriginal: Boolean?
) : PowerItemHolder
