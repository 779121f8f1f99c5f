/*
 * Performs one refresh of the gift record list: it reports progress, fetches records, builds list
 * items and pushes them into the view model state. Whether oldRecords is empty decides the
 * reporting path. A first load reports through initFetchingData, while a refresh over an existing
 * list reports through notificationData. Along the way it stores paging fields on the view model,
 * counts tip displays in PrivacySettings, and clears the refreshing flag on both the success and
 * failure paths.
 */
package app.ui

import X._03Sq
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import kotlinx.coroutines.withContext

import java.util.LinkedList

/**
 * 刷新记录协程体
 */
class RefreshRecordsCoroutine(
    private val oldRecords: List<GiftRecordItem>,
    private val viewModel: GiftAnchorPanelRecordPageCenterAssemViewModel
) {
    
    /**
     * 处理刷新记录的主要逻辑
     */
    suspend fun refresh(): Unit {
        // Because the catch takes any Throwable, the matching endSection below is reached after
        // both success and failure.
        TraceLogger.beginSection("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh\$1")
        try {
            if (oldRecords.isEmpty()) {
                viewModel.setState { copy(initFetchingData = Loading()) }
            } else {
                // The existing notification data is updated with the flags (true, false) here; the
                // failure path uses (false, true).
                val notificationData = NotificationData.of(viewModel.getState().notificationData, true, false)
                viewModel.setState { copy(notificationData = notificationData) }
            }
            val data = viewModel.fetchRecords(null, null)
            viewModel.lastRefreshTime = Clock.now()
            viewModel.refTimestamp = data.refTimestamp
            viewModel.hasMoreRecords = data.hasNext
            // A LinkedList is used so that the tip can be put at the front with addFirst after the
            // records are filled in.
            val items = LinkedList<GiftRecordItem>()
            // The coroutine resumes only after fillRecordItems finishes on the _03Sq.LIZJ context,
            // so items is complete before it is used below.
            withContext(_03Sq.LIZJ) {
                viewModel.fillRecordItems(data, items)
            }
            viewModel.setState { copy(showTotalDiamonds = data.showTotalDiamonds) }
            if (data.giftRecords.isNotEmpty()) {
                // A missing stored count counts as 0.0.
                val total = PrivacySettings.recordTipShowCount.getValue() ?: 0.0
                // With maxTipTime 3, a count of 3 skips the tip, while a count of 2 adds it and
                // raises the count to 3.
                if (total >= viewModel.maxTipTime) {
                    Logger13.i(viewModel.logTag, "tip dismiss due to max time")
                } else {
                    items.addFirst(TipItem.TipDismiss)
                    // While tipShown is true, repeated refreshes show the tip without counting it
                    // again.
                    if (!viewModel.tipShown) {
                        PrivacySettings.recordTipShowCount.setValue(total + 1)
                        viewModel.tipShown = true
                    }
                }
                if (data.hasNext) {
                    items.add(LoadMoreItem.LoadMore)
                } else {
                    items.add(LoadMoreItem.EndLoadMore)
                }
                // initFetchingData becomes Success only on a first load, carrying the number of
                // fetched records.
                val empty = oldRecords.isEmpty()
                val size = data.giftRecords.size
                if (empty) {
                    viewModel.setState { copy(initFetchingData = Success(size)) }
                }
                viewModel.setState { copy(recordData = Refresh(items)) }
                viewModel.refreshList()
            } else if (data.showTotalDiamonds) {
                items.add(TotalDiamondsItem.TotalDiamondItem)
                val empty = oldRecords.isEmpty()
                val size = data.giftRecords.size
                if (empty) {
                    viewModel.setState { copy(initFetchingData = Success(size)) }
                }
                viewModel.setState { copy(recordData = Refresh(items)) }
                viewModel.refreshList()
            } else {
                viewModel.setState { copy(recordData = Reset()) }
            }
            viewModel.refreshing = false
        } catch (e: Throwable) {
            if (oldRecords.isEmpty()) {
                viewModel.setState { copy(initFetchingData = Fail(e)) }
            } else {
                val notificationData = NotificationData.of(viewModel.getState().notificationData, false, true)
                viewModel.setState { copy(notificationData = notificationData) }
            }
            viewModel.refreshing = false
        }
        TraceLogger.endSection("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh\$1")

    }
}
