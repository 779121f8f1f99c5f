/*
 * Runs one typed user search for the view model's keyword as a suspendable function object,
 * returning the service's result with its flag unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel

class MentionSugSearchCoroutine(
    private val mentionService: IMentionMixSearchService,
    private val viewModel: StoryUserListViewModel
) : suspend () -> MentionSearchResultWithFlag {

    override suspend fun invoke(): MentionSearchResultWithFlag {
        TraceLogger.enter("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$sugDeferred\$1")
        // The keyword is read at invoke time, so text typed after construction is what gets
        // searched.
        val result = mentionService.searchUsersByType(
            11L, viewModel.keyword, "at_user", emptyList()
        )
        TraceLogger.exit("StoryUserListViewModel@f7dd.performMixSearchRefresh\$2\$sugDeferred\$1")
        return result
    }
}
