/*
 * A callable that turns a page number into a pager scroll. It maps the page with the same helper
 * call as the fullscreen preview sync, launches scrollToPage in scope when the index fits the
 * pager, and otherwise sets mediaPreviewUnavailable.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.AwS27S0401000_18_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaPreviewIndexSelector(
    pager: DefaultMediaPreviewPager,
    val scope: CoroutineScope,
    val reverseLayout: Boolean,
    val mediaList: List<SocMediaResource>,
    val allMediaList: List<SocMediaResource>,
    val mediaPreviewUnavailable: MutableState<Boolean>,
) : (Int) -> Unit {
    val pager: MediaPreviewPager = pager

    override fun invoke(page: Int) {
        val resolvedIndex = AwS27S0401000_18_I1.`LIZ$0`(mediaList, allMediaList, page, reverseLayout)
        if (resolvedIndex >= 0 && resolvedIndex < pager.pageCount()) {
            // invoke does not suspend, so the scroll runs in a launched coroutine and invoke
            // returns before it finishes.
            scope.launch { pager.scrollToPage(resolvedIndex) }
        } else {
            // The requested media has no page in the pager
            mediaPreviewUnavailable.value = true
        }
    }
}
