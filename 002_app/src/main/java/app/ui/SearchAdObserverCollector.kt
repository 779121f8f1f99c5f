/*
 * Ties search ad observation to the module's lifecycle owner. observeSearchAdWhileStarted is
 * restarted on each STARTED and cancelled on stop.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectSearchAdObservers(
    module: SearchAdModule
) {
    TraceLogger.begin("SearchAdAnoleModule@4d89.initObservers\$1")
    val lifecycleOwner = module.lifecycleOwner
    // With no lifecycle owner nothing is observed; only the trace marks run.
    if (lifecycleOwner != null) {
        val blockMethod: suspend CoroutineScope.() -> Unit =
            { observeSearchAdWhileStarted(module) }
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, blockMethod)
    }
    TraceLogger.end("SearchAdAnoleModule@4d89.initObservers\$1")
}
