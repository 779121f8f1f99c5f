package app.ui

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew

/**
 * Blocks until Lynx of [fragment] is ready or five seconds have passed, then
 * reports the result on the main dispatcher.
 *
 * @param fragment the fragment whose data is updated
 * @param onUpdateFinish called once the update is done
 * @param logPass passed on for reporting
 */
suspend fun UpdateDataWhenLynxReadyInnerCoroutine(fragment: DynamicSingleIntermediateFragmentNew, onUpdateFinish: Function0<Unit>, logPass: String) {
    val traceName = "DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady$1$1"
    TraceLogger.begin(traceName)
    val start = System.currentTimeMillis()
    var lynxReady: Boolean = false
    try {
        // await returns false on timeout and true once the latch reaches zero; an interrupt or
        // other exception counts as not ready.
        lynxReady = fragment.lynxReadyLatch.await(5000, java.util.concurrent.TimeUnit.MILLISECONDS)
    } catch (e: Exception) {
        lynxReady = false
    }
    // The report runs on Main whether or not Lynx got ready; start lets it measure the wait.
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { LynxReadyReportAction(onUpdateFinish, start, logPass, lynxReady, fragment) }
    TraceLogger.end(traceName)
}
