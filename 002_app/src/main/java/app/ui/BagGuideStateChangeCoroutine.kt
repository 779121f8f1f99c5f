/*
 * Coroutine body that shows the controller's tooltip straight away, with no delay, between a pair
 * of trace marks.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class BagGuideStateChangeCoroutine(
    val controller: BagGuideTooltipWithoutAIController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("BagGuideTooltipWithoutAIController@63d8.onStateChange$1")
        controller.showTooltip()
        TraceLogger.markEnd("BagGuideTooltipWithoutAIController@63d8.onStateChange$1")
    }
}
