/*
 * Waits 200 ms, then searches topics for keyword through the add-yours view's repository; results
 * go to updateTopics along with sourcePage, and the second callback resets the search source.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlinx.coroutines.delay

class TextAddYoursShowContinuation(
    private val addYoursView: AddYoursView,
    private val keyword: String,
    private val sourcePage: String,
) {
    suspend fun show() {
        TraceLogger.beginSection("TextEditAddYoursListAbility@8ce0.show\$1")
        // If the coroutine is cancelled during this pause, the search never starts.
        delay(200L)
        val api: AddYoursStickerTopicRepoApi? = addYoursView.getTopicRepoApi()
        // With no repository api, no search runs, but the trace section still closes.
        if (api != null) {
            api.fetchTopics(
                keyword,
                { topics -> addYoursView.updateTopics(topics, sourcePage) },
                { addYoursView.resetSearchSource() }
            )
        }
        TraceLogger.endSection("TextEditAddYoursListAbility@8ce0.show\$1")
    }
}
