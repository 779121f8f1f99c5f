/*
 * Shared mutable state for one CPU collection window: per-thread entries keyed by name, a baseline
 * OtisCPUTime snapshot, sample count and interval, and queued runnable infos. CpuTimeActionHandler
 * fills the entries through recordThreadCpu and clears everything after reporting. Only collecting
 * is volatile, and threadCpuTimes is a ConcurrentHashMap.
 */
package app.ui

import com.bytedance.otis.protos.RunnableInfo
import com.bytedance.otis.resource.cpu.OtisCPUTime
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object CpuTimeState {
    @Volatile
    var collecting: Boolean = false
    var sampleCount: Int = 0
    var intervalMillis: Long = 1000L
    var snapshot: OtisCPUTime? = null
    var lastRefreshMillis: Long = 0L
    val threadCpuTimes = ConcurrentHashMap<String, CpuTimeEntry>()
    var runnableInfos: MutableList<RunnableInfo> = ArrayList()
    val processNameKey = LazyFactory.create { ProcessUtils.currentProcessName() }
    val threadNameKey = LazyFactory.create { ThreadUtils.currentThreadName() }

    fun recordThreadCpu(nativePtr: Long, processName: String) {
        val existing = threadCpuTimes[processName]
        if (existing != null) {
            val previous = existing.lastCpuTime
            // Only increases count. With previous 120 and nativePtr 150, the delta grows by 30. A
            // drop to 100 adds nothing, but it still becomes the new baseline.
            if (nativePtr > previous) {
                existing.cpuTimeDelta += nativePtr - previous
            }
            existing.lastCpuTime = nativePtr
            existing.endTime = PerfInfo.timeProvider.invoke()
            existing.endState = PerfInfo.endStateProvider.invoke()
        } else {
            // A name seen for the first time gets a new entry with end time and end state set and
            // null start data.
            threadCpuTimes[processName] = CpuTimeEntry(0L, nativePtr, null, PerfInfo.timeProvider.invoke(), null, PerfInfo.endStateProvider.invoke())
        }
    }
}
