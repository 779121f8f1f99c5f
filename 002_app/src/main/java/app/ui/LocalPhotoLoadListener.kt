/*
 * Follows one photo request that loads straight into the view. On success it hides the owner's
 * overlay on the UI thread. On failure it reports -1 and the error message to the owner. For local
 * media it also logs a local_image_load_error with the file's MIME type.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

class LocalPhotoLoadListener(
    val owner: PhotoPreviewScene,
    val media: ForwardMedia,
) : ImageLoadListenerAdapter() {
    override fun onLoadComplete(
        uri: Uri?,
        view: View?,
        imageInfo: DataSource2?,
        animatable: Animatable?
    ) {
        MainThreadExecutor5.runOnUiThread { owner.setOverlayVisible(false) }
    }

    override fun onLoadFailed(uri: Uri?, view: View?, throwable: Throwable?) {
        MainThreadExecutor5.runOnUiThread { owner.reportLoadResult(-1, throwable?.message ?: "") }
        // Remote images skip this, since they have no localMedia.
        media.localMedia?.let {
            EditModelPreparer.reportError("local_image_load_error", throwable?.message ?: "", ListFactory.arrayListOf(
                it.mimeType)
            )
        }
    }
}
