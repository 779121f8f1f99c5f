/*
 * Scroll listener that sorts the body list's position after each non-zero scroll into onNotAtStart
 * or fallbackAction. It keeps the last seen position in an IntRef that the caller owns.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Scroll detector: observes body list scroll position changes.
class ScrollPositionWatcher(
        val onNotAtStart: () -> Unit,
        val fallbackAction: () -> Unit,
        val lastPosition: Ref.IntRef
    ) : ScrollListenerBase() {
        override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, deltaY: Int) {
            if (deltaX == 0 && deltaY == 0) return
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                val currentLast = manager.findLastVisibleItemPosition()
                // Unless the adapter has exactly one item, a callback fires only when the last
                // visible position changes. For example, going from 0 to 3 or from 3 to 5 calls
                // onNotAtStart, and going from 3 to 0 or -1 calls fallbackAction.
                if (recyclerView.adapter?.itemCount != 1) {
                    if (currentLast > 0) {
                        if (currentLast != lastPosition.element) onNotAtStart.invoke()
                    } else if (currentLast != lastPosition.element) {
                        fallbackAction.invoke()
                    }
                    lastPosition.element = currentLast
                } else {
                    if (!recyclerView.canScrollVertically(-1)) fallbackAction.invoke()
                    else onNotAtStart.invoke()
                }
            }
        }
    }
