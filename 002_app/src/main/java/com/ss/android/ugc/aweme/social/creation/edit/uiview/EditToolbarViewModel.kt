/*
 * Builds and holds the edit toolbar's state. Items from the ToolbarRegistry in the DI container
 * are split by section into two lazily built observable lists, and a holder for each item is kept
 * in itemStates under its item key. The first read of toolbarUiState() forces both lists to be
 * built, and that is also when itemStates gets filled, so getItemState and withToolbarItem find
 * nothing before it. toolbarState carries the expand and pending-operation config.
 * clearPendingState resets that config by token, cancels the auto-confirm job and fires the
 * dismiss callback once.
 */
package com.ss.android.ugc.aweme.social.creation.edit.uiview

import androidx.lifecycle.ViewModel
import app.ui.BottomInsets
import app.ui.ComponentParams
import app.ui.CoroutineJob
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiDelegates
import app.ui.EmptyItemSet
import app.ui.EventTracker
import app.ui.FloatRect
import app.ui.MutableObservableState
import app.ui.ObservableState
import app.ui.ObservableStates
import app.ui.SettingsManager2
import app.ui.ToolbarApi
import app.ui.ToolbarCallbacks
import app.ui.ToolbarConfig
import app.ui.ToolbarEvent
import app.ui.ToolbarItem2
import app.ui.ToolbarItemFlags
import app.ui.ToolbarItemHolder
import app.ui.ToolbarItemKey
import app.ui.ToolbarRegistry
import app.ui.ToolbarSection
import app.ui.ToolbarSizes
import app.ui.ToolbarTracker
import app.ui.ToolbarUpdateSettings
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lightening.titlebar.BaseTitlebarApi

/**
 * Editor 工具栏 ViewModel
 * 管理编辑工具栏的状态
 */
