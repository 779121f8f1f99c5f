/*
 * A view model that relays bottom-sheet state events and drives query changes on the visual search
 * landing page. setBottomSheetState packs current and target panel state into a ValueHolder5
 * event. Forced events go through sheetChannel, which keeps only the latest one, and other events
 * go straight to eventChannel. startSearchFlow forwards sheetFlow into eventChannel while
 * isObserving is set; onCleared clears that flag and the fragment. handleQueryAction uses fragment
 * to locate the root-fragment ability and its shared VM, so fragment must be set first, or those
 * steps are skipped.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.AbilityLocator
import app.ui.AdjustSource
import app.ui.CircleMiddleViewModel
import app.ui.ContextAdjustAbility
import app.ui.ContextKeywordAbility
import app.ui.CropRect
import app.ui.DragState5
import app.ui.FragmentUtils2
import app.ui.QuerySource
import app.ui.SearchContextLocator
import app.ui.SheetDragType
import app.ui.SheetState5
import app.ui.SheetStateEvent
import app.ui.ValueHolder5
import app.ui.VisualSearchConfigHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import kotlin.Pair
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VisualSearchBackgroundVM : AssemViewModel<CircleMiddleViewModel>() {
    /**
     * Used only to locate abilities; a null value skips every step that needs them.
     */
    var fragment: Fragment? = null

    /**
     * A target state and height pair, copied into each event as is.
     */
    var targetPanelState: Pair<SheetState5, Float>? = null
    var isPanelInitialized: Boolean = false

    @Volatile
    var isObserving = false
    var currentPanelState: SheetState5 = SheetState5.STATE_HIDDEN
    var dragStatus: DragState5 = DragState5.DRAG_MOVE

    /**
     * No replay, so events emitted with no subscriber are lost; the buffer of 10 lets emit return
     * without waiting on slow collectors.
     */
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    val dragChannel = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val dragFlow: SharedFlow<Any> = dragChannel.asSharedFlow()

    var isPanelVisible: Boolean = true

    //底板的状态：只保留最后一条
    val sheetChannel = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
    val sheetFlow: SharedFlow<Any> = sheetChannel.asSharedFlow()

    override fun defaultState() = CircleMiddleViewModel(null, null)

    /**
     * Each call adds another collector, and each collector forwards every event once.
     */
    fun startSearchFlow() {
        isObserving = true
        viewModelScope.launch {
            // The collector runs until viewModelScope is cancelled. Clearing isObserving only
            // stops forwarding.
            sheetFlow.collect { event ->
                if (isObserving) {
                    eventChannel.emit(event)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        fragment = null
        isObserving = false
    }


    /**
     * 更新底板状态
     */
    fun setBottomSheetState(
        height: Float,
        dragType: SheetDragType,
        dragStatus: DragState5?,
        forceUpdate: Boolean
    ) {
        // A null argument falls back to the stored field; the field is not updated here.
        val newDragStatus = dragStatus ?: this.dragStatus
        val currentState = currentPanelState
        val currentTarget = targetPanelState
        val currentTargetState = currentTarget?.first
        val currentTargetHeight = currentTarget?.second

        "setBottomSheetState curPanelState is $currentState, targetPanelState is $currentTargetState, leftHeight is $height, dragType is $dragType, targetLeftHeight is $currentTargetHeight, dragStatus is $newDragStatus"
        val event = ValueHolder5(
            SheetStateEvent(
                isPanelVisible,
                currentState,
                currentTargetState,
                dragType,
                height,
                currentTargetHeight,
                newDragStatus,
                this.isPanelInitialized
            )
        )
        // A forced event reaches eventChannel only through the startSearchFlow collector and only
        // while it is observing. A plain event bypasses the replay slot.
        if (forceUpdate) {
            viewModelScope.launch {
                sheetChannel.emit(event)
            }
            return
        }
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * 更新加载状态、更新inputNav最近一次搜索结果、切换query
     */
    fun handleQueryAction(basePoint: CropRect, querySource: String, adjustSource: String,
                          nextQueryKey: String, isInputNavQuery: Boolean
    ){
        // Marks on the shared VM whether the query came from inputNav, as 1 or 0.
        fragment?.let {
            AbilityLocator.find(
                FragmentUtils2.getAbilityScope(it, null), IVisualSearchRootFragmentAbility::class.java, null
            )?.detailSharedVM?.inputNavQueryFlag = if (isInputNavQuery) 1 else 0
        }
        // An empty adjustSource withdraws nothing.
        if (adjustSource.isNotEmpty()) {
            fragment?.let { SearchContextLocator.getSearchContextAbility(it) }?.withdraw(
                ContextAdjustAbility(adjustSource)
            )
        }
        fragment?.let { fragment ->
            val rootVM = AbilityLocator.find(
                FragmentUtils2.getAbilityScope(fragment, null), IVisualSearchRootFragmentAbility::class.java, null
            )
            rootVM?.detailSharedVM?.let {
                // Only doodle or click adjustments reuse the shared VM's lastCropRect as the base
                // rect; other sources pass null.
                val basePointRect = if (adjustSource == AdjustSource.DOODLE_ADJUSTED.getValue() || adjustSource == AdjustSource.CLICK_ADJUSTED.getValue()){
                    this.fragment?.let { current ->
                        AbilityLocator.find(
                            FragmentUtils2.getAbilityScope(current, null), IVisualSearchRootFragmentAbility::class.java, null
                        )
                    }?.detailSharedVM?.lastCropRect
                } else null
                it.fetchFirstInitialScreenData(adjustSource, basePoint, basePointRect)
            }
        }
        val rootVM = fragment?.let {
            AbilityLocator.find(
                FragmentUtils2.getAbilityScope(it, null), IVisualSearchRootFragmentAbility::class.java, null
            )
        }
        // Without a root VM both branches are skipped, but loadingRect is still set.
        if (rootVM != null) {
            if (rootVM.isSheetExpanded) {
                rootVM.showErrorState()
                // Circle doodle queries check circleEnable, tap and draw queries check
                // clickDragEnable, and any other source is false, so loading stays visible.
                val isEnable = when (querySource) {
                    QuerySource.USER_CIRCLE_DOODLE.getValue() -> {
                        VisualSearchConfigHolder.changeQueryConfig.value.circleEnable == 1
                    }
                    QuerySource.USER_TAP.getValue(), QuerySource.USER_DRAW.getValue() -> {
                        VisualSearchConfigHolder.changeQueryConfig.value.clickDragEnable == 1
                    }
                    else -> false
                }
                if (isEnable){
                    rootVM.hideLoading()
                }
                fragment?.let { SearchContextLocator.getSearchContextAbility(it) }?.withdraw(
                    ContextKeywordAbility(querySource)
                )
                setState {
                    copy(resultRect = basePoint)
                }
                // The expanded path stores resultRect and returns before loadingRect is set or
                // notifyQueryUpdated runs.
                return
            }
            rootVM.showResultPayload(basePoint, nextQueryKey)
        }
        setState {
            copy(loadingRect = basePoint)
        }
        rootVM?.notifyQueryUpdated()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
