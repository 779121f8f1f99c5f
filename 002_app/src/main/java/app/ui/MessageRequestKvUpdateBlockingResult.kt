/*
 * Sends the map to the KV updater; null becomes success(false).
 */
package app.ui

class MessageRequestKvUpdateBlockingResult(
    private val map: Map<String, String>
) {

    suspend fun run(): ApiResult<Boolean> =
        PriorityScoreUpdater.updateKv(map) ?: ResultFactory.success(false)
}
