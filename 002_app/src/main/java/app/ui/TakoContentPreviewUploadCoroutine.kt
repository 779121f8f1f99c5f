/*
 * Sends one preview item to the view model's save or upload call by type. The trace name extends
 * the save lambda's name with one more level.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

class TakoContentPreviewUploadCoroutine(
    private val preview: TakoContentPreviewItem,
    private val assem: TakoContentPreviewAssem
) {

    suspend fun invoke() {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$2\$1\$1")
        try {
            // An image item is passed whole to saveImage, while a video item passes only its video
            // to uploadVideo.
            if (preview is TakoContentPreviewItem.Image) {
                assem.viewModel().saveImage(preview)
            } else if (preview is TakoContentPreviewItem.Video) {
                assem.viewModel().uploadVideo(preview.video)
            } else {
                // Any other item type throws, and the finally block still ends the trace.
                throw NoWhenBranchMatchedException()
            }
        } finally {
            TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$2\$1\$1")
        }
    }
}
