/*
 * Keeps a chat list positioned so that a target message lands at a chosen place. On every layout
 * change it keeps the list's greatest height seen so far, then recomputes an anchor offset from
 * the heights of the items below the target and asks ScrollHelper to scroll there. Item heights
 * are cached by adapter position, so items that are off screen still count toward the sum.
 * updateState sets the target. scrollToTarget does the first scroll and sets scrollScheduled, and
 * while that flag is true updateTargetOffset does nothing.
 */
package app.ui

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import java.util.Objects
import kotlin.math.abs

/** Receives layout change events and schedules deferred scrolling. */
class MessageListLayoutListener : View.OnLayoutChangeListener {
	/**
	 * While state is null every method here does nothing, and updateState leaves it null even
	 * though it returns true.
	 */
	var state: ScrollState? = null
	var scrollScheduled = false
	/**
	 * Maps an adapter position to the last nonzero height measured there; positions never measured
	 * read as 0.
	 */
	val childHeights = SparseIntArray()
	/**
	 * Holds the last negative offset that was acted on, so the posted anchor correction runs once
	 * for each distinct negative value.
	 */
	var lastNegativeOffset = -1
	/**
	 * Holds 75% of the screen height, for example 1800 on a 2400 px tall display.
	 */
	val maxListHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.75).toInt()

	/**
	 * Subtracted from the list height in the partial and complete modes.
	 */
	val bottomInsetPx: Int = DensityUtils.dpToPx(60.0)

	/** Scrolls to the current target once the list has been measured. */
	fun scrollToTarget() {
		// A list height of 0 means the list has not been measured yet, so nothing is scrolled
		// until a later call.
		state.also { scrollState ->
			scrollState?.recyclerView?.also { rv ->
				if (rv.height != 0) {
					// Scrolls to one pixel past the list's height and passes updateTargetOffset as
					// the scroll listener.
					ScrollHelper.scrollTo(state, rv.height + 1, ScrollListener(this::updateTargetOffset))
					scrollScheduled = true
					state?.anchorView.also { boundary ->
						boundary?.postDelayed({ updateTargetOffset() }, 100)
					}
				}
			}
		}
	}

	fun updateState(
		position: Int,
		key: String?,
		request: ScrollRequest,
	): Boolean {
		// Returns false when position, key and request all match, so the caller can skip scrolling
		// again.
		if (state?.targetPosition == position && state?.targetKey == key && state?.request == request) {
			return false
		}
		state = state?.copy(
			targetPosition = position,
			targetKey = key,
			request = request,
		)
		return true
	}

	fun updateTargetOffset() {
		state.also { scrollState ->
			if (scrollState != null && !scrollScheduled) {
				scrollState.recyclerView.also scrollView@{ rv ->
					val itemCount =
						if (rv.adapter != null) {
							// Without an adapter, the target position stands in for the item
							// count.
							rv.adapter?.itemCount!!
						} else {
							scrollState.targetPosition
						}
					// With fewer than two items, the anchor is set to minOffset, floored at 0.
					if (itemCount < 2) {
						scrollState.anchorView?.also { v ->
							v.layoutParams.also { lp ->
								lp?.height = Math.max(0, ScrollHelper.minOffset)
								v.setLayoutParams(lp)
							}
						}
					}

					var offset = 0
					val scrollRv = rv.adapter?.itemCount ?: scrollState.targetPosition
					when (scrollState.request.mode) {
						ScrollLocateMode.NORMAL -> {
							offset = scrollState.normalOffset
						}

						ScrollLocateMode.LOCATE_TOP_MESSAGE -> {
							var heightExMessage = 0
							// Sums positions from the target through count minus 2, skipping the
							// anchor view. For example, with target 3 and 7 items, positions 3, 4
							// and 5 are summed; with heights 200+300+400 on a 1500 px list, the
							// offset is 600.
							for (i in scrollState.targetPosition until scrollRv - 1) {
								val element = rv.findViewHolderForAdapterPosition(i)
								val elementView = element?.itemView
								if (elementView != scrollState.anchorView) {
									if (elementView != null && elementView.height != 0) {
										childHeights.put(i, elementView.height)
									}
									// Items that are not laid out fall back to their cached
									// height, or to 0 if they were never measured.
									heightExMessage += childHeights[i]
								}
							}
							StringBuilderUtils.obtain().also { b ->
								b.append("state.targetPosition")
								b.append(scrollState.targetPosition)
								b.append(" rv.adapter?.itemCount ")
								b.append(rv.adapter?.itemCount)
								StringBuilderUtils.log(b)
							}
							val height = scrollState.recyclerView.height
							val anchorHeight = height - heightExMessage
							offset = anchorHeight
						}

						ScrollLocateMode.LOCATE_TOP_PARTIAL_MESSAGE -> {
							var heightExMessage = 0
							// Starts one past the target, so the target message itself stays
							// partly uncovered.
							for (i in scrollState.targetPosition + 1 until scrollRv - 1) {
								val element = rv.findViewHolderForAdapterPosition(i)
								if (element?.itemView != scrollState.anchorView) {
									element?.itemView?.also { view ->
										if (view.height != 0) {
											childHeights.put(i, view.height)
										}
									}
									heightExMessage += childHeights[i]
								}
							}
							// Uses the cached height when usesCachedHeight is set. For example, at
							// density 3 with a cached height of 1800, an inset of 180, a sum of
							// 500 and 10dp of 30, the result is 1150.
							val height =
								(if (!scrollState.usesCachedHeight) scrollState.recyclerView.height else scrollState.cachedHeight) - bottomInsetPx - heightExMessage + DensityUtils.dpToPx(
									10.0,
								)
							offset = height
						}

						ScrollLocateMode.LOCATE_TOP_COMPLETE_MESSAGE -> {
							var heightExMessage = 0
							// Includes the target and subtracts the inset, but always uses the
							// live list height.
							for (i in scrollState.targetPosition until scrollRv - 1) {
								val element = rv.findViewHolderForAdapterPosition(i)
								val elementView = element?.itemView
								if (elementView != scrollState.anchorView) {
									if (elementView != null && elementView.height != 0) {
										childHeights.put(i, elementView.height)
									}
									heightExMessage += childHeights[i]
								}
							}
							StringBuilderUtils.obtain().also { b ->
								b.append("state.targetPosition")
								b.append(scrollState.targetPosition)
								b.append(" rv.adapter?.itemCount ")
								b.append(rv.adapter?.itemCount)
								StringBuilderUtils.log(b)
							}
							val anchorHeight = scrollState.recyclerView.height - bottomInsetPx - heightExMessage
							offset = anchorHeight
						}

						ScrollLocateMode.LOCATE_TOP_NOT_VISIBLE_MESSAGE -> {
							var heightExMessage = 0
							// Excludes the target and subtracts no inset.
							for (i in scrollState.targetPosition + 1 until scrollRv - 1) {
								val element = rv.findViewHolderForAdapterPosition(i)
								val elementView = element?.itemView
								if (elementView != scrollState.anchorView) {
									if (elementView != null && elementView.height != 0) {
										childHeights.put(i, elementView.height)
									}
									heightExMessage += childHeights[i]
								}
							}
							val height =
								if (!scrollState.usesCachedHeight) scrollState.recyclerView.height else scrollState.cachedHeight
							StringBuilderUtils.obtain().also { b ->
								b.append("state.targetPosition")
								b.append(scrollState.targetPosition)
								b.append(" rv.adapter?.itemCount ")
								b.append(rv.adapter?.itemCount)
								StringBuilderUtils.log(b)
							}
							val anchorHeight = height - heightExMessage
							offset = anchorHeight
						}

						ScrollLocateMode.LOCATE_CUSTOM -> {
							// The request's own locator gets the state, the list and the inset,
							// and returns the offset.
							offset = scrollState.request.customLocator(scrollState, rv, bottomInsetPx)
						}

						else -> {
						}
					}

					// Scrolls only when the offset changed and a target is set (-1 means none);
					// the offset is raised to at least minOffset.
					if (scrollState.normalOffset != offset && scrollState.targetPosition != -1) {
						ScrollHelper.scrollTo(
							scrollState,
							Math.max(offset, ScrollHelper.minOffset),
							ScrollListener {
								// With a cached height, once the scroll offset passes the height
								// minus 10 density units, the list is nudged down by 2 density
								// units, but only when it holds more than one item.
								if (scrollState.usesCachedHeight) {
									val atBottomThreshold =
										scrollState.recyclerView.height - ViewUtils.getDensity(scrollState.recyclerView) * 10
									val isAtBottom =
										scrollState.recyclerView.computeVerticalScrollOffset() > atBottomThreshold
									AbstractVideoCodecProcessor.post {
										if (rv.adapter != null && Objects.requireNonNull(rv.adapter)!!.itemCount > 1 && isAtBottom) {
											rv.smoothScrollBy(0, ViewUtils.getDensity(rv) * 2)
										}
									}
								}
							},
						)
					}

					// Negative offsets schedule an anchor correction on the list's next frame.
					if (offset < 0 && lastNegativeOffset != offset) {
						lastNegativeOffset = offset
						rv.post(
							Runnable {
								if (scrollState.request.mode === ScrollLocateMode.NORMAL ||
									scrollState.request.mode === ScrollLocateMode.LOCATE_TOP_MESSAGE ||
									scrollState.request.mode === ScrollLocateMode.LOCATE_TOP_NOT_VISIBLE_MESSAGE ||
									scrollState.request.mode === ScrollLocateMode.LOCATE_TOP_PARTIAL_MESSAGE ||
									scrollState.request.mode === ScrollLocateMode.LOCATE_TOP_COMPLETE_MESSAGE ||
									scrollState.request.mode === ScrollLocateMode.LOCATE_CUSTOM
								) {
									// Acts when normalOffset exceeds a set maxOffset in magnitude
									// or is negative. A negative offset with a positive max
									// collapses the anchor to 0. A negative max with a larger
									// offset sets the anchor to |maxOffset|. Otherwise the params
									// are logged and reapplied unchanged.
									if (scrollState.request.maxOffset < Int.MAX_VALUE && scrollState.normalOffset > abs(scrollState.request.maxOffset) || scrollState.normalOffset < ViewUtils.dp2px(
											0.0,
										)
									) {
										val lp = scrollState.anchorView?.layoutParams
										if (lp != null) {
											var info: String? = ""
											if (scrollState.normalOffset < ViewUtils.dp2px(
													0.0,
												) && scrollState.request.maxOffset > 0
											) {
												info = "EXPLODE:FORCE_PUSH "
												lp.height = ViewUtils.dp2px(0.0)
											} else if (scrollState.normalOffset > scrollState.request.maxOffset && scrollState.request.maxOffset < 0) {
												info = "BUG_FIX:MAX_OFFSET "
												lp.height = abs(scrollState.request.maxOffset)
											}
											StringBuilderUtils.obtain().also { lineBuilder ->
												lineBuilder.append(info + "mOffset=")
												lineBuilder.append(scrollState.normalOffset)
												lineBuilder.append(" maxOffset=")
												lineBuilder.append(scrollState.request.maxOffset)
												StringBuilderUtils.log(lineBuilder)
											}
											scrollState.anchorView?.layoutParams = lp
										}
									}
								}
							},
						)
					}
				}
			}
		}
	}

	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int,
	) {
		state?.also { scrollState ->
			val currentHeight = Math.max(scrollState.recyclerView.height, scrollState.cachedHeight)
			if (currentHeight > scrollState.cachedHeight) {
				state =
					scrollState.copy(
						cachedHeight = currentHeight,
					)
			}
		}
		// Runs after every layout pass so the offset follows height changes.
		updateTargetOffset()
	}
}
