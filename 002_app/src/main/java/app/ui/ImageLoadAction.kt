/*
 * Binds a media resource's thumbnail into the given RenderThumbnailView. It first fills in a
 * missing ratio label from the model's width and height. It then loads only when the resource's
 * media key differs from the one recorded in lastId, so repeated calls for the same resource do
 * nothing. Any earlier load held in disposableHolder is disposed before a new one starts and is
 * stored there.
 */
package app.ui

import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.BasicMediaEngine

class ImageLoadAction(
    val resource: SocMediaResource,
    val cachedSize: Size?,
    val lastId: MutableState<String>,
    val engine: BasicMediaEngine,
    val sizeLiveData: MutableState<Size?>,
    val isCenterCrop: Boolean,
    val disposableHolder: MutableState<Disposable?>,
) : (RenderThumbnailView) -> Unit {
    override fun invoke(view: RenderThumbnailView) {
        // Label example: 1080x1920 gives vertical, 1920x1080 gives horizontal and equal sides give
        // square; a non-empty label that is already set is kept.
        if (TextUtils.isEmpty(resource.tiktokMediaModel.mediaRatio)) {
            val mediaModel = resource.tiktokMediaModel
            val width = mediaModel.width
            val height = mediaModel.height
            resource.tiktokMediaModel.mediaRatio = if (width > height) {
                "horizontal"
            } else if (width < height) {
                "vertical"
            } else {
                "square"
            }
        }
        if (lastId.value != resource.getTiktokMediaKey()) {
            val callback = LoadCallback(engine)
            // When the early grid render switch is on, a cached size wins over the observed one.
            // If no size is available, the call returns before disposing anything or updating
            // lastId, so a later call retries.
            val size = if (StoryAlbumFirstFrameConfigHolder.isEnabled() &&
                StoryAlbumFirstFrameConfigHolder.getConfig().enableEarlyGridRender
            ) {
                cachedSize ?: sizeLiveData.value ?: return
            } else {
                sizeLiveData.value ?: return
            }
            val isCenterCrop = isCenterCrop
            disposableHolder.value?.dispose()
            // Center crop is used unless it is switched off; then long pictures are fitted whole
            // and others are still cropped.
            view.scaleType = if (isCenterCrop) {
                ImageView.ScaleType.CENTER_CROP
            } else {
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
        }
    }
}
