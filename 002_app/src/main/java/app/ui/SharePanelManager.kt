/*
 * Builds and caches the ranked list of share targets (users, group chats and one tako entry) for
 * an internal share panel, and turns it into the IMContact list the panel shows. Server ranking
 * goes through fetchSortedList: it gathers recent shares, recent chats, recent send-to records and
 * the last multi-share, and posts them to InternalShareApi. The reload path (loadContacts →
 * reloadContacts → fetchAndCommit → fetchContacts/loadUsers → filterContacts) resolves the stored
 * sort list into users and group conversations and then filters and caps them by config. All state
 * lives in this singleton's fields, and stored keys carry the current user id. Writes to
 * quickUsers and needReload go through updater.commit with the token taken from updater.begin() at
 * the start of a load, and onUserSwitched clears the per-account caches.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo
import com.ss.android.ugc.aweme.internalshare.impl.data.api.InternalShareApi
import com.ss.android.ugc.aweme.tako.ITakoService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered as a user-switch listener from init, so onUserSwitched runs when the account changes.
 */
@ManagedSingleton
object SharePanelManager : UserSwitchListener {

    /**
     * Runs on first access of the object: it registers for account switches and attaches a
     * GroupConversationObserver, but only if a ConversationStore can be located.
     */
    init {
        val observer = GroupConversationObserver()
        UserSwitchNotifier.getInstance().register(this)
        ServiceLocator.find(ConversationStore.KEY)?.addObserver(observer)
    }

    /**
     * Holds the config that loadContacts replaced. filterContacts restores it and sets this back
     * to null, but only when it had ranked items to filter.
     */
    @JvmField
    var previousConfig: SharePanelConfig? = null

    /**
     * Targets of the last multi-share, as written by saveLastShare. loadLastShareItems loads it
     * lazily from lastShareStore, and fetchSortedList sends it to the server.
     */
    @JvmField
    var lastShareItems: List<SharePanelItemInfo>? = null

    /**
     * Cached stacked items, used only when LastShareSetting is off. getStackedItems fills it from
     * lastShareStore when it is empty.
     */
    @JvmField
    var stackedItems: List<SharePanelItemInfo>? = null

    /**
     * Contacts resolved from getStackedItems() at the end of filterContacts. Unlike the main
     * result, this list is not capped by config.maxCount.
     */
    @JvmField
    var lastShareContacts: List<IMContact>? = null

    /**
     * Ranked items from the last fetchContacts, including items beyond the fetch cap. It is null
     * before the first fetch and after a user switch, and filterContacts and matchCandidates then
     * fall back to their empty paths.
     */
    @JvmField
    var sortedItems: List<SharePanelItemInfo>? = null

    /**
     * Uids whose ranked item carried the reverse-experiment flag set to "true". filterContacts
     * replaces it only while reverseExperimentEnabled is true.
     */
    @JvmField
    var reverseQuickShareIds: List<String>? = null

    /**
     * When true, loadContacts skips the cached path and reloads.
     */
    @Volatile
    @JvmField
    var pendingRefresh: Boolean = false

    /**
     * Set to the wall-clock time at the start of each fetchSortedList call and reset to 0 on user
     * switch.
     */
    @JvmField
    var lastFetchTime: Long = 0L

    /**
     * Synthetic item for the tako entry, rebuilt by fetchSortedList whenever share times are
     * available. Its itemType decides which local list it is merged into: recent shares, send-to
     * records or recent chats.
     */
    @JvmField
    var takoItem: SharePanelItemInfo? = null

    /**
     * Marks that the lazy cold-boot prefetch has fired, so onColdBoot starts it at most once.
     * Nothing in this object sets it back to false.
     */
    @Volatile
    @JvmField
    var coldBootTriggered: Boolean = false

    /**
     * A create-chat prefetch is ignored until some other prefetch has set this flag.
     */
    @Volatile
    @JvmField
    var prefetchStarted: Boolean = false

    /**
     * Active panel config, reset to this default on user switch. maxCount caps the filtered
     * result, and the other flags steer filtering, self insertion and biz-info loading.
     */
    @JvmField
    var config: SharePanelConfig = SharePanelConfig(0, false)

    /**
     * In-memory copy of the stored sort list. getLocalSortList returns it while it is non-empty,
     * so the store is read again only after it is cleared.
     */
    @JvmField
    var cachedSortList: MutableList<SharePanelItemInfo> = ArrayList()

    /**
     * Users resolved for the current sortedItems. loadUsers assigns it through updater.commit, and
     * a user switch resets it.
     */
    @Volatile
    @JvmField
    var quickUsers: List<IMUser> = emptyList()

    /**
     * Group conversations keyed by conversation id. fetchContacts clears and refills it, and
     * putGroupConversation also adds to it. It is a concurrent map because IO coroutines write it
     * while panel code reads it.
     */
    @JvmField
    val groupConversations: ConcurrentHashMap<String, Conversation> = ConcurrentHashMap()

    /**
     * Uids of ranked items with the MAF item type. fetchContacts replaces the whole list on each
     * run, and it is passed to ContactDecorator for every contact.
     */
    @JvmField
    var mafUids: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * Experiment flag, evaluated once on first use and then fixed for the process.
     */
    @JvmField
    val reverseExperimentEnabled: Lazy<Boolean> = lazy(QuickShareReverseFlagLoader())

    /**
     * True until a reload commits. loadContacts only takes the cached path once this is false.
     */
    @JvmField
    var needReload: Boolean = true

