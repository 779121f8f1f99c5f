package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlinx.coroutines.Deferred

class MentionMixSearchResultCoroutine(
    private val relationDeferred: Deferred<List<User>>,
    private val mentionService: IMentionMixSearchService,
    private val localUsers: List<User>,
    private val viewModel: StoryUserListViewModel,
    private val sugDeferred: Deferred<MentionSearchResultWithFlag>
) : suspend () -> Pair<List<User>, MentionSearchResultWithFlag> {

    override suspend fun invoke(): Pair<List<User>, MentionSearchResultWithFlag> {
        TraceLogger.enter("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$1")
        val relationUsers = relationDeferred.await()
        if (relationUsers.isNotEmpty()) {
            val merged = mentionService.mergeUsers(localUsers, relationUsers, emptyList())
            val localUids = localUsers.asSequence().map { it.uid }.toHashSet()
            val items = viewModel.buildMentionItems(merged, localUids, null)
            viewModel.listClear()
            viewModel.listAddAll(items)
            if (!(viewModel.state as MediaState3).isLoaded) {
                viewModel.setState(AFwS205S0000000_32_I1.`get$arr$`(530))
            }
        }
        val sugResult = sugDeferred.await()
        TraceLogger.exit("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$1")
        return Pair(relationUsers, sugResult)
    }
}
