/*
 * Holds the values for routing to the creator inner feed; creatorVideoIds, pdpUniqueId, vodTag,
 * currentPosition and logExtra may be null.
 */
package app.ui

data class SeaPdpCreatorInnerFeedRouteParams(
    val aid: String,
    val productId: String,
    val enterFrom: String,
    val pdpEnterFrom: String,
    val sharedPlayerScene: String,
    val creatorVideoIds: String?,
    val pdpUniqueId: String?,
    val vodTag: String?,
    val currentPosition: Long?,
    val logExtra: HashMap<String, String>?,
    val extraInfo: Map<String, String>
)
