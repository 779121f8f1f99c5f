/*
 * StyledText piece carrying a single string with no styling data.
 */
package app.ui

data class PlainText(
    val text: String
) : StyledText
