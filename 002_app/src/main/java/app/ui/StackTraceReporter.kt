/*
 * Turns a sampled StackReport into an uploaded stack-trace report. reportStackIfNeeded first
 * forwards the scene name to a listener. It then rewrites every sample's frame addresses in place
 * into SymbolTable indexes and asks Sliver to symbolize the distinct addresses. Only with a
 * non-empty result does it call reportStack, which wraps the rewritten samples, timing and symbol
 * text into builders inside a PerfReport and queues a BackgroundTaskRequest.
 */
package app.ui

import com.bytedance.otis.protos.MethodStack
import com.bytedance.sliver.Sliver
import java.util.ArrayList
import okio.ByteString

object StackTraceReporter {
    const val DEFAULT_FLAG = 0

    fun reportStackIfNeeded(report: StackReport, timeMs: Int, sampleCount: Int) {
        val lines = report.sceneName
        // The listener is notified before the symbol check, so it fires even when no report is
        // sent.
        if (lines.isNotEmpty()) {
            StackListenerHolder.listener?.onSceneStack(timeMs, lines)
        }
        // When SymbolCacheFlag.disabled is set, only the scene listener runs and nothing is
        // uploaded.
        if (SymbolCacheFlag.disabled) return
        try {
            val table = SymbolTable()
            val samples = report.samples
            for (sample in samples) {
                val addrs = sample.frames
                if (addrs.isEmpty()) continue
                // Replace each address with its index in the symbol table
                var index = addrs.size - 1
                while (index >= 0) {
                    val addr = addrs[index]
                    // Each new address takes the next index and repeats reuse it. Walking from the
                    // end, frames 500, 700, 500 become 0, 1, 0.
                    val mapping = table.indexMap.getOrPut(addr) {
                        table.nextIndex.also { table.nextIndex = it + 1 }
                    }
                    addrs[index] = mapping.toLong()
                    index--
                }
            }
            val trace = if (table.indexMap.keys.isEmpty()) {
                ""
            } else {
                // The array holds each distinct address once, in the key iteration order of
                // indexMap, and that order is what Sliver receives.
                val array = LongArray(table.indexMap.keys.size)
                var pos = 0
                for (key in table.indexMap.keys) {
                    array[pos++] = key.toLong()
                }
                try {
                    Sliver.getStackTrace(array)
                } catch (ignored: Throwable) {
                    ""
                }
            }
            // An empty symbol string means no frames or a failed Sliver call, and the method ends
            // without reporting.
            if (trace.isEmpty()) return
            reportStack(report, trace, timeMs, sampleCount)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Expects the frames to hold the index values written by reportStackIfNeeded, paired with the
     * matching symbols string.
     */
    fun reportStack(report: StackReport, trace: String, timeMs: Int, sampleCount: Int) {
        val sample = StackSampleBuilder()
        val methodStacks = ArrayList<MethodStack>()
        for (entry in report.samples) {
            val method = MethodStackBuilder()
            method.startTime = report.startTime
            method.stackType = StackType.SliverType.value
            // Frames are copied into a new list, so the built message does not hold the report's
            // own frame array.
            val frames = ArrayList<Long>(entry.frames.size)
            for (frame in entry.frames) {
                frames.add(frame)
            }
            method.frames = frames
            method.sceneName = report.sceneName
            method.count = entry.count
            methodStacks.add(method.build())
        }
        sample.methodStacks = methodStacks
        sample.sampleCount = sampleCount.toLong()
        sample.cost = report.cost
        sample.tag = report.tag
        val processInfo = ProcessInfoBuilder()
        processInfo.startTime = report.startTime
        processInfo.endTime = report.endTime
        sample.processInfo = processInfo.build()
        val threadInfo = ThreadInfoBuilder()
        // CPU start and end times are filled from the same report times as the wall-clock fields.
        threadInfo.cpuStartTime = report.startTime
        threadInfo.cpuEndTime = report.endTime
        threadInfo.startTime = report.startTime
        threadInfo.endTime = report.endTime
        sample.threadInfo = threadInfo.build()

        val stackTrace = StackTraceBuilder()
        stackTrace.symbols = trace
        stackTrace.samples.add(sample.build())

        val now = System.currentTimeMillis()
        val encoded = stackTrace.build().encode()
        val reportBuilder = PerfReportBuilder()
        reportBuilder.deviceId = PerfInfo.deviceId
        reportBuilder.appVersion = PerfInfo.appVersion
        val perfData = PerfDataBuilder()
        perfData.timestamp = now
        // The data type field is set from timeMs here, not from a PerfDataType constant.
        perfData.type = timeMs
        perfData.payload = ByteString.Companion.of(*encoded.copyOf())
        reportBuilder.dataList.add(perfData.build())

        // The upload runs on DiagnoseExecutor, with the payload already encoded.
        val request = BackgroundTaskRequest(reportBuilder.build())
        DiagnoseExecutor.execute { request.run() }
    }
}
