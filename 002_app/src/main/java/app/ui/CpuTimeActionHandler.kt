/*
 * Turns thread and CPU actions into per-thread CPU accounting and one CPU report per collection
 * window. Thread actions create or update entries in CpuTimeState.threadCpuTimes. On ACTION_CLOSE
 * the handler pulls every thread's CPU time from native code and folds it into those entries. If a
 * baseline snapshot exists, it then builds a report of per-thread deltas with start and end state,
 * plus device and process CPU deltas against that snapshot. The encoded report is queued on
 * DiagnoseExecutor, after which the shared state is reset for the next window.
 */
package app.ui

import com.bytedance.otis.resource.cpu.CpuNative
import com.bytedance.otis.resource.thread.ThreadStatusNative
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class CpuTimeActionHandler : ActionHandlerBase() {
    override fun handleThreadAction(processName: String, nativePtr: Long, action: ThreadAction) {
        when (action) {
            ThreadAction.ACTION_SET_NAME -> {
                // Starts a fresh entry under this key, replacing any earlier one, with start time
                // and start state captured now and no end data yet.
                CpuTimeState.threadCpuTimes[processName] = CpuTimeEntry(
                    nativePtr,
                    0L,
                    PerfInfo.timeProvider.invoke(),
                    null,
                    PerfInfo.startStateProvider.invoke(),
                    null,
                )
            }

            ThreadAction.ACTION_EXIT_THREAD -> {
                // On exit, the thread's last nativePtr value goes through recordThreadCpu, which
                // adds any increase to its delta and stamps end time and end state.
                CpuTimeState.recordThreadCpu(nativePtr, processName)
            }

            else -> Unit
        }
    }

    @Throws(JSONException::class)
    override fun handleCpuAction(action: CpuAction) {
        // Every other CpuAction is ignored.
        if (action == CpuAction.ACTION_CLOSE) {
            val traceDir = DiagnosisDirHolder.rootDir
            val refreshMillis = CpuTimeState.lastRefreshMillis
            val threadTimes = HashMap<String, Long>()
            // Native failures are swallowed, so the report still goes out with whatever entries
            // the thread actions already recorded.
            try {
                ThreadStatusNative.getAllThreadCpuTime(threadTimes, refreshMillis)
            } catch (ignored: Throwable) {
            }
            // Each native key and value is passed as name and CPU time, the same way
            // ACTION_EXIT_THREAD records a single thread.
            for (entry in threadTimes.entries) {
                CpuTimeState.recordThreadCpu(entry.value, entry.key)
            }
            val snapshot = CpuTimeState.snapshot
            // Without a baseline snapshot nothing is reported, and because the reset below sits
            // inside this branch, the collected state is kept.
            if (snapshot != null) {
                val nowMs = System.currentTimeMillis()
                val otisCpuTime = CpuNative.dumpOtisCpuTime(true, true, true, null, false, false)
                otisCpuTime.setRefreshTime(nowMs)
                val cpuReport = CpuReportBuilder()

                val threadCpus = ArrayList<ThreadCpu>(CpuTimeState.threadCpuTimes.size)
                val entries = CpuTimeState.threadCpuTimes.entries.iterator()
                while (entries.hasNext()) {
                    val next = entries.next()
                    val threadName = next.key
                    val entry = next.value
                    val threadCpuBuilder = ThreadCpuBuilder()
                    threadCpuBuilder.threadName = threadName
                    threadCpuBuilder.cpuTime = entry.cpuTimeDelta
                    val maps = ThreadMapBuilder()
                    maps.time = entry.startTime
                    // Each state map is copied key by key into a JSONObject. JSONObject.put can
                    // throw JSONException, which the @Throws declaration passes on to the caller.
                    val cpuTimeJson = JSONObject()
                    val cpuTimeEntries = entry.startState.entries.iterator()
                    while (cpuTimeEntries.hasNext()) {
                        val cpuEntry = cpuTimeEntries.next()
                        cpuTimeJson.put(cpuEntry.key, cpuEntry.value)
                    }
                    maps.state = PerfReportHelper.jsonToString(cpuTimeJson)
                    threadCpuBuilder.startInfo = maps.build()

                    val nowMaps = ThreadMapBuilder()
                    nowMaps.time = entry.endTime
                    val nowJson = JSONObject()
                    val nowEntries = entry.endState.entries.iterator()
                    while (nowEntries.hasNext()) {
                        val cpuEntry = nowEntries.next()
                        nowJson.put(cpuEntry.key, cpuEntry.value)
                    }
                    nowMaps.state = PerfReportHelper.jsonToString(nowJson)
                    threadCpuBuilder.endInfo = nowMaps.build()
                    threadCpus.add(threadCpuBuilder.build())
                }

                cpuReport.threadCpus = ListUtils.immutableCopy(threadCpus)
                cpuReport.runnableInfos = CpuTimeState.runnableInfos
                // Device and process figures are differences from the baseline: devCpu at 5400 now
                // and 5000 in the snapshot reports 400.
                cpuReport.devCpu = otisCpuTime.devCpu - snapshot.devCpu
                cpuReport.devIdle = otisCpuTime.devIdle - snapshot.devIdle
                cpuReport.cpuCount = (CpuInfoHolder.coreCount.value as Number).toInt()
                cpuReport.procCpu = otisCpuTime.procCpu - snapshot.procCpu
                cpuReport.interval = CpuTimeState.intervalMillis
                cpuReport.sampleCount = CpuTimeState.sampleCount
                val threadMap = CpuTimeState.threadCpuTimes
                cpuReport.threadCount = threadMap.size

                val now = System.currentTimeMillis()
                val encoded = cpuReport.build().encode()
                val reportBuilder = PerfReportBuilder()
                reportBuilder.deviceId = PerfInfo.deviceId
                reportBuilder.appVersion = PerfInfo.appVersion
                val perfData = PerfDataBuilder()
                perfData.timestamp = now
                perfData.type = PerfDataType.TypeCpu.value
                perfData.payload = ByteString.Companion.of(*encoded.copyOf())
                reportBuilder.dataList.add(perfData.build())

                val request = CpuReportRequest(reportBuilder.build())
                // The report is already encoded before it is queued, so clearing the shared lists
                // and map below cannot alter what gets uploaded.
                DiagnoseExecutor.execute { request.run() }

                // Resets the window. Because snapshot becomes null, a later ACTION_CLOSE emits
                // nothing until a new snapshot is stored.
                CpuTimeState.snapshot = null
                CpuTimeState.sampleCount = 0
                threadMap.clear()
                CpuTimeState.runnableInfos.clear()
                CpuTimeState.collecting = false
            }
        }
    }
}
