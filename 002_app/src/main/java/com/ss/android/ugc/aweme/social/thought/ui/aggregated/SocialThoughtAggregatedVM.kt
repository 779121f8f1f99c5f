/*
 * Holds the UI state for an aggregated panel of thoughts: a state flow of list items, an event
 * flow of panel states, and a separate state for the thought picked by long press.
 * loadInitialThoughts starts the first-page load only once, and fetchInteractionInfo batches the
 * distinct author uids of the given items into one cancellable job. toggleLike reads the freshest
 * cached thought, and updateLikeState writes the flipped like state into the data center service
 * before launching a per-thought like job. The long-press actions resolve the selected thought by
 * looking up its thoughtId in the current items, so they do nothing once that item has left the
 * list.
 */
package com.ss.android.ugc.aweme.social.thought.ui.aggregated

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.CancellableJob
import app.ui.ChannelFactory3
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EventChannel2
import app.ui.EventFlow
import app.ui.EventReporter14
import app.ui.FetchInteractionsAction
import app.ui.FlowKt2
import app.ui.ListUtils3
import app.ui.LoadFirstPageCoroutine
import app.ui.MapUtils2
import app.ui.MutableStateFlow2
import app.ui.ServiceLocator3
import app.ui.ShowLikeAction
import app.ui.StateFlow3
import app.ui.StateFlowFactory
import app.ui.ThoughtDwellRegistry
import app.ui.ThoughtEventTracker
import app.ui.ThoughtImChatLauncher
import app.ui.ThoughtLongPressUiState
import app.ui.ThoughtPanelState
import app.ui.ThoughtUiState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInteractionInfo
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtLikeInfo

class SocialThoughtAggregatedVM : ViewModel() {

    /**
     * Set on the first call to loadInitialThoughts and never reset here, so any later call returns
     * at once.
     */
    var initialLoadStarted = false  // 首次加载标记

    val _state: MutableStateFlow2<ThoughtUiState> = StateFlowFactory.create(ThoughtUiState())
    val state: StateFlow3<ThoughtUiState> = FlowKt2.asStateFlow(_state)
    // 缓冲通道（容量 -2）
    val _events: EventChannel2<ThoughtPanelState> = ChannelFactory3.create(-2)
    val events: EventFlow<ThoughtPanelState> = FlowKt2.receiveAsFlow(_events)

    // 来源页面标识
    var enterFrom: String = ""
    var previousPage: String = ""

    /**
     * Falls back to an empty string when the user service has no current id, so callers get ""
     * instead of null.
     */
    val currentUid: String
        get() = ServiceLocator3.userService().curUserId ?: ""

    val requestedUids: MutableSet<String> = LinkedHashSet()
    var pendingRefresh = false
    var hasPendingReply = false
    /**
     * At most one interaction fetch is held here: fetchInteractionInfo cancels the previous job
     * before storing a new one, and onCleared cancels the last one.
     */
    var batchJob: CoroutineJob? = null

    // 停留追踪，回调中上报曝光埋点
    val jobRegistry = ThoughtDwellRegistry(viewModelScope) { state ->
        EventReporter14.report(
            "ttsocial_thought_wave_show",
            ThoughtEventTracker.buildThoughtParams(
                info = state.model?.thoughtInfo,
                uid = state.model?.userInfo?.uid,
                enterFrom = enterFrom,
                previousPage = "friends_thoughts_panel_bubble",
            ),
        )
    }

    // 按 thoughtId 记录的点赞请求任务
    val jobsByThoughtId: MutableMap<String, CancellableJob> = LinkedHashMap()

    /**
     * Like jobs in jobsByThoughtId are not cancelled here, because they run in the process
     * lifecycle scope rather than viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        // The dwell trackers below are cancelled while iterating over a copied key list, so the
        // loop does not depend on whether cancelDwellTracking changes trackedThoughts as it runs.
        batchJob?.cancel(null)
        // ViewModel 销毁时取消所有停留追踪。
        ListUtils3.toList(jobRegistry.trackedThoughts.keys).forEach { thoughtId ->
            jobRegistry.cancelDwellTracking(thoughtId)
        }
    }

    /**
     * Holds only the long-press snapshot; null means that no thought is selected.
     */
    val _selectedThoughtState: MutableStateFlow2<ThoughtLongPressUiState?> =
        StateFlowFactory.create<ThoughtLongPressUiState?>(null)
    val selectedThoughtState: StateFlow3<ThoughtLongPressUiState?> = FlowKt2.asStateFlow(_selectedThoughtState)

    /**
     * Re-resolved on every read, so it follows the latest items list and becomes null when the
     * selected thought is no longer in it.
     */
    val selectedModel: ThoughtAggregatedModel?
        get() = _selectedThoughtState.value?.let { findModelByThoughtId(it.thoughtId) }

    /**
     * The first match wins, and an item whose thoughtInfo is null never matches.
     */
    fun findModelByThoughtId(thoughtId: String): ThoughtAggregatedModel? =
        _state.value.items.find { it.thoughtInfo?.thoughtId == thoughtId }

    /**
     * 上报长按面板按钮点击事件
     */
    fun reportLongPressClick(buttonName: String) {
        // Nothing is reported when no thought is selected or the selected one is missing from
        // items.
        val model = selectedModel ?: return
        val thoughtInfo = model.thoughtInfo
        val uid = model.userInfo?.uid
        // The shared thought params get one extra entry, so buttonName "reply" adds the pair
        // ("button_name", "reply").
        EventReporter14.report(
            "ttsocial_thought_long_press_panel_click",
            MapUtils2.plus(
                ThoughtEventTracker.buildThoughtParams(
                    info = thoughtInfo,
                    uid = uid,
                    enterFrom = enterFrom,
                    previousPage = "friends_thoughts_panel_bubble",
                ),
                Pair("button_name", buttonName),
            ),
        )
    }

