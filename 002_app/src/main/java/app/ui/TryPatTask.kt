/*
 * Calls sendPat on the receiving PatInteractionViewModel with the given target, type, spark count
 * and id, between start and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.pat.viewmodel.PatInteractionViewModel

internal suspend fun PatInteractionViewModel.tryPatTask(
    targetUserId: Long,
    patType: Long,
    patSparkCount: Long?,
    patId: String,
) {
    TraceLogger.start(/* tag = */ "PatInteractionViewModel@9993.tryPat\$1")
    this.sendPat(targetUserId, patType, patSparkCount, patId)
    TraceLogger.end(/* tag = */ "PatInteractionViewModel@9993.tryPat\$1")
}
