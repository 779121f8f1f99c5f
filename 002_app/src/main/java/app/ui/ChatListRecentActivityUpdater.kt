/*
 * Fills the recent-activity text on single-chat rows of the chat list. onStart launches a
 * RecentActivityTask for the page and keeps its controller so onPageDetached can cancel it. When a
 * row is bound, buildReadStatusPayload looks up the conversation's text from the recent-activity
 * service for the current session type and stores it under RecentActivityKey. The list and load
 * callbacks do nothing here, so every refresh goes through the task and the shared change helpers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.IMRecentActivityService
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 会话列表"最近在线"项的 Updater：为单聊会话行回填 [RecentActivityKey]。
 */
class ChatListRecentActivityUpdater : ChatListUpdater2 {
    /**
     * Listeners added by addPendingItems; reached through getPendingItems so both lazyMode
     * branches use one list.
     */
    private var pendingItems: CopyOnWriteArrayList<Listener>? = null

    private var cachedConfig: UpdaterConfig? = null

    private var cachedFilters: List<ExtraKey<*>>? = null

    /** 当前页的最近在线协程，页面 detach 时取消。 */
    private var activeJob: ChatCoroutineController? = null

    /** 小于 0 时各项走 lazy 委托，否则在首次访问时手动缓存。 */
    private val lazyMode: Int = KClassDelegates.PLACEHOLDER

    private val statusPolicy: DecoratorStyleBase = DecoratorStyle

    override val tag: String = "ChatListRecentActivityUpdater"

    /**
     * These lazy fields exist only when lazyMode is negative; otherwise they are null and the
     * getters cache into plain fields, which the getters' !! depends on.
     */
    private val configLazy: Lazy<UpdaterConfig>? = if (lazyMode < 0) lazy {
        UpdaterConfig(
            tag = tag,
            invokeOnDetach = true,
            dependsOn = setOf(ChatListRecentActivityUpdater::class),
            dependsOnToken = setOf(RecentActivityFilter::class),
        )
    } else null

    override val realtimeEnabled: Boolean = true

    private val filtersLazy: Lazy<List<ExtraKey<*>>>? =
        if (lazyMode < 0) lazy { Collections.singletonList<ExtraKey<*>>(RecentActivityKey) } else null

    private val pendingItemsLazy: Lazy<CopyOnWriteArrayList<Listener>>? =
        if (lazyMode < 0) lazy { CopyOnWriteArrayList<Listener>() } else null

    override fun getKey(): String = "recent_activity"

    /**
     * Both branches produce an equal config; the manual branch builds it on the first call and
     * reuses it afterwards.
     */
    override fun getConfig(): UpdaterConfig {
        if (lazyMode < 0) return configLazy!!.value
        return cachedConfig ?: run {
            val computed = UpdaterConfig(
                tag = tag,
                invokeOnDetach = true,
                dependsOn = setOf(ChatListRecentActivityUpdater::class),
                dependsOnToken = setOf(RecentActivityFilter::class),
            )
            cachedConfig = computed
            computed
        }
    }

    override fun getStatusPolicy(): DecoratorStyleBase = statusPolicy

    override fun getFilters(): List<ExtraKey<*>> {
        if (lazyMode < 0) return filtersLazy!!.value
        return cachedFilters ?: run {
            val computed = Collections.singletonList(RecentActivityKey)
            cachedFilters = computed
            computed
        }
    }

    override fun clearPendingItems() {
        getPendingItems().clear()
    }

    override fun onStart(c: ChatSession) {
        // Only the latest controller is kept: a second onStart overwrites the reference, and
        // onPageDetached then cancels only the newer job.
        activeJob = ChatCoroutineLauncher.launch(c, RecentActivityTask(this, c))
    }

    override fun addPendingItems(list: List<Listener>) {
        getPendingItems().addAll(list)
    }

    override fun onPageDetached(c: ChatSession) {
        // Cancels with no cause; nothing happens when no job was started.
        activeJob?.cancel(null)
    }

    override fun onItemChanged(
        item: ChatEvent<*>,
        c: ChatSession,
    ) = ChatListUpdateHelper.itemChanged(this, c, item)

    override fun onDataChanged(
        c: ChatSession,
        item: ChatEvent<*>,
        change: ItemChange,
    ) = ChatListUpdateHelper.dataChanged(this, c, item, change)

    override fun buildReadStatusPayload(
        c: ChatSession,
        item: ChatEvent<*>,
        key: ExtraKey<*>,
        oldValue: ExtraValue<*>?,
    ): ExtraValue<*>? {
        // Only rows of SingleChatType under RecentActivityKey are handled; anything else returns
        // null.
        if (key != RecentActivityKey || item.type != SingleChatType) return null
        val cid = item.key as? ConversationId ?: return null
        val text = IMRecentActivityService.getInstance()
            .forType(ChatSessionType.current())
            .getRecentActivity(cid.conversationId)
        // The first bind wraps the text in a new ExtraValue; later binds overwrite the existing
        // value in place and return it.
        if (oldValue == null) return ExtraValue(RecentActivityKey, text)
        oldValue.value = text
        return oldValue
    }

    override fun onReset() {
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

    override fun onItemsLoaded(
        c: ChatSession,
        items: Collection<ChatEvent<*>>,
        state: String,
        isReload: Boolean,
    ) {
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

    fun getPendingItems(): CopyOnWriteArrayList<Listener> {
        if (lazyMode < 0) return pendingItemsLazy!!.value
        return pendingItems ?: CopyOnWriteArrayList<Listener>().also {
            pendingItems = it
        }
    }

    override fun init() {
    }
}
