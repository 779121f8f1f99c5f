/*
 * A high-priority warmup task that runs only when the AI video flag is on, and clears the cache of
 * the ITakoService.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService

class TakoWarmupTask : WarmupTask {

    private val priority = TaskPriority.HIGH

    override fun shouldRun(): Boolean {
        return TakoAiVideoFlag.isAiVideoEnabled() == true
    }

    override fun getPriority(): TaskPriority {
        return priority
    }

    override fun run() {
        var service = pluggableSpi(ITakoService::class.java)
        // The safe call skips clearing the cache when no service is returned.
        service?.clearCache()
    }
}
