/*
 * Immutable key of three nullable values; as a data class it compares and hashes by value.
 */
package app.ui

data class CompositeKey(
    val name: String?,
    val category: String?,
    val height: Int?,
)
