/*
 * Keeps the peer read-receipt state on each conversation row of the chat list up to date. When a
 * page loads, eligible conversations are filtered by isReadStatusEligible and collectUnreadIds,
 * their ids are fetched through the ack tracker via syncReadStatus, and buildReadStatusPayload
 * later turns the tracker's cached receipt into a ReadReceiptPayload bound under ReadStatusKey.
 * With ReadReceiptGate on, a per-page store records pending ids and the disconnect count last
 * reconciled, so the first load after a socket disconnect refetches every id once. onStart must
 * precede loads so the connection listener is registered, and onReset undoes that registration.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息列表**已读状态**项的 Updater。
 *
 * 批量拉取会话的对方已读状态，并回填到会话行的 [ReadStatusKey] 上。
 * [ReadReceiptGate] 打开时额外监听 WebSocket 连接状态，断连后的首次加载会触发一次全量 Reconcile。
 */
class ChatListReadStatusUpdater : ChatListUpdater2 {

    /**
     * Listeners handed in by addPendingItems, read through getPendingItems so both lazyMode
     * branches share one list per instance.
     */
    private var pendingItems: CopyOnWriteArrayList<Listener>? = null

    /** 已发起过拉取的会话 id，用于会话维度去重。 */
    private var sentReadIds: ActionSheetHolder<String>? = null

    /**
     * Manual-mode cache for getReadStatusService; stays null while the tracker is unavailable, so
     * each call retries the lookup.
     */
    private var readStatusService: ReadStatusService? = null

    private var cachedConfig: UpdaterConfig? = null

    private var cachedFilters: List<ExtraKey<*>>? = null

    /** 小于 0 时各项走 lazy 委托，否则在首次访问时手动缓存。 */
    private val lazyMode: Int = KClassDelegates.PLACEHOLDER

    /**
     * Status policy built once over the two markers and returned unchanged by getStatusPolicy.
     */
    private val statusPolicy: DecoratorStyleBase = ReadStatusPolicy(
        listOf(ReadReceiptMarker, SeenMarker),
    )

    override val tag: String = "ChatListReadStatusUpdater"

    /**
     * Every lazy field below exists only when lazyMode is negative; otherwise it is null and the
     * matching getter fills a plain field on first call, so the getters' !! relies on that same
     * check.
     */
    private val configLazy: Lazy<UpdaterConfig>? = if (lazyMode < 0) lazy {
        UpdaterConfig(
            tag = tag,
            invokeOnDetach = true,
            requirePermission = true,
            dependsOn = setOf(ChatListReadStatusUpdater::class),
            dependsOnToken = setOf(ReadStatusFilter::class),
        )
    } else null

    private val pendingItemsLazy: Lazy<CopyOnWriteArrayList<Listener>>? =
        if (lazyMode < 0) lazy { CopyOnWriteArrayList<Listener>() } else null

    /**
     * Unlike the manual branch, a null tracker here is memoized by the lazy, so it is never looked
     * up again.
     */
    private val readStatusServiceLazy: Lazy<ReadStatusService?>? = if (lazyMode < 0) lazy {
        IIMCoreProxyService.getInstance()
            ?.getCoreService(ImBizType.TIKTOK_SOCIAL_IM)
            ?.getAckTracker()
    } else null

    override val realtimeEnabled: Boolean = true

    private val filtersLazy: Lazy<List<ExtraKey<*>>>? =
        if (lazyMode < 0) lazy { Collections.singletonList<ExtraKey<*>>(ReadStatusKey) } else null

    private val sentReadIdsLazy: Lazy<ActionSheetHolder<String>>? =
        if (lazyMode < 0) lazy { ActionSheetHolder<String>() } else null

    /**
     * Reconnect store, created on first access; only gated code paths touch it, so with
     * ReadReceiptGate off it is never built.
     */
    private val pendingItemsLazyHolder = lazy { ReadStatusReconnectHandler(this) }

