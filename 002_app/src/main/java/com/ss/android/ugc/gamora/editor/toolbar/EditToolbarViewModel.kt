/*
 * Keeps the edit toolbar's UI state and hands it to views in two forms: an immutable
 * EditToolbarState that is replaced through setState or setStateImmediate with copy, and a set of
 * standalone LiveData objects. Each setter writes one of these, and a paired getter or observe
 * method reads it back; for example, setItemColor fills iconColor, which observeItemState
 * delivers. Per-item LiveData live in maps keyed by ToolbarItem2.ITEM_IDS. These maps are built
 * once, either by LazyFactory holders when cacheMode is below zero or into nullable fields on
 * first access otherwise. Plain fields such as enhanceEnabled, tempAnimated, currentText and
 * lastText hold values that are read directly and notify no one.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.animation.LayoutTransition
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import app.ui.ActionState4
import app.ui.AiLiveDismissAction
import app.ui.AiLiveEvent
import common.EditToolbarApi
import app.ui.EventLiveData2
import app.ui.FeatureFlags52
import app.ui.ItemInfo2
import common.LazyFactory
import common.MapUtils2
import common.ObserveHelper
import app.ui.PairHolder
import app.ui.PanelState20
import app.ui.PositionedAction
import common.PromoteInfo
import common.RefreshToken
import app.ui.ServiceLocator5
import common.SlotValue
import common.StateHolder
import common.ToolbarItem2
import app.ui.ToolbarItemState
import common.ViewAction
import app.legacy.StickerConfig2

/**
 * Toolbar ViewModel，管理工具栏状态和用户交互
 */
class EditToolbarViewModel : LifecycleAwareViewModel<EditToolbarState>(), EditToolbarApi {

    // 非 lazy 模式下按需创建的缓存
    private var lazyLoadingLiveData: MutableLiveData<Boolean>? = null
    /**
     * Like the other nullable maps below, this stays null in lazy mode; otherwise visibilityMap()
     * fills it on first call and reuses it afterwards.
     */
    private var visibilityMap: Map<Int, MutableLiveData<Boolean>>? = null
    /**
     * Cache owned by toggleMap(), used by setItemChecked and getItemCheckedLiveData.
     */
    private var toggleLiveDataMap: Map<Int, MutableLiveData<Boolean>>? = null
    /**
     * Cache owned by enabledMap(), which several id-based shortcuts such as setLoading write
     * through.
     */
    private var enabledMap: Map<Int, MutableLiveData<Boolean>>? = null
    /**
     * Cache owned by featureMap(); selected and hidden flags share these LiveData.
     */
    private var featureToggleMap: Map<Int, MutableLiveData<Boolean>>? = null
    /**
     * In non-lazy mode this is filled during construction, because the initializer of
     * dualFlagPairLive calls getDualFlagLiveData; setBothFlags then reuses the same instance.
     */
    private var dualFlagLiveData: MutableLiveData<Pair<Boolean, Boolean>>? = null
    /**
     * Cache owned by imageMap(), used by setItemImage and getItemImageLiveData.
     */
    private var imageLiveDataMap: Map<Int, MutableLiveData<ImageUrlModel>>? = null
    /**
     * Cache owned by previewMap(), used by setItemPromoteVisible and getItemPromoteLiveData.
     */
    private var previewToggleMap: Map<Int, MutableLiveData<Boolean>>? = null

    // 临时动画标记
    private var tempAnimated = false

    // AI Live 开关
    private var enhanceEnabled = false

    // 文字缓存
    private var currentText: String? = null
    private var lastText: String? = null

    // Below zero, the per-item maps and live data are built by lazy delegates
    private val cacheMode = FeatureFlags52.lazyInitMode

