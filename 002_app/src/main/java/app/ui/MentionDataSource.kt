/*
 * Builds the @-mention candidate list for one conversation and publishes it through StateFlows.
 * Construction picks the path: group chats wait for the member loader to call onMembersLoaded,
 * which starts an async rebuild, and other chats refresh at once and again on each
 * onSingleChatUpdated. Each request takes a number from latestRequestVersion, and a request can
 * set done only while its number is still the latest. Single-chat refreshes keep resolved items in
 * _candidateMap, fetch missing ones through ChatWrapperApiHolder and republish after each reply.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetBotService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * @ 候选数据源。
 *
 * - 群聊：等待群成员加载后，按"优先 UID → 最近发言成员 → 其他成员"拼装候选。
 * - 单聊：用会话成员与连胜宠物 Bot 的 UID 拼装候选。
 */
class MentionDataSource(
    val conversationId: String,
    private val groupName: String,
    private val scope: CoroutineScope,
) : ConversationListener2 {

    /**
     * Empty when no current user id is known. It is compared with member and sender ids to leave
     * the user out of candidates.
     */
    private val currentUserId: String =
        AnalyticsParams.getInstance().curUserId ?: ""

    private val contactRepository: ConversationContext? = MemberRoleRepo.instance

    private val conversationRepository: ImMessageStore? =
        ServiceLocator.getService<ImMessageStore>()

    /**
     * Read once at construction. A negative value selects the lazily created conversationData, and
     * any other value selects the cached chatConfig.
     */
    private val sessionScenarioFlag = FeatureFlags.SESSION_SCENARIO

    private val _candidates = MutableStateFlow<List<ConversationRef>>(emptyList())
    val candidates: StateFlow<List<ConversationRef>> = _candidates.asStateFlow()

    /**
     * Starts true. It is cleared once members arrive, or at once on the single-chat and
     * no-repository paths.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Reset to false whenever a new request starts, and set true when the latest request has
     * produced all its results.
     */
    private val _done = MutableStateFlow(false)
    val done: StateFlow<Boolean> = _done.asStateFlow()

    /**
     * Set only by onMembersLoaded, so it stays false in single chats.
     */
    var membersLoaded = false
        private set

    // 群成员（已排除当前用户）
    private var _groupMembers: List<IMUser> = emptyList()

    // uid → 群成员排序值
    private var _groupMemberSortOrders: Map<String, Long> = emptyMap()

    /** 优先排在候选最前面的 UID */
    private var _lastUids: List<String> = emptyList()

    /** uid → 候选项（Human / Bot） */
    private val _candidateMap: MutableMap<String, ChatItem> = linkedMapOf()

    // ── 请求版本：只有最新一次请求才能发布结果并标记完成 ──

    private val latestRequestVersion = AtomicInteger()
    /**
     * Fetch jobs of the last single-chat refresh, cancelled when the next refresh starts.
     */
    private var pendingCandidateJobs: List<Job> = emptyList()

    private val conversation: ImConversation = ImConversation(ImSdkContext.get()).also {
        it.setConversationId(conversationId)
        it.setChatType(3)
    }

    /**
     * Created only when the flag is negative, which is the same condition under which
     * rebuildGroupCandidates dereferences it with !!.
     */
    private val conversationData: Lazy<ChatConfig>? =
        if (sessionScenarioFlag < 0) lazy { ChatConfigProvider.get().create(conversation, true) } else null

    private var chatConfig: ChatConfig? = null

    init {
        val imRepo = conversationRepository
        // A missing message store, or a conversation not marked as a group, falls through to the
        // single-chat path.
        if (imRepo != null && imRepo.findMessage(conversationId)?.isGroupChat == true) {
            // 群聊路径：等成员加载完成后在 onMembersLoaded 里拼装候选
            if (contactRepository == null) {
                // Without a member repository no members can load, so the source reports itself
                // finished with an empty list.
                _isLoading.value = false
                _done.value = true
            } else {
                // Results arrive through this listener in onMembersLoaded.
                GroupMemberLoader.load(contactRepository, conversationId, this)
            }
        } else {
            // 单聊路径
            _isLoading.value = false
            refreshSingleChatCandidates()
        }
    }

    private fun finishIfLatest(version: Int) {
        // A stale version does nothing, so an older request that completes late leaves done false
        // for the newer one.
        if (version == latestRequestVersion.get()) {
            _done.value = true
        }
    }

    fun hasStreakPet(): Boolean {
        // Looks only at items held in _candidateMap, not at the published list.
        return _candidateMap.any { (_, item) ->
            item is BotCandidate && item.botInfo.scene == BotScene.STREAK_PET
        }
    }

    /** 真人候选总是有效；Bot 仅在连胜宠物可用且处于工作状态时有效 */
    private fun isCandidateValid(item: ChatItem): Boolean {
        return when (item.type) {
            ChatItemType.HUMAN -> true
            // A BotCandidate in the STREAK_PET scene whose status is not WORKING is rejected even
            // if the pet is available, and bots in any other scene are always rejected.
            ChatItemType.BOT -> item is BotCandidate &&
                when (item.botInfo.scene) {
                    BotScene.STREAK_PET ->
                        IStreakPetBotService.get().isPetAvailable(conversationId) &&
                            item.botInfo.status == StreakPetStatus.WORKING.value
                    else -> false
                }
            else -> false
        }
    }

    private fun publishCandidates(uids: List<String>) {
        // UIDs without a map entry are skipped, so the published order follows uids but leaves out
        // items not yet fetched.
        _candidates.value = uids.mapNotNull { uid ->
            _candidateMap[uid]?.let { ConversationRef(it) }
        }
    }

    // ── 群成员加载回调 ──

    override fun onMembersLoaded(
        conversationInfo: ConversationInfo2,
        uid: String,
        userList: List<HelperUser>,
    ) {
        _isLoading.value = false
        membersLoaded = true

        // 排除当前用户，转换失败的成员直接丢弃
        _groupMembers = userList.mapNotNull { helperUser ->
            if (helperUser.uid == currentUserId) return@mapNotNull null
            ImUserLookup.get(helperUser)
        }

        // Built from the full list, including the current user. A null uid is keyed as an empty
        // string, a missing member sorts as 0, and for duplicate uids the last entry wins.
        _groupMemberSortOrders = userList.associate { helperUser ->
            val uid = helperUser.uid ?: ""
            val sortOrder = helperUser.member?.sortOrder ?: 0L
            uid to sortOrder
        }

        rebuildGroupCandidates(isFirst = true)
    }

    // ── 单聊候选链路 ──

    override fun onSingleChatUpdated(conversationId: String) {
        // The refresh runs on IO, and its fetch jobs then run on Main.immediate.
        scope.launch(Dispatchers.IO) {
            refreshSingleChatCandidates()
        }
    }

    // ── 群聊候选 ──

    private fun rebuildGroupCandidates(isFirst: Boolean) {
        // A first build claims a new version and clears done. Later builds reuse the current
        // version, so they still lose to any newer request.
        val version = if (isFirst) {
            latestRequestVersion.incrementAndGet()
                .also { _done.value = false }
        } else {
            latestRequestVersion.get()
        }
        scope.launch(Dispatchers.Default) {
            val isEnable = MentionCompat.getBoolean(
                "group_chat_mention_all",
                conversationId,
                AbTestContext.current(),
                false,
            )
            // This runs as a separate coroutine that is not joined. The set below is built from
            // _lastUids as it stands when that line runs.
            scope.launch(Dispatchers.IO) {
                _lastUids = MentionHistory.loadRecentUids(conversationId)
            }
            // toSet keeps list order, so indexOf below gives each UID's position in the priority
            // list.
            val allowedUidSet = _lastUids.toSet()

            // 优先 UID 对应的成员，按优先列表中的顺序排列
            val orderedUids = _groupMembers
                .filter { it.uid in allowedUidSet }
                .sortedWith(compareBy<IMUser> { allowedUidSet.indexOf(it.uid) })

            val model = if (sessionScenarioFlag < 0) {
                conversationData!!.value
            } else {
                chatConfig ?: ChatConfigProvider.get().create(conversation, true)
                    .also { chatConfig = it }
            }

            // 最近 20 条消息中仍在群内、且不在优先列表里的发送者
            val recentUids = model.messages().take(20)
                .filter { !it.isRecalledMessage() && !it.isHiddenMessage() }
                .map { it.sender.toString() }
                .filter { sender ->
                    _groupMembers.any { it.uid == sender } && sender !in allowedUidSet
                }

            // 按发言次数降序，次数相同时按群成员排序值
            val baseSortedCandidate = recentUids.groupingBy { it }.eachCount().entries
                .sortedWith(
                    compareByDescending<Map.Entry<String, Int>> { it.value }
                        .thenBy { _groupMemberSortOrders[it.key] },
                )
                .map { it.key }

            // baseSortedCandidate ranks senders by message count, then by sort value. Senders A,
            // B, A, C with sort values B=5 and C=3 give A, C, B. This step maps them back to
            // members and skips any not found.
            val orderedCandidates = baseSortedCandidate.mapNotNull { pickedUid ->
                _groupMembers.firstOrNull { it.uid == pickedUid }
            }

            // 其余成员按群成员排序值排列
            val orderedNonDineIn = _groupMembers
                .filter { it.uid !in allowedUidSet && it.uid !in baseSortedCandidate }
                .sortedWith(compareBy<IMUser> { _groupMemberSortOrders[it.uid] })

            // Priority members, recent senders and the remaining members form three groups that do
            // not overlap.
            val finalList = orderedCandidates + orderedNonDineIn
            val users = if (isEnable) {
                // With the group_chat_mention_all switch on (false by default), a synthetic entry
                // with uid "0", the group name and the conversation icon leads the list.
                val allMember = IMUser().apply {
                    nickName = groupName
                    uid = "0"
                    setAvatarThumb(
                        UrlModel().apply {
                            urlList = listOf(
                                conversationRepository
                                    ?.findMessage(conversationId)?.coreInfo?.icon,
                            )
                        },
                    )
                }
                listOf(allMember) + orderedUids + finalList
            } else {
                orderedUids + finalList
            }
            // The second argument is true only for the uid "0" entry, and every ref carries the
            // member count.
            val list = users.map { item ->
                ConversationRef(
                    item.toImUser(),
                    item.uid == "0",
                    _groupMembers.size,
                    true,
                )
            }

            // 竞态二次检查：若后续又有新的请求，丢弃本结果
            if (version != latestRequestVersion.get()) {
                return@launch
            }
            _candidates.value = list
            // Only a first build sets done; other builds just replace the list.
            if (isFirst) {
                finishIfLatest(version)
            }
        }
    }

    // ── 单聊候选刷新：用 IM 会话成员与连胜宠物 Bot 构候选 ──

    private fun refreshSingleChatCandidates() {
        // Claiming a new version leaves any in-flight group build or older refresh unable to set
        // done.
        val requestVersion = latestRequestVersion.incrementAndGet()
        _done.value = false

        // Only positive member ids are kept, and then empty ids and the current user are removed.
        val senderIds = conversationRepository?.findMessage(conversationId)
            ?.memberIds.orEmpty()
            .mapNotNull { mid -> mid.takeIf { it > 0L }?.toString() }
        val validHumanUids = senderIds
            .filter { it.isNotEmpty() && it != currentUserId }

        // 连胜宠物 Bot 的 UID 排在会话成员前面
        val imCachedBotUids: List<String> = if (AiPluginGuard.isEnabled) {
            AiBotRepository.getBots(conversationId)
                .filter { it.type == BotSceneType.BOT_SCENE_STREAK_PET.value }
                .map { it.id.toString() }
        } else {
            emptyList()
        }
        val imCachedBotUidSet = imCachedBotUids.toSet()
        val senderBotUids = validHumanUids.filter { it !in imCachedBotUidSet }

        val botUniqList = imCachedBotUids + senderBotUids
        // With nothing to show, the map and list are cleared and the request ends at once.
        if (botUniqList.isEmpty()) {
            _candidateMap.clear()
            _candidates.value = emptyList()
            finishIfLatest(requestVersion)
            return
        }

        // 清掉已不在本次列表中的候选
        val uidsSet = botUniqList.toSet()
        // Drops stale entries. Entries for kept UIDs stay even when findCandidate returns null
        // below.
        _candidateMap.keys.retainAll(uidsSet)

        // 用本地已有的候选补齐
        for (uid in botUniqList) {
            val item = ChatWrapperApiHolder.api.findCandidate(uid, conversationId) ?: continue
            // A found item that is no longer valid is removed rather than kept.
            if (isCandidateValid(item)) _candidateMap[uid] = item else _candidateMap.remove(uid)
        }
        // Publishes what is known locally before any fetch starts.
        publishCandidates(botUniqList)

        // 本地没有的候选逐个拉取
        val needFetchUids = botUniqList.filter {
            ChatWrapperApiHolder.api.findCandidate(it, conversationId) == null
        }
        pendingCandidateJobs.forEach { it.cancel() }
        var pendingCount = needFetchUids.size
        // With nothing to fetch, the request finishes here; otherwise the last callback finishes
        // it.
        if (pendingCount == 0) finishIfLatest(requestVersion)
        pendingCandidateJobs = needFetchUids.map { uid ->
            scope.launch(Dispatchers.Main.immediate) {
                // The callback ignores its argument and re-reads the item through findCandidate.
                // Every reply, valid or not, counts pendingCount down and republishes, so with
                // three fetches done is set after the third reply if the version is still the
                // latest.
                ChatWrapperApiHolder.api.refreshCandidate(uid, conversationId) { _ ->
                    val item = ChatWrapperApiHolder.api.findCandidate(uid, conversationId)
                    if (item != null && isCandidateValid(item)) {
                        _candidateMap[uid] = item
                    } else {
                        _candidateMap.remove(uid)
                    }
                    pendingCount--
                    publishCandidates(botUniqList)
                    if (pendingCount == 0) {
                        finishIfLatest(requestVersion)
                    }
                }
            }
        }
    }
}
