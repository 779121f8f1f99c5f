/*
 * Coroutine body that shows the controller's tooltip after a configured delay, wrapped in trace
 * marks.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BagGuideNewUserBubbleCoroutine(
    val controller: BagGuideTooltipWithoutAIController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("BagGuideTooltipWithoutAIController@63d8.tryShowNewUserBubble$1")
        // The delay is read from the config on each run, and cancelling during the wait skips
        // showTooltip and the end mark.
        delay(controller.getConfig().delayShowTime)
        controller.showTooltip()
        TraceLogger.markEnd("BagGuideTooltipWithoutAIController@63d8.tryShowNewUserBubble$1")
    }
}