    /**
     * Carries the last item id passed to resetItem; getIntLiveData exposes it.
     */
    private val enabledLiveDataSource = MutableLiveData<Int>()
    /**
     * Receives the first flag from setBothFlags and is exposed as getAiLiveLiveData.
     */
    private val enabledLiveData = MutableLiveData<Boolean>()
    /**
     * Unit pulse from release, exposed by getRefreshLiveData. setValue dispatches even when the
     * value is Unit again, and an observer that registers later still receives the last one.
     */
    private val dismissLiveData = MutableLiveData<Unit>()
    /**
     * Holds the last ViewAction from dispatchAction, exposed by getActionLiveData.
     */
    private val viewActionLiveData = MutableLiveData<ViewAction>()

    // 动作事件
    private val actionLiveData = MutableLiveData<PositionedAction>()

    /**
     * Holds the description of the most recent AiLiveEvent passed to bindEvent and is read through
     * getTitleLiveData. It is separate from the state's title field, which setItemTitle sets.
     */
    private val descriptionLiveData = MutableLiveData<String>()
    /**
     * Written by setCoverVisible and read by getCoverVisibleLiveData.
     */
    private val confirmLiveData = MutableLiveData<Boolean>()

    // 更新事件
    private val eventLiveData = MutableLiveData<Unit>()

    /**
     * Written by setEnabledState and exposed as getIconVisibleLiveData; setIconVisible does not
     * touch it.
     */
    private val interactiveLiveData = MutableLiveData<Boolean>()
    /**
     * Written by setSecondary and read by getSecondaryLiveData.
     */
    private val secondaryLiveData = MutableLiveData<Boolean>()

    // 加载状态
    private val loadingLazy = if (cacheMode < 0) LazyFactory.create { MutableLiveData<Boolean>() } else null
    /**
     * Must stay below loadingLazy. Property initializers run top to bottom, so moving this line up
     * would dereference loadingLazy with !! while it is still null in lazy mode. In non-lazy mode
     * the call also caches the instance, so later getLoadingLiveData2 calls return this same
     * object.
     */
    private val loadingLiveData: LiveData<Boolean> = getLoadingLiveData2()

    /**
     * Backing store for setToolbarEnabled; the next field is the same object typed as LiveData, so
     * callers of getEnabledLiveData cannot write it.
     */
    private val enableFlag = MutableLiveData<Boolean>()
    private val enableFlagReadOnly: LiveData<Boolean> = enableFlag

    // 高亮状态
    override val highlightLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * Backing store for setMaskVisible, exposed read-only through getVisibleLiveData.
     */
    private val maskLiveData = MutableLiveData<Boolean>()
    private val maskFlagReadOnly: LiveData<Boolean> = maskLiveData

    // 事件通道
    private val eventChannel = EventLiveData2<Unit>()

    // 工具项勾选状态
    private val toggleLazy = if (cacheMode < 0) LazyFactory.create {
        // Builds one empty MutableLiveData per id in ToolbarItem2.ITEM_IDS. Ids outside that list
        // get no entry, so lookups return null and the matching setters ignore them.
        val map = mutableMapOf<Int, MutableLiveData<Boolean>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        // The read-only wrapper stops keys from being added, but each value is still a
        // MutableLiveData that setters write through.
        MapUtils2.toReadOnlyMap(map)
    } else null

    // 工具项图片资源
    private val imageLazy = if (cacheMode < 0) LazyFactory.create {
        // Same construction as toggleLazy, typed for ImageUrlModel; imageMap() returns it in lazy
        // mode.
        val map = mutableMapOf<Int, MutableLiveData<ImageUrlModel>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        MapUtils2.toReadOnlyMap(map)
    } else null

    // 工具项可见性状态
    private val enableSource = if (cacheMode < 0) LazyFactory.create {
        // In lazy mode this holder backs visibilityMap(), not enabledMap().
        val map = mutableMapOf<Int, MutableLiveData<Boolean>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        MapUtils2.toReadOnlyMap(map)
    } else null

