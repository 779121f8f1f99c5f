/*
 * Turns a finished session's message records into one MonitorReport and hands it to each listener
 * when run. Wall, busy and idle time come from the record timestamps. Records are split into phase
 * and non-phase sets, and non-phase ones are grouped under a key cut from handlerInfo and ranked
 * by duration. LoopMonitor.config supplies topLimit and printEnabled.
 */
package app.ui

/**
 * 汇总消息记录生成 MonitorReport，并推送给监听者。
 */
class MainLoopReportTask(
    private val sessionId: String,
    private val endReason: String,
    private val records: List<MessageRecord>,
    private val listeners: List<TraceListener>
) : Runnable {
    override fun run() {
        publishReport()
    }

    private fun publishReport() {
        val config = LoopMonitor.config
        val report: MonitorReport
        // With no records, every total is zero and every list is empty, so first() and last()
        // never run on an empty list; this zero report is still delivered.
        if (records.isEmpty()) {
            report = MonitorReport(
                sessionId = sessionId,
                endReason = endReason,
                totalDurationMs = 0L,
                busyDurationMs = 0L,
                idleDurationMs = 0L,
                totalMessageCount = 0,
                phaseDetails = emptyList(),
                otherGroups = emptyList(),
                otherMessageCount = 0,
                otherTotalMs = 0L,
                topSlowMessages = emptyList(),
                allSlowMessages = emptyList()
            )
        } else {
            // 总耗时、忙碌时间、空闲时间计算
            val minDispatch = records.first().dispatchTimeNs
            // Assumes the records are in time order, so the first dispatch and the last finish
            // bound the session. For example, 0 ns to 10_000_000 ns gives 10 ms.
            val maxFinish = records.last().finishTimeNs
            val totalDurationNs = maxFinish - minDispatch
            val totalDurationMs = totalDurationNs / 1_000_000
            var busyMs = 0L
            for (r in records) {
                // Busy time adds each record's already truncated millisecond duration, so
                // sub-millisecond messages add nothing. Records at 0–5 ms and 8–10 ms give 5 + 2 =
                // 7.
                busyMs += r.durationMs
            }
            var idleNs = 0L
            val rSize = records.size
            for (i in 1 until rSize) {
                // Only a positive gap between one finish and the next dispatch counts as idle;
                // overlapping records give a negative gap, which is skipped. The 0–5 ms and 8–10
                // ms example gives 3 ms idle.
                val gap = records[i].dispatchTimeNs - records[i - 1].finishTimeNs
                if (gap > 0) idleNs += gap
            }

            // Idle time is summed in nanoseconds before it is truncated, so small gaps are not
            // each rounded away.
            val idleMs = idleNs / 1_000_000

            // 阶段分区
            val phaseRecords = records.filter { it.phase != null }
            // Each phase record becomes its own PhaseDetail; all other records feed the grouping,
            // the other totals and both slow lists.
            val nonPhaseRecords = records.filter { it.phase == null }

            // 阶段统计
            val phaseDetails = phaseRecords.map { rec ->
                val durMs = rec.durationMs
                // The percent is of the whole session span, so 3 ms of 10 ms gives 30.0; a zero
                // span gives 0.0 instead of dividing by zero.
                val pct = if (totalDurationMs > 0) rec.durationMs.toDouble() / totalDurationMs * 100 else 0.0
                PhaseDetail(
                    name = rec.phase ?: "",
                    durationMs = durMs,
                    percent = pct
                )
            }

            // 非阶段消息按 handler 简称分组聚合
            val groupMap = LinkedHashMap<String, MutableList<MessageRecord>>()
            for (r in nonPhaseRecords) {
                // 提取核心类名 + callback 方法；没有 '}' 时直接使用完整 handler 信息
                val hi = r.handlerInfo
                // Only the text after the first '}' is parsed; a handlerInfo with no '}' becomes
                // its own key unchanged.
                val rbrace = hi.indexOf('}')
                val key = if (rbrace >= 0) {
                    val afterBrace = hi.substring(rbrace + 1).trimEnd()
                    val colon = afterBrace.indexOf(':')
                    // The class part ends at the first ':' after the brace. A colon at position 0,
                    // or no colon at all, means the whole trimmed remainder is used.
                    val cls = if (colon > 0) {
                        afterBrace.substring(0, colon).trimStart()
                    } else {
                        afterBrace.trimStart()
                    }
                    if (cls != "null" && cls.isNotEmpty()) {
                        val atIdx = cls.indexOf('@')
                        // An '@' suffix is dropped so that instances of one class share a group; '
                        // Foo@1a: 7' after the brace yields the key 'Foo'.
                        if (atIdx > 0) cls.substring(0, atIdx) else cls
                    } else {
                        // When the class part is empty or the literal 'null', the key falls back
                        // to the text inside the first parentheses plus any text after the colon.
                        // 'H (Bar) {x} null: Baz' gives 'Bar:Baz', and without a ')' after '(' the
                        // whole handlerInfo is used instead.
                        val mStart = hi.indexOf('(')
                        val mEnd = hi.indexOf(')', mStart)
                        val methodInName = if (mStart >= 0 && mEnd > mStart) hi.substring(mStart + 1, mEnd) else hi
                        val callback = if (colon >= 0)
                            afterBrace.substring(colon + 1).trimStart() else ""
                        if (callback.isNotEmpty()) {
                            "$methodInName:$callback"
                        } else {
                            methodInName
                        }
                    }
                } else {
                    hi
                }
                groupMap.getOrPut(key) { mutableListOf() }.add(r)
            }
            // Groups are sorted by total time, longest first; the stable sort keeps first-seen
            // order from the LinkedHashMap for ties.
            val otherGroups = groupMap.map { (name, recs) ->
                var totalDur = 0L
                for (r in recs) totalDur += r.durationMs
                val pct = if (totalDurationMs > 0) totalDur.toDouble() / totalDurationMs * 100 else 0.0
                GroupDetail(
                    name = name,
                    totalMs = totalDur,
                    count = recs.size,
                    percent = pct
                )
            }.sortedWith(compareByDescending { it.totalMs })

            // 非阶段消息总耗时
            var otherMs = 0L
            // otherTotalMs equals the sum of the group totals, because every non-phase record
            // lands in exactly one group.
            for (r in nonPhaseRecords) otherMs += r.durationMs

            // 按耗时降序取前 topLimit 条
            val topSlowRecords = nonPhaseRecords
                .sortedWith(compareByDescending { it.durationMs })
                .take(config.topLimit)

            // top 慢消息
            val topSlow = topSlowRecords.map {
                // topSlowMessages keeps at most config.topLimit non-phase records, longest first;
                // phase records never reach either slow list.
                SlowMessageInfo(
                    durationMs = it.durationMs,
                    handlerInfo = it.handlerInfo,
                    stackTrace = it.stackTrace
                )
            }

            // 全局Slow = durationMs >= 32ms
            val allSlowRecords = nonPhaseRecords.filter { it.durationMs >= 32 }
            // allSlowMessages has no count limit. It holds every non-phase record of 32 ms or
            // more, longest first, so it can go beyond topLimit.
            val allSlowSorted = allSlowRecords.sortedWith(compareByDescending { it.durationMs })

            // allSlow 转换
            val allSlow = allSlowSorted.map {
                SlowMessageInfo(
                    durationMs = it.durationMs,
                    handlerInfo = it.handlerInfo,
                    stackTrace = it.stackTrace
                )
            }

            report = MonitorReport(
                sessionId = sessionId,
                endReason = endReason,
                totalDurationMs = totalDurationMs,
                busyDurationMs = busyMs,
                idleDurationMs = idleMs,
                totalMessageCount = records.size,
                phaseDetails = phaseDetails,
                otherGroups = otherGroups,
                otherMessageCount = nonPhaseRecords.size,
                otherTotalMs = otherMs,
                topSlowMessages = topSlow,
                allSlowMessages = allSlow
            )
        }

        // 可选：拼接报告文本（仅构建字符串，不输出）
        if (config.printEnabled) {
            "====== MainLoopMonitor Report: ${report.sessionId} [${report.endReason}] ======"
            val totalDurMs = report.totalDurationMs.toDouble()
            val busyPct = if (totalDurMs > 0) report.busyDurationMs / totalDurMs * 100 else 0.0
            val idlePct = if (totalDurMs > 0) report.idleDurationMs / totalDurMs * 100 else 0.0
            ("Total: ${report.totalDurationMs}ms | Busy: ${report.busyDurationMs}ms (%5.1f%%)" +
                    " | Idle: ${report.idleDurationMs}ms (%5.1f%%)" +
                    " | Messages: ${report.totalMessageCount}").format(busyPct, idlePct)
            for (phase in report.phaseDetails) {
                "  %-24s: %5dms (%5.1f%%)".format(phase.name, phase.durationMs, phase.percent)
            }
            if (report.otherMessageCount > 0) {
                val otherPct = if (report.totalDurationMs > 0)
                    report.otherTotalMs.toDouble() / report.totalDurationMs * 100 else 0.0
                "  %-24s: %5dms (%5.1f%%)".format("other(${report.otherMessageCount} msgs)", report.otherTotalMs, otherPct)
            }
            if (report.otherGroups.isNotEmpty()) {
                // Groups under 1 % of the session are folded into one 'others' row with their time
                // and counts summed.
                val majorGroups = report.otherGroups.filter { it.percent >= 1.0 }
                val minorGroups = report.otherGroups.filter { it.percent < 1.0 }
                for (group in majorGroups) {
                    "  %-30s: %5dms x%-4d (%5.1f%%)".format(group.name, group.totalMs, group.count, group.percent)
                }
                if (minorGroups.isNotEmpty()) {
                    val minorTotalMs = minorGroups.sumOf { it.totalMs }
                    val minorCount = minorGroups.sumOf { it.count }
                    val minorPct = if (report.totalDurationMs > 0)
                        100 * (minorTotalMs.toDouble() / report.totalDurationMs) else 0.0
                    "  %-30s: %5dms x%-4d (%5.1f%%)".format(
                        "others(${minorGroups.size} groups)", minorTotalMs, minorCount, minorPct)
                }
            }
            if (report.topSlowMessages.isNotEmpty()) {
                val showCount = report.topSlowMessages.size
                for ((index, msg) in report.topSlowMessages.withIndex()) {
                    val h = msg.handlerInfo
                    "  #${index + 1}: ${msg.durationMs}ms | $h"
                    if (msg.stackTrace != null) {
                        "    at ${msg.stackTrace}"
                    }
                }
            }
        }

        // 推送到监听者
        for (listener in listeners) {
            // A listener that throws is caught and ignored, so the later listeners in the list
            // still receive the report.
            try {
                listener.onTrace(report)
            } catch (e: Exception) {
            }
        }
    }
}
