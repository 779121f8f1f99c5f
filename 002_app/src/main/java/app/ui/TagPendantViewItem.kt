/*
 * Pairs a pendant view with its config and content-hash key.
 */
package app.ui

data class TagPendantViewItem(
    val view: PdpTagPendantView,
    val config: TagPendantStyleConfig,
    val stateKey: Int
)
