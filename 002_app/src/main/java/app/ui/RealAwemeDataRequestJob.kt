/*
 * Fetches archived story details for the given ids and copies authors from the caller's map onto
 * the returned stories. It then stores the list and the map in the view model state, clearing
 * isLoading even when the request failed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetAwemeDetailByIDResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoryArchiveV2ArchiveViewModel.runRealAwemeDataRequest(
    ids: String,
    requestAwemeMap: Map<String, Aweme>,
) {
    val startTime = System.currentTimeMillis()
    val getArchivedStoryDetailByIDResponse = try {
        StoryApi.getArchivedStoryDetailByIDs(ids)
    } catch (tr: Throwable) {
        // ignore
        GetAwemeDetailByIDResponse()
    }
    withContext(Dispatchers.Main) {
        setState {
            val mergedMap = requestAwemeMap.toMutableMap()
            // A returned story whose aid is a key in the map gets that entry's author; stories
            // with no matching key keep their own author.
            getArchivedStoryDetailByIDResponse.stories.forEach {
                mergedMap[it.aid]?.let { aweme ->
                    it.setAuthor(aweme.author)
                }
            }
            copy(
                isLoading = false,
                awemeList = getArchivedStoryDetailByIDResponse.stories,
                requestAwemeMap = mergedMap,
            )
        }

        // StoryListHandler is called only when the flag is on, after the state update.
        if (StoryFeatureFlag.flag.value) {
            StoryListHandler.onStoriesLoaded(getArchivedStoryDetailByIDResponse.stories)
        }
    }
}
