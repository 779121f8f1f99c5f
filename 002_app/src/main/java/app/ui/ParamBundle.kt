/*
 * Pairs an enabled switch with an optional map, defaulting to false and null.
 */
package app.ui

data class ParamBundle(
    val enabled: Boolean = false,
    val values: Map<String, Any>? = null
)
