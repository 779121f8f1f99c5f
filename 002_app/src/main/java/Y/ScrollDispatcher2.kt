/*
 * Routes RecyclerView scroll-state and scroll callbacks to handlers picked by kind, and target is
 * cast to whatever host type that handler expects: a rank list, a hide-on-scroll navigation bar, a
 * feed height tracker, an empty-state view, a music cut strip or a pager host. The handlers keep
 * no state of their own; they write into the host or its helper objects instead. The
 * navigation-bar pair works together: onScrolled records the content offset and a timestamp and
 * may flag a fast fling, and the idle state then snaps progress to 0 or 1, animating when needed.
 * Any kind without a handler for a callback falls back to ScrollListenerBase.
 */
package Y

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import X.CutMusicViewHost
import X.EmptyStateHost
import X.PageChangeHost
import X.RecyclerHeightProvider
import X.ScrollListenerBase
import X.ViewUtils
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavHideOnScrollAssem

/**
 * Scroll listener that dispatches to one of several handlers selected by [kind];
 * [target] is the object the selected handler works on.
 */
class ScrollDispatcher2(var target: Any, val kind: Int) : ScrollListenerBase() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> handleRankListIdle(this, recyclerView, newState)
            1 -> handleFriendsNavIdle(this, recyclerView, newState)
            2 -> handleFeedIdle(this, recyclerView, newState)
            4 -> handleCutMusicIdle(this, recyclerView, newState)
            5 -> handlePagerIdle(this, recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> handleFriendsNavScrolled(this, recyclerView, dx, dy)
            2 -> handleFeedScrolled(this, recyclerView, dx, dy)
            3 -> handleEmptyStateScrolled(this, recyclerView, dx, dy)
            4 -> handleCutMusicScrolled(this, recyclerView, dx, dy)
            5 -> handlePagerScrolled(this, recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun handleRankListIdle(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // Any non-idle state (dragging or settling) sets the flag, and this handler never clears
        // it.
        if (newState != 0) (dispatcher.target as RankListFragment).darkCardColors.isScrolling = true
    }

    private fun handleFriendsNavIdle(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        val nav = dispatcher.target as FriendsV3NavHideOnScrollAssem
        val helper = nav.scrollController ?: return
        if (!helper.enabled) return
        // The latest scroll state is kept here. handleFriendsNavScrolled reads it and treats 2
        // (settling) as a fling in progress.
        helper.pendingOffset = newState
        when {
            // On drag start, snapListener is notified, any snap animation is stopped, the fling
            // flag is cleared and the velocity clock restarts.
            newState == 1 -> {
                helper.snapListener?.invoke()
                helper.cancelAnimation()
                helper.isTouchActive = false
                helper.lastTimestamp = SystemClock.uptimeMillis()
            }
            newState != 0 -> {
                // Settling also restarts the clock, so the first fling velocity is measured from
                // this moment.
                if (newState == 2) helper.lastTimestamp = SystemClock.uptimeMillis()
            }
            else -> {
                // Idle: auto-snap or restore
                val scrollRange = helper.getScrollRange()
                if (scrollRange <= 0f) return

                val hideProgress = helper.progress

                // Progress that is nearly complete snaps without animation. For example, 0.99
                // becomes 1 with hiddenDistance set to contentOffset + targetOffset, and 0.01
                // becomes 0 with hiddenDistance 0.
                if (hideProgress >= 0.98f) {
                    helper.setProgress(1f, isDragging = true)
                    helper.isTouchActive = false
                    helper.hiddenDistance = helper.contentOffset + helper.targetOffset
                    return
                }
                if (hideProgress <= 0.02f) {
                    helper.setProgress(0f, isDragging = true)
                    helper.isTouchActive = false
                    helper.hiddenDistance = 0f
                    return
                }

                // Determine snap direction
                val isRestoring = helper.isTouchActive || hideProgress >= 0.5f

                // While contentOffset + targetOffset is still within the scroll range, the snap is
                // handed to scrollListener with the chosen direction, and no animator is started
                // here.
                if (helper.contentOffset + helper.targetOffset <= scrollRange) {
                    helper.scrollListener?.invoke(isRestoring)
                    helper.isTouchActive = false
                    return
                }

                helper.cancelAnimation()

                // A flagged fling or progress of at least 0.5 gives a target of 1, e.g. 0.7 goes
                // to 1, while 0.3 without the flag goes to 0.
                val target = if (isRestoring) 1f else 0f
                val from = helper.progress
                // When progress already equals the target, only hiddenDistance and the flag need
                // updating.
                if (from == target) {
                    helper.hiddenDistance = if (isRestoring) helper.contentOffset + helper.targetOffset else 0f
                    helper.isTouchActive = false
                    return
                }

                val anim = android.animation.ValueAnimator.ofFloat(from, target)
                anim.duration = helper.config.snapAnimDurationMs
                anim.interpolator = android.view.animation.DecelerateInterpolator()
                anim.addUpdateListener { a ->
                    helper.setProgress(a.animatedValue as Float, isDragging = false)
                }
                anim.addListener(object : android.animation.AnimatorListenerAdapter() {
                    // The animator reports cancellation through onAnimationEnd as well. Either way
                    // the helper drops the animator and records hiddenDistance for the chosen end
                    // position.
                    override fun onAnimationEnd(a: android.animation.Animator) {
                        helper.translateAnimator?.removeAllListeners()
                        helper.translateAnimator = null
                        helper.isTouchActive = false
                        helper.hiddenDistance = if (isRestoring) helper.contentOffset + helper.targetOffset else 0f
                    }
                })
                anim.start()
                helper.translateAnimator = anim
            }
        }
    }

    private fun handleFeedIdle(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // The offset is read for every state. Idle passes it to onSettle, drag start calls onIdle,
        // and settling does nothing.
        val topMargin = (dispatcher.target as RecyclerHeightProvider).getOffset()
        if (newState == 0) {
            (dispatcher.target as RecyclerHeightProvider).heightTracker?.onSettle(topMargin)
        } else if (newState == 1) {
            (dispatcher.target as RecyclerHeightProvider).heightTracker?.onIdle()
        }
    }

    private fun handleCutMusicIdle(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (newState == 0) {
            val holder = dispatcher.target as CutMusicViewHost
            val cb = holder.seekCallback
            if (cb != null && holder.seekPending) {
                // The final seek position is scrollDx as a fraction of the view width, e.g. 120 px
                // on a 480 px view gives 0.25. Clearing seekPending and isTracking afterwards
                // means it is reported once per tracked seek.
                cb.onSeekFinished(holder.scrollDx * 1f / (dispatcher.target as CutMusicViewHost).cutMusicView.measuredWidth)
                (dispatcher.target as CutMusicViewHost).seekPending = false
                (dispatcher.target as CutMusicViewHost).isTracking = false
            }
        }
    }

    private fun handlePagerIdle(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // Any state other than 0, 1 or 2 maps to 0, so listeners only ever see these three values.
        val state = when (newState) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
        val host = dispatcher.target as PageChangeHost
        host.scrollState = state
        for (listener in host.pageListeners) {
            listener.onPageScrollStateChanged(state)
        }
        // On idle, onSettled runs after every listener has been told the new state.
        if (state == 0) {
            (dispatcher.target as PageChangeHost).onSettled()
        }
    }

    private fun handleFriendsNavScrolled(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // Tracks the scroll position and estimates the vertical scroll velocity
        val nav = dispatcher.target as FriendsV3NavHideOnScrollAssem
        val helper = nav.scrollController ?: return
        if (!helper.enabled) return
        val scrollOff = recyclerView.computeVerticalScrollOffset()
        // A negative scroll offset is clamped to 0 before it is stored.
        helper.contentOffset = (if (scrollOff < 0) 0 else scrollOff).toFloat()
        val v = SystemClock.uptimeMillis()
        val dt = v - helper.lastTimestamp
        // Velocity is dy per millisecond, scaled to seconds and divided by density. For example,
        // dy -40 over 16 ms at density 2 gives -1250. A first sample (timestamp 0) or a
        // non-positive interval gives 0.
        val velocityPxPerSec = if (helper.lastTimestamp == 0L || dt <= 0L) 0f
            else (dy.toFloat() / dt) * 1000f / helper.density
        helper.lastTimestamp = v
        // Only a settling scroll with negative dy that is not already flagged can set
        // isTouchActive. The idle handler later treats that flag as a snap to 1.
        if (!helper.isTouchActive && helper.pendingOffset == 2 && dy < 0) {
            if (-velocityPxPerSec >= helper.config.downwardRestoreThresholdDpPerSec) {
                helper.isTouchActive = true
                helper.snapListener?.invoke()
                helper.cancelAnimation()
                val r = helper.getScrollRange()
                // hiddenDistance is set to match the current progress. For example, an offset
                // total of 500, progress 0.4 and range 200 give 500 - 0.6 * 200 = 380, floored at
                // 0.
                val raw = (helper.contentOffset + helper.targetOffset) - (1f - helper.progress) * r
                helper.hiddenDistance = if (raw < 0f) 0f else raw
            }
        }
        // This runs for every scroll event that gets past the enabled check, whether or not a
        // fling was flagged.
        helper.updateOffset()
    }

    private fun handleFeedScrolled(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val provider = dispatcher.target as RecyclerHeightProvider
        provider.totalDy += dx
        // After each scroll event the tracker gets the host's current offset.
        provider.heightTracker?.onScrolled(provider.getOffset())
    }

    private fun handleEmptyStateScrolled(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // Shows the view only while the list can still scroll and has items
        val host = dispatcher.target as EmptyStateHost
        val rv = host.recyclerView ?: return
        val ev = host.emptyView ?: return
        // With a reverse layout the check looks toward scrolling left (-1) instead of right (1).
        val direction = if (host.reverseLayout) -1 else 1
        val canScroll = rv.canScrollHorizontally(direction)
        val adapter = rv.adapter
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty adapter or a list that cannot scroll
        // further hides the view.
        val show = if (canScroll && adapter != null && adapter.itemCount > 0) 0 else 8
        ViewUtils.setVisibility(show, ev)
    }

    private fun handleCutMusicScrolled(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val host = dispatcher.target as CutMusicViewHost
        host.scrollDx += dx

        if (host.isTracking && host.hapticEnabled) {
            // The haptic fires on every event while the selected part reaches past the width, e.g.
            // scrollDx 300 plus part width 200 on a 480 px view.
            if (host.scrollDx + host.cutMusicView.mSelectedPartWidth >= host.cutMusicView.measuredWidth) {
                host.cutMusicView.performHapticFeedback(0, 2)
            }
        }
        if (host.seekCallback != null && host.isTracking) {
            // The live seek position uses the same fraction of the width as the final
            // onSeekFinished value.
            val pos = host.scrollDx * 1f / host.cutMusicView.measuredWidth
            host.seekCallback?.onSeek(pos)
        }

        val view = host.cutMusicView
        // The offset is truncated to Int. The indicator then spans from it to it plus partOffset,
        // and the view redraws.
        val offset = host.scrollDx.toInt()
        view.offsetX = offset
        val indicator = view.indicator
        val end = view.partOffset + offset
        indicator.startX = offset
        indicator.endX = end
        view.invalidate()
    }


    /**
     * dx and dy are ignored, and every scroll event calls onSettled, which the idle handler also
     * calls.
     */
    private fun handlePagerScrolled(
        dispatcher: ScrollDispatcher2,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        (dispatcher.target as PageChangeHost).onSettled()
    }
}
