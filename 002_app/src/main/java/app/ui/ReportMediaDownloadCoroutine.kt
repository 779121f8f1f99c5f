/*
 * Parses the IM message id of the action's aweme and asks the IM service to fetch that message,
 * inside a trace section.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt

suspend fun reportIMMediaDownloadRequest(confirmAction: ImDownloadAction) {
    TraceLogger.beginSection("IMMediaDownloadAction@f403.reportIMMediaDownloadRequest$1")
    try {
        val awe = confirmAction.aweme
        val imMsgId = AwemeBizExtKt.getImMsgId(awe)

        // Without an id nothing is fetched; an exception from parsing or fetching is logged, and
        // the trace section is still ended below.
        if (imMsgId != null) {
            val msgIdLong = CastLongProtector.parseLong(imMsgId) // msg id type long
            val reporter = ImServiceHolder.instance.getImService()

            reporter.fetchMessage(msgIdLong)

        }
    } catch (e: Exception) {
        ImLogger.e("IMMediaDownloadAction", e)
    }

    TraceLogger.endSection("IMMediaDownloadAction@f403.reportIMMediaDownloadRequest$1")
}
