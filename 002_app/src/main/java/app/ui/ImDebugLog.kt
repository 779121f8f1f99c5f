/*
 * Dumps debug info through a lazily fetched debug service, but only in offline or regression-test
 * runs. The message text is not passed on.
 */
package app.ui

import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService

object ImDebugLog {

    private val debugService: LazyValue<IIMDebugService?> =
        LazyFactory.create { ServiceManager.get().getService(IIMDebugService::class.java) }

    /**
     * Computed once when the object is first used, so later changes to these analytics flags are
     * not seen.
     */
    private val debugEnabled = AnalyticsParams.get().isOffline() ||
            AnalyticsParams.get().isRegressionTest()

    fun logDebug(message: String) {
        if (!debugEnabled) return
        debugService.value?.dumpDebugInfo()
    }

    fun logDebugOnly(message: String) {
        if (!debugEnabled) return
        debugService.value?.dumpDebugInfo()
    }

}