    /**
     * Looked up on each call; when it returns null, callers skip the cache write or the fetch.
     */
    fun getDataCenterService(): ISocialThoughtDataCenterService? =
            pluggableSpi(ISocialThoughtDataCenterService::class.java)

    /**
     * 更新本地状态并触发点赞 / 取消点赞
     */
    fun updateLikeState(
        uid: String,
        thoughtId: String,
        thoughtInfo: ThoughtInfo,
        like: Boolean,
        user: User?,
        clickSource: String
    ) {
        // Missing interaction info is replaced by an empty one so the like flag can still be set;
        // like is stored as type 1 and unlike as 0, the same encoding that toggleLike and
        // toLongPressUiState read back.
        val viewerInteraction = thoughtInfo.viewerInteraction ?: ThoughtInteractionInfo(null, null)
        val newViewerInteraction = viewerInteraction.copy(
            likeInfo = ThoughtLikeInfo(type = if (like) 1 else 0)
        )
        val newThoughtInfo = thoughtInfo.copy(viewerInteraction = newViewerInteraction)
        // The cache is updated before the request job starts, so readers of the data center see
        // the new state right away.
        getDataCenterService()?.putThought(uid, newThoughtInfo)

        ThoughtEventTracker.reportLike(
            enterFrom = enterFrom,
            fromPage = "friends_thoughts_panel",
            clickSource = clickSource,
            thoughtInfo = newThoughtInfo,
            authorUser = user,
            isLike = like,
        )

        // Cancelling any earlier job for the same thoughtId leaves only the latest like or unlike
        // running. The new job gets the thoughtInfo from before the change and uses the process
        // lifecycle scope, so it can outlive this ViewModel.
        jobsByThoughtId[thoughtId]?.cancel(null)
        jobsByThoughtId[thoughtId] = CoroutineLauncher.launch(
            ProcessLifecycleOwner.get().lifecycleScope,
            Dispatchers2.default,
            block = ShowLikeAction(thoughtId, like, this, uid, thoughtInfo, null),
        )
    }

    fun loadInitialThoughts() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        val stateFlow = _state
        // A compare-and-set retry loop sets isLoading without overwriting a state update made by
        // another thread in between.
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(isLoading = true))) break
        }
        // The uid is captured once when loading starts; with no signed-in user it is "".
        val uid = currentUid
        CoroutineLauncher.launch(viewModelScope, block = LoadFirstPageCoroutine(this, uid, null))
    }

    fun fetchInteractionInfo(items: List<ThoughtAggregatedModel>) {
        // The previous batch is cancelled even when this call then returns early because of a
        // missing service or no uids.
        batchJob?.cancel(null)
        val service = getDataCenterService() ?: return

        // Example: items with uids "a", null, "", "a" and "b" yield ["a", "b"].
        val uids = ListUtils3.distinct(
            items
                .mapNotNull { thoughtAggregatedModel -> thoughtAggregatedModel.userInfo?.uid }
                .filter { it.isNotEmpty() }
        )

        if (uids.isEmpty()) return

        batchJob = CoroutineLauncher.launch(
            viewModelScope,
            block = FetchInteractionsAction(uids, service, this, null),
        )
    }

    /**
     * 根据 uid 点赞/取消点赞，并上报事件
     */
    fun toggleLike(item: ThoughtAggregatedModel) {
        // Declared as var so the cached copy from the data center can replace the list item's
        // possibly stale info.
        var thoughtInfo = item.thoughtInfo ?: return
        val thoughtId = thoughtInfo.thoughtId
        if (thoughtId.isNullOrEmpty()) return
        val uid = item.userInfo?.uid?.takeIf { it.isNotEmpty() } ?: return
        getDataCenterService()?.getThought(uid)?.let {
            thoughtInfo = it
        }
        // Only type 1 counts as liked, so a null or 0 type leads to a like request.
        val currentlyLiked = thoughtInfo.viewerInteraction?.likeInfo?.type == 1
        updateLikeState(uid, thoughtId, thoughtInfo, !currentlyLiked, item.userInfo, "click_like")
    }

    /**
     * 回复当前选中的想法；message 为空或选中项缺少 thoughtId / uid 时不处理。
     */
    fun reportReplyClick(message: String, source: String, fromLongPress: Boolean) {
        if (message.isEmpty()) return
        val currentModel = selectedModel ?: return
        val thoughtInfo = currentModel.thoughtInfo ?: return
        val thoughtId = thoughtInfo.thoughtId ?: return
        if (thoughtId.isEmpty()) return
        val userInfo = currentModel.userInfo ?: return
        val uid = userInfo.uid ?: return
        if (uid.isEmpty()) return
        // fromLongPress is passed through as hitMatchFilter.
        ThoughtImChatLauncher.sendThoughtToChat(
            user = userInfo,
            thoughtInfo = thoughtInfo,
            message = message,
            enterFrom = enterFrom,
            clickSource = source,
            previousPage = "friends_thoughts_panel",
            hitMatchFilter = fromLongPress,
        )
    }

    companion object {
        @JvmStatic
        fun toLongPressUiState(model: ThoughtAggregatedModel): ThoughtLongPressUiState? {
            val info = model.thoughtInfo ?: return null
            val id = info.thoughtId
            if (id.isNullOrEmpty()) return null
            return ThoughtLongPressUiState(
                createTimeMs = info.createTimeMs ?: 0L,
                thoughtId = id,
                isLiked = info.viewerInteraction?.likeInfo?.type == 1,
                textContent = info.textContent.orEmpty(),
                authorNickname = model.userInfo?.nickname.orEmpty(),
            )
        }
    }
}
