/*
 * Reports the timing of one boot-finish task through up to three channels. When the caller's flag
 * is set, it builds a wall-time and cpu-time metric pair keyed by thread and task name. It sends
 * that pair either to a pluggable metric reporter or to the feed_total tracker, and it sends an
 * onEventV3 event for tasks listed in the cold-boot config. Whatever the flag says, the full task
 * record then goes to the event-track SPI if that SPI resolves.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.experiment.ColdBootAppLogReportConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IBootFinishTaskHippoMetricReporter
import com.ss.android.ugc.aweme.performanceopt.api.IEventTrackApi
import com.ss.android.ugc.aweme.performanceopt.api.IPerformanceExperimentApi
import org.json.JSONObject

/**
 * Boot Finish 任务的性能数据上报器。
 *
 * 上报 Boot Finish 任务的 wall time、cpu time 与起始时间；AppLog 埋点 `perf_boot_finish_task_info`
 * 仅在配置开启且任务在配置列表内时发送。
 */
object BootFinishTaskReporter {

    /**
     * The coldBootAppLogReportConfig argument gates only the metric and per-task event block. The
     * trailing event-track payload is built on every call.
     */
    @JvmStatic
    fun reportBootFinishTask(taskStatisticInfo: TaskStatisticInfo, coldBootAppLogReportConfig: Boolean) {

        if (coldBootAppLogReportConfig) {
            val config: ColdBootAppLogReportConfig? = ColdBootExperimentManager.coldBootAppLogReportConfig
            val value = JSONObject()

            // With a normalized thread name T and task Foo, this gives "(T)Foo" and the cpu
            // variant gives "(T)(cpu)Foo", so wall and cpu values for one task stay
            // distinguishable under the same thread prefix.
            val metricName =
                "(${ThreadNameHelper.getInstance().normalize(taskStatisticInfo.threadName)})${taskStatisticInfo.taskName}"
            val metricExtraName =
                "(${ThreadNameHelper.getInstance().normalize(taskStatisticInfo.threadName)})(cpu)${taskStatisticInfo.taskName}"

            val wallDuration = taskStatisticInfo.wallDuration
            val startTime = taskStatisticInfo.startTime
            val cpuDuration = taskStatisticInfo.cpuDuration
            val taskName = taskStatisticInfo.taskName

            if (config != null && config.enable) {
                // Keys take the form "Foo_cost" and "Foo_start_time". A name listed twice just
                // re-puts the same keys, so the event holds at most one cost/start pair for this
                // task.
                for (task in config.bootFinishTaskList) {
                    if (task == taskName) {
                        value.put("${taskName}_cost", wallDuration)
                        value.put("${taskName}_start_time", startTime)
                    }
                }
            }

            // 实验开启时上报到 Hippo，否则走 feed_total 指标
            val hippoMetricReporter = pluggableSpi(IBootFinishTaskHippoMetricReporter::class.java)
            val iPerformanceExperimentApi = pluggableSpi(IPerformanceExperimentApi::class.java)
            // The pluggable path needs both SPIs resolved and the experiment enabled. If either
            // SPI is missing, the tracker path runs instead, so each call feeds exactly one of the
            // two sinks.
            if (iPerformanceExperimentApi != null && iPerformanceExperimentApi.isEnabled() && hippoMetricReporter != null) {
                hippoMetricReporter.report(
                    metricName, //指标名称
                    metricExtraName, //额外指标维度名称
                    wallDuration, //wall time 耗时
                    cpuDuration, //cpu 耗时
                    startTime //起始时间
                )
            } else {
                // This list carries both the wall entry and the cpu entry, told apart only by
                // their metric names.
                val cpuTimeMetric = arrayListOf(
                    TimeMetric(metricName, wallDuration),
                    TimeMetric(metricExtraName, cpuDuration)
                )
                val startTimeMetric = arrayListOf(
                    TimeMetric(metricName, startTime)
                )

                // Both records use tracker id 0 and group "feed_total". Durations go under
                // boot_finish_task_cost and the start time under boot_finish_task_time.
                MetricTracker.of(0, "feed_total").record("boot_finish_task_cost", cpuTimeMetric)
                MetricTracker.of(0, "feed_total").record("boot_finish_task_time", startTimeMetric)
            }

            // The object is empty when the config is null, disabled, or does not list this task,
            // and in that case no event is sent.
            if (value.length() > 0) {
                AppLogNewUtils.onEventV3("perf_boot_finish_task_info", value)
            }
        }

        // 上报到埋点体系
        val dataJson = JSONObject()
        dataJson.put("task_name", taskStatisticInfo.taskName)
        dataJson.put("wall_duration", taskStatisticInfo.wallDuration)
        dataJson.put("cpu_duration", taskStatisticInfo.cpuDuration)
        dataJson.put("is_used_and_executed", taskStatisticInfo.isUsedAndExecuted)
        dataJson.put("is_used", taskStatisticInfo.isUsed)
        dataJson.put("is_analysis_on", taskStatisticInfo.isAnalysisOn)
        dataJson.put("start_time", taskStatisticInfo.startTime)
        dataJson.put("thread_name", taskStatisticInfo.threadName)
        dataJson.put("is_metadata", taskStatisticInfo.isMetadata)

        val iEventTrackApi = pluggableSpi(IEventTrackApi::class.java)
        // If the SPI does not resolve, the payload is dropped without any error.
        iEventTrackApi?.track(dataJson)
    }
}
