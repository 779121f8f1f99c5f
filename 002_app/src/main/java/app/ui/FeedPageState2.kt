/*
 * Bundles a feed source config and fixed tuning values with mutable paging state; only
 * scrollSpeed, retryCount and pendingRequest are volatile.
 */
package app.ui

class FeedPageState2(
    val source: FeedSourceConfig,
    val speedFactor: Float,
    val maxSpeed: Float,
    val timestamp: Long,
    val weight: Float
) {
    @Volatile
    var scrollSpeed: Float = 0f
    @Volatile
    var retryCount: Int = 0
    @Volatile
    var pendingRequest: (() -> Unit)? = null
    var lastRequestTime: Long = 0L
    var lastUpdateTime: Long = 0L
}
