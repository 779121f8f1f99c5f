package app.ui

/**
 * Runs the given task.
 *
 * @param action the task to run
 */
suspend fun ScheduleAssemTasksTenthCoroutine(action: suspend () -> Unit) {
    val traceName = "ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$10"
    TraceLogger.begin(traceName)
    // The action runs inside the trace span, so its time is counted.
    action()
    TraceLogger.end(traceName)
}
