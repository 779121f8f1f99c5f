/*
 * Runs the onboarding step of a wave inside a trace span. It logs the container list and the hash
 * of the task's instance, sets the instance up with Unit as its input, and suspends until await
 * returns. It then forwards that result to the callback.
 */
package app.ui

/** Body of the coroutine launched by the onboarding wave task's run. */
class AMEOnBoardingWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.OnBoardingTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEOnBoardingWaveTask@78c8.run$1")
        app.ui.AppLogger.log(
            "AMEOnBoardingWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEOnBoardingWaveTask: ")
                        .append(containerList)
                        .append(", constructComponentTask hashCode: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )

        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(Unit, task)

        // The awaited result is emitted as is with false. Unlike the model preload step, there is
        // no status logging and no failure branch here.
        callback.emit((task as app.ui.LazyInstanceHolder).getOrCreateInstance().await(), false)
        app.ui.TraceLogger.end("AMEOnBoardingWaveTask@78c8.run$1")
    }
}
