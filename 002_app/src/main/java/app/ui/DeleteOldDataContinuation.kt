/*
 * Deletes records older than a settings-derived cutoff, ending the trace span on success and on
 * failure.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImSpecialEffectsFrequencyControlSettings
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl

suspend fun deleteOldData(impl: AwemeManageServiceImpl) {
    TraceLogger.begin("AwemeManageServiceImpl@876f.deleteOldData\$1")
    try {
        val config = ImSpecialEffectsFrequencyControlSettings.currentModel()
        // cutoff: start of today minus the longest validity window
        val retentionDays = maxOf(
            config.shareAgainRetroactiveValidityPeriod + config.shareAgainValidityWindow,
            config.shareHighFreqValidityWindow
        )
        val now = System.currentTimeMillis()
        // Integer division floors to a whole day since the epoch in UTC; for example, 1.5 days of
        // milliseconds becomes 86400000.
        val today = now / 86400000L * 86400000L
        // Subtracting one counts today itself as one of the retained days.
        val threshold = today - TimeUnitsConverter.convert(retentionDays - 1)
        val count = impl.deleteOlderThan(threshold)
        try {
            val msg = StringBuilderUtils.obtain().append("deleteOldData: deleted ").append(count).append(" records older than ").append(threshold)
            StringBuilderUtils.recycle(msg)
        } catch (t: Exception) {
            // ignore logging failures
        }
    } catch (t: Exception) {
        // Any exception from the settings, the delete or the arithmetic ends the trace and returns
        // early, so nothing reaches the caller.
        TraceLogger.end("AwemeManageServiceImpl@876f.deleteOldData\$1")
        return
    }
    TraceLogger.end("AwemeManageServiceImpl@876f.deleteOldData\$1")
}
