/*
 * Tracks the first completely visible item of a RecyclerView and reports each change through
 * onPositionChanged. The scroll listener reads the layout manager of the recyclerView field, not
 * the view it is handed, so the owner must set that field and register scrollListener. release
 * unregisters the listener, detaches attachHelper and clears the field.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerScrollHelper(val onPositionChanged: (Int) -> Unit) {
    var recyclerView: RecyclerView? = null
    val attachHelper = ScrollAttachHelper()
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            val layoutManager = recyclerView?.layoutManager ?: return
            val firstCompletelyVisibleItemPosition =
                when (layoutManager) {
                    is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
                    is StaggeredGridLayoutManager -> return
                    else -> null
                }
            // Staggered grids, other layout managers and NO_POSITION (for example an empty list)
            // leave position unchanged; only a new index, such as 0 to 3, fires the callback.
            if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) return
            if (firstCompletelyVisibleItemPosition != null && firstCompletelyVisibleItemPosition != position) {
                position = firstCompletelyVisibleItemPosition
                onPositionChanged(position)
            }
        }
    }
    var position: Int = 0

    fun release() {
        recyclerView?.removeOnScrollListener(scrollListener)
        try {
            // An IllegalStateException from detaching is ignored so the field is still cleared.
            attachHelper.attachToRecyclerView(null)
        } catch (_: IllegalStateException) {}
        recyclerView = null
    }
}
