/*
 * Pairs an integer style code with an ordered list of StyledText pieces.
 */
package app.ui

data class StyledTextState(
    val style: Int,
    val texts: List<StyledText>
)
