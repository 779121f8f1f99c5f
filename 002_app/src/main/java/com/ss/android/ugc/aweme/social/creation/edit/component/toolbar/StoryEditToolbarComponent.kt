/*
 * Exposes the story editor's toolbar through ToolbarApi, mirrors toolbar state into flows and
 * LiveData, and shows tooltips anchored to toolbar items. EditToolbarViewModel is built with
 * applyToolbarState and isItemFolded as callbacks. Each state it delivers refills selectedIdsState
 * and itemPairsState, and the per-id LiveData returned by observeIdSelected, observeItemSelected
 * and observeSelectedState are derived from those two flows. Tooltip requests pass an item id to
 * viewModel.updateItem, whose callback receives that item's Rect and hands it to
 * showToolbarTooltip, scheduleToolbarTooltip or showAutoCutAICompletedTooltip. Services such as
 * the activity and the gesture interactor are resolved from diContainer, and onCreate subscribes
 * to AiApi.
 */
package com.ss.android.ugc.aweme.social.creation.edit.component.toolbar

import android.app.Activity
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.als.LiveEvent
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.edit.uiview.EditToolbarViewModel
import kotlinx.coroutines.launch
import settings.AppContextHolder6
import app.ui.AiApi
import app.ui.AiLiveEvent
import app.ui.ApiComponent
import app.ui.AutoCutItemContent
import app.ui.AutoCutResult
import app.ui.AutoCutTooltipExperiment
import app.ui.BaseComponent
import app.ui.CenterTooltipExperiment
import app.ui.CenterTooltipFallbackExperiment
import app.ui.ComponentParams
import app.ui.ComponentRegistry4
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.EditAutoCutView
import app.ui.EventLiveData2
import app.ui.GestureInteractor
import app.ui.IdSelectedFlow
import app.ui.IntToolbarItemId
import app.ui.ItemPairFlow
import app.ui.ItemPairStateFlow
import app.ui.LiveDataContext
import app.ui.PopupBuilder3
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.SeekPlaybackControl
import app.ui.StateFlowFactory
import app.ui.ToolbarApi
import app.ui.ToolbarEvent
import app.ui.ToolbarItemIds
import app.ui.TooltipHelper
import app.ui.TooltipPositionExperiment
import app.ui.ValueStateFlow

