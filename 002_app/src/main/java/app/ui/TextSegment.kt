/*
 * One selectable piece of text, tagged with the role that orders it.
 */
package app.ui

data class PostModeSelectableTextSegment(
    val role: PostModeTextRole,
    val text: CharSequence,
)
