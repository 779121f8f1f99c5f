/*
 * Asks the coordinator view model to insert real-time recommended gifts and passes it a check that
 * reports whether this coroutine is still active. The callback receives the result in every case.
 * The tab list is synced first only when the feature is enabled and the result holds any
 * recommended or fallback gifts. In that case the gift list of tab 1 in the coordinator's tab data
 * is overwritten with the request data.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive

/**
 * 处理实时推荐结果的协程任务。
 * 委托给 ViewModel 插入实时推荐礼物，再同步推荐 Tab 的列表并通知外部回调。
 */
internal class InsertRealTimeRecommendJob(
    private val viewModel: GiftPanelCoordinatorViewModel,
    private val request: RealTimeGiftRequest,
    private val state: GiftMviHost,
    private val onResult: (FallbackGiftResult) -> Unit
) {

    suspend fun run() {
        TraceLogger.begin("NewArchDelegate@8bab.insertRealTimeRecommend\$1")
        val context = coroutineContext
        // The lambda reads the captured context, so it returns false once this coroutine is
        // cancelled.
        val result = viewModel.insertRealTimeGift(request) { context.isActive }
        val data = request.data
        if (state.isRealTimeRecommendEnabled && (result.recommendGifts.isNotEmpty() || result.fallbackGifts.isNotEmpty())) {
            state.coordinatorViewModel?.state?.value?.tabData?.let { realTimeChannelData ->
                realTimeChannelData.getTab(1)?.let { realTimeTab ->
                    realTimeTab.gifts?.let { list ->
                        if (list !== data) {
                            list.clear()
                            list.addAll(data)
                        }
                    }
                }
            }
        }
        onResult(result)
        TraceLogger.end("NewArchDelegate@8bab.insertRealTimeRecommend\$1")
    }
}