    // 工具项推广状态
    private val previewLazy = if (cacheMode < 0) LazyFactory.create {
        // Backs previewMap() in lazy mode.
        val map = mutableMapOf<Int, MutableLiveData<Boolean>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        MapUtils2.toReadOnlyMap(map)
    } else null

    // 工具项使能状态
    private val enabledLazy = if (cacheMode < 0) LazyFactory.create {
        // Backs enabledMap() in lazy mode, where setIconVisible writes id 14, setLoading id 1300
        // and setSavedFlag id 26.
        val map = mutableMapOf<Int, MutableLiveData<Boolean>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        MapUtils2.toReadOnlyMap(map)
    } else null

    // 工具项选中/隐藏状态
    private val featureLazy = if (cacheMode < 0) LazyFactory.create {
        // Backs featureMap() in lazy mode; setItemSelected and setItemHidden write the same
        // LiveData per id, so whichever value lands last is kept.
        val map = mutableMapOf<Int, MutableLiveData<Boolean>>()
        ToolbarItem2.ITEM_IDS.forEach { itemId ->
            map[itemId] = MutableLiveData()
        }
        MapUtils2.toReadOnlyMap(map)
    } else null

    // Toolbar item state overlays
    private val primaryOverlay = MutableLiveData<ActionState4>()
    /**
     * Together with primaryOverlay and tertiaryOverlay, these are the only per-item ActionState4
     * holders, selected by ids 17, 15 and 4 in getItemStateLiveData and setItemWithCallback.
     */
    private val secondaryOverlay = MutableLiveData<ActionState4>()
    private val tertiaryOverlay = MutableLiveData<ActionState4>()

    // 双标志位数据源
    private val dualFlagSource = if (cacheMode < 0) LazyFactory.create { MutableLiveData<Pair<Boolean, Boolean>>() } else null
    /**
     * Must follow dualFlagSource for the same init-order reason as loadingLiveData; it is the
     * object that getPairLiveData returns.
     */
    private val dualFlagPairLive: LiveData<Pair<Boolean, Boolean>> = getDualFlagLiveData()

    // 预览模式数据
    private val previewModeLiveData = MutableLiveData<LivePhotoPreviewMode>()

    // 当前状态
    private val currentStateLive = MutableLiveData<Int>(0)

    // 状态管理器
    private val stateHolder = StateHolder()

    // ========================================
    // 初始化
    // ========================================

    override fun createInitialState(): EditToolbarState = EditToolbarState(
        RefreshToken(), null, null, null, null, null, null, null, null, null, null, null, null,
        0, null, null, null, false, false, null, null, null, null, null, null
    )

    // ========================================
    // 本地状态
    // ========================================

    fun getLoadingLiveData2(): MutableLiveData<Boolean> {
        // In lazy mode the holder's value is returned and lazyLoadingLiveData stays null.
        if (cacheMode < 0) return loadingLazy!!.value
        // The first non-lazy call creates and caches the instance, and every later call returns
        // it, so loadingLiveData and any caller share one object.
        return lazyLoadingLiveData ?: run {
            val liveData = MutableLiveData<Boolean>()
            lazyLoadingLiveData = liveData
            liveData
        }
    }

    fun getDualFlagLiveData(): MutableLiveData<Pair<Boolean, Boolean>> {
        // Mirrors getLoadingLiveData2: the lazy holder or a cached instance, never a new object on
        // later calls.
        if (cacheMode < 0) return dualFlagSource!!.value
        return dualFlagLiveData ?: run {
            val liveData = MutableLiveData<Pair<Boolean, Boolean>>()
            dualFlagLiveData = liveData
            liveData
        }
    }

    /**
     * Reads the same flag as isLivePhotoEnabled; setActive and setEnhanceEnabled both write it.
     */
    fun isActive(): Boolean = enhanceEnabled

    fun setActive(active: Boolean) {
        enhanceEnabled = active
    }

    /**
     * Must run on the main thread, as LiveData.setValue requires; getCurrentState exposes the
     * value, which starts at 0.
     */
    fun setCurrentState2(state: Int) {
        currentStateLive.value = state
    }

