/*
 * Asks the pluggable data manager to create or update a highlight collection for the aweme. It
 * then hands the response, which may be null, and the caller's arguments to
 * handleCreateOrUpdateResult on the main dispatcher.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoryHighlightsImmersiveActionServiceImpl.createCollectionForAweme(
    highlightId: String?,
    aweme: Aweme?,
    onResult: (String) -> Unit,
    containerAid: String?,
    fragment: Fragment,
    enterFrom: String?
) {
    val response: StoryHighlightCreateOrUpdateResponse? =
        pluggableSpi(IStoryHighlightsMyDataManager::class.java)
            ?.createCollection(highlightId ?: "", aweme?.aid ?: "")
    // The result is handled on the main thread.
    withContext(Dispatchers.Main) {
        handleCreateOrUpdateResult(response, onResult, aweme, containerAid, highlightId, fragment, enterFrom)
    }
}
