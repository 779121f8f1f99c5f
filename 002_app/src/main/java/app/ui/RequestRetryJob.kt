/*
 * Retries panel loading from the network only, and only for a positive room id. It rebuilds the
 * session as a retry without extra params, stores it as roomSession, and marks the state as
 * loading before fetching. After the fetch it checks for cancellation and confirms requestId is
 * still the active "retry" request, so a superseded retry leaves state untouched. Data goes to
 * onPanelDataLoaded with RETRY, and an error is merged into the panel state.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

/**
 * 请求重新加载面板数据的协程任务。
 */
internal class RequestRetryJob(
    private val model: GiftPanelCoordinatorViewModel,
    private val requestId: Long
) {

    suspend fun run() {
        TraceLogger.begin("GiftPanelCoordinatorViewModel@b358.requestRetry$1")
        try {
            // A room id of zero or less means no room to load, so neither the loading flag nor a
            // fetch happens.
            if (model.roomSession.roomId <= 0L) {
                TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestRetry$1")
                return
            }

            val session = model.buildSessionInfo().copy(
                isRetry = true,
                extraParams = null
            )
            // Stored before fetching, so the cancellation log reads its room id from this retry
            // session.
            model.roomSession = LoadedSession(session)
            model.updatePanelState { currentState -> currentState.copy(isLoading = true) }

            val panelState = model.panelBinding.fetchPanelData(session, FetchPolicy.NETWORK_ONLY, null, null)

            // Throws if cancelled during the fetch, which the catch below turns into a warning
            // log.
            coroutineContext.ensureActive()

            if (!model.isActiveRequest(requestId, "retry")) {
                TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestRetry$1")
                return
            }

            when (panelState) {
                is PanelDataEvent -> {
                    model.onPanelDataLoaded(panelState, PanelEvent.RETRY)
                }

                is PanelLoadError -> {
                    // A load error replaces nothing directly; the current state resolves it into
                    // its own copy.
                    model.updatePanelState { currentState ->
                        currentState.resolve(new = panelState)
                    }
                }
            }
        } catch (exception: CancellationException) {
            val roomId = model.roomSession.roomId
            LogManager.w("GiftPanel.Coord", "[Coordinator] requestRetry cancelled - roomId=$roomId", exception)
        }
        TraceLogger.end("GiftPanelCoordinatorViewModel@b358.requestRetry$1")
    }
}
