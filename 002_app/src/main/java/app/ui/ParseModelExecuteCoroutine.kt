package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Registers the running job on the runner so a pending cancel can stop it, then builds the task graph.
suspend fun CoroutineScope.parseModelExecute(
    runner: TaskGraphRunner,
    state: ParseState,
    map: Map<Class<*>, (() -> ParseStep<*, *>)>,
    handler: BaseHandler,
    tracer: PerformanceTracer2?
): EmptyMarkerD3 {
    // Publish the job before reading the flag, so a concurrent dispatch either cancels this job or
    // leaves the flag set.
    coroutineContext[Job].let {
        runner.job = it
        if (runner.cancelled && it != null) {
            it.cancel(null)
        }
    }
    val tasks = try {
        runner.executeTasks(state, map, handler, tracer)
    } finally {
        // Cleared on every exit, so a later dispatch cannot cancel a finished run.
        runner.job = null
    }
    return tasks
}
