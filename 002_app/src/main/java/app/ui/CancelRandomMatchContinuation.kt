/*
 * Cancels a random match for the view model and publishes the outcome to featureEnabledCache as a
 * match event. The request runs inside runCatching, so any exception from the operator cast or the
 * cancel call goes to the failure branch. Both branches clear editExitApi. They then drop the
 * result if specialEventInfo is no longer the current session, so a late reply cannot overwrite a
 * newer session's state. Each return path pairs MethodTrace.begin with an end.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveRandomMatchViewModel

internal object SuspendCoroutineView4 {

    suspend fun MultiTopLiveRandomMatchViewModel.cancelRandomMatch(data: RandomMatchGuestCancelReq, specialEventInfo: Long) {
        MethodTrace.begin("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")

        val result = kotlin.runCatching {
            // Set before the cast and the call, so observers see the cancelling state even when
            // those throw.
            featureEnabledCache.value = RandomMatchCancelling
            val randomMatchApi = operatorProvider.value.operator as RandomMatchOperator
            randomMatchApi.cancelRandomMatch(data)
        }

        result.onSuccess {
            // Cleared before the session check, so it resets for stale replies too.
            editExitApi = false
            // A result that arrives after the session has changed is ignored
            if (!isCurrentSession(specialEventInfo)) {
                Logger7.i("MultiTopLiveRandomMatchVM", "cancelRandomMatch success dropped for stale session")
                MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")
                return
            }
            Logger7.i("MultiTopLiveRandomMatchVM", "cancelRandomMatch success")
            featureEnabledCache.value =
                CancelRandomMatchSucceed(it.logId)
            MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")
            return
        }?.onFailure {
            editExitApi = false
            if (!isCurrentSession(specialEventInfo)) {
                Logger7.i("MultiTopLiveRandomMatchVM", "cancelRandomMatch failure dropped for stale session")
                MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")
                return
            }
            Logger7.e("MultiTopLiveRandomMatchVM", "cancelRandomMatch failed, throwable=", it)
            CrashReporter.report(MainThreadExecutor3.get(), it, null)
            featureEnabledCache.value =
                CancelMatchFailedEvent(it)
            MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")
            return
        }
        MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.cancelRandomMatch\$1")
    }
}
