/*
 * Runnable that, inside a trace section, asks the home tab service, when one is available, to
 * report for the tab strip's activity.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.aweme.spi.HomeTabNUJService

class TabShownReporter(val tabStrip: MainTabStrip) : Runnable {
    override fun run() {
        TraceLogger.begin("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1\$3")
        try {
            val service = pluggableSpi(HomeTabNUJService::class.java)
            if (service != null) {
                service.report(tabStrip.activity)
            }
        } catch (e: Throwable) {
            // Throwables the filter does not ignore are rethrown, which leaves the trace section
            // unended.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1\$3")
    }
}
