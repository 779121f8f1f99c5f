/*
 * Runs the header component's panel state machine on every app bar offset change. It refreshes the
 * scroll range, schedules an auto-expand task near expandThreshold, and records the last offset.
 * It then compares the offset with expandThreshold, collapseOffset, transitionOffset,
 * expandedOffset and the swipe offsets to pick the next panel state and update views. All state
 * lives on the component and is changed in place. Everything after the lastScrollOffset update is
 * skipped while scrollLocked. Each swipe-down direction fires once, guarded by the view model's
 * triggered marks.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import kotlin.math.abs
import kotlin.math.min
import lambda.ComponentRunnable

class PostModeOffsetListener(
    val component: PostModeNestHeaderComponent,
) : ItemActionListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayoutHost, offset: Int) {
        with(component) {
            // Refreshed on every call. Without a header view the range is 0, so the edge test
            // below matches only offset 0.
            totalScrollRange = headerView?.totalScrollRange ?: 0

            // This matches within 1 px of expandThreshold. For example, a threshold of -300
            // matches offsets -301 to -299. It fires only when no task exists and no update is
            // pending.
            if (abs((offset - expandThreshold).toDouble()) <= 1 &&
                autoExpandTask == null &&
                pageHost.viewModel.pendingUpdate.value != true
            ) {
                if (autoExpandTask == null) {
                    autoExpandTask = ComponentRunnable(this, 136)
                }
                // Posted with a 30 ms delay. Because the task stays assigned, more callbacks near
                // the threshold do not post it again.
                autoExpandTask?.let { ViewUtils.postDelayed(30L, handler, it) }
            }

            val previousOffset = lastScrollOffset
            // The float guide is hidden when the offset actually moved, unless scrolling is locked
            // or the previous offset sat exactly on expandThreshold.
            if (previousOffset != offset &&
                !scrollLocked &&
                previousOffset != expandThreshold
            ) {
                getFloatGuideAbility()?.setGuideShown(false)
            }
            // Stored before the transition block below, so its comparison against expandedOffset
            // uses the current offset.
            lastScrollOffset = offset

            if (!scrollLocked) {
                // During a tracked drag, minScrollOffset keeps the smallest offset seen, starting
                // from startOffset. For example, start -50 followed by offsets -80 and -60 leaves
                // -80.
                if (dragTracker != null) {
                    startOffset?.let { start ->
                        minScrollOffset = min(
                            offset.toDouble(),
                            (minScrollOffset ?: start).toDouble(),
                        ).toInt()
                    }
                }

                // atEdge is true only when the offset equals the negative scroll range. The layout
                // manager's flag is written only when that value changes.
                val atEdge = offset == -totalScrollRange
                if (wasAtEdge != atEdge) {
                    wasAtEdge = atEdge
                    layoutManager?.diContainer = atEdge
                }

                // A pending hide is cancelled on every offset change while the panel is open.
                if (!isClosed()) {
                    hideRunnable?.let { handler.removeCallbacks(it) }
                }

                checkAutoExpand()

                if (isExpandedState()) {
                    // Above expandThreshold, the bottom view and cover are shown and the top view
                    // is hidden. The transform uses scale 1 while flingScale is positive, and 2
                    // otherwise.
                    if (offset > expandThreshold) {
                        setState(2)
                        bottomView?.let { ViewUtils.setVisibility(0, it) }
                        coverImage?.let { ViewUtils.setCoverVisibility(it, 0) }
                        topView?.let { ViewUtils.setVisibility(4, it) }

                        if (headerHeight > 0 && headerScale > 0) {
                            applyScrollTransform(
                                offset, coverImage, false,
                                if (flingScale > 0) 1f else 2f,
                                false,
                            )
                        }
                    } else {
                        bottomView?.let { ViewUtils.setVisibility(4, it) }
                        coverImage?.let { ViewUtils.setCoverVisibility(it, 4) }
                        topView?.let { ViewUtils.setVisibility(0, it) }
                    }
                    syncHeaderState(true, false)
                }

                // Only the first matching branch of this chain runs on each callback.
                if (isExpandedState() && offset < expandThreshold && offset >= collapseOffset) {
                    setState(3)
                    topView?.let { ViewUtils.setAlpha(it, 1f) }
                    topView?.let { ViewUtils.setScale(it, 1f) }
                    topView?.let { ViewUtils.setTranslationY(it, 0f) }
                    syncHeaderState(true, false)
                } else if (offset <= collapseOffset && panelState != 5) {
                    expandPanel()
                } else if (panelState == 5 && offset >= transitionOffset) {
                    setState(6)
                    bottomView?.let { ViewUtils.setVisibility(0, it) }
                } else if (isFullPageState() && offset < transitionOffset) {
                    setState(5)
                    if (!isDarkTheme()) {
                        headerView?.setBackgroundColor((collapsedBgColor.value as Number).toInt())
                    }
                    bottomView?.let { ViewUtils.setVisibility(4, it) }
                }

                if (panelState == 7 || panelState == 6) {
                    if (offset >= transitionOffset) {
                        // The radius scales linearly, from outlineRadius at offset 0 down to zero
                        // at transitionOffset. For example, radius 24, transitionOffset -200 and
                        // offset -100 give 24 × 0.5 = 12.
                        val radius = outlineRadius *
                            (-1f * offset / transitionOffset + 1f)
                        pageHost.outlineView()?.let {
                            view ->
                            outlineProvider.radius = radius
                            // The first pass installs the outline provider and clipping and sets
                            // outlineCleared. Later passes only invalidate, so the new radius is
                            // picked up.
                            if (!outlineCleared) {
                                view.outlineProvider = outlineProvider
                                view.clipToOutline = true
                                outlineCleared = true
                            } else {
                                view.invalidateOutline()
                            }
                        }

                        // The bottom view follows the scroll. It is placed at lockedTopOffset plus
                        // how far the offset has moved past transitionOffset.
                        bottomView?.let {
                            view ->
                            ViewUtils.setTranslationY(
                                view,
                                lockedTopOffset + offset.toFloat() - transitionOffset,
                            )
                        }

                        pageHost.arrowView()?.let {
                            view ->
                            val old = view.visibility
                            view.visibility = 0
                            VisibilityAnimator.animateVisibility(old, 0, view)
                        }
                        // The arrow's height is a third of the corner radius.
                        pageHost.arrowView()?.setArrowH(radius / 3)

                        // Past expandedOffset, the tab bitmap shows and the right view is fully
                        // opaque. Below it, the alpha follows ratio = (lastScrollOffset -
                        // transitionOffset) / (expandedOffset - transitionOffset). For example,
                        // -200, 0 and -100 give 0.5.
                        if (lastScrollOffset > expandedOffset) {
                            showTabBitmap(300)
                            setRightViewAlpha(1f)
                        } else {
                            val ratio = (lastScrollOffset - transitionOffset + 0f) /
                                (expandedOffset - transitionOffset).toFloat()

                            setRightViewAlpha(ratio)

                            pageHost.arrowView()?.let {
                                val old = it.visibility
                                it.visibility = 0
                                VisibilityAnimator.animateVisibility(old, 0, it)
                            }
                            // In this branch the arrow is flattened, which overrides the height
                            // set above.
                            pageHost.arrowView()?.setArrowH(0f)
                            pageHost.arrowView()?.let {
                                ViewUtils2.ensureLayer(it)
                                it.alpha = ratio
                            }
                            updateBackgroundAlpha(ratio)
                            component.resetTabAnimation()
                        }

                        if (!isDarkTheme()) {
                            headerView?.setBackgroundColor((transitionBgColor.value as Number).toInt())
                        }
                        // Clearing headerHidden lets prepareHideLayout run again the next time the
                        // offset leaves this range.
                        headerHidden = false
                    } else if (!headerHidden) {
                        component.prepareHideLayout()
                    }
                } else if (!headerHidden) {
                    component.prepareHideLayout()
                }

                val detector = swipeDetector

                // The swipe-down checks are skipped in several cases: busy, closed, state 1,
                // during a drag, or a horizontal swipe in the expanded state.
                if (!pageHost.viewModel.isBusy &&
                    !isClosed() &&
                    panelState != 1 &&
                    dragTracker == null &&
                    (!isExpandedState() || detector == null || !detector.isHorizontalSwipe)
                ) {
                    // State 2 moves to 4 once the offset reaches floatSwipeOffset. Pending hide
                    // and expand runnables are cancelled. The return skips scheduleDelayedHide.
                    if (panelState == 2 &&
                        offset >= floatSwipeOffset &&
                        !pageHost.viewModel.hasSwipeTriggered(SwipeDirection.FLOAT_SWIPE_DOWN)
                    ) {
                        setState(4)
                        hideRunnable?.let { handler.removeCallbacks(it) }
                        expandRunnable?.let { handler.removeCallbacks(it) }
                        pageHost.viewModel
                            .markSwipeTriggered(SwipeDirection.FLOAT_SWIPE_DOWN)
                        return
                    }

                    // A full-page state moves to 7 at fullSwipeOffset. This requires that the
                    // panel is neither frozen nor animating, or that the drag's minimum offset
                    // went beyond fullSwipeDistance. Without a drag, that minimum defaults to
                    // -totalScrollRange.
                    if (isFullPageState() &&
                        offset >= fullSwipeOffset &&
                        (!isPanelFrozen && !isPanelAnimating ||
                            (minScrollOffset ?: -totalScrollRange) > fullSwipeDistance) &&
                        !pageHost.viewModel.hasSwipeTriggered(SwipeDirection.FULL_SWIPE_DOWN)
                    ) {
                        setState(7)
                        hideRunnable?.let { handler.removeCallbacks(it) }
                        expandRunnable?.let { handler.removeCallbacks(it) }
                        pageHost.viewModel
                            .markSwipeTriggered(SwipeDirection.FULL_SWIPE_DOWN)
                        return
                    }
                }

                if (!pageHost.viewModel.isBusy &&
                    !isClosed() &&
                    dragTracker == null
                ) {
                    // This is a second path to state 7 for a frozen or animating panel. It needs
                    // gestureState 2 and equal fling start and end offsets. It does not return, so
                    // the delayed hide is still scheduled.
                    if (isFullPageState() &&
                        (isPanelFrozen || isPanelAnimating) &&
                        gestureState == 2 &&
                        flingStartOffset == flingEndOffset &&
                        (minScrollOffset ?: -totalScrollRange) > fullSwipeDistance &&
                        !pageHost.viewModel.hasSwipeTriggered(SwipeDirection.FULL_SWIPE_DOWN)
                    ) {
                        setState(7)
                        pageHost.viewModel
                            .markSwipeTriggered(SwipeDirection.FULL_SWIPE_DOWN)
                    }

                    component.scheduleDelayedHide()
                }
            }
        }
    }
}
