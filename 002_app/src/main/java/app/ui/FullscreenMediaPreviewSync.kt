/*
 * Moves the preview pager to the page for the given page number. The page is first mapped through
 * a helper call that takes both media lists and the reverseLayout flag, and the scroll sits
 * between matching begin and end trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.AwS27S0401000_18_I1

suspend fun FullscreenMediaPreviewSync(
    page: Int,
    pager: MediaPreviewPager,
    reverseLayout: Boolean,
    mediaList: List<SocMediaResource>,
    allMediaList: List<SocMediaResource>,
) {
    TraceLogger.beginSection("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$5$4$1$1$1")
    val pageTargetIndex = AwS27S0401000_18_I1.`LIZ$0`(mediaList, allMediaList, page, reverseLayout)
    // Only scroll when the resolved index is a valid page
    if (pageTargetIndex >= 0 && pageTargetIndex < pager.pageCount()) {
        // With a pageCount() of 5, only mapped results 0 to 4 reach this call.
        pager.scrollToPage(pageTargetIndex)
    }
    TraceLogger.endSection("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$5$4$1$1$1")
}
