/*
 * Pairs a name with its CommonETParams as an immutable value.
 */
package app.ui

data class NamedValue2(
    val name: String,
    val params: CommonETParams
)
