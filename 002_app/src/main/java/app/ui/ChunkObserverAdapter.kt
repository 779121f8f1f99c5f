/*
 * Applies a transformer to each upstream item and hands the results to the downstream observer on
 * the emitter's serial executor, routing failures and completion through the emitter's run-once
 * terminal path.
 */
package app.ui

import java.util.concurrent.RejectedExecutionException

class ChunkObserverAdapter(
    val transformer: ChunkTransformer<Any?, Any?>,
    val emitter: ChunkTransformEmitter,
    val observer: ChunkObserver<Any?>,
) : ChunkObserver<Any?> {

    override fun onNext(next: Any?) {
        val transformed = try {
            transformer.apply(next)
        } catch (e: Throwable) {
            emitter.doOnNext {
                observer.onFailed(e)
            }
            return
        }

        val emit = { observer.onNext(transformed) }
        // Once a terminal event has claimed the flag, further items are not queued.
        if (!emitter.flag.get()) {
            try {
                emitter.executor.submit(Runnable { emit() })
            } catch (e: RejectedExecutionException) {
                // The executor is already shut down; the item is dropped.
            }
        }
    }

    override fun onFailed(e: Throwable) {
        emitter.doOnNext {
            observer.onFailed(e)
        }
    }

    override fun onComplete() {
        emitter.doOnNext {
            observer.onComplete()
        }
    }
}
