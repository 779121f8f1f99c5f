/*
 * Holds the full-screen controls' state; isShowing stays null until it is first set.
 */
package app.ui

data class FullScreenStates(
    val isShowing: Boolean? = null,
    val enableControlBar: Boolean = false,
    val playState: PlayState3 = PlayState3.PAUSE,
    val currentPlayTime: Int = 0,
    val totalPlayTime: Int = 1
)