    /**
     * Returns the same StateHolder as currentItem; setAiLiveEnabled writes its enabled field and
     * isToolbarExpanded reads it.
     */
    fun getStateHolder(): StateHolder = stateHolder

    fun getEventChannel(): EventLiveData2<Unit> = eventChannel

    /**
     * Plain field with no notification; getCurrentText reads it and refreshToolbar clears it to
     * null.
     */
    fun setPendingText(text: String?) {
        currentText = text
    }

    override val currentItem: StateHolder
        get() = stateHolder

    override val isToolbarExpanded: Boolean
        get() = stateHolder.enabled

    override fun setAiLiveEnabled(enabled: Boolean) {
        stateHolder.enabled = enabled
    }

    override fun getCurrentState(): LiveData<Int> = currentStateLive

    // ========================================
    // 工具项状态查询
    // ========================================

    override fun isLivePhotoEnabled(): Boolean = enhanceEnabled

    /**
     * Returns tempAnimated, which only setAiLiveOn writes; no observer is told of changes.
     */
    override fun isAiLiveOn(): Boolean = tempAnimated

    override fun getAiLiveLiveData(): LiveData<Boolean> = enabledLiveData

    override fun getCoverVisibleLiveData(): LiveData<Boolean> = confirmLiveData

    override fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    override fun getEnabledLiveData(): LiveData<Boolean> = enableFlagReadOnly

    override fun getVisibleLiveData(): LiveData<Boolean> = maskFlagReadOnly

    override fun getEventLiveEvent(): LiveEvent<Unit> = eventChannel

    /**
     * Returned mutable, so callers write it directly; setLivePhotoPreviewMode changes the state's
     * livePhotoPreviewMode instead of this object.
     */
    override fun getLivePhotoPreviewModeLiveData(): MutableLiveData<LivePhotoPreviewMode> = previewModeLiveData

    override fun getRefreshLiveData(): LiveData<Unit> = dismissLiveData

    override fun getResetSelectionLiveData(): LiveData<Unit> = eventLiveData

    override fun getIconVisibleLiveData(): LiveData<Boolean> = interactiveLiveData

    override fun getSecondaryLiveData(): LiveData<Boolean> = secondaryLiveData

    override fun getActionLiveData(): LiveData<ViewAction> = viewActionLiveData

    override fun getItemActionLiveData(): LiveData<PositionedAction> = actionLiveData

    override fun getCurrentText(): String? = currentText

    /**
     * Returns the text last stored by setSubtitle, not the state's itemText.
     */
    override fun getItemTextValue(): String? = lastText

    override fun getIntLiveData(): LiveData<Int> = enabledLiveDataSource

    override fun getTitleLiveData(): LiveData<String> = descriptionLiveData

    override fun getPairLiveData(): LiveData<Pair<Boolean, Boolean>> = dualFlagPairLive

    /**
     * Reads the current state snapshot, whose aiLiveState is written by setItemInfo.
     */
    override fun getToolbarItemSelection(): ItemInfo2 {
        return getState().aiLiveState
    }

    /**
     * Returns null for ids missing from ToolbarItem2.ITEM_IDS; the other per-item getters below
     * behave the same way.
     */
    override fun getItemEnabledLiveData(itemId: Int): LiveData<Boolean>? {
        return enabledMap()[itemId]
    }

    override fun getItemVisibleLiveData(itemId: Int): LiveData<Boolean>? {
        return visibilityMap()[itemId]
    }

    override fun getItemImageLiveData(itemId: Int): LiveData<ImageUrlModel>? {
        return imageMap()[itemId]
    }

    override fun getItemPromoteLiveData(itemId: Int): LiveData<Boolean>? {
        return previewMap()[itemId]
    }

    override fun getItemCheckedLiveData(itemId: Int): LiveData<Boolean>? {
        return toggleMap()[itemId]
    }

