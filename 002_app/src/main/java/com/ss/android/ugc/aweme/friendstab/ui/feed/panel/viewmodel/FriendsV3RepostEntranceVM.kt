/*
 * Turns a repost-entrance request into state. requestRepostEntrance checks that the upvote service
 * exists and is enabled and that FeedConstants2.sceneStore's value is true. If so, it writes the
 * given delay into requestParam from a background executor; otherwise nothing happens. onCleared
 * also clears repostJobs.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.BackgroundExecutor
import app.ui.DisposableBag
import app.ui.FeedConstants2
import app.ui.FriendsLogger
import app.ui.RepostEntranceState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

public class FriendsV3RepostEntranceVM : AssemViewModel<RepostEntranceState>() {

    @JvmField
    val repostJobs = DisposableBag()

    public override fun defaultState(): RepostEntranceState {
        return RepostEntranceState(null)
    }

    fun requestRepostEntrance(delay: Long) {
        val service = pluggableSpi(IUpvoteService::class.java)
        // The == true comparison makes a missing service count as disabled.
        val canFetch = service?.isEnabled() == true && FeedConstants2.sceneStore.value
        if (canFetch) {
            FriendsLogger.log("repostVM", "request repostEntrance start")
            val executor: ExecutorService = BackgroundExecutor.executor()
            // Launched in viewModelScope, so the coroutine is cancelled once the view model is
            // cleared, and the state write runs on the background executor rather than the
            // caller's thread.
            viewModelScope.launch(executor.asCoroutineDispatcher()) {
                setState { copy(requestParam = delay) }
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        repostJobs.clear()
    }
}
