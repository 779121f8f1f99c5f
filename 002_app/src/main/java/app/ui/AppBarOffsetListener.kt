/*
 * Converts app bar offset changes into callbacks on the shared AppBarStateTracker. Each offset is
 * classified as expanded, collapsed or dragging, and as collapsing or expanding. The result then
 * goes to every callback in the tracker's listener set. The tracker's last offset, state and
 * direction persist between calls and decide what counts as a change worth reporting.
 */
package app.ui

import kotlin.math.abs

class AppBarOffsetListener(
    private val isEnabledCheck: () -> Boolean,
    private val tracker: AppBarStateTracker
) : ItemActionListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayoutHost, verticalOffset: Int) {
        if (!isEnabledCheck()) return
        if (tracker.listeners.isEmpty()) return
        if (tracker.lastOffset == verticalOffset) return

        val totalScroll = appBarLayout.getTotalScrollRange()
        // A zero or negative scroll range would make the progress division below meaningless, so
        // such events are dropped.
        if (totalScroll <= 0) return

        // Example: a range of 300 and an offset of -150 give 0.5, and listeners receive 1 - 0.5 =
        // 0.5 after clamping to 0..1.
        val progress = abs(verticalOffset).toFloat() / totalScroll

        val state = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            abs(verticalOffset) == totalScroll -> AppBarState.COLLAPSED
            else -> AppBarState.DRAGGING
        }

        val direction = when {
            // The first event after construction, while lastOffset still holds the Int.MIN_VALUE
            // sentinel, is treated as expanding.
            tracker.lastOffset == Int.MIN_VALUE -> AppBarDirection.EXPANDING
            verticalOffset < tracker.lastOffset -> AppBarDirection.COLLAPSING
            else -> AppBarDirection.EXPANDING
        }

        if (state != tracker.lastState || direction != tracker.lastDirection) {
            "stateChange state=$state lastState=${tracker.lastState} direction=$direction lastDirection=${tracker.lastDirection}"
        }
        if (state == AppBarState.DRAGGING) {
            "dragging offset=$verticalOffset total=$totalScroll progress=${String.format("%.2f", progress)}"
        }
        // Callbacks fire once per state change and on every dragging event. lastState and
        // lastDirection advance only here, so a direction change alone in a settled state notifies
        // nobody.
        if (state != tracker.lastState || state == AppBarState.DRAGGING) {
            tracker.listeners.forEach {
                it.onStateChanged(
                    abs = totalScroll,
                    progress = (1f - progress).coerceIn(0f, 1f),
                    appBarState = state,
                    direction = direction
                )
            }
            tracker.lastState = state
            tracker.lastDirection = direction
        }

        // lastOffset advances on every event that passes the checks above, even when no callback
        // ran.
        tracker.lastOffset = verticalOffset
    }
}
