/*
 * Loads the user's moments for the campaign main page and publishes the outcome as MyMomentsState.
 * The fragment sets LOADING and then launches fetchMyMoments in viewModelScope. That call asks the
 * MyMomentsRepo operator for moments and maps the response status code to a MyMomentsStatus. It
 * also reports success, server errors or exceptions to EventTracker under the caller's event code.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsMainRequest
import common.MomentCell
import common.MyMomentsRepo
import common.MyMomentsState
import common.MyMomentsStatus
import common.OperatorLazy
import kotlinx.coroutines.Job
import zen.EventTracker

class MyMomentsSharedViewModel : AssemViewModel<MyMomentsState>() {
    /**
     * 在MyMomentsSharedViewModel中添加job引用以在onCleared中取消
     */
    private var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }

    /**
     * Resolves the MyMomentsRepo bound to this view model on first use; every fetchMyMoments call
     * reads its operator again.
     */
    private val operatorLazy = OperatorLazy(this, MyMomentsRepo::class)

    override fun defaultState(): MyMomentsState = MyMomentsState()

    /**
     * eventCode may be null, as the ability handler in the fragment passes; it goes unchanged to
     * both the new request tracker and the shared tracker lookup.
     */
    suspend fun fetchMyMoments(eventCode: String?, ucodeNumber: String) {
        val tracker = EventTracker.newTracker(eventCode, "main_api_request")
        tracker.start()
        try {
            val operator = operatorLazy.value.operator
            val request = MyMomentsMainRequest(10000, ucodeNumber)
            val response = operator.fetchMoments(request)

            // Only status 0 counts as success; each aweme under featuredVideoInfo becomes one
            // MomentCell, and a null anywhere in that chain gives an empty list rather than an
            // error.
            if (response.statusCode == 0) {
                val moments = mutableListOf<MomentCell>()
                response.data?.featuredVideoInfo?.awemeModelList?.forEach { aweme ->
                    moments.add(MomentCell(aweme))
                }
                setState { copy(status = MyMomentsStatus.SUCCESS, moments = moments, response = response) }
                tracker.finish(null)
            } else if (response.statusCode == 2103) {
                setState { copy(status = MyMomentsStatus.USER_BANNED) }
            } else if (response.statusCode == 2102) {
                setState { copy(status = MyMomentsStatus.FEED_LIMIT_REACHED) }
            } else {
                setState { copy(status = MyMomentsStatus.ERROR) }
            }

            // Every non-zero code, including 2102 and 2103, is recorded as an error on both the
            // request tracker and the tracker shared under eventCode, e.g. 2103 is tagged
            // net_server_2103.
            if (response.statusCode != 0) {
                tracker.markError("net_server_${response.statusCode}")
                tracker.end()
                val globalTracker = EventTracker.trackerFor(eventCode)
                globalTracker.markError("net_server_${response.statusCode}")
                globalTracker.end()
            }
        } catch (e: Exception) {
            setState { copy(status = MyMomentsStatus.ERROR) }
            tracker.failWith(e)
            tracker.end()
            val globalTracker = EventTracker.trackerFor(eventCode)
            globalTracker.failWith(e)
            globalTracker.end()
        }
    }
}