class EditToolbarViewModel(
    override val diContainer: DiContainer,
    val onUiEvent: (ToolbarItemKey) -> Unit,
    val onStateChange: (ToolbarEvent) -> Unit
) : ViewModel(), ToolbarApi, ToolbarCallbacks, DiContainerOwner {

    /**
     * Resolved once during construction, and buildItems reads its items on every call.
     */
    val itemProvider: ToolbarRegistry =
        diContainer.get(ToolbarRegistry::class.java, null)

    /**
     * Filled only as a side effect of buildItems, and a later definition with an equal key
     * replaces the holder stored for the earlier one.
     */
    val itemStates: HashMap<ToolbarItemKey, ToolbarItemHolder<out ToolbarItemKey>> =
        HashMap()

    val alwaysTopItemsState: MutableObservableState<List<ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>>> by lazy {
        ObservableStates.create(buildItems(ToolbarSection.ALWAYS_TOP))
    }

    val scrollableItemsState: MutableObservableState<List<ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>>> by lazy {
        ObservableStates.create(buildItems(ToolbarSection.SCROLLABLE_CONTAINER))
    }

    val itemsState = ObservableStates.create(EmptyItemSet)

    val toolbarState = ObservableStates.create(ToolbarConfig())

    val topUiApi: BaseTitlebarApi by DiDelegates.required(diContainer, BaseTitlebarApi::class.java, null)

    // 底部安全区高度缓存
    val cachedBottomInset: Float by lazy {
        (ToolbarSizes.bottomHeight + BottomInsets.height()).toFloat()
    }

    // 是否缓存底部高度（story_edit_compose_toolbar_opt 实验值为 2 时启用）
    val toolbarOptEnabled: Boolean =
        SettingsManager2.getInstance().getIntValue(
            31744,
            0,
            "story_edit_compose_toolbar_opt",
            true
        ) == 2

    val model: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)

    val toolbarUiStateFlow: ObservableState<ToolbarEvent> by lazy {
        // Reading this forces both section lists to be built, and the event holds the two lists as
        // they were at that moment.
        ObservableStates.create(ToolbarEvent(alwaysTopItemsState.value, scrollableItemsState.value))
    }

    var onDismissCallback: (() -> Unit)? = null

    var autoConfirmJob: CoroutineJob? = null

    /**
     * 构建指定显示区域的工具项列表
     * 遍历工具注册表，收集分配到指定区域的工具，并构建工具项
     */
    fun buildItems(
        section: ToolbarSection
    ): List<ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>> {
        val itemDefs = itemProvider.items
        return itemDefs
            .filter { it.section == section }
            .mapNotNull { def ->
                val props = def.iconProvider()
                // A new holder is made from the DI container on every call, so rebuilding a
                // section replaces the stored holders for its keys.
                val stateStore = def.holderFactory(diContainer)
                itemStates[def.key] = stateStore
                // An item whose holder exposes a null state value is left out of the list, but its
                // holder stays registered in itemStates.
                val value = getItemState(def.key)?.state?.value ?: return@mapNotNull null
                ToolbarItem2(
                    key = def.key,
                    params = value,
                    iconConfig = props,
                    flags = ToolbarItemFlags(true)
                )
            }
    }

    override fun toolbarUiState(): ObservableState<ToolbarEvent> = toolbarUiStateFlow

    /**
     * 清除工具栏的 pending 状态
     * - 检查 operationToken，如果新操作已开始则不清除
     * - 取消 autoConfirmJob
     * - 调用 onDismissCallback
     *
     * @param token 操作的唯一标识，只有当前 token 匹配时才会清除状态
     */
    fun clearPendingState(token: Long) {
        val current = toolbarState.value
        // 只有当 token 匹配或者没有 pending token 时才清除
        if (current.operationToken != 0L && current.operationToken != token) {
            return
        }

        // 重置状态
        if (current.pendingType != null || current.operationToken != 0L) {
            // Assigned only when something is set, so an already clear config is not written
            // again.
            toolbarState.value = current.copy(
                pendingType = null,
                operationToken = 0L
            )
        }

        // 取消自动确认任务
        autoConfirmJob?.cancel(null)
        // The job is cancelled and dropped whenever the token check passes, even if no pending
        // type was set.
        autoConfirmJob = null

        // 触发工具栏消失回调
        onDismissCallback?.let { callback ->
            onDismissCallback = null
            // The field is nulled before the call, so the callback runs at most once, and a new
            // callback set from inside it is kept.
            callback.invoke()
        }
    }

    fun toolbarPadding(): FloatRect {
        val top = topUiApi.titlebarHeight()
        // With the option on, the bottom height is computed on first access and reused, so later
        // inset changes are not seen. Otherwise the inset is read on each call. Left and right are
        // always zero.
        val bottom = if (toolbarOptEnabled) {
            cachedBottomInset
        } else {
            (ToolbarSizes.bottomHeight + BottomInsets.height()).toFloat()
        }
        return FloatRect(0.0f, top, 0.0f, bottom)
    }

    fun updateItem(
        itemId: Int,
        transform: (ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>) -> ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>
    ) {
        val topState = alwaysTopItemsState
        // The always-top list is copied, transformed in the copy and then assigned, so observers
        // receive a new list instance.
        val topItems = ArrayList(alwaysTopItemsState.value)
        updateItemInList(topItems, itemId, transform)
        topState.value = topItems
        // The scrollable section is rewritten with the transformed copy only when this setting is
        // enabled.
        if (ToolbarUpdateSettings.isEnabled()) {
            val scrollState = scrollableItemsState
            val scrollItems = ArrayList(scrollableItemsState.value)
            updateItemInList(scrollItems, itemId, transform)
            scrollState.value = scrollItems
            return
        }
        // 未开启时只对副本执行变换，可滚动列表保持原值
        val scrollState = scrollableItemsState
        val current = scrollableItemsState.value
        updateItemInList(ArrayList(current), itemId, transform)
        scrollState.value = current
    }

    override fun withToolbarItem(
        itemId: Int,
        action: (ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>, ToolbarItemHolder<ToolbarItemKey>) -> Unit
    ) {
        val state = toolbarUiState().value
        // Top items are searched before scrollable ones, so the top item wins when both hold the
        // same id. If nothing matches, or no holder exists for the key, action is not called.
        val item = state.topItems.find { it.key.id == itemId }
            ?: state.scrollableItems.find { it.key.id == itemId }
            ?: return
        getItemState(item.key)?.let { action(item, it) }
    }

    override fun onExpandClick(
        expanded: Boolean,
        animate: Boolean,
    ) {
        val newState = toolbarState.value.copy(
            expanded = expanded,
            expandAnimate = animate,
        )
        toolbarState.value = newState
        // The tracking params are built from the publish edit model on each click, after the new
        // expand state is stored.
        EventTracker.logEvent("click_expand_button", ToolbarTracker.buildParams(model).params)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ToolbarItemKey> getItemState(lt: T): ToolbarItemHolder<T>? {
        // This cast is unchecked. The lookup relies on the key's equals and hashCode, and the
        // holder's type parameter is assumed to match the key type.
        return itemStates[lt] as ToolbarItemHolder<T>?
    }

    companion object {
        @JvmStatic
        fun updateItemInList(
            list: MutableList<ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>>,
            itemId: Int,
            transform: (ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>) -> ToolbarItem2<ToolbarItemKey, ComponentParams<out ToolbarItemKey>>
        ) {
            // Only the first item with a matching id is replaced, and the list is left untouched
            // when none matches.
            val index = list.indexOfFirst { it.key.id == itemId }
            if (index > -1) {
                list[index] = transform(list[index])
            }
        }
    }
}
