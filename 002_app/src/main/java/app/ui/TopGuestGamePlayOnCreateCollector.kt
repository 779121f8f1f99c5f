/*
 * Collects the widget's lazily held top guest config flow with a TopGuestGamePlayAction built from
 * the widget and 2. A missing view model or flow returns at once after closing the trace.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common.BaseTopGuestGamePlayWidget
import kotlinx.coroutines.CoroutineScope
import Y.TopGuestGamePlayAction

suspend fun CoroutineScope.collectTopGuestGamePlayOnCreate(
    widget: BaseTopGuestGamePlayWidget
) {
    TraceLogger.begin("BaseTopGuestGamePlayWidget@17c1.onCreate\$1\$1\$1")
    val flow = widget.viewModel?.lazyTopGuestConfig?.value
    if (flow == null) {
        TraceLogger.end("BaseTopGuestGamePlayWidget@17c1.onCreate\$1\$1\$1")
        return
    }
    flow.collect(TopGuestGamePlayAction(widget, 2))
}
