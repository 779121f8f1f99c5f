/*
 * Collects the top guest state flow of the widget's view model with a TopGuestGamePlayAction built
 * from the widget and 3. It returns early when the view model or the chosen flow is null.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common.BaseTopGuestGamePlayWidget
import kotlinx.coroutines.CoroutineScope
import Y.TopGuestGamePlayAction

suspend fun CoroutineScope.collectTopGuestGamePlayState(
    widget: BaseTopGuestGamePlayWidget
) {
    TraceLogger.begin("BaseTopGuestGamePlayWidget@17c1.onCreate\$1\$1\$2")
    val viewModel = widget.viewModel
    if (viewModel == null) {
        TraceLogger.end("BaseTopGuestGamePlayWidget@17c1.onCreate\$1\$1\$2")
        return
    }
    // A negative initState reads the lazy holder; otherwise the flow is cached on first use.
    val flow =
        if (viewModel.initState < 0) {
            viewModel.lazyTopGuestState.value
        } else {
            // createGameModel runs only while dataChannel is null; its eventFlow is stored so
            // later calls reuse it.
            viewModel.dataChannel ?:
            viewModel.createGameModel().eventFlow.also { viewModel.dataChannel = it }
        }
    if (flow == null) {
        TraceLogger.end("BaseTopGuestGamePlayWidget@17c1.onCreate\$1\$1\$2")
        return
    }
    flow.collect(TopGuestGamePlayAction(widget, 3))
}
