/*
 * Holds a scroll parent, its first visible position and top, and a screen y.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

data class ExpandViewportAnchor(
    val scrollParent: RecyclerView?,
    val firstVisiblePosition: Int?,
    val firstVisibleTop: Int?,
    val screenY: Int
)
