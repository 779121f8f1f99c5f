/*
 * Holds member-selection state, starting from UserSelectionState(0). Once prepared, it observes
 * GroupLiveMemberList on the view model's data channel, with this view model as the observer
 * owner.
 */
package com.bytedance.android.livesdk.grouplive.memberselection

import X.ChannelStateLazy
import X.MemberSelectionChannelState
import X.UserSelectionState
import X.ViewModelChannelStateFactory
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS556S0100000_22_I1

class UserSelectionViewModel : AssemViewModel<UserSelectionState>() {

    val dataChannelStateLazy = ChannelStateLazy<MemberSelectionChannelState>(
        true,
        ViewModelChannelStateFactory(this, MemberSelectionChannelState::class.java, null),
    )

    override fun defaultState(): UserSelectionState {

        return UserSelectionState(0)
    }

    override fun onPrepared() {
        super.onPrepared()

        // Nothing is observed when the data channel is null.
        dataChannelStateLazy.value.dataChannel?.observe(
            this, GroupLiveMemberList::class.java, AwS556S0100000_22_I1(this, 634)
        )
    }
}
