/*
 * Loads one page of hangout room feed items and publishes them through the view model's state.
 * refreshPlayFeedData skips the request while state.isLoading is set, otherwise sets it and starts
 * fetchPlayFeedData on the IO dispatcher. fetchPlayFeedData checks for a host context and network
 * use, builds a refresh feed key and asks the operator in operatorHolder for the feed. Each
 * outcome (empty, success or error) reports a PreloadEvent timed from the fetch start and notifies
 * the trace session's tracker. Each outcome also clears isLoading in state, and a successful
 * result is also cached in HangoutDataCache under the caller's scene.
 */
package com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel

import app.ui.AlbumResponseLoader
import app.ui.FeatureFlags
import app.ui.FeedSource
import app.ui.HangoutApiErrorReason
import app.ui.HangoutDataCache
import app.ui.HangoutRoomFeedState
import app.ui.HangoutTraceMgr
import app.ui.Logger
import app.ui.MultiRoomPreloadEventUtil
import app.ui.OperatorHolder
import app.ui.PreloadEvent
import app.ui.ServiceLocator
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.live.model.LiveFeedDraw
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveParmasConfigSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HangoutRoomFeedViewModel : AssemViewModel<HangoutRoomFeedState>() {

    /**
     * A LiveData flag kept apart from isLoading in HangoutRoomFeedState, and refreshPlayFeedData
     * checks only the state flag.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Supplies the operator whose fetchFeed call fetchPlayFeedData uses to load the feed.
     */
    val operatorHolder = AlbumResponseLoader(this) { OperatorHolder() }

    override fun defaultState() = HangoutRoomFeedState()

    // Request scene: 1 = refresh, 2 = load more, 3 = preload; anything else counts as refresh.
    fun buildFeedKey(requestScene: Int): String {
        val config = MultiGuestTopLiveParmasConfigSetting
        val pageEnterFrom = config.topLivePageEnterFrom
        val enterMethod = config.feedCardEnterMethodV2
        val suffix = when (requestScene) {
            2 -> "_loadmore"
            3 -> "_preload"
            else -> "_refresh"
        }
        // Example: with enter-from "a", enter method "b" and scene 2, the key is
        // normalizeEnterFrom("a_b") followed by "_loadmore"; scene 7 gives the "_refresh" suffix
        // instead.
        return "${LiveFeedDraw.normalizeEnterFrom("${pageEnterFrom}_$enterMethod")}$suffix"
    }

    suspend fun fetchPlayFeedData(
        scene: FeedSource,
        sceneName: String
    ) {
        // Start of the timing; each reported PreloadEvent gives its costMs as the time elapsed
        // since this value.
        val startTime = System.currentTimeMillis()
        HangoutTraceMgr.session?.tracker?.onFetchStart(startTime)
        try {
            val topLiveService = ServiceLocator.resolve(IHostAppContext::class.java)
            val ctx = topLiveService.context()
            // Stops before any request, putting the reason in state.error and clearing isLoading
            // so a later refresh is not blocked.
            if (ctx == null) {
                Logger.w(TAG, "fetchPlayFeedData: context is null")
                setState { copy(isLoading = false, error = "topLiveContext is null") }
                return
            }

            // A failing check counts the same as having no network.
            val networkAvailable = try {
                FeatureFlags.networkRequiredFunctionUsable()
            } catch (e: Exception) {
                false
            }
            if (!networkAvailable) {
                Logger.w(TAG, "fetchPlayFeedData: network not available")
                setState { copy(isLoading = false, error = "network not available") }
                return
            }

            // Always builds the refresh key (scene 1), so the key ends in "_refresh" no matter
            // which FeedSource the caller passed.
            val feedKey = buildFeedKey(1)
            val operator = operatorHolder.value.operator
            val response = operator.fetchFeed(true, feedKey, 0L, null, true)

            // A null list and an empty list both take this path: the load counts as finished with
            // no items, and state.error keeps its earlier value.
            if (response.data.isNullOrEmpty()) {
                Logger.d(TAG, "fetchPlayFeedData: response data is empty")
                MultiRoomPreloadEventUtil.report(
                    PreloadEvent(
                        enmFrom = MultiGuestTopLiveParmasConfigSetting.feedCardEnterMethodV2,
                        sceneName = sceneName,
                        step = "HangoutRoomFeedVM#fetchPlayFeedData empty",
                        costMs = System.currentTimeMillis() - startTime,
                        resultType = "empty",
                        logId = response.logId,
                        errorMessage = "response.data is empty"
                    )
                )
                HangoutTraceMgr.session?.tracker?.onFetchEmpty(
                    System.currentTimeMillis(),
                    response.logId
                )
                setState {
                    copy(isLoading = false, dataItems = emptyList(), isLoadFinish = true)
                }
                return
            }

            Logger.d(
                TAG,
                "fetchPlayFeedData: success, items=${response.data?.size}"
            )
            MultiRoomPreloadEventUtil.report(
                PreloadEvent(
                    enmFrom = MultiGuestTopLiveParmasConfigSetting.feedCardEnterMethodV2,
                    sceneName = sceneName,
                    step = "HangoutRoomFeedVM#fetchPlayFeedData success",
                    costMs = System.currentTimeMillis() - startTime,
                    resultType = "success",
                    logId = response.logId
                )
            )
            // The list is non-empty by now, so the fallback only satisfies nullability.
            val dataItems = response.data ?: emptyList()
            HangoutTraceMgr.session?.tracker?.onFetchSuccess(
                System.currentTimeMillis(),
                response.logId
            )
            HangoutTraceMgr.session?.tracker?.markStep(
                System.currentTimeMillis(),
                "HangoutRoomFeedVM#fetchPlayFeedData"
            )
            if (dataItems.isNotEmpty()) {
                // Tags the cached items with the scene passed in by the caller and with a string
                // naming this step.
                HangoutDataCache.put(dataItems, scene, "HangoutRoomFeedVM#fetchPlayFeedData")
            }
            setState {
                copy(
                    isLoading = false,
                    dataItems = dataItems,
                    isLoadFinish = true,
                    videoList = response.data ?: emptyList(),
                    error = null
                )
            }
        } catch (e: Exception) {
            // Rethrows cancellation so the coroutine stops as it should and a cancelled job is not
            // logged or reported as a fetch error. The kotlinx CancellationException is this same
            // JVM type.
            if (e is CancellationException) throw e
            Logger.e(TAG, "fetchPlayFeedData: exception", e)
            // Turns the exception into a log id, status code and message. A missing log id is sent
            // as an empty string.
            val errorInfo = HangoutApiErrorReason.fromException(e)
            MultiRoomPreloadEventUtil.report(
                PreloadEvent(
                    enmFrom = MultiGuestTopLiveParmasConfigSetting.feedCardEnterMethodV2,
                    sceneName = sceneName,
                    step = "HangoutRoomFeedVM#fetchPlayFeedData error",
                    costMs = System.currentTimeMillis() - startTime,
                    resultType = "error",
                    logId = errorInfo.logId ?: "",
                    statusCode = errorInfo.statusCode?.toString(),
                    errorMessage = errorInfo.errorMessage
                )
            )
            HangoutTraceMgr.session?.tracker?.onFetchError(
                System.currentTimeMillis(),
                errorInfo.logId ?: "",
                errorInfo.errorMessage
            )
            // Only isLoading changes here, so the earlier items and error in state stay as they
            // were.
            setState {
                copy(isLoading = false)
            }
        }
    }

    fun refreshPlayFeedData(
        scene: FeedSource,
        sceneName: String,
        forceRefresh: Boolean
    ) {
        Logger.d(
            TAG,
            "refreshPlayFeedData: scene=$scene, forceRefresh=true"
        )

        // Drops the call while a fetch is running. Each exit of fetchPlayFeedData, except one
        // through cancellation, sets isLoading back to false.
        val currentState = state
        if (currentState.isLoading) {
            Logger.d(TAG, "refreshPlayFeedData: already loading, skip")
            return
        }

        setState { copy(isLoading = true) }

        // Runs the suspend fetch off the main thread, inside the view model's own coroutine scope.
        assemVMScope.launch(Dispatchers.IO) {
            fetchPlayFeedData(scene, sceneName)
        }
    }

    companion object {
        private const val TAG = "HangoutRoomFeedVM"
    }
}
