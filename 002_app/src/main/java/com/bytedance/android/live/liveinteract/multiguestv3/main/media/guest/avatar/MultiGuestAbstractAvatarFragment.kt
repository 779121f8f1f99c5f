/*
 * Closes the dialog when the data channel delivers an avatar leave-room action event; the listener
 * is bound to this fragment in onViewCreated and is skipped when no data channel exists.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar

import android.os.Bundle
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarLeaveRoomActionEvent
import com.bytedance.android.livesdk.LiveDialogFragment

abstract class MultiGuestAbstractAvatarFragment : LiveDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataChannel?.observeEvent(this, MultiGuestAvatarLeaveRoomActionEvent::class.java) {
            dismiss()
        }
    }

}
