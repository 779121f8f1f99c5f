/*
 * Subscribes a ChunkObserverAdapter to a cached request result, so each item is transformed and
 * delivered on this emitter's single-threaded executor. The public flag and executor are shared
 * with that adapter: it checks the flag before queuing items and calls doOnNext for failures and
 * completion.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class ChunkTransformEmitter(
    val requestCache: ApiResult2<Any?>,
    transformer: FunctionApplier
) : ChunkEmitter<Any?> {
    val transformer: ChunkTransformer<Any?, Any?> = transformer
    val executor: ExecutorService =
        BackgroundExecutors.newExecutor(ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.SERIAL)))
    val source: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val flag = AtomicBoolean(false)

    override fun subscribe(observer: ChunkObserver<Any?>) {
        requestCache.observe(
            ChunkObserverAdapter(transformer, this, observer)
        )
    }

    // Runs a terminal event only once, then shuts the serial executor down.
    fun doOnNext(dispatcher: () -> Unit) {
        // A second terminal event, or one arriving after a transform failure, is ignored.
        if (!flag.compareAndSet(false, true)) {
            return
        }
        try {
            executor.submit(Runnable {
                try {
                    dispatcher.invoke()
                } finally {
                    executor.shutdown()
                }
            })
        } catch (e: RejectedExecutionException) {
            // A rejected submit falls back to running the event on the caller's thread.
            try {
                dispatcher.invoke()
            } finally {
                executor.shutdown()
            }
        }
    }
}
