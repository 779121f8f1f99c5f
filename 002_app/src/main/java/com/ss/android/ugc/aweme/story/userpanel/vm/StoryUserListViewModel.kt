/*
 * Supplies the paged user list for a mention picker. With an empty keyword it loads recommended
 * users, or IM contacts in DM mode. With a keyword it searches users through a pluggable
 * mix-search service when that service reports itself available, and otherwise through a plain
 * search request. onRefresh and onLoadMore are the entry points and choose the path from keyword,
 * mentionSourceType and dmAvailable. Each path returns a result with or without a next paging
 * state, an empty result, or a Failure wrapping the caught exception. A refreshed recommendation
 * query fills blockedUids, which later marks items as blocked, and recommendation and contact
 * batches add their preselected uids to selectedUids.
 */
package com.ss.android.ugc.aweme.story.userpanel.vm

import app.ui.CoroutineScopeFactory
import app.ui.DmItem
import app.ui.ExperimentManager3
import app.ui.FeatureFlags52
import app.ui.FollowStatusHelper2
import app.ui.Failure
import app.ui.InternalShareServiceFactory
import app.ui.ListItem2
import app.ui.ListState3
import app.ui.MediaState3
import app.ui.MentionMixSearchRefreshCoroutine
import app.ui.MentionPagingState
import app.ui.MentionRequestFactory
import app.ui.MentionResultMapper
import app.ui.MentionSearchRequest
import app.ui.ResharePolicy
import app.ui.ResultFactory2
import app.ui.SearchUserServiceHolder
import app.ui.SuccessResult2
import app.ui.ViewState

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.model.MentionQueryPaginationParam
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * The state is expected to be a MediaState3 throughout: defaultState creates one, and newState and
 * onRefresh cast to it, so any other ViewState would throw ClassCastException.
 */
class StoryUserListViewModel : AssemListViewModel<ViewState, ListItem2, MentionPagingState>() {


