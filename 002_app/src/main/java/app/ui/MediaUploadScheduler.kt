/*
 * Caps how many media uploads run at once. submit creates a task from its params and attaches a
 * listener. It then either runs the task on one shared fixed-size pool, or parks it in a wait
 * queue once the running count reaches the setting-driven limit. submitNextWaiting moves one
 * parked task into the work queue and the pool when there is room. Both paths record the current
 * running count on the upload event builder for that creation.
 */
package app.ui

import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService

object MediaUploadScheduler {
    /**
     * Holds the tasks handed to the pool. Its size is the number compared against
     * maxConcurrentCount.
     */
    private val workQueue = ConcurrentLinkedQueue<BaseUploadTask<*, *, *>>()
    /**
     * Holds the tasks parked because the cap was reached. submitNextWaiting takes them out in FIFO
     * order.
     */
    private val waitQueue = ConcurrentLinkedQueue<BaseUploadTask<*, *, *>>()
    
    @JvmStatic
    val maxConcurrentCount: Int by lazy<Int> {
        SettingServiceWrapper.getValue(IMSettingsKeys.KEY_IM_MAX_UPLOAD_CONCURRENT_COUNT)
    }
    
    @Volatile
    private var executor: ExecutorService? = null
    
    /**
     * Builds the pool lazily, once, under the object's lock, so concurrent first submits share a
     * single executor.
     */
    private fun getExecutor(): ExecutorService {
        return synchronized(this) {
            executor ?: createThreadPool().also { executor = it }
        }
    }
    
    private fun createThreadPool(): ExecutorService {
        Logger.info("MediaUploadScheduler", "create Thread Pool: thread count = $maxConcurrentCount")
        // The pool is a fixed size equal to the same cap used by the queue checks, so each task
        // admitted to workQueue can have its own thread.
        val builder = ThreadPoolConfigBuilder(ThreadPoolType.FIXED)
        builder.threadCount = maxConcurrentCount
        builder.threadName = "im_media_upload_thread_pool"
        return BackgroundExecutors.newExecutor(ThreadPoolConfig(builder))
    }
    
    fun <T : BaseUploadTask<T, *, RESULT>, RESULT> submit(
        uploadParams: BaseUploadParams<T>,
        callback: UploadCallback<RESULT>
    ) {
        val uploadTask = uploadParams.createTask()
        uploadTask.listener = UploadTaskListener(uploadParams, callback, uploadTask)
        // Example: with a cap of 3 and 3 tasks already in workQueue, a fourth call goes to
        // waitQueue instead of running.
        if (workQueue.size < maxConcurrentCount) {
            workQueue.add(uploadTask)
            val executor = getExecutor()
            executor.submit(uploadTask)
            // The builder is cast to UploadEventBuilder2 so that the running count, which includes
            // this task, can be written into its attribute map.
            val uploadEventBuilder = MediaUploadPerformanceMonitor.createEventBuilder(uploadParams.getCreationId())
            (uploadEventBuilder as UploadEventBuilder2).attributes["concurrent_upload_count"] = workQueue.size.toString()
            CameraLogger.info("MediaUploadScheduler submit $uploadTask")
        } else {
            waitQueue.add(uploadTask)
            CameraLogger.info("MediaUploadScheduler add $uploadTask to wait queue, workSize=${workQueue.size}")
        }
    }
    
    /**
     * Promotes at most one waiting task per call. Nothing happens when workQueue is already at the
     * cap or when waitQueue is empty.
     */
    fun submitNextWaiting() {
        if (workQueue.size == 0 && waitQueue.size == 0) {
            Logger.info("MediaUploadScheduler", "queue are empty")
        } else if (workQueue.size < maxConcurrentCount) {
            // poll returns null on an empty waitQueue, so the block is skipped when nothing is
            // waiting.
            waitQueue.poll()?.let {
                workQueue.add(it)
                val executor = getExecutor()
                executor.submit(it)
                val uploadEventBuilder = MediaUploadPerformanceMonitor.createEventBuilder(it.params.getCreationId())
                (uploadEventBuilder as UploadEventBuilder2).attributes["concurrent_upload_count"] = workQueue.size.toString()
                CameraLogger.info("MediaUploadScheduler submit wait $it")
            }
        }
    }
}
