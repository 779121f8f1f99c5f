/*
 * Records one launch toward a target item. The identity fields are fixed. Each nullable milestone
 * stays null until that moment is recorded. The reported flag marks whether the record has already
 * been sent.
 */
package app.ui

data class LaunchContext(
    val launchType: String,
    val targetItemId: String,
    val startedAtMs: Long,
    var hotCacheHit: Boolean = false,
    var targetCacheHit: Boolean = false,
    var cacheAgeMs: Long? = null,
    var firstValidListAtMs: Long? = null,
    var firstContentReadyAtMs: Long? = null,
    var targetCardReadyAtMs: Long? = null,
    var videoLoadStartedAtMs: Long? = null,
    var firstFrameAtMs: Long? = null,
    var reported: Boolean = false,
)
