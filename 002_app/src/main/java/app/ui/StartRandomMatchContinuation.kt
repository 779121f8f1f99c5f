/*
 * Starts a random match and publishes its progress to featureEnabledCache: RandomMatchStarting
 * first, then a succeeded or failed event. The request takes its app and live ids from the host
 * context, its source from MultiTopLiveHelper's conversion, and the given aggId. It is sent
 * through the operator cast to RandomMatchOperator. As in the cancel flow, replies for a session
 * other than specialEventInfo are dropped.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartReq
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveRandomMatchViewModel
import java.util.concurrent.CancellationException

internal object SuspendCoroutineView3 {

    suspend fun MultiTopLiveRandomMatchViewModel.startRandomMatch(reqFrom: String, aggId: Long, specialEventInfo: Long) {
        MethodTrace.begin("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")

        // A failed service lookup, cast or request ends in the failure branch.
        val result = kotlin.runCatching {
            featureEnabledCache.value = RandomMatchStarting
            val request = RandomMatchStartReq().apply {
                this.appId = ServiceLocator3.getService(IHostAppContext::class.java).appId()
                this.liveId = ServiceLocator3.getService(IHostAppContext::class.java).liveId()
                this.reqFrom = MultiTopLiveHelper.convertReqFrom(reqFrom)
                this.aggId = aggId
            }
            val randomMatchApi = operatorProvider.value.operator as RandomMatchOperator
            randomMatchApi.startRandomMatch(request)
        }

        result.onSuccess { response ->
            // A result that arrives after the session has changed is ignored
            if (!isCurrentSession(specialEventInfo)) {
                Logger7.i("MultiTopLiveRandomMatchVM", "startRandomMatch success dropped for stale session")
                MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")
                return
            }
            // A null room list is logged as the text null.
            Logger7.i("MultiTopLiveRandomMatchVM", "startRandomMatch success, recommendedRooms= ${response.data?.recommendedRooms?.joinToString(",") { room -> room.toString() }}")
            // Null data or null recommendedRooms pass through as null to both diContainer and the
            // success event.
            diContainer.postValue(response.data?.recommendedRooms)
            featureEnabledCache.value = StartMatchSucceedEvent(
                response.data?.recommendedRooms,
                response.logId
            )
            MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")
            return
        }?.onFailure { throwable ->
            if (!isCurrentSession(specialEventInfo)) {
                Logger7.i("MultiTopLiveRandomMatchVM", "startRandomMatch failure dropped for stale session")
                MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")
                return
            }
            Logger7.e("MultiTopLiveRandomMatchVM", "startRandomMatch failed, throwable=", throwable)
            // A cancellation is neither reported nor published, so RandomMatchStarting stays the
            // last state this call set.
            if (throwable !is CancellationException) {
                // Other failures are reported with a string resource as the message, then
                // published as StartMatchFailedEvent.
                CrashReporter.report(
                    MainThreadExecutor3.get(),
                    throwable,
                    ResourceHelper.getString(2131844003)
                )
                featureEnabledCache.value =
                    StartMatchFailedEvent(throwable)
            }
            MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")
            return
        }
        MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.startRandomMatch\$1")
    }
}
