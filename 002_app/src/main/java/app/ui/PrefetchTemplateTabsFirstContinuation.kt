package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse

/**
 * First of two continuations of TakoBaseFragment.prefetchTemplateTabs. Calls
 * TakoVideoRepository.fetchTemplateTabs(offset=0, searchId=null) and caches a
 * non-null result with the fetch time into LandingStoryStore. Exceptions are
 * ignored.
 */

suspend fun prefetchTemplateTabsFirst() {
    TraceLogger.begin("TakoBaseFragment@5860.prefetchTemplateTabs\$1")
    val tabs = try {
        TakoVideoRepository.fetchTemplateTabs(offset = 0, searchId = null)
    } catch (e: Exception) {
        // Catching Exception also catches cancellation. A failed or cancelled fetch returns
        // quietly and leaves the stored tabs and time unchanged.
        TraceLogger.end("TakoBaseFragment@5860.prefetchTemplateTabs\$1")
        return
    }
    try {
        // A null result caches nothing. A result of another type fails the cast, which the catch
        // below ignores.
        val response = tabs as TemplateTabsResponse?
        if (response != null) {
            LandingStoryStore.setTemplateTabs(response)
            // The time is written only after the tabs, so a failed setTemplateTabs keeps the old
            // time.
            LandingStoryStore.setTemplateTabsTime(System.currentTimeMillis())
        }
    } catch (e: Exception) {
        // a failed cache update is ignored
    }
    TraceLogger.end("TakoBaseFragment@5860.prefetchTemplateTabs\$1")
}
