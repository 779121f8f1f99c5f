/*
 * Defaults give an empty time label, with the bar and cursor visible.
 */
package app.ui

data class Video2StickerBottomBarViewStates(
    val selectVideoTime: String = "",
    val visible: Boolean = true,
    val cursorVisible: Boolean = true,
)
