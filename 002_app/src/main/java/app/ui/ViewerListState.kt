/*
 * Holds a snapshot of the viewer list panel: whether it is shown, its items, the aweme and a
 * count. equals compares all four fields. Two default states are equal, because the default item
 * lists are compared by contents.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class ViewerListState (
    val visible: Boolean = false,
    val viewers: List<ViewerListItem>? = mutableListOf(),
    val aweme: Aweme? = null,
    val count: Int? = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerListState) return false
        if (this.visible != other.visible) return false
        if (this.viewers != other.viewers) return false
        if (this.aweme != other.aweme) return false
        if (this.count != other.count) return false
        return true
    }
}
