/*
 * Selection endpoints as chosen, in either order and possibly out of bounds.
 */
package app.ui

data class PostModeTextSelectionRange(
    val start: PostModeTextSelectionPoint,
    val end: PostModeTextSelectionPoint,
)
