/*
 * Runs a two-stage group member search and emits UI states to the collector. A blank keyword emits
 * one LOCAL state carrying only the keyword. Otherwise local candidates are filtered, deduplicated
 * by uid and emitted ranked as the LOCAL stage. Then, only when relation or suggestion search is
 * requested, it waits the configured delay, runs the remote searches inside a coroutine scope, and
 * emits a FINAL stage ranking local plus remote items.
 */
package app.ui

import X.GroupItemSource
import X.GroupMatchInfoFactory
import X.GroupMatchType
import X.GroupMixSearchEngine
import X.GroupMixSearchRequest
import X.GroupSearchItem
import X.GroupSearchResultUtil
import X.GroupSearchStage
import X.GroupSearchUiState
import X.SearchResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Lambda for GroupMixSearchEngine.search */
internal suspend fun searchGroupMix(
    engine: GroupMixSearchEngine,
    params: GroupMixSearchRequest,
    collector: FlowCollector<GroupSearchUiState>
) {
    // The trimmed keyword is the id in every emitted state, so a keyword of only spaces counts as
    // empty.
    val mixSearchId = params.keyword.trim()

    if (mixSearchId.isEmpty()) {
        collector.emit(GroupSearchUiState(GroupSearchStage.LOCAL, mixSearchId))
        return
    }

    val remote: SearchResponse? = engine.runLocalSearch { engine.searchLocal(params, mixSearchId) }

    // This flag only tells whether the local search returned a response, not how many candidates
    // it held; a null response gives no items and -1.0 for both score bounds.
    val hasMoreLocal = remote != null
    // Each uid is listed once among the local results
    val seenUids = LinkedHashSet<String>()
    val localItems = buildList {
        (remote?.candidates ?: emptyList()).forEachIndexed { index, candidate ->
            val uid = candidate.user.uid ?: ""
            // Candidates with a null or empty uid are dropped; the excluded uid is skipped only
            // when one is set, and a repeated uid fails seenUids.add, so its first occurrence
            // keeps its index.
            if (uid.isNotEmpty()) {
                val excludeUid = params.excludeUid
                if ((excludeUid.isNullOrEmpty() || uid != excludeUid) && seenUids.add(uid)) {
                    // Codes other than 0, 1 and 2 become null, which makes matchTypeIndex 100.
                    val matchType = when (candidate.matchType) {
                        0 -> GroupMatchType.PREFIX
                        1 -> GroupMatchType.POST_DELIMITER
                        2 -> GroupMatchType.SUBSTRING
                        else -> null
                    }
                    val user = candidate.user
                    val hasRelation = user.matchedFriendStruct != null
                    // Position of the first configured filter naming this match type; 100 when none does
                    val matchTypeIndex = if (matchType != null) {
                        // With filters [{match_type:[other]}, {match_type:[PREFIX's configValue in
                        // any case]}], a PREFIX candidate gets index 1.
                        params.matchTypeFilters.indexOfFirst { filter ->
                            (filter["match_type"] ?: emptyList()).any {
                                it.equals(matchType.configValue, ignoreCase = true)
                            }
                        }.takeIf { it >= 0 } ?: 100
                    } else {
                        100
                    }
                    add(
                        GroupSearchItem(
                            user,
                            GroupItemSource.LOCAL,
                            hasRelation = hasRelation,
                            sourcePosition = index,
                            localPosition = index,
                            matchTypeIndex = matchTypeIndex,
                            matchInfo = GroupMatchInfoFactory.create(candidate.matchInfo),
                            matchType = matchType,
                            score = candidate.score
                        )
                    )
                }
            }
        }
    }
    val minScore = remote?.minScore ?: -1.0
    val maxScore = remote?.maxScore ?: -1.0
    collector.emit(
        GroupSearchUiState(
            GroupSearchStage.LOCAL,
            mixSearchId,
            GroupSearchResultUtil.rank(localItems, params.options, false),
            null,
            null,
            hasMoreLocal,
            minScore = minScore,
            maxScore = maxScore
        )
    )
    // Without relation or suggestion search, the LOCAL emission is the only one.
    if (!params.hasRelation && !params.hasSuggest) {
        return
    }
    engine.delayAction(params.searchDelay)
    val (relationResult, sugResult) = coroutineScope { engine.searchRemote(this, params, mixSearchId) }

    // Remote items are added after local ones without the local uid dedup, so this list can hold
    // the same uid more than once before ranking.
    val mixedGroup = buildList {
        addAll(localItems)
        (relationResult.items ?: emptyList()).forEachIndexed { index, relationItem ->
            val excludeUid = params.excludeUid
            val uid = relationItem.user.uid ?: ""
            if (uid.isNotEmpty() && (excludeUid.isNullOrEmpty() || uid != excludeUid)) {
                val user = relationItem.user
                add(
                    GroupSearchItem(
                        user,
                        GroupItemSource.RELATION,
                        hasRelation = user.matchedFriendStruct != null,
                        sourcePosition = index,
                        matchInfo = GroupMatchInfoFactory.create(relationItem.matchInfo)
                    )
                )
            }
        }
        (sugResult.items ?: emptyList()).forEachIndexed { index, user ->
            val excludeUid = params.excludeUid
            val uid = user.uid ?: ""
            if (uid.isNotEmpty() && (excludeUid.isNullOrEmpty() || uid != excludeUid)) {
                add(
                    GroupSearchItem(
                        user,
                        GroupItemSource.SUG,
                        hasRelation = user.matchedFriendStruct != null,
                        sourcePosition = index
                    )
                )
            }
        }
    }
    // A null hasMore counts as more; only an explicit false from either source clears it, e.g.
    // true and null give true, false and true give false.
    val bothHasMore = relationResult.hasMore != false && sugResult.hasMore != false
    collector.emit(
        GroupSearchUiState(
            GroupSearchStage.FINAL,
            mixSearchId,
            GroupSearchResultUtil.rank(mixedGroup, params.options, bothHasMore),
            relationResult.hasMore,
            sugResult.hasMore,
            hasMoreLocal,
            minScore = minScore,
            maxScore = maxScore
        )
    )
}
