/*
 * Builds and submits a feed scroll-end perf report. Anchors are added for the Aweme, and the
 * record kept under its aid in AnchorTracer.perfRecords is flattened into a string map and
 * submitted as a ReportTask. The record is then removed, so it is reported once. run wraps this in
 * a trace section and lets CrashShield decide whether a throwable is rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import tasks.ReportTask

class FeedScrollEndReporter(@JvmField val aweme: Aweme?, @JvmField val extras: Map<String, String>) :
    Runnable {
    override fun run() {
        TraceUtils.beginSection("PFPerfUtils@d7c3.onScrollEndForFeedPerf\$1")
        try {
            reportScrollEnd()
        } catch (e: Throwable) {
            if (!CrashShield.intercept(e)) {
                throw e
            }
        }
        TraceUtils.endSection("PFPerfUtils@d7c3.onScrollEndForFeedPerf\$1")
    }


    fun reportScrollEnd() {
        AnchorTracer.addAnchorsToRecord(aweme?.aid, extras)

        // With a null aid or no stored record, nothing is submitted.
        aweme?.aid?.run {
            val perfRecord = AnchorTracer.perfRecords[this]

            perfRecord?.also { feekPerfRecord ->
                val feedScrollEndReport = feekPerfRecord.buildReport()

                val parameters = mutableMapOf<String, Any?>()

                feedScrollEndReport.reportExtras.entries.forEach {
                    parameters[it.key] = it.value
                }

                // These keys are written after reportExtras, so they override extras of the same
                // name.
                parameters["perf_id"] = feekPerfRecord.pageKey
                parameters["select_cost"] = feedScrollEndReport.firstPointDelay.toString()
                parameters["total_cost"] = feedScrollEndReport.totalDelay.toString()
                parameters["scroll_end_cost"] = feedScrollEndReport.lastPointDelay.toString()

                // key point
                feedScrollEndReport.points.entries.forEach {
                    if (it.key != "final_point" && it.key != "start_point") {
                        // Zero delays are skipped. Delay 120 with count 3 gives key="120" and
                        // key_times="3"; count 1 gives only key.
                        if (it.value.delay > 0L) {
                            parameters[it.key] = it.value.delay.toString()
                            if (it.value.count > 1) {
                                parameters["${it.key}_times"] = it.value.count.toString()
                            }
                        }
                    }
                }

                // Start and final points are sent by name, as an empty string when missing.
                val finalPoint = feedScrollEndReport.points["final_point"]?.name.orEmpty()
                parameters.put("final_point", finalPoint)
                val startPoint = feedScrollEndReport.points["start_point"]?.name.orEmpty()
                parameters.put("start_point", startPoint)

                // stat
                feedScrollEndReport.stats.entries.forEach {
                    // Stats follow the same rule as points and are written last, so they win on
                    // shared keys.
                    if (it.value.delay > 0L) {
                        parameters[it.key] = it.value.delay.toString()
                        if (it.value.count > 1) {
                            parameters["${it.key}_times"] = it.value.count.toString()
                        }
                    }
                }

                submitPef(parameters)

                ReportCallbacks.onReportSubmitted()

                aweme?.aid?.let { AnchorTracer.perfRecords.remove(it) }

            }
        }
    }

    private fun submitPef(reportMap: MutableMap<String, Any?>) {
        EventTracker2.executor().submit(ReportTask(reportMap))
    }
}
