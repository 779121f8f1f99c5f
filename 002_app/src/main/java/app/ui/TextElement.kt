/*
 * Holds a plain text string as one kind of ElementState.
 */
package app.ui

data class TextElement(
    val text: String,
) : ElementState
