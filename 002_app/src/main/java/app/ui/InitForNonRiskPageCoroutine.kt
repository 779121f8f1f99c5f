/*
 * Sets up the non-risk message request page. It collects the view model's loading state with a
 * LoadingStateCollector, logs an enter_message_request_page event, and then starts the
 * follower-count update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM

class InitForNonRiskPageCoroutine(
    private val vm: MessageRequestPageVM,
) {
    suspend fun initForNonRiskPage() {
        TraceLogger.begin("MessageRequestPageVM@32a0.initForNonRiskPage$1")
        FlowUtils.collect(
            FlowUtils.asFlow(vm.loadingState),
            LoadingStateCollector(null),
        )
        EventLogger.logEvent("enter_message_request_page", true, 0, null, 28)
        // Launched in PriorityScoreUpdater's update scope rather than this coroutine's, so the
        // update's lifetime follows that scope.
        CoroutineLauncher.launch(
            PriorityScoreUpdater.updateScope.value,
            null,
            null,
            { KvUpdateStartCoroutine().startUpdate() },
            3,
        )
        TraceLogger.end("MessageRequestPageVM@32a0.initForNonRiskPage$1")
    }
}
