/*
 * A ClipRailAction holding a stable key and a new index, compared by value.
 */
package app.ui

internal data class LoadingSubtitleIndexChanged(
    val stableKey: String,
    val index: Int
) : ClipRailAction