    /**
     * Any other id yields null; for example, getItemStateLiveData(16) returns null.
     */
    override fun getItemStateLiveData(itemId: Int): LiveData<ActionState4>? {
        return when (itemId) {
            17 -> primaryOverlay
            15 -> secondaryOverlay
            4 -> tertiaryOverlay
            else -> null
        }
    }

    // ========================================
    // 核心事件处理
    // ========================================

    override fun dispatchEvent(jwe: PanelState20) {
        // Wraps the panel state in SlotValue, so observeItemEvents subscribers receive the
        // wrapper, not the bare PanelState20.
        setState { copy(panelState = SlotValue(jwe)) }
    }

    override fun bindEvent(event: AiLiveEvent) {
        // Only the description is kept from the event.
        descriptionLiveData.value = event.description
    }

    override fun release() {
        dismissLiveData.value = Unit
    }

    override fun resetAll() {
        // Sends through eventChannel, the same object that getEventLiveEvent and getEventChannel
        // return.
        eventChannel.sendEvent(Unit)
    }

    override fun refresh() {
        // Replaces refreshToken with a new RefreshToken object and copies everything else in the
        // state unchanged.
        setStateImmediate { copy(refreshToken = RefreshToken()) }
    }

    override fun resetToolbarItem() {
        // Sets toolbarItem to null; addItem sets it, and observeToolbarItem watches it.
        setState { copy(toolbarItem = null) }
    }

    override fun refreshToolbar() {
        // Only clears the pending text; no state or LiveData changes.
        currentText = null
    }

    override fun selectItem(itemId: Int) {
        setState { copy(selectedItem = itemId) }
    }

    override fun resetItem(itemId: Int) {
        // Only publishes the id through getIntLiveData; no per-item LiveData is cleared.
        enabledLiveDataSource.value = itemId
    }

    override fun resetSelection() {
        eventLiveData.value = Unit
    }

    override fun dispatchAction(action: ViewAction) {
        viewActionLiveData.value = action
    }

    // ========================================
    // 订阅
    // ========================================

    override fun observeItemState(owner: LifecycleOwner, observer: (PairHolder<Int, Int>) -> Unit) {
        // Subscribes to iconColor, which setItemColor fills with an (id, color) pair.
        ObserveHelper.subscribe(this, owner, EditToolbarState::iconColor) { observer(it) }
    }

    override fun observeItemSize(owner: LifecycleOwner, observer: (PairHolder<Int, Int>) -> Unit) {
        // Subscribes to iconRes, which setItemSize fills with an (id, size) pair.
        ObserveHelper.subscribe(this, owner, EditToolbarState::iconRes) { observer(it) }
    }

    override fun observeToolbarItem(owner: LifecycleOwner, observer: (ToolbarItemState) -> Unit) {
        ObserveHelper.subscribe(this, owner, EditToolbarState::toolbarItem) { observer(it) }
    }

    override fun observeEditStateUpdates(owner: LifecycleOwner, observer: (AiLiveDismissAction) -> Unit) {
        // Watches editState, while observeEditState watches dismissAction.
        ObserveHelper.subscribe(this, owner, EditToolbarState::editState) { observer(it) }
    }

    override fun observeEditState(owner: LifecycleOwner, observer: (AiLiveDismissAction) -> Unit) {
        ObserveHelper.subscribe(this, owner, EditToolbarState::dismissAction) { observer(it) }
    }

    override fun observeItemText(owner: LifecycleOwner, observer: (PairHolder<Int, String>) -> Unit) {
        // Receives the (id, text) pair from setItemText.
        ObserveHelper.subscribe(this, owner, EditToolbarState::itemText) { observer(it) }
    }

    override fun observeTitle(owner: LifecycleOwner, observer: (String) -> Unit) {
        ObserveHelper.subscribe(this, owner, EditToolbarState::title) { observer(it) }
    }

