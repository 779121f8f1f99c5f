/*
 * Requests the first story creation time and writes it into the archive view model's
 * firstStoryTimestamp field. The network call runs in the caller's coroutine context, and the
 * state change runs on the main dispatcher only after the result is known.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetFirstStoryCreateTimeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Falls back to 0 when the request fails or returns no timestamp
suspend fun StoryArchiveV2ArchiveViewModel.runFirstStoryTimestampRequest() {
    val getFirstStoryCreateTimeResponse: GetFirstStoryCreateTimeResponse? = try {
        StoryApi.getFirstStoryCreateTime()
    } catch (tr: Throwable) {
        // ignore
        null
    }
    // A null response and a null field both end up as 0L here.
    val firstStoryTimestamp = getFirstStoryCreateTimeResponse?.firstStoryCreateTime ?: 0L

    withContext(Dispatchers.Main) {
        setState {
            copy(firstStoryTimestamp = firstStoryTimestamp)
        }
    }
}
