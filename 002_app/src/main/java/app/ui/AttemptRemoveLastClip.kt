/*
 * Clip rail action whose only payload is a stable key string.
 */
package app.ui

data class AttemptRemoveLastClip(val stableKey: String) : ClipRailAction