    override fun observeItemClick(owner: LifecycleOwner, observer: (PairHolder<Int, (View) -> Unit>) -> Unit) {
        // Receives the (id, listener) pair set by setItemClickListener.
        ObserveHelper.subscribe(this, owner, EditToolbarState::itemClick) { observer(it) }
    }

    override fun observeIntState(owner: LifecycleOwner, observer: (Int) -> Unit) {
        // Receives the mode set by setIconState.
        ObserveHelper.subscribe(this, owner, EditToolbarState::chooseMusicIconRes) { observer(it) }
    }

    override fun observeEditEvents(owner: LifecycleOwner, observer: (ItemInfo2) -> Unit) {
        // Receives the ItemInfo2 stored by setItemInfo.
        ObserveHelper.subscribe(this, owner, EditToolbarState::aiLiveState) { observer(it) }
    }

    override fun observeTransition(owner: LifecycleOwner, observer: (PairHolder<Int, LayoutTransition>) -> Unit) {
        // Receives the (id, transition) pair from setItemTransition.
        ObserveHelper.subscribe(this, owner, EditToolbarState::itemTransition) { observer(it) }
    }

    override fun observeLivePhotoHolder(owner: LifecycleOwner, observer: (PairHolder<Int, PromoteInfo>) -> Unit) {
        // Receives the (id, PromoteInfo) pair set by setItemPromote.
        ObserveHelper.subscribe(this, owner, EditToolbarState::promoteInfo) { observer(it) }
    }

    override fun observeItemColor(owner: LifecycleOwner, observer: (PairHolder<Int, (Int, Int) -> Unit>) -> Unit) {
        // Delivers the (id, callback) pairs stored by observeItemIndex and observeDefaultIndex.
        ObserveHelper.subscribe(this, owner, EditToolbarState::itemPositionAction) { observer(it) }
    }

    override fun observeItemEvents(owner: LifecycleOwner, observer: (SlotValue<PanelState20>) -> Unit) {
        ObserveHelper.subscribe(this, owner, EditToolbarState::panelState) { observer(it) }
    }

    override fun observeLivePhotoMode(owner: LifecycleOwner, observer: (LivePhotoPreviewMode) -> Unit) {
        ObserveHelper.subscribe(this, owner, EditToolbarState::livePhotoPreviewMode) { observer(it) }
    }

    override fun observeItemIndex(itemId: Int, observer: (Int, Int) -> Unit) {
        // Does not subscribe. It stores the callback with its id in itemPositionAction so that an
        // observeItemColor subscriber receives it, and a second call replaces the earlier pair.
        setStateImmediate { copy(itemPositionAction = PairHolder(itemId, observer)) }
    }

    override fun observeDefaultIndex(observer: (Int, Int) -> Unit) {
        // Same as observeItemIndex with id 1800, the id that hideToolbar also targets.
        observeItemIndex(1800, observer)
    }

    // ========================================
    // 列表项状态设置
    // ========================================

    override fun setItemTransition(itemId: Int, transition: LayoutTransition) {
        // The state holds one (id, transition) pair, so a call for another id replaces the
        // previous pair; the same holds for the click, promote, size and color setters below.
        setState { copy(itemTransition = PairHolder(itemId, transition)) }
    }

    override fun setItemClickListener(itemId: Int, listener: (View) -> Unit) {
        setState { copy(itemClick = PairHolder(itemId, listener)) }
    }

    override fun setItemPromote(itemId: Int, info: PromoteInfo) {
        setState { copy(promoteInfo = PairHolder(itemId, info)) }
    }

    override fun setItemSize(itemId: Int, size: Int) {
        setState { copy(iconRes = PairHolder(itemId, size)) }
    }

    override fun setItemColor(itemId: Int, color: Int) {
        setState { copy(iconColor = PairHolder(itemId, color)) }
    }

    override fun setIconState(mode: Int) {
        setState { copy(chooseMusicIconRes = mode) }
    }

    override fun addItem(b: ToolbarItemState) {
        setState { copy(toolbarItem = b) }
    }

