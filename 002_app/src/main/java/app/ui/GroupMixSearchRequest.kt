/*
 * Immutable per-search value that carries the keyword, user id, feature flags, remote timing
 * limits, result cap, ranking buckets and scene to the search blocks.
 */
package app.ui

data class GroupMixSearchRequest
constructor(
    val keyword: String,
    val currentUserId: String,
    val relationEnabled: Boolean,
    val sugEnabled: Boolean,
    val relationScene: Int,
    val remoteDebounceMs: Long,
    val remoteTimeoutMs: Long,
    val maxResultCount: Int,
    val rankingBuckets: List<Map<String, List<String>>>,
    val scene: String
)
