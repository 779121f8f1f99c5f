/*
 * Runs one color extraction as a suspend function object. It reads the url and bitmap of the
 * current and next SlidesImageView and passes them, with the given bitmaps, offset and mode, to
 * extractColors on the component's color controller. It returns that result between trace begin
 * and end markers.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent

class UpdateExtractColorCoroutine(
    val component: PhotoDynamicBgColorComponent,
    val currentView: SlidesImageView?,
    val currentImage: Bitmap?,
    val nextView: SlidesImageView?,
    val nextImage: Bitmap?,
    val offset: Float,
    val mode: ExtractMode
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        TraceLogger.begin(
            "PhotoDynamicBgColorComponent@2fea.updateExtractColor$1$1"
        )
        val colorController = component.getColorController()
        // A null view gives null for both its url and its bitmap, and those nulls are passed on as
        // they are.
        val currentUri = currentView?.imageUrl
        val currentBitmap = currentView?.imageBitmap
        val nextUri = nextView?.imageUrl
        val nextBitmap = nextView?.imageBitmap
        val result = colorController.extractColors(
            currentUri,
            currentImage,
            currentBitmap,
            nextUri,
            nextImage,
            nextBitmap,
            offset,
            mode
        )
        TraceLogger.end("PhotoDynamicBgColorComponent@2fea.updateExtractColor$1$1")
        return result
    }
}
