/*
 * Runs the service's auto-task check for one page id and scene as a coroutine body, wrapped in
 * method-trace begin and end markers. Cancellation and other exceptions are caught and logged with
 * the scene instead of propagating to the launching scope.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.service.AITheaterAutoTaskServiceImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class CheckAutoTaskSuspendLambda(
    private val service: AITheaterAutoTaskServiceImpl,
    private val pageId: String,
    private val scene: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("AITheaterAutoTaskServiceImpl@5fbc.checkAutoTask\$1\$1")
        try {
            service.runCheckAutoTask(pageId, scene)
        } catch (e: CancellationException) {
            // Cancellation is only logged, not rethrown.
            TheaterLog.info("AITheaterAutoTaskServiceImpl", "checkAutoTask cancelled, scene=$scene")
        } catch (e: Exception) {
            // Other exceptions are logged with their cause and swallowed, so the trace end still
            // runs after either catch.
            TheaterLog.error("AITheaterAutoTaskServiceImpl", "checkAutoTask failed, scene=$scene", e)
        }
        MethodTrace.end("AITheaterAutoTaskServiceImpl@5fbc.checkAutoTask\$1\$1")
    }
}
