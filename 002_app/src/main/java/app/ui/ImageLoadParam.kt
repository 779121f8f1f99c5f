package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * 图片加载参数
 */
data class ImageLoadParam(
    val position: Int,
    val photoModel: PhotoModeImageUrlModel,
    val itemParams: VideoItemParams?,
    val photoModePlaceholderType: PhotoModePlaceholderType,
    val blurHashHeight: Int,
    val isOriginal: Boolean?
)
