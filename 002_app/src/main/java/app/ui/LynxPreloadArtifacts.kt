/*
 * Pairs the JSON init data with load parameters for preloading a card.
 */
package app.ui

data class LynxPreloadArtifacts(
    val initData: String,
    val loadParams: LynxCardLoadParams
)
