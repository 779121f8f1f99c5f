/*
 * Pairs a request context with a feed-open flag; toString prints PendingRequest.
 */
package app.ui

data class PendingRequest4(
    val context: RequestContext,
    val feedOpen: Boolean,
) {
    override fun toString(): String = "PendingRequest(context=$context, feedOpen=$feedOpen)"
}