    companion object {
        const val INITIAL_COUNT = 0

        /**
         * 判定会话是否适用本链路。
         *
         * 单聊直接适用；群聊额外要求群已读开关打开、最新消息仍在预览门阈时间内且实验开关放行；
         * 其余会话类型一律不适用。
         */
        @JvmStatic
        fun isReadStatusEligible(item: ChatEvent<*>): Boolean {
            val conversation = item.data as? Conversation ?: return false
            val lastShowMessageTime =
                conversation.lastShowMessage?.createdAt ?: 0L
            return when {
                conversation.isSingleChat -> true
                conversation.isGroupChat ->
                    GroupReadFlags.enabled &&
                        lastShowMessageTime +
                        ActivityStatusHolder.settingsLazy.value.groupSentMessagePreviewThreshold >
                        // Times are in milliseconds: a message created at T with a threshold of
                        // 600000 stays eligible while now < T + 600000. A missing last message
                        // counts as time 0, which fails unless the threshold exceeds the current
                        // epoch time.
                        System.currentTimeMillis() &&
                        ExperimentHolder.gate.isEnabled(
                            "group_chat_operation_enable_read_status",
                            conversation.conversationId,
                            ChatSessionType.current(),
                            false
                        )

                else -> false
            }
        }

        /**
         * 从已加载会话行收集需要拉取已读状态的会话 id：剔除撤回、类型 1 / 1031、不可预览、
         * 已是 ALL_SEEN、被消息工具服务拦截以及被 [ReadReceiptGate] 排除的会话。
         */
        @JvmStatic
        fun collectUnreadIds(items: List<ChatEvent<*>>): MutableSet<String> {
            val out = mutableSetOf<String>()
            for (item in items) {
                // Rows without a conversation id key or id string are skipped before anything else
                // is read.
                val cid = item.key as? ConversationId ?: continue
                val conversationId = cid.conversationId ?: continue
                val conversation = item.data as? Conversation
                val readPayload =
                    item.extras[ReadStatusKey] as ExtraValue<*>?
                val status = readPayload?.value as? ReadReceiptPayload
                if (conversation == null) continue
                val last = conversation.lastShowMessage
                if (last == null ||
                    last.isRecalled ||
                    last.msgType == 1 ||
                    last.msgType == 1031 ||
                    !MessageUtils.isPreviewable(last) ||
                    status?.state == SeenState.ALL_SEEN
                ) continue

                // The blocking check runs only when the message util service is present; without
                // it the conversation is kept.
                val msgUtilService = IIMMsgUtilService.getInstance()
                if (msgUtilService != null &&
                    msgUtilService.isReadBlocked(conversation.lastShowMessage) == true
                ) continue
                if (ReadReceiptGate.isEligible(conversation)) continue
                out += conversationId
            }
            return out
        }
    }

    override fun getKey(): String = "read_status_updater"

    /**
     * Both branches yield an equal config; the manual branch builds it on the first call and
     * returns the cached instance afterwards.
     */
    override fun getConfig(): UpdaterConfig {
        if (lazyMode < 0) return configLazy!!.value
        return cachedConfig ?: run {
            val computed = UpdaterConfig(
                tag = tag,
                invokeOnDetach = true,
                requirePermission = true,
                dependsOn = setOf(ChatListReadStatusUpdater::class),
                dependsOnToken = setOf(ReadStatusFilter::class),
            )
            cachedConfig = computed
            computed
        }
    }

    /**
     * Clearing the sent ids makes the next loads request every conversation again. With the gate
     * on, clearing lastSeenCount and zeroing disconnectCount means each page's next load sees null
     * != 0 and reconciles once, and unregistering under the lock lets onStart register afresh.
     */
    override fun onReset() {
        getSentReadIds().clear()
        if (ReadReceiptGate.enabled.value) {
            val store = pendingItemsLazyHolder.value
            store.pendingByPage.clear()
            store.lastSeenCount.clear()
            store.disconnectCount.set(0)
            store.reconnectPending.set(false)
            synchronized(store.lock) {
                if (store.registered) {
                    ImHostServices.getWebSocketService()?.unregisterListener(store.connectionListener)
                    store.registered = false
                }
            }
        }
    }

    override fun getStatusPolicy(): DecoratorStyleBase = statusPolicy

    override fun getFilters(): List<ExtraKey<*>> {
        if (lazyMode < 0) return filtersLazy!!.value
        return cachedFilters ?: run {
            val computed = Collections.singletonList(ReadStatusKey)
            cachedFilters = computed
            computed
        }
    }

    override fun clearPendingItems() {
        getPendingItems().clear()
    }

    /**
     * The same tracker instance serves start, stop, sync and getReadReceipt, so reporting and
     * lookups go through one service.
     */
    fun getReadStatusService(): ReadStatusService? {
        if (lazyMode < 0) return readStatusServiceLazy!!.value
        return readStatusService ?: run {
            val service = IIMCoreProxyService.getInstance()
                ?.getCoreService(ImBizType.TIKTOK_SOCIAL_IM)
                ?.getAckTracker()
            readStatusService = service
            return@run service
        }
    }

