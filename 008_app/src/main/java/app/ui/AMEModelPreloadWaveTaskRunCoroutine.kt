/*
 * Runs the model preload step of a wave. It logs the container list and the hash of the task's
 * instance, then reads the top activity from ActivityTracker. With no activity it emits a FAILED
 * status. Otherwise it sets up the instance with that activity, suspends on await, logs the
 * result's status and emits the result. Both exit paths emit through the callback with false as
 * the second argument, and both close the trace span opened at the start.
 */
package app.ui

/** Body of the coroutine launched by the model preload wave task's run. */
class AMEModelPreloadWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.ModelPreloadTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEModelPreloadWaveTask@8ac2.run$1")
        app.ui.AppLogger.log(
            "AMEModelPreloadWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEModelPreloadWaveTask: ")
                        .append(containerList)
                        .append(", initTask: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )

        // 获取当前 Activity
        val activity = app.ui.ActivityTracker.instance()?.topActivity()

        // This log line runs before the null check, so it writes 0 in place of a hash when no
        // activity is found.
        app.ui.AppLogger.log(
            "AMEModelPreloadWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEModelPreloadWaveTask: ")
                        .append(
                            activity?.hashCode() ?: 0,
                        )
                        .append('}'),
                ),
        )

        // Activity 可能为 null，需要处理
        if (activity == null) {
            // The instance is never set up on this path. The failure is wrapped in an
            // ExtraConfigHolder so the callback still receives exactly one result. The trace span
            // is closed here because the return skips the end call below.
            callback.emit(app.ui.ExtraConfigHolder(app.ui.WaveTaskStatus.FAILED), false)
            app.ui.TraceLogger.end("AMEModelPreloadWaveTask@8ac2.run$1")
            return
        }

        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(activity, task)

        // getOrCreateInstance is called again at each step. setup and await therefore reach the
        // same instance only if it returns the instance it created first.
        val result = (task as app.ui.LazyInstanceHolder).getOrCreateInstance().await()
        app.ui.AppLogger.log(
            "AMEModelPreloadWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEModelPreloadWaveTask: modelPreloadTask result ")
                        .append(result.status),
                ),
        )
        callback.emit(result, false)
        app.ui.TraceLogger.end("AMEModelPreloadWaveTask@8ac2.run$1")
    }
}
