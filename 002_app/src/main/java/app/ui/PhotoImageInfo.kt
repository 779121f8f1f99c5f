/*
 * Holds a photo post's images and the images with the smallest and largest aspect ratios.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

data class PhotoImageInfo(
  val images: List<PhotoModeImage>,
  val minAspectRatioImage: PhotoModeImage,
  val maxAspectRatioImage: PhotoModeImage
) {
  override fun toString(): String =
    "ImageInfo(images=$images, minAspectRatioImage=$minAspectRatioImage, maxAspectRatioImage=$maxAspectRatioImage)"
}