    override fun init() {
        // The polling setting is in seconds and is scaled to milliseconds, for example 5 becomes
        // 5000.
        ReadStatusConfig.pollingIntervalMillis = ImSettingsHolder.getSettings().readReceiptPollingTimeInterval * 1000L
        ReadStatusConfig.firstPageSize = ImSettingsHolder.getSettings().batchRequestFirstPageSize
        ReadStatusConfig.commonPageSize = ImSettingsHolder.getSettings().batRequestCommonPageSize
    }

    /**
     * 开始上报；[ReadReceiptGate] 打开时注册一次 WebSocket 连接监听，注册时若未连接则记一次断连。
     */
    override fun onStart(c: ChatSession) {
        // Reporting is keyed by c.toString(); onPageDetached stops it with the same string, so
        // both must use the same session.
        getReadStatusService()?.startReporting(ReadStatusCallback(this, c), c.toString())
        if (ReadReceiptGate.enabled.value) {
            val store = pendingItemsLazyHolder.value
            synchronized(store.lock) {
                if (!store.registered) {
                    // Without a web socket service the method returns inside the lock with
                    // registered still false, so a later onStart tries again.
                    val service = ImHostServices.getWebSocketService() ?: return
                    service.registerListener(store.connectionListener)
                    store.registered = true
                    // Starting while offline counts as a disconnect, so the next load of each page
                    // reconciles.
                    if (!service.isConnected()) {
                        store.disconnectCount.incrementAndGet()
                        store.reconnectPending.set(true)
                    }
                }
            }
        }
    }

    override fun addPendingItems(list: List<Listener>) {
        getPendingItems().addAll(list)
    }

    override fun onPageDetached(c: ChatSession) {
        // Only pendingByPage is dropped here; lastSeenCount keeps this page's reconciled count.
        getReadStatusService()?.stopReporting(c.toString())
        if (ReadReceiptGate.enabled.value) {
            pendingItemsLazyHolder.value.pendingByPage.remove(c)
        }
    }

    override fun onItemChanged(item: ChatEvent<*>, c: ChatSession) =
        ChatListUpdateHelper.itemChanged(this, c, item)

