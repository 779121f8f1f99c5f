package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper collector: extracts matchedList and forwards non-null items.
 */
class MatchedListCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<Any> {
    /**
     * A value that is not a MatchedPayload fails the cast here; a null matchedList emits nothing
     * downstream.
     */
    override suspend fun emit(value: Any) {
        val result = (value as MatchedPayload).matchedList
        if (result != null) {
            upstream.emit(result as T)
        }
    }
}
