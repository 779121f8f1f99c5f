/*
 * Loads panel data for opening with a cache-first fetch, after marking the panel state as loading.
 * When the fetch returns, it checks for cancellation and confirms requestId is still the active
 * "open" request, so a stale load cannot overwrite newer state. Loaded data goes to
 * onPanelDataLoaded with OPEN, possibly followed by a background refresh. An error is merged into
 * the panel state, and cancellation is logged with the room id rather than rethrown.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelFetchListWhenCloseSetting

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 打开面板时以缓存优先的方式请求面板数据，
 * 由 [GiftPanelCoordinatorViewModel.requestOpenPanel] 发起。
 *
 * 过时的请求与取消异常都会被忽略，以避免副作用。
 */
internal class RequestOpenPanelJob(
    private val model: GiftPanelCoordinatorViewModel,
    private val request: SessionInfo,
    private val requestId: Long
) {

    suspend fun run() {
        TraceLogger.begin("GiftPanelCoordinatorViewModel@b358.requestOpenPanel$1")
        try {
            model.updatePanelState { currentState -> currentState.copy(isLoading = true) }

            val panelState = model.panelBinding.fetchPanelData(request, FetchPolicy.CACHE_FIRST, null, null)

            // Throws CancellationException if the job was cancelled during the fetch; the catch
            // below logs it.
            coroutineContext.ensureActive()

            if (!model.isActiveRequest(requestId, "open")) {
                // Early returns skip the final end call, so they close the trace here.
                TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestOpenPanel$1")
                return
            }

            when (panelState) {
                is PanelDataEvent -> {
                    model.onPanelDataLoaded(panelState, PanelEvent.OPEN)
                    // A refresh is launched only when the data asks for a fetch on close and the
                    // close-fetch setting is off. The previous realTimeJob is cancelled first so
                    // it does not run alongside the new one.
                    if (panelState.fetchOnClose && !LiveGiftPanelFetchListWhenCloseSetting.getValue()) {
                        model.realTimeJob?.cancel(null)
                        model.realTimeJob = model.viewModelScope.launch(model.backgroundContext) {
                            UnifiedGiftApi.launchBackgroundRefresh(request)
                        }
                    }
                }

                is PanelLoadError -> {
                    model.updatePanelState { currentState ->
                        currentState.resolve(new = panelState)
                    }
                }
            }
        } catch (exception: CancellationException) {
            val roomId = request.roomId
            LogManager.w("GiftPanel.Coord", "[Coordinator] requestOpenPanel cancelled - roomId=$roomId", exception)
        }
        TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestOpenPanel$1")
    }
}
