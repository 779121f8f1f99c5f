package app.ui

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew

/**
 * Waits for Lynx of [fragment] to get ready on the IO dispatcher.
 *
 * @param fragment the fragment whose data is updated
 * @param onUpdateFinish called once the update is done
 * @param logPass passed on for reporting
 */
suspend fun UpdateDataWhenLynxReadyCoroutine(fragment: DynamicSingleIntermediateFragmentNew, onUpdateFinish: Function0<Unit>, logPass: String) {
    val traceName = "DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady$1"
    TraceLogger.begin(traceName)
    // The inner step blocks on a latch for up to five seconds, so it runs on IO and not the
    // caller's thread.
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { UpdateDataWhenLynxReadyInnerCoroutine(fragment, onUpdateFinish, logPass) }
    TraceLogger.end(traceName)
}
