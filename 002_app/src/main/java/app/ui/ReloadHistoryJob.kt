/*
 * Reloads the current conversation's history through the onboarding handler, then clears the view
 * model's reloading flag whether the load returns or throws.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import kotlin.jvm.internal.AwS547S0100000_13_I1

suspend fun reloadHistoryJob(handler: BotOnBoardingHandler, model: MessageViewModel, requestId: Long, requestType: Int, requestSource: String) {
    TraceLogger.begin("MessageViewModel@9229.reloadCurrentConversationHistory\$2")
    try {
        // Both callbacks are the same class built from identical arguments and differ only in the
        // trailing constant; this reload allows two automatic retries and reports the network as
        // not connected.
        handler.loadHistory(
            isReloading = true, isNetworkConnected = false,
            autoRetryCountRemaining = 2,
            resetAfterMessageClearFlag = true, callbacks = TakoCallbackPair(
                onSuccess = AwS547S0100000_13_I1(
                    model, requestId,
                    requestType,
                    requestSource,
                    152,
                ), onError = AwS547S0100000_13_I1(
                    model, requestId,
                    requestType,
                    requestSource,
                    153,
                ),
            ),
        )
    } finally {
        // Clearing the flag in finally stops an exception from leaving reloading stuck at true.
        model.reloading.set(false)
    }
    TraceLogger.end("MessageViewModel@9229.reloadCurrentConversationHistory\$2")
}
