/*
 * Runs the caption mention search for the current keyword page by page. onRefresh starts an
 * alias-match request and calls fetchSearchData in first-page mode; onLoadMore calls it without
 * alias data. A set of seen user ids persists across pages: it is cleared on refresh and filled
 * with each batch's uids. experimentMode decides whether that set and the alias service are held
 * lazily or cached by hand. Both paths lead to the same accessors.
 */
package com.ss.android.ugc.aweme.mention.viewmodel

import app.ui.AccountServiceHolder
import app.ui.BatchHeader
import app.ui.ErrorResponse
import app.ui.FeatureFlags52
import app.ui.FlowFlags
import app.ui.ListState3
import app.ui.ListStateSnapshot
import app.ui.MentionCandidate
import app.ui.MentionUser
import app.ui.MentionUserConverter
import app.ui.ObservableWrapper
import app.ui.PendingResult
import app.ui.RelationMapper
import app.ui.ResultFactory2
import app.ui.SearchRepository
import app.ui.SearchState
import app.ui.SearchSubject
import app.ui.StringBuilderUtils
import app.ui.SubjectFactory
import app.ui.SuccessResult2
import app.ui.SuggestHelper
import app.ui.SuggestItem
import app.ui.SuggestWordResult
import app.ui.UserService2
import app.ui.VideoCaptionMentionItem
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.ur.alias.IAliasService
import java.util.LinkedHashSet

class VideoCaptionMentionSearchViewModel : AssemListViewModel() {

    val experimentMode = FeatureFlags52.mode
    var keyword = ""
    var cursor: BatchHeader? = null
    /**
     * Exists only when experimentMode is negative; in that case getSeenIds reads from here, and
     * otherwise it uses seenUids.
     */
    val lazySeenIds: Lazy<MutableSet<String>>? = if (experimentMode < 0) lazy { LinkedHashSet<String>() } else null
    var seenUids: MutableSet<String>? = null
    var cachedAliasService: IAliasService? = null
    val lazyAliasService: Lazy<IAliasService>? = if (experimentMode < 0) lazy {
        ServiceManager.get().getService(IAliasService::class.java)
    } else null

    override fun defaultState(): ListState3 {
        return SearchState(0)
    }

    override fun newState(listState: ListStateSnapshot) {
        setState { state -> state.copy(listState = listState) }
    }

    override suspend fun onLoadMore(ctx: Boolean): ResultFactory2<Boolean> {
        return fetchSearchData(false, null)
    }