    /**
     * May resolve to null. loadUsers and getRecentShareItems then treat the fetch as returning no
     * users.
     */
    @JvmField
    val userFetcher: Lazy<UserFetcher?> = lazy(UserFetcherLoader())

    /**
     * Shared by every load. begin() hands out the token that commit() later receives, and
     * onUserSwitched uses its lock and version.
     */
    @JvmField
    val updater: VersionedUpdater = VersionedUpdater({ true }, { })

    /**
     * Supplies recent conversations. A null cachedConversations tells onColdBoot that
     * conversations are not ready yet.
     */
    @JvmField
    val recentConversations: RecentConversationSource = RecentConversationSource()

    /**
     * Store that holds the server sort lists and their fetch-failed flags.
     */
    @JvmField
    val sortStore: Lazy<Keva> = lazy(SortStoreLoader())

    /**
     * Store that holds the last-share and stacked-item lists.
     */
    @JvmField
    val lastShareStore: Lazy<Keva> = lazy(LastShareStoreLoader())

    /**
     * Inserts info at its comparator position, so list must already be sorted by
     * SharePanelItemComparator. A miss returns -(insertionPoint)-1, so -3 becomes index 2. A hit
     * inserts before the equal element.
     */
    @JvmStatic
    fun insertSorted(list: MutableList<SharePanelItemInfo>, info: SharePanelItemInfo) {
        val index = list.binarySearch(info, SharePanelItemComparator.INSTANCE, 0, list.size)
        if (index < 0) {
            ListProtector.add(list, -index - 1, info)
            return
        }
        ListProtector.add(list, index, info)
    }

    /**
     * Lazily loads lastShareItems for the current user. It returns early only when the list is
     * already non-empty, so a stored empty or unreadable list is read again on each call.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun loadLastShareItems() {
        if (SafeUtils.isNotEmpty(lastShareItems)) {
            return
        }
        val string = lastShareStore.value.getString(
            "internal_share_last_share_${AccountUtils.currentUserId()}", ""
        )
        // With no stored string, the field is left as it was (null or empty).
        if (TextUtil.isNotEmpty(string)) {
            var list: List<SharePanelItemInfo>?
            try {
                // A null parse result and any decode or parse exception both become an empty list,
                // so bad stored data never escapes as an exception.
                list = JsonUtil.fromJson(StoreCodec.decode(string), LastShareListType().type) as List<SharePanelItemInfo>?
                if (list == null) {
                    list = ArrayList()
                }
            } catch (e: Exception) {
                list = ArrayList()
            }
            lastShareItems = list
        }
    }

    /**
     * Trims expired send-to records from the end of the list and deletes each trimmed record from
     * the database for the current user. Trimming only happens when there are more than five
     * records, counting the tako item when it is a send-to item.
     */
    @JvmStatic
    fun filterExpiredSendTo(records: List<RecentShareRecord>): List<RecentShareRecord> {
        val dao = ShareDatabase.getInstance(AppContextHolder.get()).recentShareDao()
        val result = ArrayList(records)
        val size = result.size
        val tako = takoItem
        var expiredCount = 0
        // Example: 7 records, of which the last 2 are older than 30 days, gives 5 returned and 2
        // deleted. Trimming does not stop at five, so if all 7 are expired, all are removed.
        if (size + (if (tako != null && tako.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO.value) 1 else 0) > 5) {
            // 30 days
            val expirationMillis = ServerClock.getInstance().serverTimeMills - 2592000000L
            // The loop walks from the tail and stops at the first record that is still fresh, so
            // it expects the oldest records to sit at the end.
            while (!result.isEmpty()) {
                val record = result.lastOrNull()
                if (record == null || record.sendTime >= expirationMillis) {
                    break
                }
                dao.delete(AccountUtils.currentUserId(), record.recordId)
                result.removeLast()
                expiredCount++
            }
            "filterByUsabilityImprovementExperiment expired=$expiredCount"
            return result
        }
        return result
    }

    @JvmStatic
    fun getLastShareContacts(): List<IMContact> {
        return lastShareContacts ?: emptyList()
    }

    @JvmStatic
    fun getSortStore(): Keva {
        return sortStore.value
    }

