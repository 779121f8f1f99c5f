/*
 * Adapts TaskExecutor to TaskManager: each runnable is wrapped in an enabled high-priority task
 * with a SCROLL_END trigger point and submitted.
 */
package app.ui

/**
 * desc: 将任务提交到高优先级
 */
class HighPriorityExecutor : TaskExecutor {
    override fun execute(runnable: Runnable) {
        val task = TaskBuilder2().apply {
            enabled = true
            priority = PriorityLevel.HIGH_PRIORITY.type
            triggerPoint = FeedComponentPoint.SCROLL_END
            action = { runnable.run() }
        }
        TaskManager.submit(task)
    }
}
