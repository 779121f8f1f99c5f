/*
 * Wraps a string so it can serve as a typed key that is compared by value.
 */
package app.ui

data class TextKey(
    val value: String
)
