/*
 * Replays everything a shared ReplayBuffer has recorded to each new observer and, while the buffer
 * stays open, registers that observer for the live events the source coroutine pushes.
 */
package app.ui

internal class ReplayPublisher<T>(
    private val buffer: ReplayBuffer<T>,
) : ChunkEmitter<T> {
    override fun subscribe(observer: ChunkObserver<T>) {
        synchronized(buffer) {
            val size = buffer.events.size
            if (size > 0 || buffer.closed) {
                ChunkDebugLog.log {
                    "Chunk preload replay subscribe replaying size=$size closed=${buffer.closed}"
                }
            }
            buffer.events.forEach { signal ->
                when (signal) {
                    is ValueSignal -> observer.onNext(signal.value)
                    is CompleteSignal -> observer.onComplete()
                    is FailedSignal -> observer.onFailed(signal.error)
                }
            }
            // A closed buffer has already replayed its terminal signal above, so the observer is
            // not kept.
            if (!buffer.closed) {
                buffer.subscribers.add(observer)
            }
        }
    }
}
