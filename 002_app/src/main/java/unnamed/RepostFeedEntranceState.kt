/*
 * Immutable view state holding optional filter data, a button position and an animation flag.
 */
package unnamed

import app.ui.FilterState5
import app.ui.ViewState

data class RepostFeedEntranceState(
    val data: FilterState5? = null,
    val position: ButtonStyle2 = ButtonStyle2.NONE,
    val listAppearAnimation: Boolean = false
) : ViewState
