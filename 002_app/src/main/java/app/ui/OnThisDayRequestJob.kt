/*
 * Requests the On this Day story info and stores the whole response object in onThisDayStoryList,
 * switching to the main dispatcher for the state change.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 需要请求【On this Day】
suspend fun StoryArchiveV2ArchiveViewModel.runOnThisDayRequest() {
    // Any thrown error gives a default-constructed response, so a failed request still replaces
    // the stored value.
    val getStoryOnThisDayInfoResponse = try {
        val startTime = System.currentTimeMillis()
        StoryApi.getStoryOnThisDayInfo()
    } catch (tr: Throwable) {
        // ignore
        GetStoryOnThisDayInfoResponse()
    }
    withContext(Dispatchers.Main) {
        setState { copy(onThisDayStoryList = getStoryOnThisDayInfoResponse) }
    }
}
