/*
 * Under the registry's mutex, ensures the registry is loaded and collects the timing strategies
 * stored for a key. It then launches one coroutine per strategy in the given scope. The mutex is
 * released in finally, even on failure.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun triggerTimingJob(scope: CoroutineScope,registry: TriggerRegistry,canLazyRegister: Boolean,key: String){
    TraceLogger.begin("IncentiveHeadlessJSManager@c20a.triggerTiming\$1\$1")
    val __mutex = registry.mutex
    val __owner = null
    __mutex.lock(__owner)
    try {
        registry.ensureLoaded()
        // Nothing to trigger when lazy registration is allowed and the key is not registered yet
        if (canLazyRegister && !registry.secondary.containsKey(key)) {
        } else {
            val strategyList = ArrayList<TaskTimingStrategy>()
            // Primary entries take precedence, and secondary is read only when primary has no list
            // for the key.
            registry.primary[key]?.let {
                strategyList.addAll(it)
            } ?: registry.secondary[key]?.let {
                strategyList.addAll(it)
            }
            for (strategy in strategyList) {
                // Launched coroutines may run after the mutex is released, so the trigger calls
                // are not guarded by it.
                scope.launch {
                    if (strategy.timing) {
                        registry.trigger(strategy.triggerTiming, strategy.value)
                    }
                }
            }
        }
    } finally {
        __mutex.unlock(__owner)
    }
    TraceLogger.end("IncentiveHeadlessJSManager@c20a.triggerTiming\$1\$1")
}
