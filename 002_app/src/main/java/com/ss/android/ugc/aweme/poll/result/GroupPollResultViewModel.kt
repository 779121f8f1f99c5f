/*
 * Holds GroupPollState along with the page arguments. conversationId and messageUuid are derived
 * from args and stay null while args is null.
 */
package com.ss.android.ugc.aweme.poll.result

import app.ui.AssemStateFactory
import app.ui.GroupPollState
import app.ui.PollResultArgs
import app.ui.ScopedLazy
import app.ui.StateLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel

class GroupPollResultViewModel : AssemViewModel<GroupPollState>() {

    override fun defaultState() = GroupPollState(0)

    val args = ScopedLazy<PollResultArgs>(true, AssemStateFactory(this, PollResultArgs::class.java, null))

    val conversationId by StateLazy.of { args.value?.conversationId }

    val messageUuid by StateLazy.of { args.value?.messageUuid }

}
