/*
 * Fetches canvas history for the key, sorts it newest timestamp first, and publishes it through
 * the loader.
 */
package app.ui

class CanvasHistoryLoadMore(
    private val key: String,
    private val size: Int,
    private val loader: CanvasHistoryLoader,
    private val data: CanvasHistoryData
) {
    suspend fun run() {
        val every = CanvasConversationRepository.fetchHistory(size, key).sortedWith(compareByDescending { it.getTimestamp() })
        loader.publish(data, every)
    }
}
