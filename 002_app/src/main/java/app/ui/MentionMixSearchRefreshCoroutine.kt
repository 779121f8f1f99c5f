package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

suspend fun runMixSearchRefresh(
    mentionService: IMentionMixSearchService,
    viewModel: StoryUserListViewModel,
    scope: CoroutineScope
): LoadResult<*> {
    TraceLogger.enter("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2")
    val localSearchJob = scope.async {
        MentionLocalSearchCoroutine(mentionService, viewModel)()
    }
    val preloadJob = scope.async {
        MentionPreloadCoroutine(mentionService)()
    }
    val pipelineResult = localSearchJob.await()
    val mixResult = pipelineResult.users
    val keyword = viewModel.keyword
    val candidatesCount = pipelineResult.candidatesCount
    val finished = pipelineResult.keyword == keyword
    val matchingDuration = pipelineResult.matchingDuration
    val rankingDuration = pipelineResult.rankingDuration

    val perfParams = EventParams3()
    perfParams.putEncoded("enter_from", "immersive_story")
    perfParams.putEncoded("enter_method", "input")
    perfParams.putEncoded("scene", "mention_after_publish")
    perfParams.putEncoded("search_keyword", keyword)
    perfParams.putInt(candidatesCount, "candidates_count")
    perfParams.putBoolean(finished, "finished")
    perfParams.putFloat(matchingDuration, "matching_duration")
    perfParams.putFloat(rankingDuration, "ranking_duration")
    EventLogger2.logEvent("social_search_client_performance", perfParams.values)

    if (mixResult.isNotEmpty()) {
        viewModel.listAddAll(viewModel.toMentionItems("local", mixResult))
        if ((viewModel.state as MediaState3).isLoaded) {
            // already loaded
        } else {
            viewModel.setState(AFwS205S0000000_32_I1.`get$arr$`(530))
        }
    }
    preloadJob.await()

    val allUsersJob = scope.async {
        MentionRelationFetchCoroutine(mentionService, viewModel)()
    }
    val sugJob = scope.async {
        MentionSugSearchCoroutine(mentionService, viewModel)()
    }
    val combinedResponse = withTimeout(10000L) {
        MentionMixSearchResultCoroutine(allUsersJob, mentionService, mixResult, viewModel, sugJob)()
    }
    val responseUsers = combinedResponse.first
    val responseSug = combinedResponse.second

    val merged = mentionService.mergeUsers(mixResult, responseUsers, responseSug.users)
    val localUids = HashSet<String>()
    val iter1 = mixResult.iterator()
    while (iter1.hasNext()) {
        localUids.add((iter1.next() as User).uid)
    }
    val allUids = HashSet<String>()
    val iter2 = responseUsers.iterator()
    while (iter2.hasNext()) {
        allUids.add((iter2.next() as User).uid)
    }
    val hasMore = responseSug.hasMore
    val result = viewModel.wrapResult(viewModel.buildMentionItems(merged, localUids, allUids), hasMore)
    TraceLogger.exit("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2")
    return result
}
