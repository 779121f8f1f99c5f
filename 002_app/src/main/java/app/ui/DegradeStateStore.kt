/*
 * Records the latest degrade decision per target in a concurrent map keyed by the target's
 * ordinal, storing 1 for degraded and 0 otherwise.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object DegradeStateStore {
    @JvmField
    val cacheMap = lazy { ConcurrentHashMap<Int, Int>() }
    @JvmField
    val targetIds = lazy { DegradeTarget.values().associateWith { it.ordinal } }

    @JvmStatic
    fun updateDegradeState(target: DegradeTarget, degraded: Boolean) {
        val status = targetIds.value[target] ?: return
        cacheMap.value.put(status, if (degraded) 1 else 0)
    }
}
