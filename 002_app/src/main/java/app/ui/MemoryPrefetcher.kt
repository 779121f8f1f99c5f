/*
 * Starts a pipeline prefetch of the request rebuilt with the DISK_CACHE setting and hands the data
 * source to the optional listener. It then settles through either the subscriber or a task
 * scheduled 3000 ms later. Both paths receive guardedComplete, which wraps onComplete with a
 * shared AtomicBoolean.
 */
package app.ui

import X._05Rw
import X._09Uu
import Y.ARunnableS84S0200000_33_I1
import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS440S0200000_13_I1

/**
 * A dedicated prefetcher for moving images from disk cache to memory.
 */
object MemoryPrefetcher {

    /**
     * threadCount() picks the executor. 0 selects the default background executor, 1 a single
     * thread, and any other value a fixed pool of that size.
     */
    @JvmField
    val executor: Executor = if (ExecutorConfig.threadCount() == 0) {
        BackgroundExecutor.defaultExecutor()
    } else if (ExecutorConfig.threadCount() == 1) {
        ViewUtils.singleThreadExecutor()
    } else {
        ViewUtils.fixedThreadExecutor(ExecutorConfig.threadCount())
    }

    @JvmStatic
    fun prefetchToMemory(
        imageRequest: ImageRequest4,
        context: Context,
        onPrefetched: () -> Unit,
        listener: DataSourceListener?,
        onComplete: (Boolean, Throwable?) -> Unit
    ) {
        val pipeline = DraweeControllerFactory.imagePipeline()
        val builder = _05Rw.LIZIZ(imageRequest)
        builder.LIZIZ = _09Uu.DISK_CACHE
        
        val dataSource: DataSource3<Void?> = pipeline.prefetch(builder.LIZ(), context)
        listener?.onDataSource(dataSource)
        
        val finished = AtomicBoolean(false)
        val guardedComplete = AwS440S0200000_13_I1(finished, onComplete, 12)
        
        val timeoutTask = ARunnableS84S0200000_33_I1(dataSource, guardedComplete, 37)

        // The subscriber cancels this, without interrupting, once the data source succeeds or
        // fails.
        val future = BackgroundExecutor.scheduledExecutor()
            .schedule(timeoutTask, 3000L, TimeUnit.MILLISECONDS)

        dataSource.subscribe(MemoryPrefetchSubscriber2(future, onPrefetched, guardedComplete), executor)
    }
}
