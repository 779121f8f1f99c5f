/*
 * Hands detached watermark work to DetachedWatermarkScheduler and reports success at once, so the
 * publish flow does not wait for the watermark to finish. The input must contain a PublishId;
 * otherwise the cast to a non-null PublishId throws before anything is submitted.
 */
package app.ui

class DetachedWatermarkTask : PublishTask2() {
    override fun getType(): TaskType2 {
        return TaskType2.DETACHED_WATERMARK_NODE
    }

    override fun execute(input: PrefabSublistResult, callback: PublishDispatcher) {
        val publishId = (input.results.firstOrNull { it is PublishId } as PublishId).publishId
        Logger.i(TAG, "[DetachedWatermarkTask] execute before submit publishId=$publishId")
        // Submitting under the scheduler's monitor keeps this step in order with
        // cancelByPublishId, which is synchronized on the same object.
        synchronized(DetachedWatermarkScheduler) {
            val taskPublishId = (input.results.firstOrNull { it is PublishId } as PublishId).publishId
            DetachedWatermarkScheduler.executor.submit(
                DetachedWatermarkRunnable(
                    input,
                    taskPublishId
                )
            )
            Logger.i(
                TAG,
                "[Scheduler] submit publishId=$taskPublishId queueSize=${DetachedWatermarkScheduler.queue.size} currentTask=${DetachedWatermarkScheduler.currentTask?.publishId}"
            )
            Logger.i(
                TAG,
                "Detached Watermark Task submit: task=$taskPublishId"
            )
        }
        // Success is reported once the runnable is queued, not when it completes.
        callback.succeed(null, false)
        Logger.i(
            TAG,
            "[DetachedWatermarkTask] execute setSuccess done publishId=$publishId (main DAG unblocked)"
        )
    }

    companion object {
        private const val TAG = "DetachWaterMark"
    }
}
