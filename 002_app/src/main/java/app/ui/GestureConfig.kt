/*
 * Immutable set of gesture switches in which every gesture is allowed by default and single taps
 * use DefaultSingleTapMode.
 */
package app.ui

internal data class GestureConfig(
    val canSwipe: Boolean = true,
    val canClick: Boolean = true,
    val canLongPress: Boolean = true,
    val canDoubleTap: Boolean = true,
    val singleTapMode: SingleTapMode = DefaultSingleTapMode
)
