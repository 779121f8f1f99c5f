/*
 * Waits for the next network bulletin list response after collection starts and hands it to the
 * view model with the given source.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

internal suspend fun BulletinListViewModel.BulletinObserveNetworkOverwriteCoroutine(eventSink: BulletinEventSink, viewModel: BulletinListViewModel, source: String) {
    Logger.info("BBDiag [observe] coroutine started, waiting for drop(1).first()...")
    // drop(1) skips the first value the flow emits, and first() suspends until a later one
    // arrives, then stops collecting. The cast throws if that event holds another type.
    val networkResponse = eventSink.observeEvent(BulletinDataKeys.NETWORK_LIST_RESPONSE).drop(1).first() as BulletinListResponse
    Logger.info("BBDiag [observe] got network response! items=${networkResponse.bulletinItems?.size}")
    viewModel.handleNetworkResponse(networkResponse, source)
}
