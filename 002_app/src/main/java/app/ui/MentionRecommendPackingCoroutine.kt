/*
 * Builds the mention recommendation list for the view model. It reads the recent and followed IM
 * contacts and reports their counts. It then starts the recent-contacts fetch and the cached block
 * check as two concurrent coroutines in the given scope. After both finish, it stores the blocked
 * uids in list state, reports the elapsed cost and the cache hit, and filters the contacts into
 * list items.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse
import com.ss.android.ugc.aweme.model.MentionRecentContactResponse

internal suspend fun MentionListViewModel.packMentionRecommendUsersWithCache(
    scope: CoroutineScope,
    startTimeMillis: Long,
): List<Item<*>> {
    TraceLogger.begin("MentionListViewModel@ff55.packMentionRecommendUsersWithCache\$2")
    val currentTimeMillis = startTimeMillis
    val recentContacts =
        IMProxy.service().imUserService.recentContacts()
    val followContacts =
        IMProxy.service().imUserService.followContacts()
    val recentUids = recentContacts.mapNotNull { it.uid }
    val followUids = followContacts.mapNotNull { it.uid }
    val candidateCount = (recentUids + followUids).distinct().size
    // The mention type falls back to 0 when there is no avatar view, no keyword, or the parse
    // returns null.
    val mention_type = avatarView?.keyword?.let { MentionListViewModel.parseMentionType(it) } ?: 0L
    MentionRecommendReporter.reportCounts(
        recentCount = recentUids.size,
        followCount = followUids.size,
        candidateCount = candidateCount,
        mentionType = mention_type,
    )
    val recentDeferred = CoroutineLauncher.launch<MentionRecentContactResponse?>(
        scope,
        createCoroutineExceptionHandler = null,
        coroutineName = null,
        block = RecentContactsFetcher(),
        initErrorStrategy = 3,
    )
    val recommendDeferred = CoroutineLauncher.launch<Pair<MentionGeneralCheckResponse?, Boolean>>(
        scope,
        createCoroutineExceptionHandler = null,
        coroutineName = null,
        block = RecommendUsersPacker(
            mention_type = mention_type,
            recentContacts = recentContacts,
            followContacts = followContacts,
        ),
        initErrorStrategy = 3,
    )
    // Both coroutines are launched before either is awaited, so the fetch and the check run at the
    // same time.
    val response = recentDeferred.await()
    val (generalCheckResponse, cacheHit) = recommendDeferred.await()
    MentionRecommendReporter.reportCandidates(
        recentContacts = recentContacts,
        followContacts = followContacts,
        response = generalCheckResponse,
        mentionType = mention_type,
    )
    // A user counts as blocked if any of its entries has a nonzero block type.
    val blockedUsers = generalCheckResponse
        ?.blockResults
        .orEmpty()
        .filter { item -> item.userBlockedResults.any { it.blockType != 0L } }
    // LinkedHashSet keeps the order of the response and drops repeated uids.
    this.listState().blockedUids = blockedUsers.mapTo(LinkedHashSet<String>()) { it.uid }
    // The cost is measured from the startTimeMillis passed in, not from the start of this
    // function.
    val total = System.currentTimeMillis() - currentTimeMillis
    MentionRecommendReporter.reportCost(
        costMs = total,
        mentionType = mention_type,
        cacheHit = cacheHit,
    )
    val res = MentionUserFilter.filterUsers(response, recentContacts, followContacts)
    TraceLogger.end("MentionListViewModel@ff55.packMentionRecommendUsersWithCache\$2")
    return res
}
