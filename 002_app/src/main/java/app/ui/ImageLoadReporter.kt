/*
 * Runs a data-source subscriber's notification and times the steps around it: startTime to
 * deadline, deadline to the start of the notification, and the notification itself. When
 * monitoring is enabled, it stores the three values per URI. It queues a display report task only
 * when the scene differs from the last one reported.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock

/**
 * 图片展示耗时统计
 */
class ImageLoadReporter(
    val loader: DataSourceSubscriber<Any>,
    val dataSource: Closeable3<Any>,
    val deadline: Long,
    val startTime: Long,
    val uri: Uri?,
    val scene: String,
    val sourceName: String,
    val loadedFlag: BooleanRef,
    val cachedFlag: BooleanRef,
    val isCached: Boolean
) : Runnable {

    fun report() {
        val startLoop = SystemClock.elapsedRealtime()
        loader.notifySubscriber(dataSource)
        val endLoop = SystemClock.elapsedRealtime()

        // For example, startTime 100, deadline 130 and a notification from 150 to 170 give 30, 20
        // and 20 ms.
        val beforeObtain = deadline - startTime
        val obtainToLoop = startLoop - deadline
        val loopToFinish = endLoop - startLoop
        val display = MapUtils2.mapOfPairs(
            "display_before_to_obtain" to beforeObtain,
            "display_obtain_to_loop" to obtainToLoop,
            "display_loop_to_finish" to loopToFinish
        )
        if (ImageMonitorSettings.current.enable) uri?.let { u -> ImageMonitorState.displayTimings.put(u.toString(), display) }

        // lastScene is shared between runs, so consecutive runs in the same scene submit only one
        // report task.
        if (scene != ImageMonitorState.lastScene) {
            ImageMonitorState.lastScene = scene
            TaskExecutor.submit(
                TaskType.Sequence,
                true,
                ImageDisplayReportTask(
                    sourceName,
                    uri.toString(),
                    loadedFlag.element,
                    cachedFlag.element,
                    startLoop - deadline,
                    loopToFinish,
                    isCached
                )
            )
        }
    }

    override fun run() {
        TraceLogger.beginSection("EcomImageMonitorHookerKt@ac24.notifyDataSubscriber\$1\$handlerOpt\$msg\$1")
        try {
            report()
        } catch (throwable: Throwable) {
            // Throwables accepted by ExceptionFilter are swallowed. Any other throwable
            // propagates, and endSection is then skipped.
            if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable
        }
        TraceLogger.endSection("EcomImageMonitorHookerKt@ac24.notifyDataSubscriber\$1\$handlerOpt\$msg\$1")
    }
}
