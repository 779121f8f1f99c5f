/*
 * Builds a flow from the view model's bot onboarding state and collects it with a
 * WaitingStatusCollector bound to both view models, inside a trace span.
 */
package app.ui

import Y.WaitingStatusCollector
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel

class ObserveWaitingStatusCoroutine(
    private val viewModel: MessageViewModel,
    private val sharedViewModel: TakoChatBotSharedViewModel
) {
    suspend fun run(): Unit {
        TraceLogger.begin("MessageViewModel@9229.observeWaitingStatus\$1")
        // A null botOnBoarding passes three nulls, and nothing is collected when createFlow
        // returns null.
        viewModel.botOnBoarding.let { onBoarding ->
            BotOnBoardingHandler.keys.createFlow(onBoarding?.status, onBoarding?.id, onBoarding?.extra)
        }?.collect(WaitingStatusCollector(viewModel, sharedViewModel))
        TraceLogger.end("MessageViewModel@9229.observeWaitingStatus\$1")
    }
}
