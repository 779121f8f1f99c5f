/*
 * Provides an inbox search backend with three jobs: a remote relation search that turns a
 * profile-service response into account items, a local search over a lazily built or cached
 * SearchSource with optional tiered ranking, and two ways of merging both result sets.
 * searchRelations and searchLocal return an EMPTY result for a blank query or for any
 * non-cancellation failure, and rethrow cancellation to the calling coroutine. Experiment settings
 * come from InboxMixSearchOptimizationExp and are read again on each access. Merging keeps the
 * first item for each contact uid or conversation id, so the order in which groups are fed in
 * decides which duplicate survives. After the blank check, searchLocal reports timing on every
 * path it returns from.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.InboxMixSearchOptimizationExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.IProfileService
import java.util.Collections
import java.util.concurrent.CancellationException

class InboxMixSearchService : SearchBackend {

    val logger = SearchLogger("InboxMixSearchService")

    companion object {
        // Lazily created shared instance; Kotlin's default lazy is synchronized, so the first
        // access from any thread builds it once.
        val instanceLazy: Lazy<InboxMixSearchService> = lazy { InboxMixSearchService() }

        /** 把数据流的单个结果转成可等待的 SearchSubject, subject 结束时取消订阅 */
        fun <T> observeToSubject(observable: EventStream<T>): SearchSubject<T> = SubjectFactory.create<T>().also { subject ->
            val fn1 = ObservableWrapper(observable).subscribe(
                { subject.complete(it) },
                { subject.completeExceptionally(it) },
                SubjectObserver(subject)
            )
            subject.attach { fn1.dispose() }
        }
    }

    /**
     * These holders are created only when featureFlag was negative at construction, and are null
     * otherwise.
     */
    val remoteSourceLazy: Lazy<SearchSource>?
    val localSourceLazy: Lazy<SearchSource>?
    var cachedRemoteSource: SearchSource? = null
    /**
     * These caches are used instead of the lazy holders when featureFlag is zero or positive, and
     * are filled on the first getter call.
     */
    var cachedLocalSource: SearchSource? = null

    /** 小于 0 时使用懒加载的数据源, 否则按需创建并缓存 */
    var featureFlag: Int
    val userIdsFetcher: suspend (List<String>) -> List<IMUser>?
    val uidMapper: (String) -> String
    val conversationMapper: (String) -> ChatConversation?
    val conversationsFetcher: (List<String>) -> List<ChatConversation>
    val sourceFactory: (Boolean) -> SearchSource

    /**
     * The repositories are wrapped in lambdas, so the search code below calls these fields rather
     * than the repositories directly.
     */
    init {
        // featureFlag must be assigned before the lazy holders below, because whether they exist
        // depends on it being negative.
        featureFlag = SearchSourceMode.value
        userIdsFetcher = { uids -> IMUserRepository.fetchUsers(uids) }

        uidMapper = { uid -> ConversationIds.forSingleChat(uid) }
        conversationMapper = { conversationId -> ConversationRepository.getCached(conversationId) }

        conversationsFetcher = { conversationIds -> ConversationRepository.load(conversationIds) }

        sourceFactory = { recentLimit -> SearchSourceFactory.create(recentLimit) }

        remoteSourceLazy = if (featureFlag < 0) lazy { sourceFactory(false) } else null
        localSourceLazy = if (featureFlag < 0) lazy { sourceFactory(true) } else null
    }

    override val isNewRankingEnabled: Boolean
        get() {
            val config = InboxMixSearchOptimizationExp.config.value
            return config.enableNewRanking
        }

    override fun isRemoteSearchEnabled(): Boolean {
        val config = InboxMixSearchOptimizationExp.config.value
        return config.enableRemoteSearch
    }

    override val remoteSearchDebounceMs: Long
        get() = InboxMixSearchOptimizationExp.config.value.remoteSearchDebounceMs

    override suspend fun searchRelations(query: String): RemoteSearchResult {
        // A blank query, whether empty or whitespace only, skips the network call.
        if (query.isBlank()) {
            return RemoteSearchResult.EMPTY
        }

        // When no profile service implementation is available, the method returns an empty result
        // rather than an error.
        val profileService = pluggableSpi(IProfileService::class.java)
            ?: return RemoteSearchResult.EMPTY

        try {
            val toUid = ChatSessionType.currentUid()
            val observable = profileService.queryRelationSearchList(5, toUid, query, null)
            if (observable == null) {
                logger.warn(
                    "performRelationSearch: queryRelationSearchList returned null Observable (impl=" +
                        profileService.javaClass.name + ", toUid=" + toUid + ")"
                )
                return RemoteSearchResult.EMPTY
            }

            val subject = observeToSubject(observable)
            // Waits for the single response with a 3000 ms limit; any non-cancellation exception
            // thrown by the wait is caught below and yields EMPTY.
            val response = awaitWithTimeout(3000L) { subject.await() }
            val relationList = response.searchUser.orEmpty()
            if (relationList.isEmpty()) {
                return RemoteSearchResult.EMPTY
            }

            // Relations without a uid are dropped here and again in the item loop, so uids only
            // covers relations that can produce items.
            val uids = ArrayList<String>()
            relationList.forEach { relation ->
                relation.uid?.let { uids.add(it) }
            }

            // A null user list is treated as empty; relations missing from it fall back to
            // conversion further down.
            val imUsers = userIdsFetcher(uids).orEmpty()
            val imUserMap = imUsers.associateBy { it.uid }

            // Each uid is mapped to its single-chat conversation id, and empty ids are filtered
            // out before the lookup.
            val conversationIds = ArrayList<String>(uids.size)
            uids.forEach { uid ->
                conversationIds.add(uidMapper(uid))
            }
            val preloadedConversations = resolveConversations(conversationIds.filter { it.isNotEmpty() })

            val results = ArrayList<SearchItem>()
            relationList.forEach { relation ->
                val uid = relation.uid ?: return@forEach
                // Prefers the fetched IMUser; otherwise it converts the relation itself and copies
                // isMatchedFriendAvailable into MAF. If neither yields a contact, the relation is
                // skipped.
                val contact = IMUser.Companion.let { companion ->
                    val userFromMap = imUserMap.get(uid)
                    userFromMap ?: companion.fromUser(relation)?.also { converted ->
                        converted.MAF = relation.isMatchedFriendAvailable
                    }
                } ?: return@forEach

                // The conversation id is recomputed for the match; when nothing matches, preloaded
                // is null and the item is built without a conversation.
                val preloaded = preloadedConversations.find { it.conversationId == uidMapper(uid) }
                // Items the factory returns null for are dropped; the rest are tagged "relation",
                // while local items are tagged "local".
                val dataHolder = SearchItemFactory.create(
                    contact,
                    preloaded,
                    query,
                    ItemType.ACCOUNT,
                    true,
                    true
                )?.also { it.apiComponent = "relation" }
                if (dataHolder != null) {
                    results.add(dataHolder)
                }
            }

            return RemoteSearchResult(results)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of becoming an empty
            // result.
            throw e
        } catch (e: Exception) {
            logger.error(e.message)
            return RemoteSearchResult.EMPTY
        }
    }

    override suspend fun searchLocal(query: String, recentLimit: Boolean): LocalSearchResult {
        if (query.isBlank()) {
            return LocalSearchResult.EMPTY
        }

        try {
            // recentLimit picks the source: true uses the one built with sourceFactory(true), and
            // false the one built with sourceFactory(false); each is built once and then reused.
            val source = if (recentLimit) getLocalSource() else getRemoteSource()
            // Durations are raw System.nanoTime differences, reported as Float nanoseconds.
            val startTime = System.nanoTime()
            val result = source.search(query)
            // A null result counts as unfinished, but the matching time up to this point is still
            // reported.
            if (result == null) {
                reportPerformance(query, (System.nanoTime() - startTime).toFloat(), 0.0f, false)
                return LocalSearchResult.EMPTY
            }

            val matchingDuration = (System.nanoTime() - startTime).toFloat()
            val items = result.items
            if (items.isEmpty()) {
                // No matches is reported as a finished search with zero ranking time.
                reportPerformance(query, matchingDuration, 0.0f, true)
                return LocalSearchResult.EMPTY
            }
            items.forEach { it.apiComponent = "local" }

            val rankStartTime = System.nanoTime()
            // The result is a list of groups: one group with all items, unless new ranking is on
            // and buckets are configured, in which case TieredRanker splits the items.
            // mergeWithExtras treats the first group specially.
            val persisted: List<List<SearchItem>> = if (isNewRankingEnabled) {
                val tieredRankingBuckets = InboxMixSearchOptimizationExp.config.value.tieredRankingBuckets
                if (tieredRankingBuckets.isEmpty()) {
                    Collections.singletonList(items)
                } else {
                    TieredRanker(tieredRankingBuckets).rank(query, items)
                }
            } else {
                Collections.singletonList(items)
            }

            val rankingDuration = (System.nanoTime() - rankStartTime).toFloat()
            reportPerformance(query, matchingDuration, rankingDuration, true)
            return LocalSearchResult(persisted)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(e.message)
            // Failures are reported as unfinished with both durations set to zero.
            reportPerformance(query, 0.0f, 0.0f, false)
            return LocalSearchResult.EMPTY
        }
    }

    /** 先取缓存中的会话, 缺失的再批量加载 */
    fun resolveConversations(conversationIds: List<String>): List<ChatConversation> {
        // Empty input returns at once without touching either repository.
        if (conversationIds.isEmpty()) {
            return emptyList()
        }

        val cached = ArrayList<ChatConversation>()
        conversationIds.forEach { id ->
            conversationMapper(id)?.let { cached.add(it) }
        }

        // The ids come from the returned conversations, so a cache hit counts only if its
        // conversationId equals the requested id.
        val cachedIds = cached.map { it.conversationId }.toSet()

        val missing = ArrayList<String>()
        conversationIds.forEach { id ->
            if (id !in cachedIds) {
                missing.add(id)
            }
        }

        val fetched = if (missing.isEmpty()) emptyList() else conversationsFetcher(missing)

        // The order is cached conversations in request order, followed by fetched ones in whatever
        // order conversationsFetcher returns; the caller looks them up by id, not by position.
        return cached + fetched
    }

    fun getLocalSource(): SearchSource {
        val flag = featureFlag
        // The !! relies on the holder having been created in init under the same negative flag.
        if (flag < 0) return localSourceLazy!!.value
        // The source is built on the first call and reused afterwards.
        return cachedLocalSource ?: sourceFactory(true).also { cachedLocalSource = it }
    }

    fun getRemoteSource(): SearchSource {
        val flag = featureFlag
        return if (flag < 0) remoteSourceLazy!!.value
        else cachedRemoteSource ?: sourceFactory(false).also { cachedRemoteSource = it }
    }

    /**
     * 两级 key: contacts -> uid, conversations -> conversationId.
     */
    override fun mergeLocalAndRemote(localResult: LocalSearchResult, remoteResult: RemoteSearchResult): List<SearchItem> {
        // Local items go in first, so when a remote item shares a contact uid or conversation id
        // with a local one, the local item is kept.
        val seenContacts = mutableSetOf<String>()
        val seenConversations = mutableSetOf<String>()
        val merged = ArrayList<SearchItem>()

        localResult.items.flatten().forEach { item ->
            addIfUnique(item, seenContacts, seenConversations, merged)
        }

        remoteResult.items.forEach { item ->
            addIfUnique(item, seenContacts, seenConversations, merged)
        }

        return merged
    }

    /** 顺序: 第一组本地结果, 远程结果, 其余本地结果 */
    override fun mergeWithExtras(localResult: LocalSearchResult, remoteResult: RemoteSearchResult): List<SearchItem> {
        // Example: local groups [[A, B], [C]] and remote [B2, D], where B2 has B's uid, give [A,
        // B, D, C]; B2 is dropped because B came first.
        val localHead = localResult.items.firstOrNull().orEmpty()
        // With one group or none, the tail is empty, so the result is the head followed by the
        // remote items.
        val localTail = if (localResult.items.size > 1)
            localResult.items.drop(1).flatten()
        else
            emptyList()

        val seenContacts = mutableSetOf<String>()
        val seenConversations = mutableSetOf<String>()
        val merged = ArrayList<SearchItem>()

        localHead.forEach { item ->
            addIfUnique(item, seenContacts, seenConversations, merged)
        }

        remoteResult.items.forEach { item ->
            addIfUnique(item, seenContacts, seenConversations, merged)
        }

        localTail.forEach { item ->
            addIfUnique(item, seenContacts, seenConversations, merged)
        }

        return merged
    }

    /** 按联系人 uid 或会话 id 去重, 两者都没有的条目总是保留 */
    fun addIfUnique(
        item: SearchItem,
        seenContacts: MutableSet<String>,
        seenConversations: MutableSet<String>,
        merged: MutableList<SearchItem>
    ) {
        val payload = item.payload
        val contactUid = (payload as? ContactPayload)?.contact?.uid
        val conversationId = (payload as? ConversationPayload)?.conversation?.conversationId

        // Branch order matters: a contact payload is keyed only by its uid, so it never collides
        // with a conversation that has the same string id.
        when {
            contactUid != null -> {
                if (seenContacts.add(contactUid)) {
                    merged.add(item)
                }
            }
            conversationId == null -> {
                merged.add(item)
            }
            // Set.add records the id and returns false on a repeat, so a second item with the same
            // conversation id matches no branch and is dropped.
            seenConversations.add(conversationId) -> {
                merged.add(item)
            }
        }
    }

    /**
     * Builds a fresh parameter set on each call and logs it as social_search_client_performance,
     * with scene fixed to inbox and candidates_count always -1.
     */
    fun reportPerformance(query: String, matchingDuration: Float, rankingDuration: Float, finished: Boolean) {
        val params = PerformanceReporter()
        params.chainBy("scene", "inbox")
        params.chainBy("search_keyword", query)
        params.append(-1, "candidates_count")
        params.encode(finished, "finished")
        params.addParam(matchingDuration, "matching_duration")
        params.addParam(rankingDuration, "ranking_duration")
        EventLogger2.logEvent("social_search_client_performance", params.paramMap)
    }
}
