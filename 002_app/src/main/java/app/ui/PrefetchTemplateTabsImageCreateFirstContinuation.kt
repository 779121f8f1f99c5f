/*
 * Prefetches the first page of template tabs, with no search id, for the image-create flow. When a
 * response comes back, it stores that response and the current time in LandingStoryStore.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse

/**
 * Same body shape as TakoBaseFragment.prefetchTemplateTabs, run from
 * TakoImageCreateHelper.prefetchTemplateTabsInOpenImageCreate.
 */
suspend fun prefetchTemplateTabsImageCreateFirst() {
    TraceLogger.begin("TakoImageCreateHelper@64b7.prefetchTemplateTabsInOpenImageCreate\$1")
    val tabs = try {
        TakoVideoRepository.fetchTemplateTabs(offset = 0, searchId = null)
    } catch (e: Exception) {
        // The trace is closed before the early return, so begin and end stay paired when the fetch
        // throws.
        TraceLogger.end("TakoImageCreateHelper@64b7.prefetchTemplateTabsInOpenImageCreate\$1")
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
    TraceLogger.end("TakoImageCreateHelper@64b7.prefetchTemplateTabsInOpenImageCreate\$1")
}
