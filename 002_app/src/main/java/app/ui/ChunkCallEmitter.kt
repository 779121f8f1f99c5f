/*
 * Subscribes a MapObserver, built from the transformer, this emitter and the subscriber, to a
 * cached request result, and owns a single-threaded executor and a one-shot flag that doOnNext
 * uses to end the stream exactly once.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class ChunkCallEmitter(
    val requestCache: ApiResult2<Any?>,
    transformer: ChunkMapFunction
) : ChunkEmitter<Any?> {
    val transformer: ChunkTransformer<Any?, Any?> = transformer
    val executor: ExecutorService =
        BackgroundExecutors.newExecutor(ThreadPoolConfig(ThreadPoolConfigBuilder(ThreadPoolType.SERIAL)))
    val source: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val flag = AtomicBoolean(false)

    override fun subscribe(observer: ChunkObserver<Any?>) {
        requestCache.observe(
            MapObserver(transformer, this, observer)
        )
    }

    // Runs a terminal event only once, then shuts the serial executor down.
    fun doOnNext(dispatcher: () -> Unit) {
        // Only the first terminal call flips the flag; any later failure or completion is dropped.
        if (!flag.compareAndSet(false, true)) {
            return
        }
        try {
            // Queuing on the serial executor makes the terminal event run after every task already
            // queued there.
            executor.submit(Runnable {
                try {
                    dispatcher.invoke()
                } finally {
                    executor.shutdown()
                }
            })
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the task, the event runs on the calling thread so it is not
            // lost.
            try {
                dispatcher.invoke()
            } finally {
                executor.shutdown()
            }
        }
    }
}
