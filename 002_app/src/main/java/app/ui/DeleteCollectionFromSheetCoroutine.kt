/*
 * Deletes a highlight collection from the sheet the same way. It looks up the data manager, sends
 * an empty string for a null highlightId, and always passes the response, null or not, to
 * handleDeleteResult on the main dispatcher with the fragment and callback.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoryHighlightsImmersiveActionServiceImpl.deleteCollectionFromSheet(
    highlightId: String?,
    fragment: Fragment,
    onDeleted: () -> Unit
) {
    val response: StoryHighlightDeleteResponse? =
        pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.deleteCollection(highlightId ?: "")
    // The result is handled on the main thread.
    withContext(Dispatchers.Main) {
        handleDeleteResult(response, fragment, onDeleted)
    }
}
