/*
 * Moves a message list so that a target position lands where options.style asks. locateToPosition
 * is the entry point: it switches on BubbleStyle3 and either scrolls the LinearLayoutManager at
 * once, launches a coroutine, hands a block to startDelayedScroll, or defers to a custom locator.
 * It returns a style-specific boolean, for example false after scheduling a delayed scroll for the
 * top-complete X_DP styles but true for LOCATE_BOTTOM_X_DP. getItemHeight counts margins and item
 * decorations. The component-top style adds top padding through ScrollPaddingHelper's per-list
 * state when too little content sits above the target.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import Y.ARunnableS10S0301000_33_I1
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS0S0202010_33_I1
import kotlin.jvm.internal.AwS126S0201000_33_I1
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS423S0200000_27_I1
import kotlin.jvm.internal.AwS112S0400000_33_I1
import kotlin.math.max

internal object LocateUtils {

    /**
     * 获取指定位置 item 的高度
     */
    fun getItemHeight(
        position: Int,
        rect: Rect?,
        recyclerView: RecyclerView
    ): Int {
        // A position without a view holder has no laid-out view and counts as 0, so callers
        // summing heights treat off-screen items as empty.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return 0
        val itemView = viewHolder.itemView
        // Before layout the height is 0, so the measured height is used; for example, a freshly
        // bound item with height 0 and measuredHeight 120 starts at 120.
        var height =
            if (itemView.height > 0) {
                itemView.height
            } else {
                itemView.measuredHeight
            }
        // 补算 margin
        val lp = itemView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            height += lp.topMargin + lp.bottomMargin
        }
        // 补算 divider/decor
        val decoratedRect = rect ?: Rect()
        try {
            recyclerView.getDecoratedBoundsWithMargins(itemView, decoratedRect)
            height = max(height, decoratedRect.height())
        } catch (_: Exception) {
        }

        return if (height >= 0) height else 0
    }


    fun startDelayedScroll(
        recyclerView: RecyclerView,
        block: Function0<*>,
        doBlock: Function1<*, *>
    ) {
        // Nothing is scheduled when no lifecycle owner is found for the list's view tree. The
        // numeric arguments to DelayedScrollCoroutine are fixed here, and callers supply only
        // block and doBlock.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(recyclerView) ?: return
        val lifecycleOwner2 = lifecycleOwner
        CoroutineLauncher.launch(
            lifecycleOwner.lifecycleScope,
            null, null,
            DelayedScrollCoroutine(
                recyclerView,
                lifecycleOwner2,
                200L, doBlock, block, 3,
                100L,
                null
            ), 3
        )
    }


    fun scrollToPositionWithDpOffset(lm: LinearLayoutManager, targetIndex: Int, offsetDp: Double) {
        // The dp value goes through DimensionUtils.toDimen and DensityUtils.dpToPx, and then
        // paddingTop is added. For example, a conversion yielding 120 px with paddingTop 12 passes
        // 132.
        val offsetPx = DensityUtils.dpToPx(DimensionUtils.toDimen(offsetDp)) + lm.paddingTop
        lm.scrollToPositionWithOffset(targetIndex, offsetPx)
    }


    fun measureAboveHeights(
        layoutState: ContentLayoutState,
        array: SparseIntArray,
        start: Int, height: Function1<Int, Unit>
    ): Int {
        val recyclerView = layoutState.recyclerView
        val adapter = recyclerView.adapter
        // last is the final index and the loop stops before it, so the final item is not measured
        // or counted; for example, 10 items with start 3 walk indices 3 to 8.
        val last = (adapter?.itemCount ?: layoutState.itemCount) - 1
        var needScrollDown = 0
        var contentAbove = 0
        for (i in start until last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            // When anchorView is null, positions without a holder also match and are skipped, so
            // their cached heights are left out of the total.
            if (holder?.itemView == layoutState.anchorView) {
                continue
            }
            // 仅重新测量已布局的 item，其余沿用缓存高度
            if (holder != null && holder.itemView.height != 0) {
                // SparseIntArray gives 0 for a missing key, so a first measurement counts its full
                // height as growth; for example, cached 100 re-measured at 80 adds -20 to
                // needScrollDown.
                val oldValue = array[i]
                val newValue = getItemHeight(i, null, recyclerView)

                array.put(i, newValue)

                needScrollDown += (array[i] - oldValue)
            }
            // Positions that were not re-measured add their cached value, or 0 if no value has
            // ever been cached for them.
            contentAbove += array[i]
        }
        try {
            Pair("start", start)
            val str = array.toString()
            Pair("sparseHeightList", str)
        } catch (_: Exception) {
        }

        // Only a net shrink is reported, as a negative number. For example, changes of +30 and -50
        // pass -20 on, while a net growth calls nothing.
        if (needScrollDown < 0) {
            height.invoke(needScrollDown)
        }
        return contentAbove
    }

    fun postToPositionView(
        view: RecyclerView?,
        pos: Int,
        useWorkerCompatible: Boolean,
        apply: Function1<View, Int>
    ) {
        if (view == null) {
            return
        }

        // Nothing happens unless useWorkerCompatible is true, the list uses a LinearLayoutManager,
        // and the position currently has a view.
        if(!useWorkerCompatible){
            return
        }
        val layoutManager = view.layoutManager
        val itemView: View
        if(layoutManager is LinearLayoutManager){
            val itemView1 = layoutManager.findViewByPosition(pos)
            if (itemView1 == null) {
                return
            }
            itemView = itemView1
        }else{
            return
        }

        // apply is not called here; it is handed, with the item view, list and position, to
        // ScrollItemCheckRunnable, which goes to HandlerHook.viewPost.
        HandlerHook.viewPost(
            itemView,
            ScrollItemCheckRunnable(
                apply,
                itemView,
                view,
                pos
            )
        )
    }

    fun smoothScrollToPositionAt100(
        layoutManager: LinearLayoutManager,
        position: Int,
        activity: Context, targetPercent: Double = 100.0, delay: Int = 100
    ) {
        // The two smooth-scroll methods differ only in the default targetPercent and the final
        // constructor argument, 0 here and 1 in the 80 variant. Exceptions from the task are
        // swallowed, so the caller learns nothing of a failure.
        val scrollTask = AwS0S0202010_33_I1(targetPercent, delay, position, activity, layoutManager, 0)
        try {
            scrollTask.invoke()
        } catch (_: Exception) {
        }
    }

    fun smoothScrollToPositionAt80(
        layoutManager: LinearLayoutManager,
        position: Int,
        activity: Context, targetPercent: Double = 80.0, delay: Int = 100
    ) {
        val scrollTask = AwS0S0202010_33_I1(targetPercent, delay, position, activity, layoutManager, 1)
        try {
            scrollTask.invoke()
        } catch (_: Exception) {
        }
    }

    /**
     * 使用场景：
     *  主要用在locate的时候需要把item定位到指定位置的情况
     * @param options 定位参数
     * @param lm layoutManager
     * @param activity 宿主
     * @param msgIndex 目标位置
     * @param offset 偏移量
     * @param associatedRecyclerView 列表view
     * @param compatChatList 列表数据
     */
    fun locateToPosition(
        options: LocateOptions,
        lm: LinearLayoutManager,
        activity: HostActivity?,
        msgIndex: Int,
        offset: Double,
        animated: Boolean,
        associatedRecyclerView: BulletinRecyclerView?,
        compatChatList: List<*>?,
        compatChatItem: ChatItem2
    ): Boolean {
        Pair("pos", msgIndex)
        options.style.toStylePair()
        Pair("withAnimation", animated)
        Pair("shareMessageLocator", false)
        // Every style except the component-top one first undoes padding that style stored for this
        // list, so that extra top padding does not shift the offsets used below.
        if (options.style != BubbleStyle3.`LOCATE_COMPONENT_TOP_X_DP` && associatedRecyclerView != null) {
            val paddingState = ScrollPaddingHelper.paddingStates[associatedRecyclerView]
            if (paddingState != null) {
                ScrollPaddingHelper.restorePadding(
                    associatedRecyclerView,
                    paddingState,
                    "otherLocatorStyle"
                )
            }
        }

        val delayedScrollCallback =
            AwS126S0201000_33_I1(compatChatList, compatChatItem, msgIndex, 2)
        // Without an activity false is returned, but the padding restore above has already run.
        if (activity == null) return false
        // Styles whose guard fails, such as animated being false for the top-complete and partial
        // styles, leave the when and reach the final return false without scrolling.
        when (options.style) {
            BubbleStyle3.`LOCATE_TOP_COMPLETE_MESSAGE` -> {
                if (options.messageCompleted && animated) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.mainScope(),
                        null, null, LocateTopCoroutine(
                            activity, lm, msgIndex, offset, null
                        ), 3
                    )
                    return true
                }
            }

            // For both X_DP variants, a completed message is scrolled later through
            // startDelayedScroll and false is returned at once; an incomplete one is scrolled
            // immediately.
            BubbleStyle3.`LOCATE_TOP_COMPLETE_MESSAGE_X_DP`,
            BubbleStyle3.`LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP` -> {
                if (animated) {
                    if (options.messageCompleted) {
                        if (associatedRecyclerView != null) {
                            startDelayedScroll(
                                associatedRecyclerView, delayedScrollCallback, AwS224S0300000_33_I1(
                                    lm, activity,
                                    options, 26
                                )
                            )
                        }
                        return false
                    } else {
                        val footerOffset = options.footerOffset
                        // The KEEP variant aligns by footer geometry: start 300, end 100 and
                        // paddingTop 12 give an offset of 212.
                        if (footerOffset != null && options.style == BubbleStyle3.`LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP`) {
                            lm.scrollToPositionWithOffset(
                                msgIndex,
                                footerOffset.start - footerOffset.end + lm.paddingTop
                            )
                            return true
                        }
                        // Otherwise offsetDp minus 20 is used, so 60 becomes 40 before conversion.
                        scrollToPositionWithDpOffset(lm, msgIndex, (options.offsetDp - 20).toDouble())
                        return true
                    }
                }
            }

            BubbleStyle3.`LOCATE_CUSTOM` -> {
                // The custom locator decides both the scroll and the return value.
                return options.customLocator.invoke(lm, activity, msgIndex)
            }

            BubbleStyle3.`LOCATE_BOTTOM_X_DP` -> {
                if (options.messageCompleted && animated) {
                    // Both flag branches schedule a delayed scroll with the same scroll-task class
                    // and return true, even when there is no list and nothing is scheduled.
                    if (LocateFeatureFlags.lazyFlagB.getValue() as Boolean) {
                        val delayValue = AwS423S0200000_27_I1(
                            associatedRecyclerView,
                            delayedScrollCallback,
                            70
                        )
                        if (associatedRecyclerView != null) {
                            startDelayedScroll(
                                associatedRecyclerView,
                                delayValue,
                                AwS398S0200000_33_I1(lm, activity, 168)
                            )
                        }
                    } else {
                        if (associatedRecyclerView != null) {
                            startDelayedScroll(
                                associatedRecyclerView,
                                delayedScrollCallback,
                                AwS398S0200000_33_I1(lm, activity, 169)
                            )
                        }
                        return true
                    }
                    return true
                }
                // A message that is not complete, or a scroll that is not animated, returns false.
                return false
            }

            BubbleStyle3.`LOCATE_TOP_PARTIAL_MESSAGE_X_DP` -> {
                if (animated) {
                    if (associatedRecyclerView != null) {
                        startDelayedScroll(
                            associatedRecyclerView,
                            delayedScrollCallback,
                            AwS112S0400000_33_I1(
                                associatedRecyclerView, lm, activity,
                                options, 14
                            )
                        )
                    }
                    return false
                }
            }

            BubbleStyle3.`LOCATE_TOP_MESSAGE` -> {
                // No offset is given; the layout manager is only asked to bring the position into
                // view.
                lm.scrollToPosition(msgIndex)
                return true
            }

            BubbleStyle3.`LOCATE_COMPONENT_TOP_X_DP` -> {
                if (options.skipIfVisible) {
                    return false
                }
                // targetTopDp holds options.offsetPx and is used as a screen position in pixels; a
                // null value or a missing list returns false.
                val targetTopDp = options.offsetPx ?: return false
                val rv = associatedRecyclerView ?: return false
                val targetTopPx = targetTopDp

                if (msgIndex < 0) {
                    Pair("position", msgIndex)
                    Pair("targetTopPx", targetTopDp)
                    return false
                }

                val state =
                    ScrollPaddingHelper.paddingStates.getOrPut(rv) { ScrollPaddingState() }
                // The same position and target after a successful apply return true without
                // scrolling or touching the padding again.
                if (state.targetPos == msgIndex
                    && state.targetTopPx == targetTopPx
                    && state.applied
                ) {
                    Pair("position", msgIndex)
                    Pair("targetTopPx", state.targetTopPx)
                    return true
                }
                state.targetPos = msgIndex
                state.targetTopPx = targetTopPx
                // hasCleared is reset so that the runnable below is posted again for the new
                // target.
                state.hasCleared = false

                // The fallback list top is the status bar height plus 53 dp, used when the list is
                // detached, has no height, or reports a screen y of 0 or less.
                val recyclerTopPx = ScreenUtils.getStatusBarHeight(rv.context) +
                    DensityUtils.dpToPx(DimensionUtils.toDimen(53))
                val measuredRecyclerTopPx = if (rv.isAttachedToWindow && rv.height > 0) {
                    val location = IntArray(2)
                    rv.getLocationOnScreen(location)
                    if (location[1] > 0) location[1] else recyclerTopPx
                } else {
                    recyclerTopPx
                }
                val bodyTopInCardPx = ScrollPaddingHelper.bodyTopInCard(rv, msgIndex)
                val topDecorPx = ScrollPaddingHelper.topDecoration(rv, msgIndex)

                // While extra padding is applied, the original padding is the base, so repeated
                // calls do not count the extra twice.
                val baseTopPaddingPx =
                    if (state.extraPadding > 0) state.originalPaddingTop else rv.paddingTop
                // Pixels of content needed above the target for it to sit at targetTopPx. Example:
                // target 900, list top 200, base padding 20, decoration 10 and body offset 30 give
                // 640.
                val neededAbovePx = targetTopPx - measuredRecyclerTopPx - baseTopPaddingPx -
                        topDecorPx - bodyTopInCardPx

                var contentAbovePx = 0
                if (neededAbovePx > 0) {
                    // Walks upward from the item just above the target and stops once enough
                    // height is found; items without a holder add 0.
                    for (i in msgIndex - 1 downTo 0) {
                        contentAbovePx += getItemHeight(i, null, rv)
                        if (contentAbovePx >= neededAbovePx) break
                    }
                }

                // 上方内容不足时，用额外的顶部 padding 补足
                val extraPaddingTopPx = (neededAbovePx - contentAbovePx).coerceAtLeast(0)
                // Continuing the example, finding only 500 px above adds 140 px of extra padding;
                // when enough content exists, padding left from an earlier call is restored
                // instead.
                if (extraPaddingTopPx > 0) {
                    ScrollPaddingHelper.applyExtraPadding(rv, state, baseTopPaddingPx, extraPaddingTopPx)
                } else if (state.extraPadding > 0) {
                    ScrollPaddingHelper.restorePadding(rv, state, "noCompensationNeeded")
                }

                val paddingTopPx = baseTopPaddingPx + extraPaddingTopPx

                // The offset subtracts the full padding, base plus extra: 900 - 200 - 160 - 30 -
                // 10 gives 500.
                val topOffsetPx = targetTopPx - measuredRecyclerTopPx -
                        paddingTopPx - bodyTopInCardPx -
                        topDecorPx
                lm.scrollToPositionWithOffset(msgIndex, topOffsetPx)

                // Marks the target as applied, so the next identical call returns early.
                state.applied = true

                Pair("position", msgIndex)
                Pair("targetTopPx", state.targetTopPx)
                Pair("recyclerTopPx", measuredRecyclerTopPx)
                Pair("bodyTopInCardPx", bodyTopInCardPx)
                Pair("topDecorationPx", topDecorPx)
                Pair("neededAbovePx", neededAbovePx)
                Pair("contentAbovePx", contentAbovePx)
                Pair("paddingTopPx", paddingTopPx)
                Pair("extraPaddingTopPx", extraPaddingTopPx)
                Pair("topOffsetPx", topOffsetPx)
                // The runnable is posted once per target while extra padding is in use; hasCleared
                // blocks repeats until the target changes.
                if (extraPaddingTopPx > 0 && !state.hasCleared) {
                    state.hasCleared = true
                    ViewPostUtils.post(rv, ARunnableS10S0301000_33_I1(msgIndex, state, rv, rv, 1))
                }
                return true
            }

            BubbleStyle3.`LOCATE_MULTI_RESPONSE_SWITCH` -> {
                // An offset of exactly 0.0 means a plain scroll; any other value is taken as dp.
                if (offset == 0.0) {
                    lm.scrollToPosition(msgIndex)
                    return true
                }

                lm.scrollToPositionWithOffset(
                    msgIndex,
                    DensityUtils.dpToPx(DimensionUtils.toDimen(offset))
                )
                return true
            }

            BubbleStyle3.`LOCATE_MULTI_RESPONSE_SELECT` -> {
                if (associatedRecyclerView != null) {
                    // Uses the index from the list's own state, or 0 without one, and ignores
                    // msgIndex.
                    associatedRecyclerView.scrollToPosition(
                        associatedRecyclerView
                            .state?.currentIndex()
                            ?: 0
                    )
                }
                return true
            }

            BubbleStyle3.`LOCATE_BOTTOM_MESSAGE` -> {
                // Launched on a main scope rather than the list's lifecycle scope, and true is
                // returned here without waiting for it.
                val activityWrapper = activity
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.mainScope(), null,
                    null, LocateBottomCoroutine(
                        activityWrapper, lm, msgIndex, null
                    ), 3
                )
                return true
            }

            BubbleStyle3.`MIDDLE_PAGE_TOP_ALIGN_X_DP` -> {
                // Same rule of offsetDp minus 20 as the X_DP styles, but applied at once with no
                // animated or completed check.
                scrollToPositionWithDpOffset(lm, msgIndex, (options.offsetDp - 20).toDouble())
                return true
            }

            else -> {}
        }
        return false
    }

}
