/*
 * Turns bottom sheet slides and state changes of the visual search sheet into height, drag and
 * sheet states on the background view model. It also forwards them to listeners and fragment
 * abilities. onSlide maps the slide offset to a target height between three anchors: the full
 * container height, 80% of it, and a top margin below the title bar. onStateChanged notifies
 * listeners, sets corner radius and nested scrolling, records fallbackState, and posts a pending
 * slide offset once the sheet settles. Both methods read and write fields on the assem that other
 * code shares.
 */
package app.ui

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchSheetBehaviorAssem
import kotlin.math.max

/**
 * Callback for bottom sheet state changes and sliding.
 */
class VisualSearchSheetCallback(
    val assem: VisualSearchSheetBehaviorAssem,
    val context: Context
) : BottomSheetCallback2() {

    override fun onSlide(slideOffset: Float) {
        val containerHeight = assem.getContainerHeight()
        // This is the resting height at offset 0, for example 1600 for a 2000 px container.
        val nineScreenHeight = (containerHeight * 0.8f)
        // The larger of two values is taken: 10% of the container minus the status bar, or the
        // title bar plus the 5 dp term; the status bar is then added back. With a 2000 px
        // container, an 80 px status bar, a 120 px title bar and a 15 px term: max(120, 135) + 80
        // = 215.
        val topMargin = max(
            (containerHeight * 0.1f).toInt() - context.getStatusBarHeight(),
            assem.getTitleBarHeight() + NumberUtils.toIntPx(DpConverter.dpToPx(5))
        ) + context.getStatusBarHeight()

        val topExceptStatusBar = topMargin.toFloat()

        // The exact offsets 0, 1 and -1 end a drag and snap to 80%, the top margin and the full
        // height. Any other offset interpolates linearly and marks the drag as moving.
        val targetHeight: Float = when (slideOffset) {
            0f -> {
                assem.getBackgroundVM()?.dragStatus = DragState5.DRAG_END
                nineScreenHeight
            }
            1f -> {
                assem.getBackgroundVM()?.dragStatus = DragState5.DRAG_END
                topExceptStatusBar
            }
            -1f -> {
                assem.getBackgroundVM()?.dragStatus = DragState5.DRAG_END
                containerHeight.toFloat()
            }
            else -> {
                if (slideOffset < 0f) {
                    assem.getBackgroundVM()?.dragStatus = DragState5.DRAG_MOVE
                    val progress = -slideOffset
                    // With an offset of -0.5 in a 2000 px container: 1600 + 400 * 0.5 = 1800.
                    nineScreenHeight + (containerHeight - nineScreenHeight) * progress
                } else if (slideOffset > 0f) {
                    assem.getBackgroundVM()?.dragStatus = DragState5.DRAG_MOVE
                    val progress = slideOffset
                    // With an offset of 0.5, an 80% height of 1600 and a top margin of 215: 1600 -
                    // 1385 * 0.5 = 907.5.
                    nineScreenHeight - (nineScreenHeight - topExceptStatusBar) * progress
                } else {
                    // This is reached for values that are neither above nor below zero yet missed
                    // the exact branches, such as NaN. No height is published then.
                    return
                }
            }
        }

        // A dragSourceCode of 1 is manual. A code of 2, any other code and a null sheetBehavior
        // all count as automatic.
        val dragType = when (assem.sheetBehavior?.dragSourceCode) {
            1 -> SheetDragType.MANUAL_DRAG
            2 -> SheetDragType.AUTO_DRAG
            else -> SheetDragType.AUTO_DRAG
        }
        assem.getBackgroundVM()?.setBottomSheetState(targetHeight, dragType, null,
            VisualSearchSceneRatios.shouldKeepExpanded(assem.getInitialScreenRatio()))

        // Without a fragment or a registered ISearchPovCardAbility, the slide ends here, after the
        // view model has already been updated.
        val pofCardAbility = assem.fragment?.let { fragment ->
            AbilityLocator.find(fragment.itemRegistry(null), ISearchPovCardAbility::class.java, null)
        } ?: return

        pofCardAbility.onSheetSlide()
    }

    /**
     * The steps run in a fixed order: listeners and the root ability first, then radius and nested
     * scroll, then the view model's sheet state, then keepExpanded and the pending offset.
     */
    override fun onStateChanged(newState: Int) {
        assem.listeners.forEach { listener: VisualSearchBottomSheetCallback ->
            listener.onStateChanged(newState)
        }
        val rootFragmentAbility = assem.fragment?.let {
            AbilityLocator.find(it.itemRegistry(null), IVisualSearchRootFragmentAbility::class.java, null)
        }
        rootFragmentAbility?.onSheetStateChanged(newState)

        // Handle corner radius
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            // Every state except expanded gets 14 dp top corners here, before the feature switch
            // is checked.
            assem.lazyContainer.value?.setRadius(DpConverter.dpToPx(14), DpConverter.dpToPx(14), 0f, 0f)
        }

        if (FeatureSwitches.isTTSpringKeyboardCIEnabled) {
            val halfScreenAbility = AbilityResolver.findHalfScreenAbility(assem.lifecycleOwner)
            val isShowOnlineCard = halfScreenAbility?.isShowOnlineCard()

            // Get sheet container
            val sheetContainer: CoordinatorContainerView? = assem.sheetContainer.value

            if (sheetContainer != null) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // A null result, when no half-screen ability is found, counts as false.
                        // The sheet then keeps rounded corners and consumes nested scroll, and
                        // RecyclerView nested scrolling is left as it was.
                        if (isShowOnlineCard == true) {
                            // Set all corners to 0 (rectangular)
                            assem.lazyContainer.value?.setRadius(0f, 0f, 0f, 0f)

                            // Disable parent nested scroll consumption
                            sheetContainer.setCanConsumeNestedScroll(false)

                            // RecyclerViews can scroll
                            assem.recyclerViews.forEach { recyclerView ->
                                recyclerView.isNestedScrollingEnabled = true
                            }
                        } else {
                            // Restore rounded top corners
                            assem.lazyContainer.value?.setRadius(DpConverter.dpToPx(14), DpConverter.dpToPx(14), 0f, 0f)

                            // Enable parent nested scroll consumption
                            sheetContainer.setCanConsumeNestedScroll(true)
                        }
                    }
                    else -> {
                        // For other states, set 14dp top corners
                        assem.lazyContainer.value?.setRadius(DpConverter.dpToPx(14), DpConverter.dpToPx(14), 0f, 0f)

                        // Reset the app bar behavior offset
                        val layoutParams = sheetContainer.layoutParams
                        // The offset is reset only when the container's layout params are
                        // CoordinatorLayout params that hold an AppBarLayout.Behavior.
                        val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                        if (behavior is AppBarLayout.Behavior) {
                            behavior.setTopAndBottomOffset(0)
                        }

                        // Enable parent nested scroll consumption
                        sheetContainer.setCanConsumeNestedScroll(true)

                        // RecyclerViews stop nested scrolling when collapsed or half expanded
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                            newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            // The dragging, settling and hidden states leave RecyclerView nested
                            // scrolling as it was.
                            assem.recyclerViews.forEach { recyclerView ->
                                recyclerView.isNestedScrollingEnabled = false
                            }
                        }
                    }
                }
            }
        }

        when (newState) {
            // Dragging is not a resting state, so fallbackState keeps the last settled state.
            // isPanelInitialized is cleared here and also on hide.
            BottomSheetBehavior.STATE_DRAGGING -> {
                val rootFragmentAbility = assem.fragment?.let {
                    AbilityLocator.find(it.itemRegistry(null), IVisualSearchRootFragmentAbility::class.java, null)
                }
                rootFragmentAbility?.onSheetDragStart()

                assem.getBackgroundVM()?.isPanelInitialized = false
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // fallbackState records only the collapsed, expanded, hidden and half-expanded
                // states, and each maps to its own SheetState5 value.
                assem.fallbackState = newState
                assem.getBackgroundVM()?.sheetState = SheetState5.STATE_FIVE_SEPARATED_SCREEN
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                assem.fallbackState = newState
                assem.getBackgroundVM()?.sheetState = SheetState5.STATE_NINE_SEPARATED_SCREEN
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                assem.fallbackState = newState
                assem.getBackgroundVM()?.sheetState = SheetState5.STATE_HIDDEN
                assem.getBackgroundVM()?.isPanelInitialized = false
                // A close is requested only when the behavior's shouldCloseOnHide is true.
                // Otherwise the sheet just stays hidden.
                if (assem.sheetBehavior?.shouldCloseOnHide == true) {
                    val rootFragmentAbility = assem.fragment?.let {
                        AbilityLocator.find(it.itemRegistry(null), IVisualSearchRootFragmentAbility::class.java, null)
                    }
                    rootFragmentAbility?.onSheetHiddenClose()
                }
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                assem.fallbackState = newState
                assem.getBackgroundVM()?.sheetState = SheetState5.STATE_TWO_SEPARATED_SCREEN
            }
        }

        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // keepExpanded is true during dragging, settling leaves it as it is, and every
                // other state clears it. Dragging also drops any pending slide offset.
                assem.keepExpanded = true
                assem.pendingSlideOffset = null
            }
            BottomSheetBehavior.STATE_SETTLING -> Unit
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                assem.keepExpanded = false
                // In a settled state, a stored pendingSlideOffset is used once. It is cleared
                // first and then handed to HandlerHook.viewPost on the container view as a
                // SheetStateRunnable.
                val offset = assem.pendingSlideOffset ?: return
                assem.pendingSlideOffset = null
                HandlerHook.viewPost(assem.containerView, SheetStateRunnable(assem, offset))
            }
            else -> {
                assem.keepExpanded = false
            }
        }
    }
}
