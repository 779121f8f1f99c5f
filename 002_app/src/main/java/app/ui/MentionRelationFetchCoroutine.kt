/*
 * Runs one user search for the view model's keyword as a suspendable function object that a caller
 * can start with async and await later.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel

class MentionRelationFetchCoroutine(
    private val mentionService: IMentionMixSearchService,
    private val viewModel: StoryUserListViewModel
) : suspend () -> List<User> {

    override suspend fun invoke(): List<User> {
        TraceLogger.enter("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$relationDeferred\$1")
        // The keyword is read when invoked, not when constructed.
        val result = mentionService.searchUsers(11L, viewModel.keyword)
        TraceLogger.exit("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$relationDeferred\$1")
        return result
    }
}