    override fun setItemVisible(itemId: Int, visible: Boolean) {
        // Does nothing for ids missing from ToolbarItem2.ITEM_IDS and must run on the main thread.
        visibilityMap()[itemId]?.value = visible
    }

    override fun setIconVisible(visible: Boolean) {
        // Writes the enabled map at id 14, not the visibility map or interactiveLiveData.
        setItemEnabled(14, visible)
    }

    override fun setLoading(loading: Boolean) {
        // Stores the flag as the enabled value of id 1300, not in the LiveData returned by
        // getLoadingLiveData.
        setItemEnabled(1300, loading)
    }

    override fun setSavedFlag(enabled: Boolean) {
        // Updates settings first, so the stored flag changes even if id 26 has no entry in the
        // enabled map.
        ServiceLocator5.getInstance().getSettings().setSavedFlag(enabled)
        setItemEnabled(26, enabled)
    }

    override fun setToolbarEnabled(enabled: Boolean) {
        enableFlag.value = enabled
    }

    override fun setMaskVisible(visible: Boolean) {
        maskLiveData.value = visible
    }

    override fun setCoverVisible(visible: Boolean) {
        confirmLiveData.value = visible
    }

    override fun setEnabledState(enabled: Boolean) {
        interactiveLiveData.value = enabled
    }

    override fun setSecondary(secondary: Boolean) {
        secondaryLiveData.value = secondary
    }

    override fun setLivePhotoPreviewMode(mode: LivePhotoPreviewMode) {
        setState { copy(livePhotoPreviewMode = mode) }
    }

    // ========================================
    // 列表项内容设置
    // ========================================

    override fun setItemEnabled(itemId: Int, publishing: Boolean) {
        // The publishing parameter is simply the enabled value for that id; unknown ids are
        // ignored.
        enabledMap()[itemId]?.value = publishing
    }

    override fun setItemTitle(title: String) {
        setState { copy(title = title) }
    }

    override fun setItemText(itemId: Int, text: String) {
        setState { copy(itemText = PairHolder(itemId, text)) }
    }

    override fun setItemImage(itemId: Int, imageUrl: ImageUrlModel) {
        imageMap()[itemId]?.value = imageUrl
    }

    // Only items 17, 15 and 4 have an overlay; other ids are ignored
    override fun setItemWithCallback(itemId: Int, showMask: Boolean, callback: () -> Unit) {
        // Each call replaces the previous overlay for that id with a new ActionState4 that holds
        // the callback and the mask flag.
        when (itemId) {
            17 -> primaryOverlay.value = ActionState4(callback, showMask)
            15 -> secondaryOverlay.value = ActionState4(callback, showMask)
            4 -> tertiaryOverlay.value = ActionState4(callback, showMask)
            else -> {}
        }
    }

    override fun setItemChecked(itemId: Int, checked: Boolean) {
        // No-op for unknown ids; main thread only.
        toggleMap()[itemId]?.value = checked
    }

    override fun setItemPromoteVisible(itemId: Int, visible: Boolean) {
        previewMap()[itemId]?.value = visible
    }

    override fun setItemSelected(itemId: Int, selected: Boolean) {
        // Shares its LiveData with setItemHidden and writes synchronously on the main thread.
        featureMap()[itemId]?.value = selected
    }

    override fun setItemHidden(itemId: Int, hidden: Boolean) {
        // postValue may be called from any thread, and the value lands later on the main thread. A
        // setItemSelected made on the main thread after this call can therefore be overwritten by
        // the pending hidden value.
        featureMap()[itemId]?.postValue(hidden)
    }

    override fun setItemInfo(ef: ItemInfo2) {
        // Read back by getToolbarItemSelection and delivered to observeEditEvents subscribers.
        setStateImmediate { copy(aiLiveState = ef) }
    }

    override fun setEnhanceEnabled(enabled: Boolean) {
        enhanceEnabled = enabled
    }

