/*
 * Relays upstream items to a downstream observer on its own single-threaded executor, so
 * downstream calls happen in arrival order on one thread. A one-shot flag lets only the first
 * failure or completion through, queued behind pending items. After that terminal event runs, the
 * executor is shut down and later items are dropped. Before each item, the current size of the
 * chunk record's parts is read under the record's lock.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class ChunkPartObserver(
    val chunks: ApiResult2<Any?>,
    val downstream: ChunkObserver<Any?>,
) : ChunkObserver<Any?> {
    val source: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val flag = AtomicBoolean(false)
    val executor: ExecutorService =
        BackgroundExecutors.newExecutor(ThreadPoolConfig.newBuilder(ThreadPoolType.SERIAL).build())

    /**
     * Incremented on the executor thread for each item handed downstream.
     */
    var count = 0

    override fun onNext(next: Any?) {
        val record = chunks.chunkRecord()
        val size = synchronized(record) {
            record.parts.size
        }
        val part = record.partAt(size - 1)
        val emit = {
            count++
            downstream.onNext(next)
        }
        if (!flag.get()) {
            try {
                executor.submit(Runnable { emit() })
            } catch (e: RejectedExecutionException) {
                // The executor is already shut down; the item is dropped.
            }
        }
    }

    override fun onFailed(e: Throwable) {
        dispatchOnce {
            downstream.onFailed(e)
        }
    }

    override fun onComplete() {
        dispatchOnce {
            downstream.onComplete()
        }
    }

    // Runs a terminal event only once, then shuts the serial executor down.
    fun dispatchOnce(dispatcher: () -> Unit) {
        // compareAndSet lets exactly one terminal event through, even when a failure and a
        // completion race.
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
            try {
                dispatcher.invoke()
            } finally {
                executor.shutdown()
            }
        }
    }
}
