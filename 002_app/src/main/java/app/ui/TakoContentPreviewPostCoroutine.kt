/*
 * Posts the preview item at the gallery's current position. It picks the video or image post call
 * by item type, flags the assem as posting, then records a "post" tracking step, all inside one
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

class TakoContentPreviewPostCoroutine(
    private val gallery: TakoPreviewState,
    private val assem: TakoContentPreviewAssem,
    private val scope: SaveImageState
) {

    suspend fun invoke() {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$3\$1")
        try {
            // Looks up the item at gallery.progress in the gallery's list. A null result ends the
            // call before any state changes.
            val it = ListUtils2.getItemAt(
                gallery.progress,
                gallery.items.list
            )
            if (it == null) return
            // The posting flag is set before the post call is made. An item that matches neither
            // branch throws, and nothing is tracked.
            assem.isPosting.value = true
            if (it is TakoContentPreviewItem.Video) {
                assem.viewModel().postVideo(it.video)
            } else if (it is TakoContentPreviewItem.Image) {
                // Image posts take their URLs from the item and the text, params, flag and values
                // from the SaveImageState.
                assem.viewModel().postImages(
                    it.imageUrls,
                    scope.text,
                    scope.params,
                    scope.flag,
                    scope.values
                )
            } else {
                throw NoWhenBranchMatchedException()
            }
            // Reached only if the post call returned without throwing, so "post" is tracked only
            // for dispatched posts.
            assem.viewModel().trackStep("post")
        } finally {
            TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi\$3\$5\$3\$1")
        }
    }
}
