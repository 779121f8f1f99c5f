/*
 * Handles a tap on a co-host operation cell. It wraps the cell, the confirm flag, the clicked
 * view, the index and the callback in a CoHostOperationAction. It then either runs that action at
 * once with true, or first shows a dialog whose confirm and cancel handlers run it with true or
 * false.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room

class CoHostOperationClickListener(
    val cell: CoHostOperationCell,
    val needConfirm: Boolean,
    val index: Int,
    val callback: CoHostOperationCallback,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled views are ignored, so no action or dialog is created for them.
        if (!v.isEnabled) {
            return
        }

        val cell = cell
        val context = cell.param.context
        val dataChannel = cell.dataChannel
        val runnable = CoHostOperationAction(cell, needConfirm, v, index, callback)
        // With no data channel or no room, owner is null and the secret-owner dialog is skipped.
        val room: Room? = dataChannel?.get(RoomChannel::class.java)
        val owner: User? = room?.owner
        // A secret room owner has to confirm the request first
        if (owner != null && owner.secret == 1) {
            DialogLauncher3.show(
                context,
                PairDialogType.REQUEST,
                { runnable.invoke(true) },
                { runnable.invoke(false) }
            )
        } else {
            // The super-fan dialog needs both the live setting and the super-fan-only state;
            // otherwise the action runs straight away with true.
            if (FansClubCohostForSuperFanOnlyLiveSetting.isEnabled() && HideBoardHelper.isSuperFanOnly(dataChannel)) {
                SuperFanOnlyDialog.show(context, { runnable.invoke(true) }, { runnable.invoke(false) })
            } else {
                runnable.invoke(true)
            }
        }
    }
}
