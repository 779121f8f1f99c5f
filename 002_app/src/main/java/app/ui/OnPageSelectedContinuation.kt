/*
 * Waits 300 ms between trace markers, then activates the template host for the selected tab, or
 * does nothing if no host is found.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun MultiColTemplateScene.onPageSelectedContinuation(tabIndex: Int) {
    TraceLogger.begin("MultiColTemplateScene@5338.initTabsAndViewPager\$5\$onPageSelected\$1")
    delay(300)
    val host = templateHosts.findHost(tabIndex)
    host?.setActive(true)
    TraceLogger.end("MultiColTemplateScene@5338.initTabsAndViewPager\$5\$onPageSelected\$1")
}
