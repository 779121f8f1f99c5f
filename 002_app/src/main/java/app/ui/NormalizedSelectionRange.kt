/*
 * Selection endpoints as normalize returns them: clamped, with start not after end.
 */
package app.ui

data class PostModeNormalizedTextSelectionRange(
    val start: PostModeTextSelectionPoint,
    val end: PostModeTextSelectionPoint,
)