    /**
     * Returns the items for the stacked last-share row. When LastShareSetting is on, that row is
     * the last multi-share list. Otherwise it is the separately stored stacked list, read lazily.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getStackedItems(): List<SharePanelItemInfo> {
        if (LastShareSetting.enabled.value) {
            loadLastShareItems()
            return lastShareItems ?: emptyList()
        }
        // Same lazy pattern as loadLastShareItems, but under its own key. The parsed list is
        // copied into a new ArrayList before it is cached.
        if (!SafeUtils.isNotEmpty(stackedItems)) {
            val string = lastShareStore.value.getString(
                "internal_share_stacked_item_${AccountUtils.currentUserId()}", ""
            )
            if (TextUtil.isNotEmpty(string)) {
                var list: List<SharePanelItemInfo>?
                try {
                    list = JsonUtil.fromJson(StoreCodec.decode(string), StackedItemListType().type) as List<SharePanelItemInfo>?
                    if (list == null) {
                        list = ArrayList()
                    }
                } catch (e: Exception) {
                    list = ArrayList()
                }
                stackedItems = ArrayList(list)
            }
        }
        return stackedItems ?: emptyList()
    }

    /**
     * Maps quick-share candidates, in candidate order, to contacts. Each candidate uses the first
     * ranked item whose idType equals the candidate type and whose uid or gid string equals
     * candidateId. Candidates with no matching item, or whose user or conversation cannot be
     * resolved, add nothing, and an empty or missing sortedItems gives an empty list.
     */
    @JvmStatic
    fun matchCandidates(candidates: List<QuickShareCandidate>): List<IMContact> {
        val items = sortedItems
        if (items != null) {
            val itemList = items.toMutableList()
            if (itemList.isNotEmpty()) {
                val users = quickUsers
                return buildList {
                    for (candidate in candidates) {
                        for (info in itemList) {
                            if (info.idType.toLong() == candidate.type && (info.uid.toString() == candidate.candidateId
                                        || info.gid.toString() == candidate.candidateId)
                            ) {
                                // Type 0 is resolved against quickUsers by uid. Every other type
                                // is looked up in groupConversations by candidateId and converted
                                // through the contact util service.
                                if (candidate.type == 0L) {
                                    users.firstOrNull { it.uid == candidate.candidateId }?.let { add(it) }
                                    break
                                }
                                val conversation = groupConversations[candidate.candidateId]
                                if (conversation != null) {
                                    val service = ContactUtilServiceProvider.get()
                                    if (service != null) {
                                        val imConversation = service.toImConversation(conversation)
                                        if (imConversation != null) {
                                            add(imConversation)
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * Entry point for the panel. It takes an updater token first, so every commit made during this
     * load carries the token from its start.
     */
    suspend fun loadContacts(
        newConfig: SharePanelConfig? = null,
        sourceAction: SourceAction? = null,
        tracker: LoadTraceRecorder? = null
    ): List<IMContact> {
        tracker?.mark("start_load_data")
        // The token is taken before the config swap and the cache check, and it reaches the
        // commits in fetchAndCommit and loadUsers.
        val token = updater.begin()
        // A non-null newConfig is applied for this load and the old one is kept in previousConfig,
        // which filterContacts restores afterwards.
        if (newConfig != null) {
            previousConfig = config
            config = newConfig
        }
        // The cached path only re-filters the current sortedItems and quickUsers. Any one of
        // needReload, config.forceRefresh or pendingRefresh forces a full reload instead.
        if (!needReload && !config.forceRefresh && !pendingRefresh) {
            tracker?.put("hit_cache", "1")
            return filterContacts(tracker, false)
        }
        tracker?.put("hit_cache", "0")
        return reloadContacts(
            sourceAction?.value ?: SourceAction.SOURCE_ACTION_UNKNOWN.value,
            false, tracker, token
        )
    }

    /**
     * Starts a server sort-list fetch on the IO dispatcher and passes the raw response and the
     * token to callback.
     */
    @JvmStatic
    fun prefetch(requestId: String?, sourceAction: Int, callback: SortedListCallback?) {
        // A create-chat request is ignored until some earlier prefetch has set prefetchStarted.
        if (sourceAction == SourceAction.SOURCE_ACTION_CREATE_CHAT.value && !prefetchStarted) {
            return
        }
        prefetchStarted = true
        val token = updater.begin()
        val dispatcher = Dispatchers.IO
        // The empty exception handler swallows any failure, and the callback is then never
        // invoked.
        CoroutineScope(dispatcher).launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) {
            val response = fetchSortedList(sourceAction, requestId)
            callback?.onResult(response, token)
        }
    }

    /**
     * With lazy cold boot enabled, it prefetches once, and only once recent conversations are
     * cached (or, with ChatListReadySetting, once the chat list state reports loaded). Without
     * lazy cold boot, every call prefetches.
     */
    @JvmStatic
    fun onColdBoot() {
        if (LazyColdBootSetting.isEnabled()) {
            if (!coldBootTriggered) {
                val source = recentConversations
                if (ChatListReadySetting.enabled.value) {
                    if (source.cachedConversations == null) {
                        val state = ChatListApiProvider.get().getChatListState()
                        // Returning here leaves coldBootTriggered false, so a later call can try
                        // again when the data is ready.
                        if (state == null || !state.isLoaded()) {
                            return
                        }
                    }
                } else if (source.cachedConversations == null) {
                    return
                }
                coldBootTriggered = true
                prefetch(null, SourceAction.SOURCE_ACTION_COLD_BOOT.value, null)
            }
            return
        }
        prefetch(null, SourceAction.SOURCE_ACTION_COLD_BOOT.value, null)
    }

    /**
     * Appends the current user as a contact unless config.excludeSelf is set or the list already
     * contains that uid.
     */
    @JvmStatic
    fun appendSelf(contacts: MutableList<IMContact>) {
        if (config.excludeSelf) {
            return
        }
        for (contact in contacts) {
            if (ContactIds.uidOf(contact) == AccountUtils.currentUserId()) {
                return
            }
        }
        // Frees a slot when the list is at 60 or at maxCount. Example: with maxCount 10 and 10
        // contacts, the last one is dropped and self is added, so the size stays 10.
        if (contacts.size >= 60 || contacts.size >= config.maxCount) {
            contacts.removeLast()
        }
        val self = IMUser.fromUser(AccountUtils.currentUser())
        if (self != null) {
            // Self is shown as a server-sourced, followed contact with the self badge.
            val info = self.info.copy(
                source = ContactSource.SERVER,
                relation = FollowingRelation,
                badge = SelfBadge
            )
            self.shareRelationType = "following"
            self.info = info
            contacts.add(self)
        }
    }

    /**
     * Stores only group chats that have a conversation id, keyed by that id.
     */
    @JvmStatic
    fun putGroupConversation(conversation: Conversation?) {
        if (conversation != null && conversation.conversationId != null && conversation.isGroupChat) {
            groupConversations[conversation.conversationId] = conversation
        }
    }

    /**
     * Replaces the last multi-share list in memory and in lastShareStore with one item per
     * non-null contact. A null argument leaves both untouched, while an empty list is saved as
     * empty.
     */
    @JvmStatic
    fun saveLastShare(contacts: List<IMContact?>?) {
        if (contacts == null) {
            return
        }
        val items = contacts.filterNotNull().map { contact ->
            val isUser = contact is IMUser
            // A contact that is not an IMUser gets the group id type, and it carries a gid only if
            // it is an IMConversation. The timestamp is stored in milliseconds as returned by
            // System.currentTimeMillis().
            SharePanelItemInfo(
                (if (isUser) SharePanelIdType.SHARE_PANEL_ID_TYPE_USER else SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP).value,
                SharePanelItemType.SHARE_PANEL_ITEM_TYPE_CLIENT_LAST_SHARE.value,
                "last multi share",
                if (isUser) SafeUtils.parseLong(contact.uid) else null,
                if (contact is IMConversation) SafeUtils.parseLong(contact.conversationId) else null,
                null,
                System.currentTimeMillis(),
                null
            )
        }
        lastShareItems = items
        val json = StoreCodec.encode(JsonUtil.toJson(items, false))
        lastShareStore.value.storeString(
            "internal_share_last_share_${AccountUtils.currentUserId()}", json
        )
    }

    /**
     * Builds the final contact list: pinned contacts first, then ranked items in sortedItems
     * order, stopping at config.maxCount; self is appended last. It also rebuilds
     * lastShareContacts and, when stats are on, reports filter stats. With no ranked items, the
     * result holds only self, if allowed.
     */
    @JvmStatic
    fun filterContacts(tracker: LoadTracker?, skipStats: Boolean): List<IMContact> {
        tracker?.mark("start_filter_data")
        val items = sortedItems
        val result: ArrayList<IMContact>
        if (items != null && !items.isEmpty()) {
            // Stats are collected only when the config asks for them and the caller has not set
            // skipStats. Which filter path runs below depends on this.
            val stats: FilterStats? = if (config.reportFilterStats && !skipStats) {
                val collector = FilterStats()
                collector.totalCount = items.size
                collector.maxCount = config.maxCount
                collector
            } else {
                null
            }

            // Quick contacts are unique by uid
            val uniqueUsers = quickUsers.distinctBy { it.uid ?: "" }
            val filteredUsers: List<IMUser> = if (stats != null) {
                // Reason lookup by id. If several items share an id, associate keeps the last one,
                // and items without a uid all map to "".
                val reasons = items.associate { (it.uid?.toString() ?: "") to it.sortReason }
                uniqueUsers.filter { user ->
                    ContactFilter.checkUser(user, config, stats, reasons[user.uid])
                }
            } else {
                val filter = UserFilter(config)
                uniqueUsers.filter { filter.accept(it) }
            }
            val validUsers = ArrayList(filteredUsers)
            val usersWithUid = validUsers.filter { it.uid != null }

            val filteredGroups: List<Conversation> = if (stats != null) {
                val reasons = items.associate { (it.gid?.toString() ?: "") to it.sortReason }
                groupConversations.values.filter { conversation ->
                    ContactFilter.checkConversation(conversation, config, stats, reasons[conversation.conversationId])
                }
            } else {
                val filter = ConversationFilter(config)
                groupConversations.values.filter { filter.accept(it) }
            }
            val validGroups = filteredGroups.filter { it.conversationId != null }

            result = ArrayList()
            val addedUids: HashSet<String> = LinkedHashSet()
            val addedGroupIds: HashSet<String> = LinkedHashSet()
            val reverseIds = ArrayList<String>()
            val userMap = usersWithUid.associateBy { it.uid.toString() }
            val groupMap = validGroups.associateBy { it.conversationId }

            // Pinned contacts are checked with fresh filters and count toward maxCount. Their ids
            // are recorded so the ranked loop below skips them.
            val pinnedContacts = config.pinnedContacts
            if (pinnedContacts != null) {
                val userFilter = UserFilter(config)
                val conversationFilter = ConversationFilter(config)
                for (contact in pinnedContacts) {
                    if (result.size >= config.maxCount) {
                        break
                    }
                    if (contact is IMUser) {
                        if (userFilter.accept(contact)) {
                            addedUids.add(contact.uid ?: "")
                            result.add(contact)
                        }
                        continue
                    }
                    if (contact is IMConversation) {
                        // A pinned conversation must also be present in groupConversations, since
                        // the filter receives the map entry rather than the pinned object.
                        if (conversationFilter.accept(groupConversations.get(contact.conversationId))) {
                            addedGroupIds.add(contact.conversationId ?: "")
                            result.add(contact)
                        }
                    }
                }
            }

            for (info in items) {
                if (result.size >= config.maxCount) {
                    break
                }
                val idType = info.idType
                val contact: IMContact
                if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                    val uid = info.uid.toString()
                    if (addedUids.contains(uid)) {
                        continue
                    }
                    // With the follow filter on, a user whose followStatus is not 2 is dropped
                    // when their single-chat conversation is a stranger or request conversation.
                    if (FollowFilterSetting.isEnabled()) {
                        val user = userMap[uid]
                        if (user != null && user.followStatus != 2) {
                            val conversationId = ConversationIds.singleChatId(info.uid)
                            val store = ServiceLocator.find(ConversationStore.KEY)
                            if (store != null) {
                                val conversation = store.getConversation(conversationId)
                                if (conversation != null && (ConversationStates.isStrangerConversation(conversation)
                                            || ConversationStates.isRequestConversation(conversation))
                                ) {
                                    continue
                                }
                            }
                        }
                    }
                    // The reverse flag is recorded before the userMap check, so a uid can be
                    // listed even if its user is filtered out below.
                    if (reverseExperimentEnabled.value) {
                        val flag = info.flags?.firstOrNull { it.key == "enable_quick_share_button_reverse_experiment" }
                        if (flag != null) {
                            val value = flag.value
                            if (value != null && value.toBoolean()) {
                                reverseIds.add(uid)
                            }
                        }
                    }
                    // Only users that passed filtering and have a uid are in userMap, so any other
                    // ranked user is skipped.
                    contact = userMap[uid] ?: continue
                    addedUids.add(contact.uid ?: "")
                } else if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                    val gid = info.gid.toString()
                    if (addedGroupIds.contains(gid)) {
                        continue
                    }
                    val conversation = groupMap[gid] ?: continue
                    val conversationId = conversation.conversationId
                    if (conversationId != null) {
                        addedGroupIds.add(conversationId)
                    }
                    val service = ContactUtilServiceProvider.get() ?: continue
                    contact = service.toImConversation(conversation) ?: continue
                } else {
                    // Any id type other than user, group or tako is ignored, and tako is ignored
                    // when config.hideTako is set or the service has no entry.
                    if (idType != SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value || config.hideTako) {
                        continue
                    }
                    val entry = ServiceManager.get().getService(ITakoService::class.java).getTakoEntry() ?: continue
                    contact = TakoContact(entry)
                }
                // The position passed is the contact's index in result. Example: the third contact
                // added gets 2.
                ContactDecorator.decorate(contact, info, result.size, mafUids, false)
                result.add(contact)
            }

            // Self is appended after the cap check, so appendSelf may drop the last ranked contact
            // to make room.
            appendSelf(result)
            if (reverseExperimentEnabled.value) {
                reverseQuickShareIds = reverseIds
            }
            if (stats != null) {
                stats.hitCount = result.size
                FilterStats.report(stats)
            }

            // The stacked row is resolved against the same userMap and groupMap, so only users and
            // groups that passed filtering appear in it.
            val lastShareList = ArrayList<IMContact>()
            for (info in getStackedItems()) {
                val idType = info.idType
                val contact: IMContact?
                if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                    contact = userMap[info.uid.toString()]
                } else {
                    if (idType != SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                        continue
                    }
                    val conversation = groupMap[info.gid.toString()] ?: continue
                    val service = ContactUtilServiceProvider.get() ?: continue
                    contact = service.toImConversation(conversation)
                }
                if (contact != null) {
                    ContactDecorator.decorate(contact, info, lastShareList.size, mafUids, true)
                    lastShareList.add(contact)
                }
            }
            lastShareContacts = lastShareList

            // The temporary config from loadContacts is dropped here, after a successful filter
            // pass.
            val previous = previousConfig
            if (previous != null) {
                config = previous
            }
            previousConfig = null
        } else {
            // The else branch leaves previousConfig in place.
            result = ArrayList()
            appendSelf(result)
        }
        if (tracker != null) {
            tracker.mark("end_filter_data")
            tracker.mark("end_load_data")
        }
        return result
    }

    /**
     * Resolves the users and groups named in items, then publishes items as sortedItems. A null or
     * empty input returns early and leaves all previous state untouched.
     */
    suspend fun fetchContacts(items: List<SharePanelItemInfo>?, tracker: LoadTracker?, token: Long?) {
        if (items == null || items.isEmpty()) {
            return
        }
        // Items ranked for the "following" reason are removed unless FollowingSortSetting is
        // enabled.
        var sortedList: List<SharePanelItemInfo> = items.toMutableList()
        if (!FollowingSortSetting.enabled.value) {
            sortedList = sortedList.filter { it.sortReason != "following" }
        }

        val userIds = ArrayList<String>()
        mafUids = CopyOnWriteArrayList()
        val groupIds = ArrayList<String>()
        val currentUid = AccountUtils.currentUserId()
        var containsSelf = false
        // Caps how many ids are fetched, counting users and groups together in list order.
        // Example: maxCount 20 with ratio 1.5 gives 30, and a ratio giving 12.9 truncates to 12.
        val maxFetchCount = (config.maxCount * FetchRatioSetting.ratio.value.toFloat()).toInt()
        var fetchedCount = 0

        for (info in sortedList) {
            if (info.idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value) {
                val uid = info.uid
                if (uid != null) {
                    val uidStr = uid.toString()
                    if (fetchedCount < maxFetchCount) {
                        userIds.add(uidStr)
                        fetchedCount++
                    }
                    // Self is detected even when its uid lies beyond the fetch cap.
                    if (uidStr == currentUid) {
                        containsSelf = true
                    }
                }
                // MAF uids are collected whether or not the uid was fetched.
                if (info.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_MAF.value) {
                    info.uid?.toString()?.let { mafUids.add(it) }
                }
                continue
            }
            if (info.idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value) {
                val gid = info.gid
                if (gid != null) {
                    val gidStr = gid.toString()
                    if (fetchedCount < maxFetchCount) {
                        groupIds.add(gidStr)
                        fetchedCount++
                    }
                }
            }
        }

        loadUsers(userIds, containsSelf, tracker, token)

        tracker?.mark("start_fetch_group")
        // The map is cleared before the lookup, so it ends up empty if no ConversationStore is
        // found.
        groupConversations.clear()
        val conversations = ServiceLocator.find(ConversationStore.KEY)?.getConversations(groupIds) ?: emptyList()
        for (conversation in conversations) {
            groupConversations[conversation.conversationId] = conversation
        }
        tracker?.mark("end_fetch_group")
        // Assigned only after users and groups are loaded, so filterContacts never sees new items
        // paired with the old groups.
        sortedItems = sortedList
    }

    /**
     * Builds the local candidate lists, sends them to InternalShareApi and returns its raw
     * response. lastFetchTime is stamped first, before any work that may fail.
     */
    suspend fun fetchSortedList(sourceAction: Int, requestId: String?): Any? {
        lastFetchTime = System.currentTimeMillis()
        // When share times are unavailable, takoItem keeps its value from the previous call.
        val shareTimes = ServiceManager.get().getService(ITakoService::class.java).getShareTimes()
        if (shareTimes != null) {
            // 30 days
            val expirationMillis = ServerClock.getInstance().serverTimeMills - 2592000000L
            val itemType: Int
            val sortReason: String
            var sharedTime = 0L
            // Priority is: a share within 30 days, then a send-to within 30 days (only when the
            // setting is on), then the chat time, which defaults to 0. Example: a share 40 days
            // ago and a send-to 2 days ago, with the setting on, gives a send-to item.
            if ((shareTimes.shareTime ?: 0L) >= expirationMillis) {
                itemType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value
                sharedTime = shareTimes.shareTime ?: 0L
                sortReason = "recent share"
            } else if (RecentSendToSetting.isEnabled() && (shareTimes.sendToTime ?: 0L) >= expirationMillis) {
                itemType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO.value
                sharedTime = shareTimes.sendToTime ?: 0L
                sortReason = "recent send to"
            } else {
                itemType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value
                sharedTime = shareTimes.chatTime ?: 0L
                sortReason = "recent chat"
            }
            // Times are converted from milliseconds to seconds here, matching the record-based
            // items below.
            takoItem = SharePanelItemInfo(
                SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value,
                itemType,
                sortReason,
                null,
                null,
                "1".toLongOrNull() ?: 1L,
                sharedTime / 1000,
                null
            )
        }

        val recentShareItems = getRecentShareItems(sourceAction)

        val source = recentConversations
        val conversations = ArrayList(source.getRecentConversations())
        conversations.sortWith(RecentConversationComparator.INSTANCE)
        // Only the 100 most recent conversations that have an id become chat items, in comparator
        // order.
        val recentChatItems: MutableList<SharePanelItemInfo> = conversations.asSequence()
            .filter { it.conversationId != null }
            .take(100)
            .map { SharePanelItemInfoFactory.fromConversation(it) }
            .toMutableList()
        val tako = takoItem
        if (tako != null && tako.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.value) {
            insertSorted(recentChatItems, tako)
        }

        val sendToItems: List<SharePanelItemInfo>
        if (RecentSendToSetting.isEnabled()) {
            val collected = ArrayList<SharePanelItemInfo>()
            sendToItems = collected
            try {
                val records = filterExpiredSendTo(
                    ShareDatabase.getInstance(AppContextHolder.get()).recentShareDao()
                        .getSendToRecords(AccountUtils.currentUserId())
                )
                val recentList = source.getRecentConversations()
                for (record in records) {
                    var idType = -1
                    // For each record, the conversation scan decides the id type. An exact id
                    // match marks a group and keeps scanning. An id that starts with targetId
                    // marks a user if a peer user exists, and otherwise ends the scan keeping the
                    // type found so far.
                    for (conversation in recentList) {
                        if (record.targetId == conversation.conversationId) {
                            idType = SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value
                            continue
                        }
                        val conversationId = conversation.conversationId
                        if (conversationId == null || !conversationId.startsWith(record.targetId, false)) {
                            continue
                        }
                        // The peer-user check is what separates a single chat from an unrelated
                        // conversation whose id happens to share the prefix.
                        if (ContactUtilServiceProvider.get()?.findPeerUser(conversation) == null) {
                            break
                        }
                        idType = SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value
                    }
                    if (idType != -1) {
                        val sendToType = SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RESENT_SEND_TO
                        val item = SharePanelItemInfo(
                            idType,
                            sendToType.value,
                            "recent send to",
                            if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value) CastLongProtector.parseLong(record.targetId) else null,
                            if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value) CastLongProtector.parseLong(record.targetId) else null,
                            null,
                            record.sendTime / 1000,
                            null
                        )
                        collected.add(item)
                        val sendToTako = takoItem
                        if (sendToTako != null && sendToTako.itemType == sendToType.value) {
                            // Whenever a record is added and takoItem is a send-to item, takoItem
                            // is inserted into collected.
                            insertSorted(collected, sendToTako)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            sendToItems = emptyList()
        }

        // sendToItems aliases collected, so records gathered before an exception in the try block
        // are still merged.
        val mergedItems = ArrayList(sendToItems)
        val mergedKeys = mergedItems.map { item ->
            when (item.idType) {
                SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value -> item.uid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value -> item.gid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value -> item.takoId
                else -> null
            }
        }
        // Send-to items come first, and recent chats are added only when their uid, gid or takoId
        // is not already present.
        val remainingChats = recentChatItems.filter { item ->
            !mergedKeys.contains(
                when (item.idType) {
                    SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value -> item.uid
                    SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value -> item.gid
                    SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value -> item.takoId
                    else -> null
                }
            )
        }
        mergedItems.addAll(remainingChats)
        val size = mergedItems.size
        // Example: 3 send-to items plus 100 chats, one of them a duplicate, gives 102 items, which
        // are cut to the first 100.
        val limitedItems = mergedItems.subList(0, if (size > 100) 100 else size)

        loadLastShareItems()
        val lastShare = lastShareItems ?: emptyList()
        val api: InternalShareApi = InternalShareApiHolder.api.value
        // The recent-share list, the merged list and the last multi-share list are each sent as
        // JSON.
        return api.getInternalShareSortedList(
            JsonUtil.toJson(recentShareItems, false),
            JsonUtil.toJson(limitedItems, false),
            null,
            sourceAction,
            null,
            requestId,
            JsonUtil.toJson(lastShare, false),
            null
        )
    }

    /**
     * Resets per-account state so that no contacts or ranking from the previous user survive.
     * Unless lazy cold boot is enabled, it then prefetches for the new user.
     */
    override fun onUserSwitched(state: AccountState?, switchInfo: AccountSwitchInfo?) {
        config = SharePanelConfig(0, false)
        cachedSortList.clear()
        val resetAction = { quickUsers = emptyList() }
        // In synchronized mode, the quickUsers reset and a version bump happen together under the
        // updater lock.
        if (!updater.synchronizedMode) {
            resetAction()
        } else {
            synchronized(updater.lock) {
                updater.version += 1L
                resetAction()
            }
        }
        groupConversations.clear()
        mafUids.clear()
        sortedItems = null
        needReload = true
        lastFetchTime = 0L
        // With lazy cold boot enabled, the next fetch is left to onColdBoot or to a panel load.
        if (!LazyColdBootSetting.isEnabled()) {
            prefetch(null, SourceAction.SOURCE_ACTION_COLD_BOOT.value, null)
        }
    }

    /**
     * Returns the stored server sort list for the current user, cached in cachedSortList. A
     * non-empty cache is returned as it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLocalSortList(sourceAction: Int): List<SharePanelItemInfo> {
        val list = cachedSortList
        if (SafeUtils.isNotEmpty(list)) {
            return list
        }
        // Only the minis panel source reads a separate key. Every other source shares one list.
        val suffix = if (sourceAction == SourceAction.SOURCE_ACTION_MINIS_PANEL.value) {
            "_${sourceAction}+_"
        } else ""
        val string = getSortStore().getString(
            "internal_share_sort_new${suffix}${AccountUtils.currentUserId()}", ""
        )
        if (TextUtil.isNotEmpty(string)) {
            try {
                val parsed = JsonUtil.fromJson(StoreCodec.decode(string), SortListType().type) as List<SharePanelItemInfo>?
                val sortList: ArrayList<SharePanelItemInfo> = if (parsed != null) {
                    ArrayList(parsed)
                } else {
                    ArrayList()
                }
                cachedSortList = sortList
                return sortList
            } catch (e: Exception) {
                // A parse failure returns an empty list without caching it, so the next call reads
                // the store again.
                return ArrayList()
            }
        }
        // When the newer JSON string is absent, it falls back to an array of separately encoded
        // items. Null items are skipped.
        val stringArray = getSortStore().getStringArray(
            "internal_share_sort_${AccountUtils.currentUserId()}", arrayOf()
        )
        for (itemString in stringArray) {
            val item = JsonUtil.parseObject(SharePanelItemInfo::class.java, StoreCodec.decode(itemString)) as SharePanelItemInfo?
            if (item != null) {
                list.add(item)
            }
        }
        cachedSortList = list
        return list
    }

    /**
     * Builds the recent-share list sent to the server. It comes from the cached sort list when one
     * exists; otherwise it is rebuilt from up to 100 share records in the database.
     */
    suspend fun getRecentShareItems(sourceAction: Int): List<SharePanelItemInfo> {
        var result: MutableList<SharePanelItemInfo> = ArrayList()
        // When local sorting is disabled, the cache and the whole sort store are cleared, and the
        // list is always rebuilt from the database.
        if (DisableLocalSortSetting.isEnabled()) {
            cachedSortList = ArrayList()
            getSortStore().clear()
        } else {
            val localList = ArrayList(getLocalSortList(sourceAction))
            result = localList
            // With a cached list, only its non-tako recent-share items are kept, and the current
            // tako item is inserted if it is a recent-share item.
            if (!localList.isEmpty()) {
                val recentList = ArrayList(result.filter {
                    it.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value
                            && it.idType != SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value
                })
                val tako = takoItem
                if (tako != null && tako.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value) {
                    insertSorted(recentList, tako)
                }
                return recentList
            }
        }

        // Any failure while reading records or fetching users returns what has been built so far,
        // which is empty here.
        val (records, users) = try {
            val shareRecords = ShareDatabase.getInstance(AppContextHolder.get()).recentShareDao()
                .getShareRecords(AccountUtils.currentUserId()).take(100)
            val targetIds = shareRecords.map { it.targetId }
            val fetcher = userFetcher.value
            val fetchedUsers: ArrayList<IMUser> = if (fetcher == null) {
                ArrayList()
            } else {
                val fetched = fetcher.fetchUsers(targetIds)
                if (fetched != null) ArrayList(fetched) else ArrayList()
            }
            shareRecords to fetchedUsers
        } catch (e: Exception) {
            return result
        }

        try {
            val conversations = recentConversations.getRecentConversations()
            for (record in records) {
                val user = users.firstOrNull { it?.uid == record?.targetId }
                var idType = -1
                // A record with no fetched user is typed by the first conversation that matches:
                // an exact id means a group, and an id prefix means a user. Records that match
                // nothing are skipped.
                if (user == null) {
                    for (conversation in conversations) {
                        if (record.targetId == conversation.conversationId) {
                            idType = SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value
                            break
                        }
                        val conversationId = conversation.conversationId
                        if (conversationId != null && conversationId.startsWith(record.targetId, false)) {
                            idType = SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value
                            break
                        }
                    }
                } else {
                    idType = SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value
                }
                if (idType != -1) {
                    val targetId = record?.targetId
                    val uid = if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value && targetId != null) {
                        CastLongProtector.parseLong(targetId)
                    } else {
                        null
                    }
                    val gid = if (idType == SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value && targetId != null) {
                        CastLongProtector.parseLong(targetId)
                    } else {
                        null
                    }
                    result.add(
                        SharePanelItemInfo(
                            idType,
                            SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value,
                            record?.sortReason,
                            uid,
                            gid,
                            null,
                            record.shareTime / 1000,
                            null
                        )
                    )
                }
            }
            // Exceptions after this point are swallowed, so the items added so far are still
            // returned.
            val tako = takoItem
            if (tako != null && tako.itemType == SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTSHARE.value) {
                insertSorted(result, tako)
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Full reload. The stored sort list is resolved into users and groups and committed, then
     * filtered. The ranked items therefore come from whatever saveSortList last persisted.
     */
    suspend fun reloadContacts(sourceAction: Int, skipStats: Boolean, tracker: LoadTracker?, token: Long?): List<IMContact> {
        tracker?.mark("start_local_data")
        val items = getLocalSortList(sourceAction).toMutableList()
        // Called here only to load stackedItems into the cache before filterContacts reads it.
        getStackedItems()
        tracker?.mark("end_local_data")
        fetchAndCommit(items, tracker, token)
        return filterContacts(tracker, skipStats)
    }

    /**
     * Persists a server sort list together with a fetch-failed flag. The flag key always includes
     * sourceAction and the user id, while the list key adds sourceAction only for the minis panel.
     */
    fun saveSortList(sourceAction: Int, errorCode: Int, items: List<SharePanelItemInfo>?) {
        // The list below is written whatever errorCode is, including when items is null.
        if (errorCode != 0) {
            getSortStore().storeBoolean(
                "internal_share_sort_new${sourceAction}+_${AccountUtils.currentUserId()}+_fetch_failed", true
            )
        } else {
            getSortStore().storeBoolean(
                "internal_share_sort_new${sourceAction}+_${AccountUtils.currentUserId()}+_fetch_failed", false
            )
        }
        val json = StoreCodec.encode(JsonUtil.toJson(items, false))
        val suffix = if (sourceAction == SourceAction.SOURCE_ACTION_MINIS_PANEL.value) {
            "_${sourceAction}+_"
        } else ""
        // cachedSortList is not updated here, so getLocalSortList keeps returning the in-memory
        // list while it is non-empty.
        getSortStore().storeString(
            "internal_share_sort_new${suffix}${AccountUtils.currentUserId()}", json
        )
    }

    /**
     * Runs fetchContacts and then clears needReload through updater.commit with the caller's
     * token.
     */
    suspend fun fetchAndCommit(items: List<SharePanelItemInfo>?, tracker: LoadTracker?, token: Long?) {
        tracker?.mark("start_fetch_contact")
        fetchContacts(items, tracker, token)
        tracker?.mark("end_fetch_contact")
        updater.commit(token) { needReload = false }
    }

    /**
     * Fetches users for uids, optionally adds self and biz info, and commits the list as
     * quickUsers. A null fetcher or a null result gives an empty list.
     */
    suspend fun loadUsers(uids: List<String>, containsSelf: Boolean, tracker: LoadTracker?, token: Long?) {
        tracker?.mark("start_fetch_user")
        val fetcher = userFetcher.value
        val fetched = fetcher?.fetchUsers(uids)
        val users: ArrayList<IMUser> = if (fetched != null) ArrayList(fetched) else ArrayList()

        // Self is added only when it appeared among the ranked uids and the fetcher did not return
        // it.
        if (containsSelf) {
            val self = users.firstOrNull { it.uid == AccountUtils.currentUserId() }
            if (self == null) {
                val selfUser = IMUser.fromUser(AccountUtils.currentUser())
                if (selfUser != null) {
                    users.add(selfUser)
                }
            }
        }

        // Uids that do not parse as Long get no biz info request. A missing service or a null
        // response gives an empty list.
        if (config.fetchBizInfo) {
            val bizInfoService = ContactApiProvider.get()?.bizInfoService()
            val bizInfos: List<IMUserBizInfo> = if (bizInfoService == null) {
                emptyList()
            } else {
                val userIds = ArrayList<Long>()
                for (user in users) {
                    val uid = user.uid
                    if (uid != null) {
                        val id = uid.toLongOrNull()
                        if (id != null) {
                            userIds.add(id)
                        }
                    }
                }
                bizInfoService.fetchBizInfo(userIds) ?: emptyList()
            }
            // Each user's imUserBizInfo is overwritten, so a user with no entry ends up with null.
            val bizInfoMap = bizInfos.associateBy { it.userId.toString() }
            for (user in users) {
                user.imUserBizInfo = bizInfoMap[user.uid]
            }
        }

        // The token from the load's start goes with this write, as with the needReload commit.
        updater.commit(token) { quickUsers = users }
        tracker?.mark("end_fetch_user")
    }
}
