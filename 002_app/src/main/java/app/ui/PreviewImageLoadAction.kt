/*
 * Loads a resource's thumbnail into a preview RenderThumbnailView, using the preview engine and a
 * plain ImageLoadCallback. A missing ratio label is first derived from width and height. A load
 * starts only when the resource's media key differs from lastId. The previous disposable is
 * disposed first, and the new one is stored in its place.
 */
package app.ui

import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine

class PreviewImageLoadAction(
    val resource: SocMediaResource,
    val lastId: MutableState<String>,
    val sizeLiveData: MutableState<Size?>,
    val isCenterCrop: Boolean,
    val engine: PurePreviewMediaEngine,
    val disposableHolder: MutableState<Disposable?>,
) : (RenderThumbnailView) -> Unit {
    override fun invoke(view: RenderThumbnailView) {
        if (TextUtils.isEmpty(resource.tiktokMediaModel.mediaRatio)) {
            val mediaModel = resource.tiktokMediaModel
            val width = mediaModel.width
            val height = mediaModel.height
            // For example, 720x1280 is labelled vertical, and a square image is labelled square.
            resource.tiktokMediaModel.mediaRatio = if (width > height) {
                "horizontal"
            } else if (width < height) {
                "vertical"
            } else {
                "square"
            }
        }
        val last = lastId.value
        val currentId = resource.getTiktokMediaKey()
        if (last != currentId) {
            val callback = ImageLoadCallback()
            // With no known size the call returns before disposing anything or updating lastId, so
            // a later call that has a size retries.
            sizeLiveData.value?.let { size ->
                val isCenterCrop: Boolean = isCenterCrop
                disposableHolder.value?.dispose()
                view.scaleType = if (isCenterCrop) {
                    ImageView.ScaleType.CENTER_CROP
                } else {
                    // When center crop is off, long pictures use FIT_CENTER and the rest still use
                    // CENTER_CROP.
                    if (MediaDisplayUtils.isLongPic(resource, false)) {
                        ImageView.ScaleType.FIT_CENTER
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }
                }
                disposableHolder.value = engine.imageLoader.getDisposable(
                    image = view,
                    source = resource,
                    imageParam = size,
                    loadCallback = callback
                )
                lastId.value = resource.getTiktokMediaKey()
            } ?: return
        }
    }
}
