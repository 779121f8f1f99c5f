/*
 * Holds the trim screen's UI state; a scrollPos of -1 is the default.
 */
package app.ui

data class SmartTrimStates(
    val minScaleRatio: Float = 0f, val tipMessageResId: Int? = null,
    val trackData: ArrayList<Pair<Long, Long>> = arrayListOf(),
    val scrollPos: Int = -1
)
