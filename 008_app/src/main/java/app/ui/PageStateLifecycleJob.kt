/*
 * Coroutine body that runs a page state collection job each time the owner's lifecycle reaches
 * minState, and cancels that job when the lifecycle falls below it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PageStateLifecycleJob(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val self: CameraModeSwitchBar,

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TTMainPreviewTitleWidget@434a.pageStateObserver\$\$inlined\$launchAndCollectIn\$default\$1")
        // repeatOnLifecycle suspends until the owner is destroyed, restarting the collection on
        // each return to minState, so the trace end below waits until then.
        owner.repeatOnLifecycle(minState, PageStateCollectJob(flow, self))
        TraceLogger.end("TTMainPreviewTitleWidget@434a.pageStateObserver\$\$inlined\$launchAndCollectIn\$default\$1")
    }
}
