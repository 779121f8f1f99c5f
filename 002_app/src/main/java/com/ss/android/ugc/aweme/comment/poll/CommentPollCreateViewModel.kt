/*
 * Keeps a PollState in PollViewState, which starts as null; both the getter and updatePollState
 * treat null as PollState(0).
 */
package com.ss.android.ugc.aweme.comment.poll

import app.ui.PollState
import app.ui.PollViewState
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel

class CommentPollCreateViewModel : AssemViewModel() {
    override fun defaultState(): ViewState = PollViewState(null)

    fun getPollState(): PollState = (state as PollViewState).featureEnabledCache ?: PollState(0)

    fun updatePollState(reducer: PollState.() -> PollState) {
        // The state is read before setStateImmediate, so the reducer sees the value from the time
        // of the call.
        val current = (state as PollViewState).featureEnabledCache ?: PollState(0)
        setStateImmediate {
            (this as PollViewState).copy(featureEnabledCache = current.reducer())
        }
    }
}
