/*
 * Contract for a preview player offering position and duration queries, play, pause and release,
 * plus playByModel, which loads one album image into a background container; NlePreviewPlayer
 * implements it on an editor session and calls onFinished from a frame callback.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

interface PreviewPlayer {

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun play()

    fun pause()

    fun release()

    fun playByModel(
        image: SingleImageData,
        albumData: ImageAlbumData,
        creativeModel: CreativeModel,
        bgContainer: FrameLayout,
        realRatio: Float,
        previewType: LivePhotoPreviewMode,
        loopPlayEnable: Boolean,
        resumeOnDone: Boolean,
        onFinished: () -> Unit
    )
}
