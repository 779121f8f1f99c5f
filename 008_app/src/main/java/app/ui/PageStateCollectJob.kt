/*
 * Coroutine body that collects the flow and hands each emitted item to a collector wrapper built
 * from the running scope and the camera mode switch bar.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PageStateCollectJob(
    private val flow: Flow<*>,
    private val self: CameraModeSwitchBar,

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TTMainPreviewTitleWidget@434a.pageStateObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")
        flow.collect(CollectorWrapper(scope, self))
        // Reached only when the flow completes normally; a cancelled collection throws out of
        // collect first.
        TraceLogger.end("TTMainPreviewTitleWidget@434a.pageStateObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    }
}
