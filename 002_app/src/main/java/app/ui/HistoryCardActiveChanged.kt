/*
 * A ClipRailAction holding only a stable key, compared by value.
 */
package app.ui

internal data class HistoryCardActiveChanged(val stableKey: String) : ClipRailAction
