/*
 * Wraps a child observer so that each value is mapped before delivery. Mapping errors, onFailed
 * and onComplete go through emitter.post. Mapped values are submitted to emitter.executor unless
 * emitter.closed is set. An exception thrown by the child's onNext is also routed to onFailed
 * through post, and a rejected submit drops the value.
 */
package app.ui

import java.util.concurrent.RejectedExecutionException

/**
 * Streaming transform wrapper.
 *
 * Mirrors Rx semantics: each map failure completes the child observer with onFailed.
 */
class MapObserver<T, U>(
    val mapper: ChunkTransformer<T, U>,
    val emitter: ChunkCallEmitter,
    val observer: ChunkObserver<U>
) : ChunkObserver<T> {
    override fun onNext(value: T) {
        val mapped = try {
            mapper.transform(value)
        } catch (e: Throwable) {
            emitter.post { observer.onFailed(e) }
            return
        }
        // 已关闭后不再投递
        if (!emitter.closed.get()) {
            try {
                emitter.executor.submit {
                    try {
                        observer.onNext(mapped)
                    } catch (e: Throwable) {
                        emitter.post { observer.onFailed(e) }
                    }
                }
            } catch (_: RejectedExecutionException) {
            }
        }
    }

    override fun onFailed(error: Throwable) {
        emitter.post { observer.onFailed(error) }
    }

    override fun onComplete() {
        emitter.post { observer.onComplete() }
    }
}
