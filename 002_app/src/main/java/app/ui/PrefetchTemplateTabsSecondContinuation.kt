/*
 * Fetches the first page of template tabs with no search id and stores a non-null response, with
 * the current time, in LandingStoryStore.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse

/**
 * Second continuation of TakoBaseFragment.prefetchTemplateTabs; same body as
 * prefetchTemplateTabsFirst.
 */

suspend fun prefetchTemplateTabsSecond() {
    TraceLogger.begin("TakoBaseFragment@5860.prefetchTemplateTabs\$2")
    val tabs = try {
        TakoVideoRepository.fetchTemplateTabs(offset = 0, searchId = null)
    } catch (e: Exception) {
        // The trace is closed here as well, since this return skips the final end call.
        TraceLogger.end("TakoBaseFragment@5860.prefetchTemplateTabs\$2")
        return
    }
    try {
        val response = tabs as TemplateTabsResponse?
        if (response != null) {
            LandingStoryStore.setTemplateTabs(response)
            LandingStoryStore.setTemplateTabsTime(System.currentTimeMillis())
        }
    } catch (e: Exception) {
        // a failed cache update is ignored
    }
    TraceLogger.end("TakoBaseFragment@5860.prefetchTemplateTabs\$2")
}
