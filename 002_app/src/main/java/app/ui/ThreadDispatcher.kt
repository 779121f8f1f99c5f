/*
 * Wraps a ParamBuilder in a MainThreadTask. On the main looper's thread the task goes to
 * EventTracker2's executor and is skipped if that is null; elsewhere it runs on the caller.
 */
package app.ui

import android.os.Looper
import tasks.MainThreadTask

object ThreadDispatcher {
    const val DEFAULT_FLAG = 0

    @JvmStatic
    fun runOnMainThread(params: ParamBuilder) {
        val task = MainThreadTask(params)
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            val executorService = EventTracker2.executor()
            if (executorService != null) {
                executorService.execute(task)
            }
            return
        }
        task.run()
    }
}
