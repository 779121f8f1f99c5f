/*
 * A ClipRailAction holding only a stable key, compared by value.
 */
package app.ui

internal data class Next(val stableKey: String) : ClipRailAction
