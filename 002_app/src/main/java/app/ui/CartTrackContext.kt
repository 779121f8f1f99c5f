/*
 * Bundles optional pass-through, attribution JSON and session parameter maps, each defaulting to
 * null.
 */
package app.ui

data class CartTrackContext(
    val passThrough: Map<String, String>? = null,
    val attributionInfoJson: String? = null,
    val sessionParams: Map<String, String>? = null,
)
