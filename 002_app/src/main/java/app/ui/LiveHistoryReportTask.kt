/*
 * When accepted, asks the pluggable live outer service for its history card reporter and reports
 * true, doing nothing if the service or reporter is null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

object LiveHistoryReportTask : Consumer2 {
    override fun accept(hierarchy: Any) {
        TraceLogger.begin("LiveHistoryCardReportTask@daef.subscribeForRootPage\$2")
        (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.getHistoryCardReporter()?.report(true)
        TraceLogger.end("LiveHistoryCardReportTask@daef.subscribeForRootPage\$2")
    }
}