    companion object {
        /**
         * Keyword search used when the mix-search service is missing or unavailable. A successful
         * response gives a next-page result with every recommendation pair zeroed, a non-success
         * response gives an empty result, and any exception becomes a Failure.
         */
        @JvmStatic
        fun searchUsers(
            keyword: String, isRefresh: Boolean, currentItems: List<ListItem2>?
        ): ResultFactory2<MentionPagingState> {
            // On load more, users already in the list are excluded from the suggestion query
            val excludeUids = if (isRefresh) null else {
                // Only DmItem entries contribute uids, and a null list gives an empty exclusion
                // list rather than null.
                currentItems.orEmpty()
                    .filterIsInstance<DmItem>()
                    .map { it.user.uid }
            }
            // dmList is 1 only while compliance restricted mode is on; otherwise it stays null.
            val request = MentionSearchRequest(
                scene = 11L,
                keyword = keyword,
                source = "at_user",
                excludedUids = excludeUids,
                dmList = if (ComplianceServiceProvider.getService().isRestrictedMode()) 1 else null
            )
            return try {
                val response = SearchUserServiceHolder.service.value.searchUsers(request)
                val items = MentionResultMapper.mapSearchUsers(keyword, response)
                if (response.isSuccess()) {
                    // All four pairs are 0L to false here, and recommendDm keeps its default.
                    ResultFactory2.withNextPage(
                        data = items,
                        pagingState = MentionPagingState(
                            recommendFriends = 0L to false,
                            recommendFollowing = 0L to false,
                            recommendRecent = 0L to false,
                            recommendSorted = 0L to false
                        )
                    )
                } else {
                    ResultFactory2.empty()
                }
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    @JvmField
    var mixSearchService: IMentionMixSearchService? = null
    /**
     * Read once at construction: a negative value selects the lazy delegate, and any other value
     * uses the public mixSearchService field as a cache.
     */
    val mixSearchFlag: Int = FeatureFlags52.value
    val mixSearchServiceLazy: Lazy<IMentionMixSearchService?>? = if (mixSearchFlag < 0) lazy {
        pluggableSpi(IMentionMixSearchService::class.java)
    } else null

    /**
     * In the field branch a null lookup is not stored, so the next call retries. The lazy branch
     * keeps whatever its first lookup returned, null included.
     */
    fun getMixSearchService(): IMentionMixSearchService? {
        return if (mixSearchFlag < 0) {
            // The !! holds because the lazy is built exactly when mixSearchFlag is negative, and
            // the flag is a val.
            mixSearchServiceLazy!!.value
        } else {
            var service = mixSearchService
            if (service == null) {
                service = pluggableSpi(IMentionMixSearchService::class.java)
                mixSearchService = service
            }
            service
        }
    }

    /**
     * A non-null conversationId switches recommendation requests from scene 0L to scene 11L.
     */
    var conversationId: String? = null
    var mentionSource: String? = null
    var publishEditModel: VideoPublishEditModel? = null

    var completionCallback: (() -> Unit)? = null
    /**
     * When mentionSourceType is "dm" and this is true, an empty-keyword refresh loads IM contacts
     * and an empty-keyword load-more returns nothing.
     */
    var dmAvailable: Boolean = false
    /**
     * Set false at the start of an empty-keyword refresh and true once that refresh ends without a
     * Failure.
     */
    var initialLoadDone: Boolean = false

    /**
     * Reset together with pageIndex and nextOffset on each empty-keyword refresh.
     */
    var lastCursor: Long? = null

    var pageIndex: Int = 0
    var nextOffset: Int = 0

    var searchHint: String = ""
    var lastKeyword: String = ""
    /**
     * Empty means recommendation or contact mode, and any other value means search mode. It is
     * copied into each DmItem built by toMentionItems and buildMentionItems.
     */
    var keyword = ""
    var mentionSourceType: String = "mention"

    /**
     * Passed to MentionResultMapper when recommendation responses are mapped.
     */
    var cachedUsers: List<User> = emptyList()

    /**
     * Replaced only by refreshing recommendation queries; load-more pages and searches read the
     * last refreshed set.
     */
    var blockedUids: Set<String> = emptySet()

    /**
     * Grows through collectSelectedUids, and being a set it ignores repeated uids.
     */
    val selectedUids: MutableSet<String> = mutableSetOf()
    var extraParams: String = ""
    var userSource: ResharePolicy = ResharePolicy.UNKNOWN

    override fun defaultState(): ViewState = MediaState3(0)

    /**
     * Only listState changes; every other field of the MediaState3 is copied.
     */
    override fun newState(listState: ListState3) {
        setState { (this as MediaState3).copy(listState = listState) }
    }

    /**
     * Non-DmItem entries become null and fail the isSelected == true test, so only selected
     * DmItems count. A null uid adds an empty string.
     */
    fun collectSelectedUids(newItems: List<ListItem2>) {
        val selectedUids = newItems
            .map { it as? DmItem }
            .filter { it?.isSelected == true }
            .map { it?.user?.uid.orEmpty() }
        this.selectedUids.addAll(selectedUids)
    }

    override fun onCleared() {
        super.onCleared()

        getMixSearchService()?.release()
    }

    override suspend fun onLoadMore(params: Any?): Any {
        // params is the paging state returned with the previous page, or null when none was
        // attached.
        val pagingState = params as MentionPagingState?
        if (keyword.isEmpty()) {
            // Contacts come back as a single page, so in DM mode there is nothing further to load.
            if (mentionSourceType == "dm" && dmAvailable) {
                return ResultFactory2.empty()
            }
            return queryRecommendations(false, pagingState)
        }
        // In search mode the mix service is used only when it exists and isAvailable is true;
        // otherwise the plain search excludes uids already in the list.
        val service = getMixSearchService()
        return if (service != null && service.isAvailable()) {
            searchMixUsers()
        } else {
            Companion.searchUsers(keyword, false, listGetAll())
        }
    }

    override suspend fun onRefresh(): Any {
        setState { (this as MediaState3).copy(isRefreshing = true) }
        if (keyword.isNotEmpty()) {
            val service = getMixSearchService()
            return if (service != null && service.isAvailable()) {
                // The list is emptied before the remote refresh, so a later searchMixUsers
                // excludes only what this search added.
                listClear()
                searchMentionRemote()
            } else {
                Companion.searchUsers(keyword, true, listGetAll())
            }
        }
        // With an empty keyword, the paging counters and the mapper's shared dedupSet are reset
        // before the first page is requested again.
        initialLoadDone = false
        lastCursor = null
        pageIndex = 0
        nextOffset = 0
        MentionResultMapper.dedupSet.clear()
        val result = if (mentionSourceType == "dm" && dmAvailable) {
            fetchImContacts()
        } else {
            queryRecommendations(true, null)
        }
        // Only a Failure leaves initialLoadDone false; an empty result still counts as done.
        if (result !is Failure<*>) {
            initialLoadDone = true
        }
        return result
    }

    /**
     * Listed users are excluded twice: their uids go to the service, and the returned users are
     * filtered again against a hash set. For example, listed uids [a, b] and returned [b, c] leave
     * only c.
     */
    suspend fun searchMixUsers(): ResultFactory2<MentionPagingState> {
        val service = getMixSearchService()
            ?: return Failure(Exception("Mix search service unavailable"))
        return try {
            val existingItems = listGetAll().orEmpty()
            val existingUids = existingItems
                .filterIsInstance<DmItem>()
                .map { it.user.uid }
            val existingUidSet = existingUids.toHashSet()

            val result = service.searchUsersExcluding(
                scene = 11L,
                keyword = keyword,
                source = "at_user",
                excludedUids = existingUids
            )
            val uniqueUsers = result.users.filter { it.uid !in existingUidSet }
            // Every result is tagged "SuG", and the service's hasMore decides whether a zeroed
            // next-page state is attached.
            wrapResult(toMentionItems("SuG", uniqueUsers), result.hasMore)
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Runs MentionMixSearchRefreshCoroutine with the service and this view model, then casts its
     * result. A non-ResultFactory2 result throws ClassCastException, which is caught and becomes a
     * Failure.
     */
    suspend fun searchMentionRemote(): ResultFactory2<MentionPagingState> {
        val service = getMixSearchService()
            ?: return Failure(Exception("Mix search service unavailable"))
        return try {
            CoroutineScopeFactory.runScoped(
                MentionMixSearchRefreshCoroutine(service, this, null)
            ) as ResultFactory2<MentionPagingState>
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Falls back to recommendations when no contacts load and also when none of them is an IMUser;
     * non-IMUser contacts are dropped.
     */
    suspend fun fetchImContacts(): ResultFactory2<MentionPagingState> {
        return try {
            val contacts = InternalShareServiceFactory.get()
                .getContactService()
                .loadContacts() as List<IMContact>
            if (contacts.isEmpty()) {
                queryRecommendations(isRefresh = true, pagingState = null)
            } else {
                val mapped = contacts.mapNotNull { contact ->
                    (contact as? IMUser)?.let { imUser ->
                        DmItem(
                            user = FollowStatusHelper2.toUser(imUser)
                        )
                    }
                }
                if (mapped.isEmpty()) {
                    queryRecommendations(isRefresh = true, pagingState = null)
                } else {
                    collectSelectedUids(mapped)
                    // No paging state is attached, which ends paging after this page.
                    SuccessResult2(data = mapped)
                }
            }
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * A refresh, or a load-more without paging state, asks only for the sorted list from its
     * start. Otherwise each of the five sources resumes from its stored pair.
     */
    fun queryRecommendations(
        isRefresh: Boolean,
        pagingState: MentionPagingState?
    ): ResultFactory2<MentionPagingState> {
        val request = if (isRefresh || pagingState == null) {
            MentionRequestFactory.create(
                scene = if (conversationId != null) 11L else 0L,
                sortedParams = MentionQueryPaginationParam(true, 0L),
                conversationId = conversationId
            ) ?: return Failure(
                Exception("Failed to create mention recommendation request")
            )
        } else {
            // Each stored pair holds a Long then a Boolean, and the param takes them in reverse
            // order, Boolean first, matching the (true, 0L) of the first page.
            MentionRequestFactory.create(
                scene = if (conversationId != null) 11L else 0L,
                friendParams = MentionQueryPaginationParam(
                    pagingState.recommendFriends.second,
                    pagingState.recommendFriends.first
                ),
                followingParams = MentionQueryPaginationParam(
                    pagingState.recommendFollowing.second,
                    pagingState.recommendFollowing.first
                ),
                recentParams = MentionQueryPaginationParam(
                    pagingState.recommendRecent.second,
                    pagingState.recommendRecent.first
                ),
                sortedParams = MentionQueryPaginationParam(
                    pagingState.recommendSorted.second,
                    pagingState.recommendSorted.first
                ),
                dmParams = MentionQueryPaginationParam(
                    pagingState.recommendDm.second,
                    pagingState.recommendDm.first
                ),
                conversationId = conversationId
            ) ?: return Failure(
                Exception("Create mention recommend request failed")
            )
        }
        return try {
            val response = ExperimentManager3.api.queryMentionRecommend(request)
            if (isRefresh) {
                // A blockType of 0 counts as not blocked: a uid is blocked when any of its results
                // has another type, so types [0, 2] block it and [0] does not.
                blockedUids = response.blockResults
                    .filter { result ->
                        result.userBlockedResults.any { it.blockType != 0L }
                    }
                    .map { it.uid }
                    .toSet()
            }
            val items = MentionResultMapper.mapRecommendUsers(response, cachedUsers)
            // Selected recommendations are recorded before the page is returned, whether or not
            // more pages follow.
            collectSelectedUids(items)

            // Only four lists decide hasMore; the DM list's hasMore is not read, although
            // load-more still sends recommendDm back.
            val hasMore = response.friendUserList?.hasMore == true ||
                response.followingUserList?.hasMore == true ||
                response.recentUserList?.hasMore == true ||
                response.sortedUserList?.hasMore == true
            // Without more, no paging state is attached, which ends load-more for this list.
            if (!hasMore) {
                SuccessResult2(data = items)
            } else {
                ResultFactory2.withNextPage(
                    data = items,
                    pagingState = MentionResultMapper.buildPagingState(response)
                )
            }
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * reachable true attaches a zeroed paging state so the list asks for another page, and false
     * ends paging.
     */
    fun wrapResult(
        items: List<DmItem>,
        reachable: Boolean
    ): ResultFactory2<MentionPagingState> {
        return if (reachable) {
            ResultFactory2.withNextPage(
                data = items,
                pagingState = MentionPagingState(
                    recommendFriends = 0L to false,
                    recommendFollowing = 0L to false,
                    recommendRecent = 0L to false,
                    recommendSorted = 0L to false
                )
            )
        } else {
            SuccessResult2(data = items)
        }
    }

    /**
     * Every user gets the same source tag, and the blocked flags come from the last refreshed
     * blockedUids.
     */
    fun toMentionItems(
        source: String,
        users: List<User>
    ): List<DmItem> = users.map { user ->
        DmItem(
            user = user,
            keyword = keyword,
            isBlocked = user.uid in blockedUids,
            searchSource = source
        )
    }

    /**
     * The selectedUids parameter shadows the field of the same name, so the caller's set is used,
     * not the accumulated one.
     */
    fun buildMentionItems(
        users: List<User>,
        selectedUids: Set<String>,
        mentionUids: Set<String>?
    ): List<DmItem> {
        val mapped = users.map { user ->
            DmItem(
                user = user,
                keyword = keyword,
                isBlocked = user.uid in blockedUids,
                searchSource = when {
                    // Order matters: selection wins, so a uid in both sets is tagged "local". A
                    // null mentionUids tags every unselected user "relation", so only a non-null
                    // set can yield "SuG".
                    user.uid in selectedUids -> "local"
                    mentionUids == null -> "relation"
                    user.uid in mentionUids -> "relation"
                    else -> "SuG"
                }
            )
        }
        return mapped
    }
}
