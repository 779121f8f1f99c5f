/*
 * Immutable view state for a button: by default it is fully opaque, untranslated, hidden and has
 * no tooltip.
 */
package app.ui

data class TakoButtonState(
    val translateY: Float = 0f,
    val translateX: Float = 0f,
    val alpha: Float = 1f,
    val visibility: Boolean = false,
    val showToolTip: Boolean = false,
    val shouldPostShowMob: ValueHolder5<Boolean>? = null,
) : ViewState
