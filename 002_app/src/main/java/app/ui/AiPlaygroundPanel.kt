/*
 * Drives the AI playground prompt panel. For each generation type it keeps a chips list, a
 * selected index and a second chips list used when ChipsFeatureFlag is enabled, and it sends
 * display actions to the scene through dispatch. Chips come from chipsByType when an entry exists.
 * Otherwise fetchChipsData asks chipsLoader's effect fetcher, and loadCachedChips later reads the
 * loader's cache. Prompt selections are saved per type and sent out again when asked for a type.
 * Selection state from the header API comes in through the observer set in onCreate, and
 * onPanelStateChanged copies it into panelState and to the scene.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import kotlin.random.Random

class AiPlaygroundPanel(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    val creativeModel: CreativeModel
) : BaseComponent<AIPlaygroundPromptApi, AIPlaygroundPromptScene, AIPlaygroundPromptArgs, AIPlaygroundPromptCallbacks>(
    parentScene
), DiContainerOwner, AIPlaygroundPromptApi {
    /**
     * Last saved selection per generation type. onInitialized clears it, saveCurrentPrompt fills
     * it and emitPromptFor reads it.
     */
    private val promptSelections = mutableMapOf<AIGenerationType, PromptSelection>()
    /**
     * Injected with a null default. Every use below goes through ?., so a missing header API just
     * skips the observer.
     */
    private val aiPlaygroundHeaderApi: AIPlaygroundHeaderApi? by DiDelegates.inject(
        diContainer,
        AIPlaygroundHeaderApi::class.java,
        null
    )
    private val aiPlaygroundGenerateApi: AIPlaygroundGenerateApi? by DiDelegates.inject(
        diContainer,
        AIPlaygroundGenerateApi::class.java,
        null
    )

    private val chipsLoader = ChipsLoader(this.lifecycleScope)
    /**
     * Each entry holds the chips, the selected index and the cached chips. An index of -1 means no
     * chip is selected.
     */
    private val chipsByType = mutableMapOf<AIGenerationType, ChipsEntry>()
    private val uiStateLiveData = MutableLiveData<ChipsSelectionState>()
    private val promptTextLiveData = MutableLiveData<String>()
    private val headerFactory: () -> AIPlaygroundPromptArgs = { AIPlaygroundPromptArgs() }
    /**
     * Falls back to -1 when the current type has no entry, which resourceId treats as nothing
     * selected.
     */
    private val currentSelectedIndex: Int get() = chipsByType[args.generationType]?.index ?: -1

    override fun getHeaderFactory(): () -> AIPlaygroundPromptArgs = headerFactory
    override val generateFactory: () -> AIPlaygroundPromptCallbacks = { AIPlaygroundPromptCallbacks(this) }
    override val promptText: String get() = args.selection.prompt
    override val promptLiveData: MutableLiveData<String> get() = promptTextLiveData
    override val promptType: PovItemCallback get() = args.selection.promptType
    /**
     * Looks up the id of the selected chip in the list the flag picks. It returns an empty string
     * if nothing is selected, the entry or list is missing, the index is past the end, or the chip
     * is null. Example: index 3 with two cached chips gives "".
     */
    override val resourceId: String
        get() {
            val index = currentSelectedIndex
            if (index == -1) return ""

            return if (ChipsFeatureFlag.getEnabled()) {
                val cached = chipsByType[args.generationType]?.cachedChips ?: return ""
                if (index >= cached.size) return ""
                ListProtector.get(cached, index)?.id ?: ""
            } else {
                val chips = chipsByType[args.generationType]?.chips ?: return ""
                if (index >= chips.size) return ""
                ListProtector.get(chips, index)?.id ?: ""
            }
        }

    override val panelState: MutableLiveData<ChipsSelectionState> get() = uiStateLiveData

    override fun onCreate() {
        super.onCreate()
        // Bound to this component's lifecycle. Each emitted state goes to onPanelStateChanged.
        aiPlaygroundHeaderApi?.getPanelStateLiveData()?.observe(this) { onPanelStateChanged(it) }
    }

    override fun onInitialized() {
        // After clearing, emitPromptFor finds no saved selection, so the scene gets an empty
        // prompt marked BY_USER.
        promptSelections.clear()
        emitPromptFor(args.generationType)
        // Chips are shown here only if an entry for the type already exists.
        dispatchChips()
    }

    override fun resetPanel() {
        dispatch { reset() }
    }

    override fun onPromptChanged(prompt: String, fromHint: Boolean) {
        val type = if (fromHint) PovItemCallback.BY_HINT else PovItemCallback.BY_USER
        emitPrompt(prompt, type)
    }

    override fun onBackPressedIfOpen(): Boolean {
        // Returning false leaves the back press to other handlers when the panel is not open.
        if (args.openState.state != PanelOpenState.OPEN) return false
        dispatch { closePanel() }
        return true
    }
    /**
     * 更新选中位置
     */
    fun updateSelectedIndex(index: Int) {
        val generationType = args.generationType
        val currentEntry = chipsByType[generationType]
        // The index changes only when an entry exists for the type; otherwise the call does
        // nothing.
        if (currentEntry != null) {
            chipsByType[generationType] =
                ChipsEntry(currentEntry.chips, index, currentEntry.cachedChips)
        }
    }

    /**
     * 加载缓存的chips数据
     */
    fun loadCachedChips(type: AIGenerationType) {
        val loader = chipsLoader
        val cacheKey = ChipsLoader.cacheKeyOf(type)
        // An empty cache key skips the cache lookup and falls through to the hint.
        if (cacheKey.isNotEmpty()) {
            val cachedChips = loader.chipsCache[cacheKey]
            // A null or empty cached list also ends in showNoChipsHint.
            if (!cachedChips.isNullOrEmpty()) {
                if (ChipsFeatureFlag.getEnabled()) {
                    dispatch { displayCachedChips(cachedChips) }
                } else {
                    dispatch { displayFetchedChips(cachedChips) }
                }
                return
            }
        }
        showNoChipsHint()
    }

    /**
     * 重新加载chips（带缓存检查）
     */
    fun reloadChips() {
        loadChips(args.generationType)
    }

    fun setChips(chips: List<AIPlaygroundChipsModel>) {
        val generationType = args.generationType
        // If an entry exists, its chips list is kept, cachedChips is replaced and the index resets
        // to -1. Without an entry, the given list fills both slots.
        chipsByType[generationType] =
            chipsByType[generationType]?.let { ChipsEntry(it.chips, -1, chips) }
                ?: ChipsEntry(chips, -1, chips)
    }

    /**
     * 加载chips配置数据
     */
    fun loadChips(type: AIGenerationType) {
        // AI_TRANSITION loads no chips and dispatches nothing.
        if (type == AIGenerationType.AI_TRANSITION) return

        val cachedChips = chipsByType[type]?.chips
        val currentIndex = chipsByType[type]?.index ?: -1

        // An existing entry is redrawn with its current index and no fetch is made. In flag mode,
        // a missing cached list means nothing is dispatched at all.
        if (cachedChips != null) {
            if (ChipsFeatureFlag.getEnabled()) {
                val cached = chipsByType[type]?.cachedChips
                if (cached != null) {
                    dispatch { displayCachedChips(cached, currentIndex) }
                }
            } else {
                dispatch { displayFetchedChips(cachedChips, currentIndex) }
            }
            return
        }

        fetchChipsData(type)
    }

    /**
     * 缓存中没有时请求chips数据，否则直接使用缓存
     */
    private fun fetchChipsData(type: AIGenerationType) {
        val loader = chipsLoader
        val textMode = ChipsFeatureFlag.getEnabled()
        val onLoaded = { loadCachedChips(type) }
        val onFailed = { showNoChipsHint() }
        val cacheKey = ChipsLoader.cacheKeyOf(type)
        // A fetch happens only when the loader has no cache entry for the key. An empty list
        // counts as present, so it goes to onLoaded and ends in the hint.
        if (loader.chipsCache[cacheKey] == null) {
            // The requested panel name depends on the flag: text cards when enabled, image cards
            // otherwise.
            val panel = if (textMode) "ai_video_tool_text_card" else "ai_video_tool_image_card"
            val startTime = System.currentTimeMillis()
            loader.effectFetcher.fetchPanelCategory(
                panel,
                cacheKey,
                200,
                0,
                0,
                null,
                ChipsFetchCallback(loader, cacheKey, textMode, startTime, onFailed, onLoaded)
            )
            return
        }
        onLoaded()
    }

    /**
     * 过滤已在菜单中的推荐项
     */
    fun filterOutExisting(newChip: List<AIPlaygroundChipsModel>) {
        val generationType = args.generationType
        val menuItems = chipsByType[generationType]?.chips ?: return
        if (menuItems.isEmpty()) return
        // Menu items equal to any model in newChip are dropped. Example: menu [a, b, c] with new
        // [b] shows a shuffle of [a, c]. New [a, b, c] leaves nothing, so the full menu is shown
        // in its original order.
        val existingIds = newChip.toHashSet()
        val filteredChips = menuItems.filter { it !in existingIds }
        val shuffledChips =
            if (filteredChips.isNotEmpty()) filteredChips.shuffled(Random) else menuItems
        dispatch { displayMenuSuggestionItems(shuffledChips) }
    }

    /**
     * 保存当前prompt内容到对应类型的缓存
     */
    fun saveCurrentPrompt() {
        // Stores the whole selection, so the prompt type comes back along with the text.
        promptSelections[args.generationType] = args.selection
    }

    /**
     * 根据类型发射对应的prompt状态
     */
    fun emitPromptFor(type: AIGenerationType) {
        // A type with no saved selection gets an empty prompt marked BY_USER.
        promptSelections[type]?.let { selection ->
            emitPrompt(selection.prompt, selection.promptType)
        } ?: emitPrompt("", PovItemCallback.BY_USER)
    }

    private fun emitPrompt(prompt: String, type: PovItemCallback) {
        dispatch { updatePrompt(prompt, type) }
    }

    /**
     * 恢复用户选择状态
     */
    fun onPromptRestored(savedSelection: PromptSelection, shouldSkipDispatch: Boolean) {
        dispatch { displayUserSelection(savedSelection) }
        // The LiveData write is posted through parentScene, so it runs after this call returns
        // rather than inline.
        PostUtils.post(this.parentScene, Runnable { promptTextLiveData.value = savedSelection.prompt })

        // Chips are dispatched again only when a chip was selected. dispatchChips then resets the
        // index to -1.
        if (!shouldSkipDispatch) {
            val currentIndex = chipsByType[args.generationType]?.index ?: -1
            if (currentIndex != -1) {
                dispatchChips()
            }
        }
    }

    /**
     * 更新chips状态
     */
    fun setChipsState(
        chips: List<AIPlaygroundChipsModel>,
        index: Int,
        cachedChips: List<AIPlaygroundChipsModel>
    ) {
        chipsByType[args.generationType] =
            ChipsEntry(chips, index, cachedChips)
    }

    /**
     * 重置选中位置并通知当前类型的chips数据
     */
    private fun dispatchChips() {
        // Both branches reset the index to -1 before showing the list. With no entry, nothing is
        // shown and the index is left as it was.
        if (ChipsFeatureFlag.getEnabled()) {
            val cachedChips = chipsByType[args.generationType]?.cachedChips ?: return
            updateSelectedIndex(-1)
            dispatch { displayCachedChips(cachedChips) }
        } else {
            val cachedChips = chipsByType[args.generationType]?.chips ?: return
            updateSelectedIndex(-1)
            dispatch { displayFetchedChips(cachedChips) }
        }
    }

    /**
     * 显示默认提示文本
     */
    fun showNoChipsHint() {
        if (ChipsFeatureFlag.getEnabled()) {
            dispatch { showDefaultPrompt() }
        } else {
            dispatch { showChipsUnavailableMessage() }
        }
    }

    /**
     * 将文本传给生成组件
     */
    fun setHeaderText(text: String) {
        aiPlaygroundGenerateApi?.updateText(text)
    }

    /**
     * 更新选中状态
     */
    private fun updateSelectionState(state: ChipsSelectionState) {
        // The copy is stamped with the current generation type, so panelState observers can tell
        // which type it belongs to.
        val snapshot = ChipsSelectionState(
            state.selected,
            state.index,
            args.generationType
        )
        uiStateLiveData.value = snapshot
        dispatch { updateSelectionState(snapshot) }
    }

    fun onPanelStateChanged(state: ChipsSelectionState) {
        // A selected state while the panel is already open, or a deselected state while it is
        // already closed, causes no dispatch.
        if (state.selected) {
            if (args.openState.state != PanelOpenState.OPEN) {
                dispatch { loadCachedSuggestionItems(state) }
                updateSelectionState(
                    ChipsSelectionState(
                        selected = true,
                        index = state.index
                    )
                )
            }
        } else {
            // The deselected state takes its index from the current open state rather than from
            // the incoming state.
            if (args.openState.state != PanelOpenState.CLOSE) {
                updateSelectionState(
                    ChipsSelectionState(
                        selected = false,
                        index = args.openState.index
                    )
                )
                dispatch { handleSelectionDeselected() }
            }
        }
    }
}
