/*
 * Groups a comment image, three flags and a sticker uri into an immutable value with data-class
 * equality.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentImageStruct

data class PhotoActionTarget(
    val isMultiPhoto: Boolean,
    val selectedImage: CommentImageStruct?,
    val isTargetImageLivePhoto: Boolean,
    val photoToStickerUri: String?,
    val canTargetImage: Boolean,
)
