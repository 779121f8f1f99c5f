/*
 * Keeps the mention list behind a mention picker: it holds the shown list, edits it, and reports
 * exposure, click, select and update events through AICreationMobApi. Items start from the
 * configured follow-path users in _currentDisplayList. insertMention, filterAndReload and
 * removeMentions edit that list or _originDisplayList, and refreshDisplayList merges the two into
 * the displayList LiveData and the component state. updateUiState is the single path into UiState,
 * used for the recommend list and the "MySelf" entry. State changes and LiveData writes run on the
 * main thread, and coroutines hop back from IO before touching them.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.mob.AICreationMobApi
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MentionListViewModel2(
    context: SceneHost,
    override val diContainer: DiContainer,
    val config: MentionConfig
) : BaseComponent<MentionStateHolder, MentionStateProvider, LoadingState, MentionListState>(context),
    DiContainerOwner, MentionStateHolder {
    companion object {
        /**
         * Marks the item as the "MySelf" entry and, only while generating, adds the progress
         * percentage as progressTip. It then stores the copy in the view model's UiState and
         * returns it, so callers can cache the decorated item.
         */
        fun applyMySelfUpdate(
            state: CameoState,
            viewModel: MentionListViewModel2,
            mySelfItem: MentionDataItem
        ): MentionDataItem {
            var displayItem = mySelfItem.copy(relationType = "MySelf")
            if (state is GeneratingState) {
                displayItem = displayItem.copy(progressTip = state.percentage)
            }
            AIGCLogger.debug("MentionDataTest", "update progress $displayItem")

            viewModel.updateUiState {
                it.copy(mySelfItem = displayItem)
            }
            return displayItem
        }
    }

    val activity: FragmentActivity by DiProvider.require(diContainer, FragmentActivity::class.java, null)
    val mobApi: AICreationMobApi by DiProvider.inject(diContainer, AICreationMobApi::class.java, null)

    private val pendingUids: MutableSet<String> = mutableSetOf()
    /**
     * Swallows every uncaught exception from the coroutines launched with it, so failed loads end
     * quietly without crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Created on first access; onCreate starts it only in follow-path mode.
     */
    val uidBatcher: UidBatcher<Long> by lazy { UidBatcher(lifecycleScope) }

    /**
     * Each call builds a new MentionStateProvider over this holder.
     */
    val stateProvider: () -> MentionStateProvider = { MentionStateProvider(this) }

    val _searchState = MutableLiveData<TooltipState>()
    override val searchState: LiveData<TooltipState>
        get() = _searchState

    val _itemClickEvent = MutableLiveData<ItemClickEvent>()
    override val itemClickEvent: LiveData<ItemClickEvent>
        get() = _itemClickEvent

    val _exposeEvent = MutableLiveData<ExposeEvent>()
    override val exposeEvent: LiveData<ExposeEvent>
        get() = _exposeEvent

    val _editState = MutableLiveData<TooltipState>()
    override val editState: LiveData<TooltipState>
        get() = _editState

    val _displayList =
        MutableLiveData<List<MentionDataItem>>(config.followPathCurrentUserInfos ?: emptyList())
    override val displayList: LiveData<List<MentionDataItem>>
        get() = _displayList

    /**
     * Seeded from the configured follow-path users and edited in place by insertMention and
     * filterAndReload; refreshDisplayList puts its items first.
     */
    private var _currentDisplayList: MutableList<MentionDataItem>? =
        config.followPathCurrentUserInfos?.toMutableList()
    /**
     * Set by removeMentions; refreshDisplayList appends its items that are not already in
     * _currentDisplayList.
     */
    private var _originDisplayList: List<MentionDataItem> = emptyList()
    /**
     * Set by updateMentionsChecked; in non-follow-path mode buildItemState marks an item as
     * selected when it is in this list.
     */
    private var _cachedList: List<MentionDataItem>? = null

    /**
     * Starts true, so every item shows as selected until updateMentionsChecked(false, ...) is
     * called.
     */
    private var _isDataUpdated = true

    private var _enabledTooltip = false
    private var _uiState: UiState? = null
    private var _pendingMention: MentionDataItem? = null

    /**
     * Packs the private fields into a MentionState; a null cached list or null LiveData value
     * becomes an empty list.
     */
    override fun getCurrentState(): MentionState {
        val isDataUpdated = _isDataUpdated
        val newList = _cachedList ?: emptyList()
        val mentions = _originDisplayList
        val list = _displayList.value ?: emptyList()
        return MentionState(
            currentDisplayList = newList,
            displayList = mentions,
            originDisplayList = list,
            isDataUpdated = isDataUpdated,
            enabledTooltip = false
        )
    }

    override fun createStateFactory() = { MentionListState() }

    fun createLoadingState(): () -> LoadingState = { LoadingState() }

    override fun onCreate() {
        super.onCreate()

        // 加载初始数据
        lifecycleScope.launch(exceptionHandler) {
            // shouldLoad = true puts the component into the loading state before the first
            // refresh.
            filterAndReload(shouldLoad = true)
        }

        if (isFollowPathMode()) {
            lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                uidBatcher.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on its own scope rather than lifecycleScope.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            pendingUids.clear()
        }
    }

    /**
     * Applies the action to the current UiState, or to an empty UiState(null, null) on first use,
     * then mirrors the result into the component state so both stay equal.
     */
    fun updateUiState(action: (UiState) -> UiState) {
        val newState = action(_uiState ?: UiState(null, null))
        _uiState = newState
        AIGCLogger.debug("MentionDataTest", "updateUiState: $newState")
        setState { copy(uiState = newState) }
    }

    override fun updateMentionsChecked(checked: Boolean, mentionList: List<MentionDataItem>) {
        // A repeated "checked" call after data is already marked updated changes nothing. An
        // unchecked call or a first checked call stores the flag and the list.
        if (_isDataUpdated && checked) return

        _isDataUpdated = checked
        _cachedList = mentionList
        updateUiState { it.copy(recommendList = mentionList) }
    }

    override fun replaceMentions(mentions: List<MentionDataItem>, showTooltip: Boolean) {
        // With a tooltip the update is dispatched to the main thread and runs after this call
        // returns; otherwise it is applied at once.
        if (showTooltip) {
            lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                withContext(Dispatchers.Main) {
                    updateUiState { it.copy(recommendList = mentions) }
                }
            }
        } else {
            updateUiState { it.copy(recommendList = mentions) }
        }
    }

    fun isFollowPathMode(): Boolean {
        // Needs both a non-empty follow-path user list and the config flag.
        return config.followPathCurrentUserInfos?.isNotEmpty() == true && config.isFollowPathMode
    }

    fun buildSkeletonItems(count: Int? = null): List<CameoDisplayItem> {
        // By precedence this reads (showSkeleton && count > 0) || count != null, so an explicit
        // count skips the config. For example, showSkeleton false with count = 3 gives three
        // placeholders, while no count and skeletonCount 0 gives an empty list.
        if (config.showSkeleton && resolveSkeletonCount() > 0 || count != null) {
            val result = mutableListOf<CameoDisplayItem>()
            val total = count ?: resolveSkeletonCount()
            repeat(total) {
                result += CameoDisplayItem(
                    item = MentionDataItem(null, null, null, null, 0L, null, null, 1, false, null, null, null, false),
                    isSkeleton = true,
                    onClick = {},
                    onItemShown = { _ -> }
                )
            }
            return result
        }
        return emptyList()
    }

    suspend fun loadRecommendItems(): List<CameoDisplayItem>? {
        val recommendDataSource = config.recommendDataSource
        return null
    }

    private fun resolveSkeletonCount(): Int {
        if (config.showSkeleton) {
            return config.skeletonCount
        }
        return 0
    }

    override fun removeMentions(mentionList: List<MentionDataItem>) {
        val followPathInfos = config.followPathOriginUserInfos
        // Without follow-path origins there are no fixed slots to keep, so the call does nothing,
        // not even storing mentionList.
        if (followPathInfos == null || followPathInfos.isEmpty()) return
        _originDisplayList = mentionList

        val current = _displayList.value?.let { ArrayList(it) }
        if (current != null) {
            // Keep only the follow-path slots, then append the available new mentions
            if (current.size > followPathInfos.size) {
                current.removeAll(current.subList(followPathInfos.size, current.size))
            }
            val available = mutableListOf<MentionDataItem>()
            mentionList.forEach { item ->
                if (!current.contains(item)) {
                    val isAvailable = MentionUtils.checkAvailable(item, config.forceMySelfAvailable, config.selfUid)
                    if (isAvailable) available.add(item)
                }
            }
            current.addAll(available)
        }
        // Written even when current is null, which leaves the LiveData null.
        _displayList.value = current

        if (_enabledTooltip) {
            setState { copy(mentionList = _displayList.value.orEmpty(), showRefreshTooltip = true) }
        }
    }

    override fun getMentionPairs(): List<Pair<MentionDataItem, MentionDataItem>> {
        val result = mutableListOf<Pair<MentionDataItem, MentionDataItem>>()

        // Pairs each origin user with the item now shown at the same index, only where they
        // differ. For example, origins [A, B] with display [A, X, Y] give [(B, X)]; index 2 is
        // past the origins and is skipped.
        val pathOriginUserInfos = config.followPathOriginUserInfos ?: return emptyList()
        _displayList.value?.forEachIndexed { index, newMention ->
            if (index >= pathOriginUserInfos.size) return@forEachIndexed
            if (newMention != pathOriginUserInfos[index]) {
                pathOriginUserInfos.getOrNull(index)?.let {
                    result.add(it to newMention)
                }
            }
        }
        return result
    }

    override fun insertMention(selectIndex: Int, mentionUser: MentionDataItem) {
        val validIndices: Iterable<Int> = _displayList.value?.indices ?: emptySet()
        // The index is checked against the shown list, but the replacement below edits
        // _currentDisplayList, which can be shorter, so that size is checked again.
        if (!validIndices.contains(selectIndex)) return
        val currentUser = _displayList.value?.getOrNull(selectIndex) ?: return
        // Reports the user being replaced, with a 1-based position.
        mobApi.sendUpdate(
            AIGCCameoDisplayInfo(
                currentUser.uid ?: "",
                MentionUtils.getDisplayName(currentUser),
                TriggerType.UPON_INPUT,
                selectIndex + 1
            ),
            true
        )

        val current = _currentDisplayList
        if (current != null && selectIndex >= 0) {
            try {
                if (selectIndex < current.size) {
                    current.removeAt(selectIndex)
                    current.add(selectIndex, mentionUser)
                }
            } catch (_: Throwable) {
            }
        }
        // Rebuilds the shown list so the replacement appears in front of the remaining origin
        // items.
        refreshDisplayList()
    }

    override fun attachMention(state: CameoState, myItem: MentionDataItem?) {
        // An explicit item is cached and shown as is, without the "MySelf" relation or progress
        // decoration.
        if (myItem != null) {
            _pendingMention = myItem
            updateUiState { it.copy(mySelfItem = myItem) }
            return
        }

        // Outside generation the cache is cleared, so a fresh user is fetched; during generation a
        // cached item is reused to update progress.
        if (state !is GeneratingState) {
            _pendingMention = null
        }
        val item = _pendingMention
        if (item == null) {
            lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                // Fetches a single recommended user off the main thread, then switches to Main to
                // cache and show it.
                val (users, _) = getRecommendUsers(pageSize = 1, uidList = emptyList())
                val mySelf = users?.firstOrNull() ?: return@launch
                withContext(Dispatchers.Main) {
                    _pendingMention = mySelf
                    applyMySelfUpdate(state, this@MentionListViewModel2, mySelf)
                }
            }
            return
        }
        applyMySelfUpdate(state, this, item)
    }

    fun onItemClick(item: MentionDataItem, index: Int) {
        // Clicks are ignored until a display list exists.
        if (_displayList.value == null) return
        _itemClickEvent.value = ItemClickEvent(item, index)
        // reportCameoShow sends expose with true, whereas onExpose sends false.
        reportCameoShow(item, index)
    }

    fun showTooltip(item: MentionDataItem, index: Int?) {
        _searchState.value = TooltipState(item, index = index)
    }

    fun onExpose(item: MentionDataItem, index: Int) {
        _exposeEvent.value = ExposeEvent(item, index)
        mobApi.sendExpose(
            AIGCCameoDisplayInfo(item.uid ?: "", MentionUtils.getDisplayName(item), TriggerType.UPON_INPUT, index + 1),
            false
        )
        AIGCLogger.info("MentionListComponent", "onExpose: $item")
    }

    fun reportCameoSelect(item: MentionDataItem, index: Int) {
        mobApi.sendSelect(
            AIGCCameoDisplayInfo(item.uid ?: "", MentionUtils.getDisplayName(item), TriggerType.UPON_INPUT, index + 1),
            null
        )
    }

    /**
     * In follow-path mode every item is selected, and indices below the follow-path user count are
     * fixed slots whose click opens a tooltip instead of the normal click path. Otherwise
     * selection follows _isDataUpdated or membership in _cachedList.
     */
    fun buildItemState(item: MentionDataItem, index: Int): CameoDisplayItem {
        if (isFollowPathMode()) {
            val isFollowPathItem = index < (config.followPathCurrentUserInfos?.size ?: 0)
            return CameoDisplayItem(
                item = item,
                isSelected = true,
                isSkeleton = false,
                isFollowPathItem = isFollowPathItem,
                onClick = {
                    if (isFollowPathItem) showTooltip(item, index) else onItemClick(item, index)
                },
                onItemShown = { shownItem -> onExpose(shownItem, index) },
                isFollowPathMode = isFollowPathMode(),
                forceMySelfAvailable = config.forceMySelfAvailable,
                selfUid = config.selfUid
            )
        }

        val isSelected = _isDataUpdated || _cachedList?.contains(item) == true
        // Only the "MySelf" entry carries the configured label
        val text = if (item.relationType == "MySelf") config.textConfig?.mySelfText else null
        return CameoDisplayItem(
            item = item,
            isSelected = isSelected,
            isSkeleton = false,
            isFollowPathItem = false,
            onClick = { onItemClick(item, index) },
            onItemShown = { shownItem -> onExpose(shownItem, index) },
            text = text,
            isFollowPathMode = isFollowPathMode(),
            forceMySelfAvailable = config.forceMySelfAvailable,
            selfUid = config.selfUid
        )
    }

    fun reportCameoClick(item: MentionDataItem, index: Int) {
        val displayInfo =
            AIGCCameoDisplayInfo(item.uid ?: "", MentionUtils.getDisplayName(item), TriggerType.UPON_INPUT, index + 1)
        mobApi.sendClick(displayInfo)
    }

    private fun reportCameoShow(item: MentionDataItem, index: Int) {
        val displayInfo =
            AIGCCameoDisplayInfo(item.uid ?: "", MentionUtils.getDisplayName(item), TriggerType.UPON_INPUT, index + 1)
        mobApi.sendShow(displayInfo, null)
        mobApi.sendExpose(
            AIGCCameoDisplayInfo(item.uid ?: "", MentionUtils.getDisplayName(item), TriggerType.UPON_INPUT, index + 1),
            true
        )
    }

    suspend fun getRecommendUsers(pageSize: Int, uidList: List<Long>): Pair<List<MentionDataItem>?, Boolean> {
        val recommendDataSource = config.recommendDataSource
        return null to false
    }

    /**
     * Merges in order without duplicates: current [A, B] and origin [B, C] give [A, B, C].
     */
    private fun refreshDisplayList() {
        val list = ArrayList<MentionDataItem>()

        // Add current display list items first
        _currentDisplayList?.let { list.addAll(it) }

        val remaining = ArrayList<MentionDataItem>()
        for (item in _originDisplayList) {
            if (_currentDisplayList?.contains(item) == true) continue
            remaining.add(item)
        }

        list.addAll(remaining)
        _displayList.value = list

        setState { copy(mentionList = _displayList.value.orEmpty()) }
    }

    suspend fun filterAndReload(shouldLoad: Boolean) {
        if (shouldLoad) {
            setState { copy(isLoading = true, mentionList = _displayList.value.orEmpty()) }
        }

        // The snapshot's size becomes the page size, and its uids are parsed to Long, with
        // non-numeric or null uids dropped. refreshed is null when there is no display list or no
        // users come back.
        val refreshed: List<MentionDataItem>? = _displayList.value?.let { source ->
            val snapshot = source.toList()
            withContext(Dispatchers.IO) {
                getRecommendUsers(snapshot.size, snapshot.mapNotNull { it.uid?.toLongOrNull() }).first
            }
        }

        val currentList = _currentDisplayList
        if (currentList != null) {
            if (refreshed != null) {
                // Each refreshed user replaces entries with the same uid. Matches are collected
                // before replacing so the list is not changed while it is being iterated, and a
                // failure for one user is swallowed without stopping the others.
                for (item in refreshed) {
                    val predicate = { matching: MentionDataItem ->
                        matching.uid == item.uid
                    }
                    val replacement = { _: MentionDataItem ->
                        item
                    }
                    try {
                        val matched = mutableListOf<MentionDataItem>()
                        for (cameo in currentList) {
                            if (predicate(cameo)) matched.add(cameo)
                        }
                        for (cameo in matched) {
                            currentList.replaceWhere({ it == cameo }, replacement)
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        _currentDisplayList = currentList
        refreshDisplayList()
    }
}