    /**
     * Does nothing for an empty set, so no log line or request is made. Unlike the reconcile path,
     * this request passes no referrer and filterNext = false.
     */
    fun syncReadStatus(c: ChatSession, unreadIds: Set<String>) {
        if (unreadIds.isEmpty()) return
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("syncChatListReadStatus size=")
                .append(unreadIds.size)
                .append(", page=")
                .append(c),
        )
        ChatLog.flush()
        getReadStatusService()?.syncRead(
            referrer = null,
            filterNext = false,
            remoteConversationIds = unreadIds.toList()
        )
    }

    override fun onDataChanged(c: ChatSession, item: ChatEvent<*>, change: ItemChange) =
        ChatListUpdateHelper.dataChanged(this, c, item, change)

    /**
     * 计算会话卡片的已读状态绑定值。
     *
     * 只有服务端快照的 `index` 不小于 lastShowMessage 的 index 且已读人不为空时才采用快照值，
     * 否则回退到本地推导（[ReadStateResolver]）。
     */
    override fun buildReadStatusPayload(
        c: ChatSession,
        item: ChatEvent<*>,
        key: ExtraKey<*>,
        oldValue: ExtraValue<*>?,
    ): ExtraValue<*>? {
        // Any other key, or a non-conversation row, returns null so other updaters can own it.
        if (key != ReadStatusKey || item.type !is ConversationItemType) return null
        val conversation = item.data as? Conversation ?: return null
        val response = if (isReadStatusEligible(item)) {
            getReadStatusService()?.getReadReceipt(conversation.conversationId)
        } else null
        val derivedState = ReadStateResolver.resolve(conversation)
        val state: SeenState? = run {
            if (response == null) {
                return@run derivedState
            }
            // A conversation with no last message has no index to compare against and uses the
            // locally derived state.
            val contentVersion = conversation.lastShowMessage?.index ?: return@run derivedState
            // For example, snapshot version 10 against message index 12 is stale and falls back to
            // the derived state.
            if (response.version < contentVersion || response.readers.isEmpty()) {
                // 服务端快照落后于当前消息或无结果，用本地推导保底。
                return@run derivedState
            }
            // 单聊视快照为 ALL_SEEN，群聊用已读人数与除自己外的成员数比较。
            val memberCount = conversation.memberCount
            // For a group of memberCount 5, four readers give ALL_SEEN, two give PART_SEEN, and
            // five or more give null.
            when {
                conversation.isSingleChat -> SeenState.ALL_SEEN
                conversation.isGroupChat -> when {
                    response.readers.size == memberCount - 1 -> SeenState.ALL_SEEN
                    response.readers.size < memberCount - 1 -> SeenState.PART_SEEN
                    else -> null
                }
                else -> null
            }
        }
        // A new ExtraValue is created only for the first bind; later calls mutate the existing
        // payload in place and return the same object.
        if (oldValue == null) {
            return ExtraValue(
                ReadStatusKey,
                ReadReceiptPayload(
                    state = state,
                    readers = response?.readers ?: emptySet(),
                ),
            )
        }
        val payload = oldValue.value as ReadReceiptPayload?
        payload?.let {
            it.state = state
            it.readers = response?.readers ?: emptySet()
        }
        oldValue.value = payload
        return oldValue
    }

    /**
     * 列表加载完成后收集需要拉取已读状态的会话并发起拉取。
     * [isReload] 为 false 且开启数据源校验时，跳过 [getSentReadIds] 中已发起过的会话。
     */
    override fun onItemsLoaded(
        c: ChatSession,
        items: Collection<ChatEvent<*>>,
        state: String,
        isReload: Boolean,
    ) {
        // Eligibility is checked first, so collectUnreadIds only sees single chats and recent,
        // enabled group chats.
        val eligible = items.filter { isReadStatusEligible(it) }
        if (ReadReceiptGate.enabled.value) {
            val sessionItemIds = collectUnreadIds(eligible)
            val store = pendingItemsLazyHolder.value
            // The page's id set is replaced on every load, not merged.
            store.pendingByPage[c] = sessionItemIds
            val current = store.disconnectCount.get()
            val lastSeen = store.lastSeenCount[c]
            // 本页尚未在当前断连次数下 Reconcile 过：全量拉取一次。
            if (lastSeen != current && sessionItemIds.isNotEmpty() &&
                ReadStatusReconnectHandler.isSocketReady()
            ) {
                // put returns the prior count, so the reconcile runs only when this call is the
                // one that moved the page onto the current count. If the count was 1 and the page
                // had nothing stored, it reconciles, stores 1 and returns; the next load then
                // takes the cache-miss path.
                val putPrior = store.lastSeenCount.put(c, current)
                if (putPrior != current) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("reconcile read status after ws disconnect, size=")
                            .append(sessionItemIds.size)
                            .append(", page=")
                            .append(c),
                    )
                    ChatLog.flush()
                    getReadStatusService()?.syncRead(
                        "read_status_updater",
                        filterNext = true,
                        remoteConversationIds = sessionItemIds.toList()
                    )
                    return
                }
            }
            // 只对本地缓存未命中的会话发起拉取。
            val unloadedConversationIds = sessionItemIds.filterTo(mutableSetOf()) { conversationId ->
                getReadStatusService()?.getReadReceipt(conversationId) == null
            }
            syncReadStatus(c, unloadedConversationIds)
            return
        }

        val unreadIds = collectUnreadIds(eligible)
        val revampEnabled = ChatListRevampHolder.settingsLazy.value
            .enableReadStatusFromDataSourceCheck
        // On a reload every id is requested again; otherwise ids sent earlier are removed first.
        // Both cases then record the requested ids, so the set only grows until onReset.
        if (revampEnabled && !isReload) {
            unreadIds.removeAll(getSentReadIds())
        }
        syncReadStatus(c, unreadIds)
        getSentReadIds().addAll(unreadIds)
    }

    override fun buildInitialPayload(
        c: ChatSession,
        item: ChatEvent<*>,
        key: ExtraKey<*>,
        oldValue: ExtraValue<*>?,
    ): ExtraValue<*>? = null

    override fun onItemsRemoved(c: ChatSession, keys: Collection<ChatListKey>, state: String) {
    }

    override fun onItemsAdded(c: ChatSession, items: Collection<ChatEvent<*>>) {
    }

    override fun onConversationChanged(c: ChatSession, key: ChatListKey, state: String) {
    }

    override fun onCleared() {
    }

    override fun onItemsUpdated(
        c: ChatSession,
        newItems: Collection<ChatEvent<*>>,
        keys: Collection<ChatListKey>,
        state: String,
    ) {
    }

    /**
     * ActionSheetHolder serves as the mutable id set; in manual mode it is created on first call
     * and kept in sentReadIds.
     */
    fun getSentReadIds(): MutableSet<String> {
        if (lazyMode < 0) return sentReadIdsLazy!!.value
        return sentReadIds ?: ActionSheetHolder<String>().also {
            sentReadIds = it
        }
    }

    fun getPendingItems(): CopyOnWriteArrayList<Listener> {
        if (lazyMode < 0) return pendingItemsLazy!!.value
        return pendingItems ?: CopyOnWriteArrayList<Listener>().also {
            pendingItems = it
        }
    }
}
