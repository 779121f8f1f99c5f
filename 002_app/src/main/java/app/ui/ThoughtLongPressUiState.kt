/*
 * Value of one thought's id, text, author, creation millis and liked flag.
 */
package app.ui

data class ThoughtLongPressUiState(
    val thoughtId: String,
    val text: String,
    val authorName: String,
    val createTimeMs: Long,
    val isLiked: Boolean
)
