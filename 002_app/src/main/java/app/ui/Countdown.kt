/*
 * AIGC state for the countdown page, noting whether photo mode is active.
 */
package app.ui

data class Countdown(
    override val state: String = "countdown",
    val isPhotoMode: Boolean = false
) : AigcState
