/*
 * Reports an action on a bulletin message by handing its ids, type, optional background id and
 * text to the operator's updateStatus inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel

suspend inline fun bulletinReportItemActionCoroutine(
    model: BulletinListViewModel,
    messageId: Long,
    fromUserId: Long,
    type: Int,
    backgroundId: Long?,
    text: String,
) {
    TraceLogger.beginSection("BulletinListViewModel@dbe7.reportBulletinItemAction\$1")
    model.operatorHolder().operator.updateStatus(messageId, fromUserId, type, backgroundId, text)
    TraceLogger.endSection("BulletinListViewModel@dbe7.reportBulletinItemAction\$1")
}
