/*
 * Saves the preview item at the gallery's current position. It tracks a "save" step first, then
 * hands the item to the upload coroutine on IoDispatcher2.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlinx.coroutines.withContext

class TakoContentPreviewSaveLambda(
    private val assem: TakoContentPreviewAssem,
    private val gallery: TakoPreviewState
) {

    suspend fun invoke() {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$2\$1")
        try {
            val it = ListUtils2.getItemAt(
                gallery.progress,
                gallery.items.list
            )
            if (it == null) return
            // Unlike posting, the tracking step here is recorded before the work and even if the
            // upload later fails.
            assem.viewModel().trackStep("save")
            // withContext suspends until the upload finishes, so the trace section below also
            // covers the upload.
            withContext(IoDispatcher2) { TakoContentPreviewUploadCoroutine(it, assem).invoke() }
        } finally {
            TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$2\$1")
        }
    }
}
