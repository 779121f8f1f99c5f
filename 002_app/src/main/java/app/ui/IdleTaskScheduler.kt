/*
 * Wraps task.run(s) in an IdleHandlerAdapter and passes it to ViewUtils.addIdleHandler with the
 * main looper's queue.
 */
package app.ui

import android.os.Looper

object IdleTaskScheduler {

    @JvmStatic
    fun scheduleOnIdle(task: IdleTask, s: String) {
        val action = { task.run(s) }
        val queue = Looper.getMainLooper().queue
        val adapter = IdleHandlerAdapter(action)
        ViewUtils.addIdleHandler(adapter, queue)
    }
}