    /**
     * When ctx is true (the first page), it clears the seen ids and searches with a fresh empty
     * set. When FlowFlags is on, relation candidates are merged in, on the first page only. When
     * it is off, any alias matches are merged in. Afterwards, missing highlight positions are
     * filled in, the uids are recorded and the cursor is stored.
     */
    suspend fun fetchSearchData(ctx: Boolean, aliasData: PendingResult<List<SuggestItem>>?): ResultFactory2<Boolean> {
        return try {
            val searchResult = if (ctx) {
                getSeenIds().clear()
                SearchRepository.search(keyword, LinkedHashSet())
            } else {
                SearchRepository.search(keyword, getSeenIds())
            }
            // When the flag is on, aliasData is never awaited, and only relation candidates take
            // part.
            val batch = if (FlowFlags.flag.value as Boolean) {
                val candidateJob = if (ctx) {
                    val subject = queryRelations()
                    // A null subject, meaning no profile service, and a null result both fall back
                    // to an empty list.
                    val resultList = subject?.await() as List<MentionCandidate>?
                    resultList ?: emptyList()
                } else {
                    emptyList()
                }
                val mentionUsers = candidateJob.map { candidate ->
                    val mentionUser = MentionUserConverter.fromUser(candidate.user)
                    // A flag of 0 is treated as following.
                    val isFollowing = candidate.flag == 0L
                    val query = candidate.keyword
                    val displayName = resolveDisplayName(mentionUser)
                    val positions = SuggestHelper.buildSubPositions(displayName, keyword)
                    mentionUser.extraInfo = SuggestWordResult(
                        isFollowing = isFollowing,
                        subPositions = positions,
                        sugId = query,
                        sugType = "relation",
                    )
                    mentionUser
                }
                val sugList = searchResult.sugList
                SuggestHelper.prepare(sugList)
                SuggestHelper.buildBatch(keyword, searchResult, mentionUsers)
            } else {
                val aliasMatches = aliasData?.await()
                // Logs only when an alias request was given, and reports size 0 if it returned
                // null.
                if (aliasData != null) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("VideoCaptionMentionSearchViewModel fetchSearchData get alias match response has size ")
                            .append(aliasMatches?.size ?: 0)
                    )
                }
                // This is null on load-more, because aliasData is null there, so later pages carry
                // no alias users.
                val aliasMentionUsers = if (aliasMatches != null) {
                    aliasMatches.map { suggestItem ->
                        val mentionUser = MentionUserConverter.fromUser(suggestItem.user)
                        val isFollowing = suggestItem.flag == 0L
                        val query = suggestItem.keyword
                        mentionUser.extraInfo = SuggestWordResult(isFollowing = isFollowing, sugId = query)
                        mentionUser
                    }
                } else null
                val sugList = searchResult.sugList
                SuggestHelper.prepare(sugList)
                SuggestHelper.buildBatch(keyword, searchResult, aliasMentionUsers)
            }
            // Users with empty or missing subPositions get them computed from their resolved
            // display name against the keyword; users with no extraInfo are skipped.
            batch.users.forEach { user ->
                val extraInfo = user.extraInfo
                val positions = extraInfo?.subPositions
                if (positions.isNullOrEmpty()) {
                    val extraInfo = user.extraInfo
                    if (extraInfo != null) {
                        val displayName = resolveDisplayName(user)
                        user.extraInfo = SuggestWordResult.copyWithSubPositions(extraInfo, SuggestHelper.buildSubPositions(displayName, keyword))
                    }
                }
            }
            val userIds = batch.users.map { it.uid }
            // The next load-more passes these ids to the search, since the set keeps growing until
            // the next refresh.
            getSeenIds().addAll(userIds)
            cursor = batch.header
            // Only a response that reports more data produces a result marked hasMore.
            if (searchResult.hasMore()) {
                ResultFactory2.build(hasMore = true, items = wrapItems(batch.users))
            } else {
                SuccessResult2(wrapItems(batch.users))
            }
        } catch (e: Exception) {
            ErrorResponse(e)
        }
    }

    override suspend fun onRefresh(): ResultFactory2<Boolean> {
        // In both branches the alias service is looked up at most once: through the lazy value, or
        // through the cachedAliasService field.
        val aliasService = if (experimentMode < 0) {
            lazyAliasService!!.value
        } else {
            cachedAliasService ?: ServiceManager.get().getService(IAliasService::class.java).also { cachedAliasService = it }
        }
        // The request is started here but awaited inside fetchSearchData.
        val aliasDeferred = aliasService.fetchAliasMatches(6L, 0L, keyword)
        return fetchSearchData(true, aliasDeferred)
    }

    /**
     * Returns null when no profile service is available. Otherwise it subscribes right away and
     * completes the subject with the mapped response, or completes it exceptionally with the
     * error, so callers can await it.
     */
    fun queryRelations(): SearchSubject? {
        val profileService = pluggableSpi(IProfileService::class.java)
        val relationObservable = profileService?.queryRelationSearchList(3, (AccountServiceHolder.get() as UserService2).curUserId, keyword, 6)
        return relationObservable?.map(RelationMapper.instance)?.let { observable ->
            val subject = SubjectFactory.create()
            ObservableWrapper(observable).subscribe(
                { response -> subject.complete(response) },
                { error -> subject.completeExceptionally(error) },
            )
            subject
        }
    }

    /**
     * Returns the same set on every call within a mode, creating it on first use.
     */
    fun getSeenIds(): MutableSet<String> {
        return if (experimentMode < 0) {
            lazySeenIds!!.value
        } else {
            seenUids ?: LinkedHashSet<String>().also { seenUids = it }
        }
    }

    /**
     * Prefers the suggestion's sugId, then the user's nickname, and finally an empty string.
     */
    fun resolveDisplayName(user: MentionUser): String {
        return user.extraInfo?.sugId ?: (MentionUserConverter.toUser(user).nickname ?: "")
    }

    fun wrapItems(users: List<MentionUser>): List<VideoCaptionMentionItem> {
        return users.map { VideoCaptionMentionItem(it) }
    }
}
