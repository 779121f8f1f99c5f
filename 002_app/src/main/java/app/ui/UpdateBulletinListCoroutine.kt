/*
 * A suspending view-model extension that runs a fetch task, a list-update step and a callback
 * through Logger21.runConcurrently, between trace begin and end markers. The fetch task receives
 * an empty ObjectHolder for its result, along with traceId and pageSize.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel

suspend fun BulletinListViewModel.updateBulletinListToNew(traceId: String, pageSize: Long) {
    TraceLogger.begin("BulletinListViewModel@dbe7.updateBulletinListToNew\$1")

    val resultRef = ObjectHolder<BulletinResultWrapper>()

    Logger21.runConcurrently(
        BulletinFetchTask(this, traceId, resultRef, pageSize, null),
        UpdateListToNewLambda(this, null),
        BulletinListUpdateCallback(this)
    )

    TraceLogger.end("BulletinListViewModel@dbe7.updateBulletinListToNew\$1")
}
