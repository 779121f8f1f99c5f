/*
 * Coroutine body that hands each event from the widget view model's event flow to a collector
 * adapter; when the view model or its flow is null, it closes the trace section and returns.
 */
package app.ui

import Y.FluencyCollectAdapter

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcAnchorWidget

import kotlinx.coroutines.CoroutineScope

class AigcAnchorOnCreateCoroutine(private val widget: AigcAnchorWidget) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AigcAnchorWidget@9546.onCreate$2")
        val eventFlow = widget.viewModel?.eventFlow
        if (eventFlow == null) {
            TraceLogger.end("AigcAnchorWidget@9546.onCreate$2")
            return
        }
        eventFlow.collect(FluencyCollectAdapter(widget, 4))
    }
}
