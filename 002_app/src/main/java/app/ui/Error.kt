/*
 * Product state carrying a message that describes a loading failure.
 */
package app.ui

data class Error(
    val message: String,
) : ProductState
