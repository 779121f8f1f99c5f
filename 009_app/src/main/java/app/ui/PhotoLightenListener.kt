/*
 * Reacts to image-load callbacks for a photo in a PhotoSwapMediaHolder. Submission records the
 * requested URI on the holder, and the failure and final-image handlers act only if that URI is
 * still the holder's current one. On failure it clears the loading UI, shows an error toast and
 * reports a failed load. On success it sizes the canvas and the image, notifies the binders,
 * reports success and posts follow-up events, using startTime to compute the reported duration.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class PhotoLightenListener(
    val target: PhotoSwapMediaHolder,
    val fullWidth: Boolean,
    val startTime: Long
) : ImageLoadListener() {

    override fun onSubmit(uri: Uri?, view: View?) {
        target.coverUri = uri
    }

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        if (target.coverUri != uri) {
            return
        }

        target.hideLoadingState()
        target.loadingView?.dismiss()
        ViewVisibility2.hide(target.loadingView)
        target.host.fragment.activity?.let {
            ToastBuilder(it).apply {
                setText(target.context.getString(R.string.dmt_something_wrong))
                show()
            }
        }

        MediaDetailDelayTracker.reset()
        CameraSendReporter.reportPhotoDetailLoad(
            duration = System.currentTimeMillis() - startTime,
            reason = throwable?.message,
            success = false
        )
    }

    /**
     * Canvas sizing and top padding run before the stale-URI check, so they also apply to an
     * outdated result. With fullWidth the canvas is a square of screen width; otherwise
     * Int.MIN_VALUE is passed for both sides.
     */
    override fun onFinalImageSet(uri: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        val isLongImage = target.filter(target.message)
        if (fullWidth) {
            target.mediaView?.updateCanvasSize(
                target.context.screenWidth(),
                target.context.screenWidth(),
                isLongImage
            )
        } else {
            target.mediaView?.updateCanvasSize(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                isLongImage
            )
        }
        target.updateTopPadding()

        if (target.coverUri != uri) {
            return
        }

        target.hideLoadingState()
        target.loadingView?.dismiss()
        ViewVisibility2.hide(target.loadingView)

        if (imageInfo == null) return
        val width = target.context.screenWidth()
        // When not full width, the height keeps the image's aspect ratio at screen width. For
        // example, a 1080 px screen and a 2000x1000 image give 1080*1000/2000 = 540.
        val height = if (fullWidth) {
            width
        } else {
            width * imageInfo.height / imageInfo.width
        }
        target.mediaView?.setImageSize(width, height)

        target.binders.forEach { it.onImageSizeReady(imageInfo.width, imageInfo.height) }

        MediaDetailDelayTracker.reset()
        CameraSendReporter.reportPhotoDetailLoad(
            duration = System.currentTimeMillis() - startTime,
            reason = null,
            success = true
        )

        target.host.fragment.findRootPanel()?.sendEvent("event_on_private_photo_lighten_success", "")

        if (FullScreenLoadOptimise.isEnable()) {
            EventPoster.post(VideoFirstFrameEvent(target.aweme?.aid))
        }
    }
}
