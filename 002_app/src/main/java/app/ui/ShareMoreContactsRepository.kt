/*
 * Keeps the share panel's contact list and search results as LiveData, fed by a contact data
 * source that calls back into this repository. Loading sorts contacts into sections. Search first
 * matches, ranks and de-duplicates local contacts, then starts a delayed remote lookup whose
 * results are appended to the local matches. A per-search sequence number, the stored local
 * matches and their timings are shared between the local pass and the later callbacks. The match
 * data written onto contacts is cleared again on each search and on refresh.
 */
package app.ui

import X._02um
import X._03OW
import X._03Q5
import X._03Sq

import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareMoreContactsRepository(
    private val config: ShareMoreParams,
    private val shareScene: Int
) : ShareMoreSearchRepository, BatchLoadCallback<IMContact>, ContactSearchCallback {

    private val sourceParams by lazy { ContactSourceParamsFactory.create(config, shareScene) }
    /**
     * Stays null when no SaaS API is available, so every dataSource?.call in this class then does
     * nothing. The repository is passed to the data source as both of its callback arguments.
     */
    private val dataSource: ContactDataSource? by lazy {
        val api = IMSharePanelApi.getSaasApi()
        if (api != null) {
            api.getContactService()
            ContactDataSourceFactory.create(this@ShareMoreContactsRepository, this@ShareMoreContactsRepository, sourceParams)
        } else {
            null
        }
    }
    private val contactFilter by lazy { ContactFilter(sourceParams) }
    private val socialAffinityService: ISocialAffinityService? by lazy { ISocialAffinityService::class.java.pluggableSpi() }
    private val searchDisposables = _03Q5()
    /**
     * Local matches of the latest non-empty search, reused when that search's remote results or
     * error arrive.
     */
    private var contacts: List<IMContact> = emptyList()
    /**
     * Raised on every search call; the remote callbacks compare their captured value against it so
     * that only the newest search can publish.
     */
    private var searchSeq = 0
    /**
     * Together with the two cost fields, holds the latest local pass's numbers so the remote
     * callbacks can report them.
     */
    private var lastResultCount = 0
    private var lastMatchCostMs = 0.0
    private var lastSortCostMs = 0.0

    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    private val searchKeyword = MutableLiveData<String>()
    private val searchResultLiveData = MutableLiveData<ContactSearchResult>()
    private val resultContacts = MutableLiveData<List<IMContact>>()
    private val loadedContacts = MutableLiveData<List<IMContact>>()
    override val state = MutableLiveData<ContactListState>(ContactListState.INIT)

    /**
     * Several getters share one LiveData: both contact-list getters return loadedContacts, both
     * keyword getters return searchKeyword, and both result-list getters return resultContacts.
     */
    override fun getAllContacts() = loadedContacts
    override fun getSearchResults() = resultContacts
    override fun getKeyword() = searchKeyword
    override fun getLoadedContactsLive() = loadedContacts
    override fun getSearchKeywordLive() = searchKeyword
    override fun getResultContactsLiveData() = resultContacts
    override fun getSearchResultLive() = searchResultLiveData

    /**
     * The keyword is stored untrimmed and the search itself is left to the data source.
     */
    override fun submitSearch(keyword: String, source: String) {
        searchKeyword.value = keyword
        dataSource?.search(keyword, source)
    }

    /**
     * Trims the keyword, then runs a local pass and schedules a remote one. For example, "  ann "
     * becomes "ann".
     */
    override fun search(keyword: String) {
        val normalized = keyword.trim()
        searchKeyword.value = normalized
        searchSeq++
        val seq = searchSeq
        searchDisposables.LJ()

        // An empty keyword clears the results and publishes a final, zero-cost stats result
        // without scheduling any remote work. The list state is left as it was.
        if (normalized.isEmpty()) {
            val local = emptyList<IMContact>()
            contacts = local
            lastResultCount = 0

            resultContacts.value = local
            postSearchResult(local, 0, final = true, matchCostMs = 0.0, sortCostMs = 0.0)
            return
        }

        // The index is the contact's position in the data source's list and becomes the last
        // tie-breaker in sorting.
        val localContacts = dataSource?.data() ?: emptyList()
        val candidates = ArrayList<Pair<MatchCandidate, IMContact>>()
        localContacts.forEachIndexed { index, contact ->
            contact.allMatchMetaCopy.clear()
            contact.primaryMatchMetaCopy = null
            if (!isSelectable(contact)) return@forEachIndexed

            // Contacts that are neither users nor conversations produce no candidate and can never
            // match.
            when (contact) {
                is IMUser -> {
                    // A missing alias is resolved and written back onto the contact, so later
                    // searches reuse it.
                    if (contact.alias.isNullOrEmpty()) {
                        contact.alias = ContactAliasResolver.resolve(contact).orEmpty()
                    }
                    candidates.add(
                        Pair(
                            MatchCandidate(
                                key = getContactKey(contact),
                                type = getContactType(contact),
                                index = index,
                                alias = contact.alias.takeIf { it.isNotEmpty() },
                                nickname = contact.displayName,
                                username = contact.uniqueId?.takeIf { it.isNotEmpty() } ?: contact.shortId
                            ),
                            contact
                        )
                    )
                }

                is IMConversation -> {
                    candidates.add(
                        Pair(
                            MatchCandidate(
                                key = getContactKey(contact),
                                type = getContactType(contact),
                                index = index,
                                groupName = contact.displayName
                            ),
                            contact
                        )
                    )
                }
            }
        }

        // Maps each candidate back to its contact. If two candidates compare equal, associateBy
        // keeps the later contact.
        val mapCustomer = candidates.associateBy({ it.first }, { it.second })
        val ranking = ShareMoreConfig.current().rankingBuckets
        ShareLogger.info(
            "ShareMoreContactsRepository",
            "share panel local ranking buckets count=${ranking.size}"
        )

        val keys = candidates.map { it.first }
        val searchStartNano = System.nanoTime()
        // Each field is matched with its kind number: 0 alias, 1 nickname, 2 username, 3 group
        // name. A contact whose fields all fail to match drops out through mapNotNull.
        val rankedContacts = keys.mapNotNull { candidate ->
            val scoreMetadata = LinkedHashMap<Int, MatchMeta>()
            MatchScorer.match(0, candidate.alias, normalized, ranking)?.let {
                scoreMetadata[0] = it
            }
            MatchScorer.match(1, candidate.nickname, normalized, ranking)?.let {
                scoreMetadata[1] = it
            }
            MatchScorer.match(2, candidate.username, normalized, ranking)?.let {
                scoreMetadata[2] = it
            }
            MatchScorer.match(3, candidate.groupName, normalized, ranking)?.let {
                scoreMetadata[3] = it
            }

            // The best field has the highest score, then the lowest rank, then the lowest kind.
            // For example, if alias and nickname both score 80 with equal rank, the alias (kind 0)
            // wins.
            val bestScore = scoreMetadata.values
                .sortedWith(
                    compareByDescending<MatchMeta> { it.score }
                        .thenBy { it.rank }
                        .thenBy { it.kind }
                )
                .firstOrNull()
                ?: return@mapNotNull null
            RankedContact(
                candidate,
                bestScore,
                scoreMetadata,
                bestScore.score,
                bestScore.rank
            )
        }
        val searchEndNano = System.nanoTime()

        // With no ranking buckets, score decides first. With buckets, rank decides first. Example:
        // A has score 90 and rank 2, B has score 70 and rank 1. A sorts first without buckets and
        // B sorts first with them. Equal entries keep their list order through index.
        val sortedContacts = if (ranking.isEmpty()) {
            rankedContacts.sortedWith(
                compareByDescending<RankedContact> { it.score }
                    .thenBy { it.rank }
                    .thenBy { it.candidate.index }
            )
        } else {
            rankedContacts.sortedWith(
                compareBy<RankedContact> { it.rank }
                    .thenByDescending { it.score }
                    .thenBy { it.candidate.index }
            )
        }

        // distinctBy keeps the first entry per key, so the best-placed copy of a duplicate contact
        // survives.
        val deduplicated = sortedContacts.distinctBy { it.candidate.key }

        val sortEndNano = System.nanoTime()
        // Nanoseconds are converted to milliseconds. For example, 2,500,000 ns becomes 2.5 ms.
        val timing = LocalSearchResult(
            deduplicated,
            (searchEndNano - searchStartNano) / 1_000_000.0,
            (sortEndNano - searchEndNano) / 1_000_000.0
        )

        // Writes the match details onto the contact objects themselves, giving one entry per
        // matched field kind.
        val mappedContacts = deduplicated.mapNotNull { ranked ->
            mapCustomer[ranked.candidate]?.also { customer ->
                val sourceScoresHighToLow = ranked.metas.mapValues { (_, meta) ->
                    val userType = when (customer) {
                        is IMConversation -> "group_chat"
                        is MAFIMUser -> "maf"
                        is IMUser -> when {
                            IMUser.isFriend(customer.followStatus) -> "friends"
                            customer.relationship == Relation.FOLLOWING -> "following"
                            customer.isMAF || customer.relationship == Relation.MATCHED_FRIENDS -> "maf"
                            else -> "none"
                        }
                        else -> "none"
                    }
                    val matchField = meta.matchText
                    // Turns the numeric field kind into the label used in the match detail. Any
                    // kind not listed becomes "unknown".
                    val matchWay = when (meta.kind) {
                        0 -> "alias"
                        1 -> "nickname"
                        2 -> "username"
                        3 -> "group_name"
                        4 -> "recommend_reason"
                        else -> "unknown"
                    }
                    MatchInfo2(
                        MatchDetail(
                            "local",
                            userType,
                            matchField,
                            matchWay,
                            getAffinityScore(customer)
                        ),
                        meta.kind,
                        meta.matchValue,
                        MatchReason(
                            meta.score,
                            listOf(meta.reason)
                        )
                    )
                }

                customer.allMatchMetaCopy.putAll(sourceScoresHighToLow)
                // The primary entry is the one for the best-scoring field chosen above.
                customer.primaryMatchMetaCopy = sourceScoresHighToLow[ranked.best.kind]
            }
        }

        // The count is the size of all local contacts, not of the matches. With 200 local contacts
        // and 3 matches, it is 200.
        val localCount = localContacts.size
        val matchCostMs = timing.matchCostMs
        val sortCostMs = timing.sortCostMs
        contacts = mappedContacts
        lastResultCount = localCount
        lastMatchCostMs = matchCostMs
        lastSortCostMs = sortCostMs

        // No local match leaves the list in SEARCH_LOADING while the remote lookup is pending. Any
        // match shows the list as LOADED at once.
        if (mappedContacts.isEmpty()) {
            state.value = ContactListState.SEARCH_LOADING
        } else {
            state.value = ContactListState.LOADED
        }

        resultContacts.value = mappedContacts
        // Marked as not final because remote results may still follow.
        postSearchResult(
            contacts = mappedContacts,
            localCandidateCount = localCount,
            final = false,
            matchCostMs = matchCostMs,
            sortCostMs = sortCostMs
        )

        // Remote search runs after a debounce; stale results are dropped by comparing the search sequence
        val scene = ShareMoreConfig.current().scene
        val uid = AccountUtil.currentUid()
        val configuredDebounceMs = ShareMoreConfig.current().remoteSearchDebounceMs
        // A configured value of zero or less falls back to the default debounce.
        val debounceMs = (if (configuredDebounceMs > 0) configuredDebounceMs
            else ShareMoreConfig.DEFAULT.remoteSearchDebounceMs).toLong()
        val disposable = _02um.LJLJLJ(
            debounceMs,
            TimeUnit.MILLISECONDS,
            _03OW.LIZ()
        )
            .LJJJI(RemoteSearchFunction(scene, uid, normalized, debounceMs), false)
            .LJLI(_03OW.LIZ())
            .LJJJLIIL {
                // Sets LOADED only if the user has not typed a different keyword since this search
                // started.
                if (normalized == searchKeyword.value) {
                    state.value = ContactListState.LOADED
                }
            }
            .LJJZ(
                { remoteContacts ->
                    if (seq == searchSeq) {
                        // Remote contacts are appended after the local matches and are not ranked
                        // against them.
                        onSearchResult(contacts + remoteContacts, normalized, lastResultCount, lastMatchCostMs, lastSortCostMs)
                    }
                },
                {
                    if (seq == searchSeq) {
                        // On remote failure, the local matches are still published as the search
                        // result.
                        onSearchResult(contacts, normalized, lastResultCount, lastMatchCostMs, lastSortCostMs)
                    }
                }
            )

        searchDisposables.LIZJ(disposable)
    }

    /**
     * An empty keyword clears the results here instead of asking the data source. The stats result
     * is only sent when the stats setting is on.
     */
    override fun updateKeyword(keyword: String) {
        searchKeyword.value = keyword
        if (keyword.isEmpty()) {
            val emptyContacts = emptyList<IMContact>()
            resultContacts.value = emptyContacts
            if (SearchResultStatsSetting.isEnabled()) {
                searchResultLiveData.value = ContactSearchResult(emptyContacts, 0, true, 0.0, 0.0)
            }
        } else {
            dataSource?.updateKeyword(keyword)
        }
    }

    /**
     * Cached data is reused when present. Otherwise a load is started, and its result is expected
     * through onLoadSuccess or onLoadError.
     */
    override fun refresh() {
        state.value = ContactListState.LOADING
        val localData = dataSource?.data() ?: ArrayList()
        if (localData.isNotEmpty()) {
            // Clears match data left from earlier searches before the list is shown again.
            localData.forEach { it.allMatchMetaCopy.clear() }
            // A null data source counts as having no more pages.
            onLoadSuccess(localData, dataSource?.hasMore() == true)
        } else {
            dataSource?.load()
        }
    }

    override fun onCleared() {
        searchDisposables.dispose()

        dataSource?.cancel()
        dataSource?.release()
    }

    override fun onPrepare() {
        // do nothing
    }

    override fun onPartialLoad(data: List<IMContact>, fetchCount: Boolean) {
        // do nothing
    }

    /**
     * Splits contacts into sections by type, de-duplicates each section and marks its first entry,
     * then publishes them in a fixed order.
     */
    override fun onLoadSuccess(data: List<IMContact>, hasMore: Boolean) {
        val owners = ArrayList<IMContact>()
        val bots = ArrayList<IMContact>()
        val teams = ArrayList<IMContact>()
        val serviceAccounts = ArrayList<IMContact>()

        val size = data.size
        for (i in 0 until size) {
            // Users with share status 2 are logged and left out of every section.
            if (data[i] is IMUser && (data[i] as IMUser).shareStatus == 2) {
                ShareLogger.info(
                    "share_more_contacts_filter_forbid_send", "nickname: " + (data[i] as BaseContact).displayName
                )
                continue
            }
            val contact = data[i]
            when (contact.type) {
                0, 3 -> {
                    teams.add(data[i])
                }
                1, 2 -> {
                    bots.add(data[i])
                }
                16, 17 -> {
                    owners.add(data[i])
                }
                // Types 5 and 6 are kept only in share scene 5 and dropped otherwise.
                5, 6 -> {
                    if (shareScene == 5) {
                        serviceAccounts.add(data[i])
                    }
                }
                else -> ShareLogger.info("share_more_contacts_de_duplicate", "nickname: " + (data[i] as BaseContact).displayName)
            }
        }

        // The first entry of each section is marked by convertWithAlias, after de-duplication, so
        // the marked entry is the one that is kept.
        val ownersList = owners.distinctBy { ContactIdentity.of(it) }
            .let { convertWithAlias(it) { contact -> contact.isSectionStart = true } }
        val botsList = bots.distinctBy { ContactIdentity.of(it) }
            .let { convertWithAlias(it) { contact -> contact.isSectionStart = true } }
        val teamsList = teams.distinctBy { ContactIdentity.of(it) }
            .let { convertWithAlias(it) { contact -> contact.isSectionStart = true } }
        val serviceAccountsList = serviceAccounts.distinctBy { ContactIdentity.of(it) }
            .let { convertWithAlias(it) { contact -> contact.isSectionStart = true } }

        // Section order is service accounts, then bots, then teams, then owners. An empty section
        // adds nothing.
        var sortedList = serviceAccountsList + botsList + teamsList + ownersList

        // When any of these switches is on, every user's alias is resolved again, replacing the
        // alias already stored.
        if (ShareAliasExperiment.isEnabled() || ContactRemarkExperiment.isEnabled() || ShareMoreConfig.isEnabled()) {
            sortedList = sortedList.onEach { contact ->
                if (contact is IMUser) {
                    contact.alias = ContactAliasResolver.resolve(contact).orEmpty()
                }
            }
        }

        ShareLogger.info("ShareMoreContactsRepository", "onLoadSuccess: ${sortedList.size}, $hasMore")

        state.value = ContactListState.LOADED
        loadedContacts.value = sortedList

        // The raw input is saved, including contacts that were dropped or de-duplicated above. The
        // save starts only after the LiveData already holds the sorted list.
        CoroutineScope(_03Sq.LIZJ).launch {
            ContactCache.save(data)
        }
    }

    override fun onLoadError(error: Throwable) {
        ShareLogger.info("ShareMoreContactsRepository", "onLoadError: ${error.message}")
        // The contact list already shown is kept; only the state changes.
        state.value = ContactListState.ERROR
    }

    override fun onSearchResult(
        contacts: List<IMContact>,
        keyword: String,
        localCandidateCount: Int?,
        costMs: Double?,
        remoteCostMs: Double?
    ) {
        val filtered = if (config.excludeSelf) {
            contacts.filter { it is IMUser && it.uid != AccountUtil.currentUid() }
        } else {
            contacts
        }
        // The filtered list replaces the current results, whether it came from the local or the
        // remote path.
        resultContacts.value = filtered
        if (SearchResultStatsSetting.isEnabled()) {
            // A result is final only if its keyword is still the current one. A late result for
            // "ann" that arrives after "anna" was typed is marked not final.
            val isFinal = keyword == searchKeyword.value
            searchResultLiveData.value = ContactSearchResult(filtered, localCandidateCount, isFinal, costMs, remoteCostMs)
        }
    }

    /**
     * Replaces the visible results without updating search stats or the list state.
     */
    override fun onRemoteSearchResult(keyword: String, contacts: List<IMContact>) {
        val filtered = if (config.excludeSelf) {
            contacts.filter { it is IMUser && it.uid != AccountUtil.currentUid() }
        } else {
            contacts
        }
        resultContacts.value = filtered
    }

    override fun onSearchError(error: Throwable) {
        // Posts an empty list to the loaded contacts rather than to the search results.
        loadedContacts.postValue(ArrayList())
        ShareLogger.error("ShareMoreContactsRepository", "onSearchError", error)
    }

    override fun onRemoteError(error: Throwable) {
        // do nothing
    }

    /**
     * On the main thread the results are set at once. From any other thread, the update goes
     * through the main-looper handler.
     */
    fun postContacts(list: List<IMContact>) {
        val task = Runnable { resultContacts.value = list }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
            return
        }
        MainThreadPoster.post(mainHandler, task)
    }

    fun postSearchResult(
        contacts: List<IMContact>,
        localCandidateCount: Int?,
        final: Boolean,
        matchCostMs: Double?,
        sortCostMs: Double?
    ) {
        // Nothing is published unless search-result stats are enabled.
        if (!SearchResultStatsSetting.isEnabled()) return
        val payload = ContactSearchResult(contacts, localCandidateCount, final, matchCostMs, sortCostMs)
        // LiveData's setValue must run on the main thread, so other threads use postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            searchResultLiveData.value = payload
        } else {
            searchResultLiveData.postValue(payload)
        }
    }

    /**
     * Returns 0 for a non-user, a user without a uid, a missing service or map, or a uid with no
     * entry. Otherwise the stored score is converted to an Int.
     */
    fun getAffinityScore(contact: IMContact?): Int {
        val user = contact as? IMUser ?: return 0
        val uid = user.uid ?: return 0
        val scores = socialAffinityService?.getAffinityMap("share_more") ?: return 0
        return scores[uid]?.score?.toInt() ?: 0
    }

    /**
     * Non-users are always selectable. A user is rejected if it is the current account while self
     * is excluded, fails the filter, is blocked, or has a follow status outside its allowed list.
     */
    fun isSelectable(contact: IMContact): Boolean {
        if (contact is IMUser) {
            if (config.excludeSelf && contact.uid == AccountUtil.currentUid()) {
                return false
            }
            if (!contactFilter.accept(contact)) {
                return false
            }
            if (contact.isBlocked) {
                return false
            }
            val canMessageFollowStatusList = contact.canMessageFollowStatusList
            // A null or empty list of allowed follow statuses places no limit on messaging.
            if (!canMessageFollowStatusList.isNullOrEmpty() &&
                !canMessageFollowStatusList.contains(contact.followStatus)
            ) {
                return false
            }
        }
        return true
    }

    companion object {

        // Applies the converter to the first contact only; a user is cloned before it is changed
        @JvmStatic
        fun convertWithAlias(
            data: List<IMContact>,
            converter: (IMContact) -> Unit
        ): List<IMContact> {
            val first = data.firstOrNull()
            return if (first == null) {
                // An empty list is returned as it is.
                data
            } else if (first is IMUser) {
                val firstUser = first.clone_2()
                converter(firstUser)
                // Builds a new list whose head is the changed user, followed by the untouched
                // rest.
                listOf(firstUser) + data.drop(1)
            } else {
                // A non-user head is changed in place, and the same list instance is returned.
                converter(first)
                data
            }
        }

        /**
         * MAFIMUser is checked first, so it is type 0 whatever its follow status. Other users are
         * type 0 when the follow status is 2 or isMAF is set, and type 2 otherwise. Conversations
         * are type 1, and any other contact is type 3.
         */
        @JvmStatic
        fun getContactType(contact: IMContact): Int {
            return when (contact) {
                is MAFIMUser -> 0
                is IMUser -> if (contact.followStatus == 2 || contact.isMAF) 0 else 2
                is IMConversation -> 1
                else -> 3
            }
        }

        /**
         * A user's key is its uid and a conversation's key is its conversationId, so one user
         * found twice collapses into one search result.
         */
        @JvmStatic
        fun getContactKey(contact: IMContact): String {
            val key = when (contact) {
                is IMUser -> contact.uid
                is IMConversation -> contact.conversationId
                else -> ContactIdentity.of(contact)
            }
            // A null or empty key falls back to the class name and display name. A conversation
            // with an empty id named "Team" gets its class name followed by ":Team".
            return key?.takeIf { it.isNotEmpty() }
                ?: "${contact.javaClass.name}:${contact.displayName.orEmpty()}"
        }
    }
}
