/*
 * Input item wrapping an InputImage and livePhotoType, exposing the image's path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputImage

data class ImageMediaItem(
    val image: InputImage,
    val livePhotoType: Int
) : InputItem() {
    override fun path(): String = image.path

    override fun toString(): String = "Image(value=$image, livePhotoType=$livePhotoType)"
}
