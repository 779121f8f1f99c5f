package app.ui

import java.util.concurrent.atomic.AtomicReference

/** Subscribes [source] into the producer [emitter] and keeps it open until it is closed. */
class RxObservableFlow(
    private val source: RxSource<Any>
) {
    suspend fun invokeSuspend(emitter: CancellableContinuationRef) {
        // The observer and the close handler receive this same reference, so both work on one
        // subscription slot.
        val subRef = AtomicReference<RxDisposable>()
        val observer = EmitterObserver(emitter, subRef)
        source.subscribe(observer)
        // Suspends until the emitter is closed, then the handler runs with subRef.
        emitter.awaitClose(DisposeHandler(subRef))
    }
}
