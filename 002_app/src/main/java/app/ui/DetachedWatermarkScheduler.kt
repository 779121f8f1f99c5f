/*
 * Runs detached watermark work on one background executor and lets callers cancel all work for a
 * publish id. The executor is built around this object's own queue field, so cancelByPublishId can
 * walk that queue and remove pending runnables directly, while currentTask is checked for the one
 * already running.
 */
package app.ui

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue

/**
 * 单线程全局调度器：同一时刻只跑一个 DetachedWatermarkRunnable，其余在 queue 按 FIFO 等待。
 *
 * 取消策略：排队中的同 publishId 任务直接从队列中移除；运行中的同 publishId 任务调用其 cancel。
 */
object DetachedWatermarkScheduler {
    @JvmField
    val queue = LinkedBlockingQueue<Runnable>()
    @JvmField
    val executor: ExecutorService = BackgroundExecutor.create(
        ThreadPoolConfig.builder(ThreadPoolType.SERIAL).apply {
            name = "DetachedWatermark"
            // Handing the executor this shared queue is what lets cancelByPublishId see and remove
            // pending tasks.
            queue = this@DetachedWatermarkScheduler.queue
        }.build()
    )

    /** 当前正在执行的水印任务。如果是 null 表示空闲。 */
    @Volatile
    @JvmField
    var currentTask: DetachedWatermarkRunnable? = null

    /**
     * 取消同 publishId 的任务：从队列中移除排队中的任务，并取消正在运行的任务。
     */
    @Synchronized
    fun cancelByPublishId(publishId: String, cause: String) {
        // The method locks this object, the same monitor DetachedWatermarkTask holds while
        // submitting, so a submit cannot interleave with this scan. Only DetachedWatermarkRunnable
        // entries with a matching publishId are removed; any other Runnable stays queued.
        val queueSizeBefore = queue.size
        var removedFromQueue = 0
        val iter = queue.iterator()
        while (iter.hasNext()) {
            val r = iter.next()
            if (r is DetachedWatermarkRunnable && r.publishId == publishId) {
                iter.remove()
                removedFromQueue++
            }
        }
        val current = currentTask
        val currentCancelled = current?.let {
            if (it.publishId == publishId) {
                it.cancel(cause)
                true
            } else {
                false
            }
        } ?: false

        Logger.i(
            "DetachWaterMark",
            "[Scheduler] cancelByPublishId publishId=$publishId removedFromQueue=$removedFromQueue currentCancelled=$currentCancelled queueSize=$queueSizeBefore->${queue.size} cause=$cause"
        )
        Logger.i(
            "DetachWaterMark",
            "Detached Watermark Task cancelByPublishId: $publishId"
        )
    }

}
