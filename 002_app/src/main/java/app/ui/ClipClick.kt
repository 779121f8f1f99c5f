/*
 * A ClipRailAction holding a stable key and an index, compared by value.
 */
package app.ui

internal data class ClipClick(val stableKey: String, val index: Int) : ClipRailAction