    override fun setAiLiveOn(animated: Boolean) {
        tempAnimated = animated
    }

    override fun setSubtitle(text: String?) {
        lastText = text
    }

    override fun setBothFlags(publishing: Boolean, preempted: Boolean) {
        // For example, setBothFlags(true, false) stores Pair(true, false) for getPairLiveData and
        // true for getAiLiveLiveData; the second flag reaches only the pair.
        getDualFlagLiveData().value = Pair(publishing, preempted)
        enabledLiveData.value = publishing
    }

    // ========================================
    // 动作和副作用
    // ========================================

    override fun hideToolbar() {
        // Posts a PositionedAction for id 1800 whose transform calls hidden() on the
        // StickerConfig2 it is given; the transform runs only when whoever observes
        // getItemActionLiveData invokes it.
        updateItemState(1800) { it.hidden() }
    }

    override fun clearSelection() {
        // clearSelection and refreshDefault both target 1801 and differ only in the transform; an
        // inactive observer sees only the latest one posted.
        updateItemState(1801) { it.cleared() }
    }

    override fun refreshDefault() {
        updateItemState(1801) { it.defaults() }
    }

    override fun updateItemState(itemId: Int, action: (StickerConfig2) -> StickerConfig2) {
        // Only wraps the id and transform and publishes them; nothing in this class applies the
        // transform.
        actionLiveData.value = PositionedAction(itemId, action)
    }

    // ========================================
    // Private helpers
    // ========================================

    private fun enabledMap(): Map<Int, MutableLiveData<Boolean>> {
        // Lazy mode reads the holder. Otherwise the first call builds one MutableLiveData per
        // ToolbarItem2.ITEM_IDS entry, wraps the map read-only and caches it, so later calls and
        // existing observers share the same instances.
        if (cacheMode < 0) return enabledLazy!!.value
        return enabledMap ?: mutableMapOf<Int, MutableLiveData<Boolean>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { enabledMap = it }
    }

    private fun visibilityMap(): Map<Int, MutableLiveData<Boolean>> {
        // Same pattern as enabledMap(), drawing on enableSource in lazy mode.
        if (cacheMode < 0) return enableSource!!.value
        return visibilityMap ?: mutableMapOf<Int, MutableLiveData<Boolean>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { visibilityMap = it }
    }

    private fun featureMap(): Map<Int, MutableLiveData<Boolean>> {
        // Backs both setItemSelected and setItemHidden.
        if (cacheMode < 0) return featureLazy!!.value
        return featureToggleMap ?: mutableMapOf<Int, MutableLiveData<Boolean>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { featureToggleMap = it }
    }

    private fun imageMap(): Map<Int, MutableLiveData<ImageUrlModel>> {
        // Same pattern, typed for ImageUrlModel and drawing on imageLazy in lazy mode.
        if (cacheMode < 0) return imageLazy!!.value
        return imageLiveDataMap ?: mutableMapOf<Int, MutableLiveData<ImageUrlModel>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { imageLiveDataMap = it }
    }

    private fun toggleMap(): Map<Int, MutableLiveData<Boolean>> {
        // Same pattern, drawing on toggleLazy in lazy mode.
        if (cacheMode < 0) return toggleLazy!!.value
        return toggleLiveDataMap ?: mutableMapOf<Int, MutableLiveData<Boolean>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { toggleLiveDataMap = it }
    }

    private fun previewMap(): Map<Int, MutableLiveData<Boolean>> {
        // Same pattern, drawing on previewLazy in lazy mode.
        if (cacheMode < 0) return previewLazy!!.value
        return previewToggleMap ?: mutableMapOf<Int, MutableLiveData<Boolean>>().apply {
            ToolbarItem2.ITEM_IDS.forEach { itemId ->
                put(itemId, MutableLiveData())
            }
        }.let { MapUtils2.toReadOnlyMap(it) }.also { previewToggleMap = it }
    }
}
