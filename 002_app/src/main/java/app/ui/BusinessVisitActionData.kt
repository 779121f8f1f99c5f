/*
 * Bundles a scene name with optional untyped extra and log-extra maps as one immutable value.
 */
package app.ui

data class BusinessVisitActionData(
    val scene: String,
    val extra: Map<*, *>?,
    val logExtra: Map<*, *>?,
)
