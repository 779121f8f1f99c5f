/*
 * Handles each bottom-sheet state event for the background fragment. Every event sets the
 * background alpha from the sheet offset, records that offset in the fragment's tracker and in the
 * shared offsetRef, and reports an event. Settled events also drive the sheet animations and show,
 * switch or scroll the circle-search guide, then pass the state to updateSheetState. Unsettled
 * events only reach updateSheetState. offsetRef and dragStartedRef live beyond a single call, so
 * earlier events change how later ones are handled. ProgressMapper.isEnabled chooses between the
 * progress-mapped guide path, which uses offsets relative to initialOffset, and a show-only path
 * that uses raw target offsets.
 */
package app.ui

import android.animation.ValueAnimator
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.ICircleSearchGuideViewAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import kotlin.jvm.internal.Ref
import kotlin.math.max

class VisualSearchStateCollector(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val offsetRef: Ref.ObjectRef<Float>,
    private val dragStartedRef: Ref.BooleanRef,
    private val initialOffset: Int
) {

    /**
     * A null holder or a null value is ignored; otherwise the event goes to update.
     */
    suspend fun onState(pendingState: ValueHolder<SheetStateEvent>?) {
         pendingState?.value?.let { state ->
                    update(state)
                }
    }
    private fun update(state: SheetStateEvent) {
                    val lastOffset = state.offset
                    // Alpha is 1 - offset / minOffset, clamped to [0, 1]. For example, with
                    // minOffset 400, an offset of 100 gives 0.75, an offset of 400 or more gives
                    // 0, and a negative offset clamps to 1.
                    fragment.viewModel()?.let { viewModel ->
                        val alpha = (1 - lastOffset / fragment.minOffset())
                            .coerceAtLeast(0f).coerceAtMost(1f)
                        viewModel.setState {
                            SheetBackgroundState(alpha = alpha)
                        }
                    }
                    fragment.sheetTracker?.lastOffset = lastOffset
                    // Stored before any branching, so the DRAG_END step further down reads this
                    // event's offset back from offsetRef.
                    offsetRef.element = lastOffset
                    fragment.eventReporter?.report("other", false, true)
                    // isDragging is cleared only by a settled DRAG_END event, so an unsettled end
                    // leaves it true.
                    if (state.phase == DragPhase.DRAG_START) {
                        fragment.isDragging = true
                    }
                    // The true branch runs all the steps below in order and then updateSheetState;
                    // the false branch only updates the state.
                    when (state.settled) {
                        true -> {
                            val searchFragment = fragment.abilityHost

                            // Stays null when there is no ability host. Every guide call below
                            // goes through ?., so a missing ability just skips the guide work.
                            val circleSearchGuideViewAbility = searchFragment?.let {
                                AbilityLocator.locate(
                                    FragmentUtils.findRoot(it, null), ICircleSearchGuideViewAbility::class.java, null
                                )
                            }

                            // A TWO to FIVE settle outside a transition clears the drag-started
                            // flag, which is set again when a settle lands exactly on a TWO
                            // target.
                            if (ProgressMapper.isEnabled && !fragment.isTransitioning && state.fromState == SheetState.STATE_TWO_SEPARATED_SCREEN
                                && state.toState == SheetState.STATE_FIVE_SEPARATED_SCREEN
                            ) {
                                dragStartedRef.element = false
                            }

                            if (state.toState == SheetState.STATE_FIVE_SEPARATED_SCREEN) {
                                // When flagDown is set, the target is at least 0.4 × midOffset.
                                // For example, with midOffset 1000, an offset of 250 animates to
                                // 400, while 600 stays 600.
                                val target =
                                    if (state.flagDown) {
                                        max(fragment.midOffset() * 0.4f, lastOffset)
                                    } else {
                                        lastOffset
                                    }
                                fragment.sheetAnimator?.animateToOffset(
                                    target, fragment.midOffset(), fragment.minOffset()
                                )

                                if (ProgressMapper.isEnabled) {
                                    // The behavior ability's sheet top is preferred, and the
                                    // fragment's own value is the fallback. The check below
                                    // accepts values above 0.2 and up to and including 0.6.
                                    val sheetTop1 = fragment.sheetBehaviorAbility()?.getSheetTop()
                                        ?: fragment.currentSheetTop()
                                    if (sheetTop1 <= 0.6f && sheetTop1 > 0.2f && !fragment.isTransitioning) {
                                        if (circleSearchGuideViewAbility?.isGuideShown() == true){
                                            // Progress is (offset - min) / (max - min), clamped to
                                            // [0, 1]. Equal bounds give 1 so there is no division
                                            // by zero. For example, min 200, max 600 and offset
                                            // 500 give 0.75. The guide offset is first raised to
                                            // at least minOffset.
                                            val scrollProgress = if (fragment.minOffset() == fragment.maxOffset()) 1f else
                                                (((lastOffset - fragment.minOffset()) / (fragment.maxOffset() - fragment.minOffset()))).coerceAtMost(
                                                    1f
                                                ).coerceAtLeast(0f)
                                            val map = ProgressMapper.map(scrollProgress)
                                            circleSearchGuideViewAbility?.onCircleGuideScroll(
                                                map,
                                                offset = max(lastOffset.toInt(), fragment.minOffset().toInt()) - initialOffset
                                            )
                                        } else if (lastOffset == state.targetOffset) {
                                            // The guide is not shown and the sheet sits exactly on
                                            // its target. The guide is shown at the target
                                            // relative to initialOffset, then scrolled to progress
                                            // 0 if the target is below maxOffset, or 1 otherwise.
                                            state.targetOffset?.let {
                                                circleSearchGuideViewAbility?.showCircleGuide(it.toInt() - initialOffset, PageType.VISUAL_RESULT_PAGE)
                                                val scrollProgress = if (it.toInt() < fragment.maxOffset()) 0f else 1f
                                                val map = ProgressMapper.map(scrollProgress)
                                                circleSearchGuideViewAbility?.onCircleGuideScroll(
                                                    map,
                                                    offset = it.toInt() - initialOffset
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Without ProgressMapper the guide is shown at the raw target
                                    // offset, with no initialOffset subtracted, and only while the
                                    // sheet top is below 0.6.
                                    if (fragment.currentSheetTop() < 0.6f && !fragment.isTransitioning) {
                                        state.targetOffset?.let {
                                            circleSearchGuideViewAbility?.showCircleGuide(it.toInt(), PageType.VISUAL_RESULT_PAGE)
                                        }
                                    }
                                }

                            }

                            // Hiding animates from the last offset, disables the sheet animator
                            // and then fades fadeView. This only happens when the animator exists
                            // and has a fadeView.
                            if (state.toState == SheetState.STATE_HIDDEN) {
                                fragment.sheetAnimator?.animateTo(
                                    lastOffset, fragment.midOffset(), fragment.minOffset()
                                )
                                fragment.sheetAnimator?.isEnabled = false
                                fragment.sheetAnimator?.let { sheetAnimator ->
                                    sheetAnimator.fadeView?.let { fadeView ->
                                        // fadeView 50ms 内透明度从 1 渐变到 0
                                        val animator = ValueAnimator.ofFloat(1f, 0f)
                                        animator.duration = 50L
                                        animator.addUpdateListener(FadeViewUpdateListener(fadeView))
                                        animator.addListener(FadeViewAnimatorListener(fadeView, sheetAnimator, animator))
                                        animator.start()
                                        sheetAnimator.animators.add(animator)
                                    }
                                }
                            }

                            if (state.toState != SheetState.STATE_HIDDEN) {
                                // Leaving FIVE for a visible state reports the offset only inside
                                // [minOffset, fullOffset), with fullOffset itself excluded.
                                if (state.fromState == SheetState.STATE_FIVE_SEPARATED_SCREEN && lastOffset >= fragment.minOffset()
                                         && lastOffset < fragment.fullOffset()
                                ) {
                                    fragment.onSheetOffset(lastOffset, fragment.minOffset())
                                }
                            }

                            // For FIVE to TWO with ProgressMapper on, only an AUTO_DRAG source
                            // switches the guide. It also needs a sheet top above 0.6, no guide
                            // showing and no transition, and a null target falls back to
                            // fullOffset.
                            if (state.fromState == SheetState.STATE_FIVE_SEPARATED_SCREEN && state.toState == SheetState.STATE_TWO_SEPARATED_SCREEN && lastOffset >= fragment.minOffset()) {
                                if (ProgressMapper.isEnabled) {
                                    if (state.source == DragSource.AUTO_DRAG) {
                                        val currentSheetTop = fragment.currentSheetTop()
                                        if (currentSheetTop > 0.6f && (circleSearchGuideViewAbility?.isGuideShown() != true) && !fragment.isTransitioning) {
                                                circleSearchGuideViewAbility?.switchCircleGuide(
                                                    offset = (state.targetOffset ?: fragment.fullOffset()).toInt() - initialOffset,
                                                    pageType = PageType.VISUAL_RESULT_PAGE
                                                )
                                        }
                                    }
                                } else {
                                    // Written as a negation, so any sheet top of 0.6 or more
                                    // passes, unlike the strict test above.
                                    if (!(fragment.currentSheetTop() < 0.6f) && !fragment.isTransitioning) {
                                        state.targetOffset?.let {
                                            circleSearchGuideViewAbility?.showCircleGuide(it.toInt(), PageType.VISUAL_RESULT_PAGE)
                                        }
                                    }
                                }
                            }

                            // Any settle out of FIVE that is not to HIDDEN scrolls the guide with
                            // the same progress formula. For FIVE to FIVE this can run after the
                            // scroll in the earlier block, so one event can scroll the guide
                            // twice.
                            if (ProgressMapper.isEnabled && !fragment.isTransitioning && state.fromState == SheetState.STATE_FIVE_SEPARATED_SCREEN && state.toState!= SheetState.STATE_HIDDEN) {
                                val scrollProgress = if (fragment.minOffset() == fragment.maxOffset()) 1f else
                                    (((lastOffset - fragment.minOffset()) / (fragment.maxOffset() - fragment.minOffset()))).coerceAtMost(
                                        1f
                                    ).coerceAtLeast(0f)
                                val map = ProgressMapper.map(scrollProgress)
                                circleSearchGuideViewAbility?.onCircleGuideScroll(
                                    map,
                                    offset = max(lastOffset.toInt(), fragment.minOffset().toInt()) - initialOffset
                                )
                            }

                            if (state.toState != SheetState.STATE_HIDDEN) {
                                // Leaving TWO at or past fullOffset animates against midOffset and
                                // fullOffset instead of minOffset.
                                if (state.fromState == SheetState.STATE_TWO_SEPARATED_SCREEN && lastOffset >= fragment.fullOffset()) {
                                    fragment.sheetAnimator?.animateTo(
                                        lastOffset,
                                        fragment.midOffset(),
                                        fragment.fullOffset()
                                    )
                                }
                            }

                            if (state.toState != SheetState.STATE_HIDDEN) {
                                // Settling out of NINE reports any offset at or above minOffset,
                                // with no upper bound, unlike the FIVE case.
                                if (state.fromState == SheetState.STATE_NINE_SEPARATED_SCREEN) {
                                    if (lastOffset >= fragment.minOffset()) {
                                        fragment.onSheetOffset(lastOffset, fragment.minOffset())
                                    }

                                    if (ProgressMapper.isEnabled) {
                                        // Past thresholdOffset, a guide already on screen scrolls
                                        // only while the drag-started flag is clear and the sheet
                                        // top is in the 0.2 to 0.6 window. A hidden guide is
                                        // switched in only for AUTO_DRAG.
                                        if (lastOffset > fragment.thresholdOffset() && !fragment.isTransitioning) {
                                            if (circleSearchGuideViewAbility?.isGuideShown() == true) {
                                                if (!dragStartedRef.element) {
                                                    val sheetTop = fragment.sheetBehaviorAbility()?.getSheetTop()
                                                        ?: fragment.currentSheetTop()
                                                    if (sheetTop <= 0.6f && sheetTop > 0.2f) {
                                                        val scrollProgress = if (fragment.minOffset() == fragment.maxOffset()) 1f else
                                                            (((lastOffset - fragment.minOffset()) / (fragment.maxOffset() - fragment.minOffset()))).coerceAtMost(
                                                                1f
                                                            ).coerceAtLeast(0f)
                                                        val map = ProgressMapper.map(scrollProgress)
                                                        circleSearchGuideViewAbility?.onCircleGuideScroll(
                                                            map,
                                                            offset = max(lastOffset.toInt(), fragment.minOffset().toInt()) - initialOffset
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (state.source == DragSource.AUTO_DRAG){
                                                    circleSearchGuideViewAbility?.switchCircleGuide(
                                                        offset = (state.targetOffset ?: fragment.fullOffset()).toInt() - initialOffset,
                                                        pageType = PageType.VISUAL_RESULT_PAGE
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (ProgressMapper.isEnabled) {
                                // The flag is set only when the offset equals the target exactly.
                                // A null targetOffset never matches.
                                if (!fragment.isTransitioning
                                    && state.toState == SheetState.STATE_TWO_SEPARATED_SCREEN
                                    && lastOffset == state.targetOffset
                                ) {
                                    dragStartedRef.element = true
                                }
                            }

                            // A drag end records NINE when moving down above minOffset (offset
                            // below it); otherwise it records toState, and a null toState keeps
                            // the old value. The animator's drag is finished before the peek and
                            // expand offsets are applied from offsetRef.
                            if (state.phase == DragPhase.DRAG_END) {
                                fragment.isDragging = false
                                state.toState?.let {
                                    fragment.lastSheetState = if (state.flagDown && lastOffset < fragment.minOffset()) SheetState.STATE_NINE_SEPARATED_SCREEN else it
                                }
                                fragment.sheetAnimator?.finishDrag()

                                fragment.applyPeekOffset(offsetRef.element)
                                fragment.applyExpandOffset(offsetRef.element)
                            }
                            // Runs after every animation and guide step of a settled event.
                            fragment.updateSheetState(state)
                        }
                        false -> {
                            fragment.updateSheetState(state)
                        }
                    }

    }
}