class StoryEditToolbarComponent(
    private val diContainer: DiContainer
) : BaseComponent(), ToolbarApi, DiContainerOwner {

    /**
     * Set just before the auto-cut completed tooltip is built and reset to null by that tooltip's
     * dismiss listener, so getTooltipText reports the text only while that tooltip is up.
     */
    private var tooltipText: String? = null
    var isAutoCutCompleted = false
    private val autoCutLiveData = MutableLiveData<Int>()
    private val completeLiveData = MutableLiveData<Unit>()
    /**
     * Holds the (value, withAnimation) pair from setPlaybackFlags; getPlaybackActive exposes only
     * its first element.
     */
    private val playbackFlagsLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    private val selectedLiveData = MutableLiveData<Boolean>()
    /**
     * Fed by onUiEvent and handed out both by getUiEvents and getEventBus, so both callers observe
     * the same stream.
     */
    private val uiEventLiveData = EventLiveData2<Unit>()

    /**
     * Ids of every item in both lists from the latest applyToolbarState call; it stays empty until
     * the first state arrives.
     */
    private val selectedIdsState: ValueStateFlow<Set<Int>> =
        StateFlowFactory.create(emptySet())

    /**
     * Id and params pairs in itemsA-then-itemsB order; an id present in both lists appears twice.
     */
    private val itemPairsState: ValueStateFlow<List<Pair<Int, ComponentParams>>> =
        StateFlowFactory.create(emptyList())

    val activity: Activity by DiProvider.of(diContainer, Activity::class.java, null)
    private val templateAutoCutAIApi: AiApi by DiProvider.ofLazy(diContainer, AiApi::class.java, null)
    val editAutoCutApi: EditAutoCutView by DiProvider.ofLazy(diContainer, EditAutoCutView::class.java, null)

    val sourceSet = mutableSetOf<String>()
    /**
     * Overwritten from state.flag on each state; the gesture item lambda reads this field each
     * time it runs, so it sees the latest value rather than the one at registration.
     */
    var isResumed = true

    /**
     * The view model calls back into this component through these two function references, so both
     * must keep these signatures.
     */
    private val viewModel: EditToolbarViewModel =
        EditToolbarViewModel(
            diContainer,
            ::applyToolbarState,
            ::isItemFolded
        )

    private val topUiApi: SeekPlaybackControl by DiProvider.of(diContainer, SeekPlaybackControl::class.java, null)
    private val gestureService: GestureInteractor by DiProvider.of(diContainer, GestureInteractor::class.java, null)
    val model: VideoPublishEditModel by DiProvider.of(diContainer, VideoPublishEditModel::class.java, null)

    // The anchor is packed as x in the high 32 bits and y in the low 32 bits.
    private fun positionTooltip(onDismiss: () -> Unit, anchorRect: Rect) {
        // Picks centered, above or below placement from the experiments; the second chain below is
        // evaluated independently, with CenterTooltipFallbackExperiment in place of
        // CenterTooltipExperiment.
        if (CenterTooltipExperiment.isEnabled()) {
            // Example: left = 100, centerY = 250 gives (100 shl 32) or 250; the 0xffffffff mask
            // stops a negative y from sign-extending into the x bits.
            TooltipHelper.showTooltipAt((anchorRect.centerY().toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), activity)
        } else if (AutoCutTooltipExperiment.isEnabled() && AppContextHolder6.isAboveStyleEnabled()) {
            TooltipHelper.showTooltipAbove(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onDismiss)
        } else if (AutoCutTooltipExperiment.isEnabled() && AppContextHolder6.isBelowStyleEnabled()) {
            TooltipHelper.showTooltipBelow(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onDismiss)
        }
        if (CenterTooltipFallbackExperiment.isEnabled()) {
            TooltipHelper.showTooltipAt((anchorRect.centerY().toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), activity)
        } else if (AutoCutTooltipExperiment.isEnabled() && AppContextHolder6.isAboveStyleEnabled()) {
            TooltipHelper.showTooltipAbove(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onDismiss)
        } else if (AutoCutTooltipExperiment.isEnabled() && AppContextHolder6.isBelowStyleEnabled()) {
            TooltipHelper.showTooltipBelow(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onDismiss)
        }
    }

    fun showToolbarTooltip(onClick: () -> Unit, anchorRect: Rect) {
        // When neither TooltipPositionExperiment nor AutoCutTooltipExperiment is on, nothing is
        // shown.
        if (TooltipPositionExperiment.isEnabled()) {
            positionTooltip(onClick, anchorRect)
        } else if (AutoCutTooltipExperiment.isEnabled()) {
            // Above and below are checked separately rather than as alternatives, so both styles
            // enabled shows both.
            if (AppContextHolder6.isAboveStyleEnabled()) {
                TooltipHelper.showTooltipAbove(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onClick)
            }
            if (AppContextHolder6.isBelowStyleEnabled()) {
                TooltipHelper.showTooltipBelow(activity, (anchorRect.top.toLong() and 0xffffffffL) or (anchorRect.left.toLong() shl 32), onClick)
            }
        }
    }

    fun scheduleToolbarTooltip(onClick: () -> Unit, anchorRect: Rect) {
        // Runs inside lifecycleScope, so the coroutine is cancelled if the lifecycle is destroyed
        // before it executes.
        lifecycleScope.launch { showToolbarTooltip(onClick, anchorRect) }
    }

    fun applyToolbarState(state: ToolbarEvent) {
        // Every item id must be an IntToolbarItemId, or the casts here throw ClassCastException.
        val allItems = state.itemsA + state.itemsB
        val selectedIds = allItems.map { (it.id as IntToolbarItemId).value }.toSet()
        selectedIdsState.value = selectedIds
        val pairs = allItems.map { Pair((it.id as IntToolbarItemId).value, it.params) }
        itemPairsState.value = pairs
        isResumed = state.flag
        // A new gesture item is registered on every state application.
        gestureService.addItem(GestureInteractItem(0) { isResumed })
    }

    // An item is folded when the toolbar is collapsed and the item sits past the visible part of the second list.
    fun isItemFolded(id: Int, state: ToolbarEvent): Boolean {
        // Example: collapsed, visibleCount = 3, itemsB ids [7, 8, 9, 10]: id 10 is at index 3 and
        // is folded, id 8 is at index 1 and is not, and an id found nowhere gives -1 and false.
        if (state.isExpanded) return false
        if (state.itemsA.any { (it.id as IntToolbarItemId).value == id }) return false
        val index = state.itemsB.indexOfFirst { (it.id as IntToolbarItemId).value == id }
        return index >= 0 && index >= state.visibleCount
    }

    val autoCutContent: AutoCutItemContent?
        get() {
            val state = viewModel.observeToolbarState().value
            // Compares the whole id object against AUTO_CUT rather than its int value; the result
            // is null when no such item exists or its content is another type.
            val item = (state.itemsA + state.itemsB).firstOrNull { it.id == ToolbarItemIds.AUTO_CUT }
            return item?.content as? AutoCutItemContent
        }

    override fun updateItemState(key: Int, onDismiss: () -> Unit) {
        val toolbarViewModel = getViewModel()
        toolbarViewModel.tooltipCallback = onDismiss
        // Cancels any pending timeout first, so only the latest show has a running wait.
        toolbarViewModel.tooltipJob?.cancel(null)
        // The same timestamp goes into tooltipShowTime and into awaitTooltipTimeout.
        val nanoTime = System.nanoTime()
        val state = toolbarViewModel.state
        state.value = state.value.copy(
            tooltipShown = true,
            tooltipAnimating = true,
            tooltipItemId = key,
            tooltipShowTime = nanoTime
        )
        toolbarViewModel.tooltipJob = toolbarViewModel.viewModelScope.launch {
            toolbarViewModel.awaitTooltipTimeout(nanoTime)
        }
    }

    override fun setPlaybackFlags(
        value: Boolean,
        withAnimation: Boolean
    ) {
        // Publishes the pair, forwards the value to the top UI as its muted flag, then copies it
        // into the view model state's flag.
        playbackFlagsLiveData.value = value to withAnimation
        topUiApi.setMuted(value)
        val state = viewModel.state
        state.value = state.value.copy(flag = value)
    }

    override fun getPlaybackFlags(): LiveData<Pair<Boolean, Boolean>> = playbackFlagsLiveData

    /**
     * Derived lazily; it emits only while observed and whenever playbackFlagsLiveData changes.
     */
    override fun getPlaybackActive(): LiveData<Boolean> = getPlaybackFlags().map { it.first }

    override fun onComponentRefresh() {
        // Calls setPlaybackState with (false, true), whereas setMuted passes (true, muted).
        viewModel.setPlaybackState(false, true)
    }

    override fun setAllItemsSelected(
        val2: Int,
        flag: Boolean
    ) {
        // Rewrites isSelected on the item with this id in every list that holds it.
        viewModel.updateItemInAllLists(val2) { it.copy(isSelected = flag) }
    }

    override fun onEmpty() {}

    override fun getAutoCutLiveData(): LiveData<Int> = autoCutLiveData

    override fun updateItemMuted(key: Int, flag: Boolean) {
        viewModel.updateItemInAllLists(key) { it.copy(isMuted = flag) }
    }

    override fun observeItemSelected(val2: Int): LiveData<Boolean> {
        // The 5000 ms timeout keeps the upstream collection alive for five seconds after the last
        // observer leaves, so brief re-subscriptions such as configuration changes do not restart
        // it.
        return ItemPairFlow(itemPairsState, val2).asLiveData(LiveDataContext, 5000L)
    }

    override fun getTooltipText(): String? = tooltipText

    fun showAutoCutAICompletedTooltip(
        anchorRect: Rect,
        text: String,
        onDismissCallback: () -> Unit
    ) {
        // Outside RESUMED this returns before touching tooltipText, so nothing is shown or
        // recorded.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        tooltipText = text
        // lateinit because the click listener refers to the tooltip before build assigns it; the
        // listener only runs after show.
        lateinit var tooltip: PopupDialog
        val builder = PopupBuilder3(activity)
        builder.setOffset(anchorRect.left, anchorRect.centerY())
        builder.config.position = PopupPosition.START
        // Auto-dismisses after 3000 ms, which also triggers the dismiss listener that clears
        // tooltipText.
        builder.config.durationMillis = 3000L
        builder.config.autoDismiss = true
        builder.setStyle(2131825571)
        builder.setListener(
            {
                tooltip.dismiss()
                onDismissCallback()
            },
            true
        )
        builder.setDismissListener { clearTooltipText() }
        tooltip = builder.build()
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                // The observer removes itself after the first event it receives, whichever event
                // that is; only ON_PAUSE with a visible tooltip dismisses it.
                if (event == Lifecycle.Event.ON_PAUSE && tooltip.isShowing) {
                    tooltip.dismiss()
                }
                lifecycle.removeObserver(this)
            }
        }
        lifecycle.addObserver(observer)
        tooltip.show()
    }

    fun showAutoCutResultTooltip(result: AutoCutResult) {
        // Resolves item 21's rect through the view model and shows the completed tooltip, using
        // the result's onClick as the dismiss callback.
        viewModel.updateItem(21) { rect -> showAutoCutAICompletedTooltip(rect, result.message, result.onClick) }
    }

    override fun onUiEvent() {
        uiEventLiveData.sendEvent(Unit)
    }

    override fun setBoolState(aBoolean: Boolean) {
        selectedLiveData.setValue(aBoolean)
    }

    override fun getSelectedLiveData(): LiveData<Boolean> = selectedLiveData

    fun getUiEvents(): EventLiveData2<Unit> = uiEventLiveData

    fun asToolbarApi(): ToolbarApi = this

    override fun getApiComponent(): ApiComponent {
        asToolbarApi()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun getViewModel(): EditToolbarViewModel =
        viewModel

    override fun getEventBus(): LiveEvent = uiEventLiveData

    override fun clearTooltipText() {
        tooltipText = null
    }

    override fun onCreate() {
        super.onCreate()
        subscribeAiApi()
    }

    override fun observeSelectedState(val2: Int): LiveData<Boolean> {
        return ItemPairStateFlow(itemPairsState, val2).asLiveData(LiveDataContext, 5000L)
    }

    override fun refresh() {

    }

    private fun subscribeAiApi() {
        // Subscribes to AiApi with a handler that does nothing.
        diContainer.get(ComponentRegistry4::class.java, null).subscribe(AiApi::class.java) { }
    }

    override fun onEventChanged(event: AiLiveEvent) {

    }

    override fun setIntState(
        value: Int,
        flag: Boolean
    ) {
        val state = viewModel.observeToolbarState().value
        // Looks first in the current toolbar lists, then in itemStates; if neither holds the id,
        // the method returns with no change.
        val selectedId =
            (state.itemsA + state.itemsB).firstOrNull { (it.id as IntToolbarItemId).value == value }?.id
                ?: viewModel.itemStates.value.firstOrNull { it is IntToolbarItemId && it.value == value }
                ?: return
        // Assigns a new collection rather than mutating the old one, adding the id when flag is
        // true and removing it otherwise.
        viewModel.itemStates.value = if (flag) (viewModel.itemStates.value + selectedId) else (viewModel.itemStates.value - selectedId)
    }

    override fun setMuted(muted: Boolean) {
        viewModel.setPlaybackState(true, muted)
    }

    override fun getCompleteLiveData(): LiveData<Unit> = completeLiveData

    override fun requestItemUpdate(id: Int) {
        // Shows the tooltip as soon as the rect arrives, with a no-op click handler.
        viewModel.updateItem(id) { rect -> showToolbarTooltip({}, rect) }
    }

    override fun showItemTooltip(id: Int, animate: Boolean, onClick: () -> Unit) {
        // Unlike requestItemUpdate, this defers the show to a lifecycleScope coroutine and passes
        // the caller's onClick.
        viewModel.updateItem(id) { rect -> scheduleToolbarTooltip(onClick, rect) }
    }

    override fun observeIdSelected(val2: Int): LiveData<Boolean> {
        // Emits whether this id is among the ids in selectedIdsState.
        return IdSelectedFlow(selectedIdsState, val2).asLiveData(LiveDataContext, 5000L)
    }
}
