/*
 * Initializes the presenter, completes and awaits the init listener, then completes the view model
 * with the host, all inside one trace span.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onActivityCreate(getInternalId: AMECorePresenterImpl, initListener: InitListener, onInit: ActivityHost?) {
    TraceLogger.begin("AMECorePresenterImpl@6f97.onActivityCreate\$1")
    getInternalId.initialize()
    // The guard means a listener that is already completed is neither completed nor awaited again.
    if (!initListener.isCompleted()) {
        initListener.complete(Unit, this)
        initListener.await()
    }
    if (!getInternalId.getViewModel().isCompleted()) {
        val onInistance = getInternalId.getViewModel()
        onInistance.complete(onInit, this)
    }
    TraceLogger.end("AMECorePresenterImpl@6f97.onActivityCreate\$1")
}
