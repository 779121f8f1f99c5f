/*
 * Forwards a downlink room-match signal into the view model's featureEnabledCache as a
 * RandomMatchFromMsgSuccess event, with trace begin and end around it. Unlike the start and cancel
 * flows, it does no session check, so every signal is published.
 */
package app.ui

import com.ss.android.ugc.aweme.hangout.component.interact.model.MultiTopLiveRoomMatchScene
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveRandomMatchViewModel

internal object SuspendCoroutineView5 {

    internal suspend fun MultiTopLiveRandomMatchViewModel.handleSignal(downLinkRoomMatchData: MultiTopLiveRoomMatchScene.DownLinkRoomMatchData) {
        MethodTrace.begin("MultiTopLiveRandomMatchViewModel@ffcf.roomMatchCallback\$1\$handleSignal\$1")
        featureEnabledCache.value = RandomMatchFromMsgSuccess(downLinkRoomMatchData)
        MethodTrace.end("MultiTopLiveRandomMatchViewModel@ffcf.roomMatchCallback\$1\$handleSignal\$1")
    }
}
