/*
 * Waits 200 ms, then asks the add-yours view's topic repository for recommended topics; the first
 * callback shows them and the second resets the search source.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlinx.coroutines.delay

class RecommendTopicContinuation(
    private val addYoursView: AddYoursView,
    private val source: String,
) {
    suspend fun show() {
        TraceLogger.beginSection("TextEditAddYoursListAbility@8ce0.showRecommendTopicWhenTextEmpty\$1")
        // If the coroutine is cancelled during this delay, show ends before any fetch.
        delay(200L)
        val api: AddYoursStickerTopicRepoApi? = addYoursView.getTopicRepoApi()
        // With no repository api, nothing is fetched, but the trace section still closes.
        if (api != null) {
            api.fetchRecommendTopics(
                { topics -> addYoursView.showRecommendTopics(topics) },
                { addYoursView.resetSearchSource() }
            )
        }
        TraceLogger.endSection("TextEditAddYoursListAbility@8ce0.showRecommendTopicWhenTextEmpty\$1")
    }
}
