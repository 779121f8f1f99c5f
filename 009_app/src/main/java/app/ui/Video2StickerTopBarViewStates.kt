/*
 * Top bar size and visibility, defaulting to a zero size and visible.
 */
package app.ui

import android.util.Size

data class Video2StickerTopBarViewStates(
    val size: Size = Size(0, 0),
    val visible: Boolean = true
)
