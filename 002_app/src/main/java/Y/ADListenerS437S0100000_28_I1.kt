/*
 * Handles the dismissal of live-room dialogs and panels by running one of sixteen actions, chosen
 * by the kind fixed at construction, on the object held in target. onDismiss delegates to a static
 * companion method that casts target to the type that action needs, so each kind must be paired
 * with a matching target. Several kinds pass the dismiss on to another OnDismissListener or call a
 * stored function. Others resume or stop a match countdown, clear a view's dialog reference, hand
 * music choices to MusicSelector, refresh a member adapter, or save the teammates picked for a
 * team match.
 */
package Y

import X.CoHostUser
import X.CollectionUtils
import X.ListJoiner
import X.LiveLogger
import X.LiveRoomContext
import X.LiveSettingKeys
import X.MatchPanelController
import X.MemberAdapter
import X.MusicSelector
import X.PanelStates
import X.PersistentValue
import X.StringBuilderUtils
import X.TeamMatchInviteCoordinator
import X.TwoMatchInviteDialogPresenter

import android.content.DialogInterface

import androidx.lifecycle.LiveData

import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.bytedance.android.livesdk.widget.LiveDetectInfoView
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment

import java.util.ArrayList

import kotlin.jvm.functions.Function0

/**
 * Dismiss listener shared by several live dialogs; [kind] selects the action run on [target].
 */
open class ADListenerS437S0100000_28_I1(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

    final override fun onDismiss(dialogInterface: DialogInterface?) {
        // A kind outside 0 to 15 falls through with no action.
        when (kind) {
            0 -> resumeMatchCountdown(this, dialogInterface)
            1 -> clearDetectDialog(this, dialogInterface)
            2 -> reportMusicDialogClosed(this, dialogInterface)
            3 -> forwardDismiss(this, dialogInterface)
            4 -> saveSelectedTeammates(this, dialogInterface)
            5 -> refreshMemberList(this, dialogInterface)
            6 -> forwardSheetDismiss(this, dialogInterface)
            7 -> forwardPanelDismiss(this, dialogInterface)
            8 -> notifyMatchPanel(this, dialogInterface)
            9 -> notifyMatchSheet(this, dialogInterface)
            10 -> notifyMatchDialog(this, dialogInterface)
            11 -> invokeCallback(this, dialogInterface)
            12 -> forwardPopupDismiss(this, dialogInterface)
            13 -> notifyInviteDialog(this, dialogInterface)
            14 -> invokeSheetCallback(this, dialogInterface)
            15 -> invokePanelCallback(this, dialogInterface)
        }
    }

    companion object {

        @JvmStatic
        fun resumeMatchCountdown(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            val fragment = listener.target as HangoutRandomMatchPanelFragment
            // When isDismissed is already set, the countdown is neither resumed nor stopped; the
            // flag is reset to false below in every case.
            if (!fragment.isDismissed) {
                val panel: TuxPanel? = fragment.panel
                // A null panel gives a null state, which is not CLOSED, so the countdown is
                // stopped. For example, a CLOSED panel resumes it, while any other state or no
                // panel stops it.
                if ((panel?.panelState) == PanelStates.CLOSED) {
                    val countdownPresenter = (listener.target as HangoutRandomMatchPanelFragment).countdownPresenter
                    if (countdownPresenter != null) {
                        countdownPresenter.resume()
                    }
                } else {
                    val countdownPresenter = (listener.target as HangoutRandomMatchPanelFragment).countdownPresenter
                    if (countdownPresenter != null) {
                        countdownPresenter.stop()
                    }
                }
            }
            (listener.target as HangoutRandomMatchPanelFragment).isDismissed = false
        }

        /**
         * Drops the view's reference to the dismissed detect dialog.
         */
        @JvmStatic
        fun clearDetectDialog(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as LiveDetectInfoView).detectDialog = null
        }

        @JvmStatic
        fun reportMusicDialogClosed(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            val fragment = listener.target as HighlightChooseMusicDialogFragment
            // Passes the fragment's music panel, current selection and select listener to
            // MusicSelector at the moment of dismissal.
            MusicSelector.onDialogDismissed(fragment.musicPanel, fragment.selectedMusic, fragment.selectListener)
        }

        @JvmStatic
        fun forwardDismiss(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            // A null target drops the dismiss silently; otherwise the same DialogInterface is
            // forwarded unchanged.
            val dismissListener = listener.target as DialogInterface.OnDismissListener?
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface)
            }
        }

        // Stores the current channel and the ids of the selected teammates, then notifies the coordinator.
        @JvmStatic
        fun saveSelectedTeammates(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            LiveLogger.info("PrepareCoordinator", "teamMate dialog dismiss callback")
            val coordinator = listener.target as TeamMatchInviteCoordinator
            // The current room's channel id is saved first, whether or not any members were
            // selected.
            LiveSettingKeys.lastChannelId.set(LiveRoomContext.currentRoom().getChannelId())
            val viewModel = coordinator.inviteeViewModel
            // Members come from the LiveData map entry keyed true. A missing view model, LiveData,
            // value or entry leaves members null, and a non-CoHostUser element makes the cast
            // below throw.
            val data: LiveData<*>? = viewModel?.selectedMembers
            @Suppress("UNCHECKED_CAST")
            val members = (data?.value as Map<Any?, Any?>?)?.get(true) as List<*>?
            val selectedIds: ArrayList<Long>?
            if (members != null) {
                // The list holds one user id per member, in list order.
                selectedIds = ArrayList(CollectionUtils.collectionSizeOrDefault(members, 10))
                for (member in members) {
                    selectedIds.add((member as CoHostUser).userId)
                }
            } else {
                selectedIds = null
            }
            // The debug line shows null when there is no selection, while the stored value below
            // becomes an empty string instead.
            LiveLogger.debug(
                "PrepareCoordinator",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("save last selected member ---")
                        .append(if (selectedIds != null) ListJoiner.joinToString(selectedIds, ",", null, null, 0, null, null, 62) else null)
                )
            )
            val lastSelected: PersistentValue<String> = LiveSettingKeys.lastSelectedMemberIds
            // Ids are joined with ","; members with ids 5 and 9 give "5,9", and a null id list
            // gives "".
            val joined = selectedIds?.let { ListJoiner.joinToString(it, ",", null, null, 0, null, null, 62) } ?: ""
            // The coordinator's onDismissed is invoked only after both settings are written.
            lastSelected.set(joined)
            (listener.target as TeamMatchInviteCoordinator).onDismissed.invoke()
        }

        /**
         * Makes the adapter rebind every row once the dialog closes.
         */
        @JvmStatic
        fun refreshMemberList(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as MemberAdapter).notifyDataSetChanged()
        }

        @JvmStatic
        fun forwardSheetDismiss(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            // Same forwarding as kind 3: a null target is skipped.
            val dismissListener = listener.target as DialogInterface.OnDismissListener?
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface)
            }
        }

        @JvmStatic
        fun forwardPanelDismiss(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            // Same forwarding with a null check, used for kind 7.
            val dismissListener = listener.target as DialogInterface.OnDismissListener?
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface)
            }
        }

        /**
         * Calls the controller's onDismiss function; the DialogInterface is not passed on.
         */
        @JvmStatic
        fun notifyMatchPanel(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as MatchPanelController).onDismiss.invoke()
        }

        @JvmStatic
        fun notifyMatchSheet(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as MatchPanelController).onDismiss.invoke()
        }

        @JvmStatic
        fun notifyMatchDialog(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as MatchPanelController).onDismiss.invoke()
        }

        /**
         * Target must be a non-null Function0, since there is no null check here.
         */
        @JvmStatic
        fun invokeCallback(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun forwardPopupDismiss(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            // Same null-checked forwarding, used for kind 12.
            val dismissListener = listener.target as DialogInterface.OnDismissListener?
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface)
            }
        }

        /**
         * Calls the presenter's onDismiss function without the DialogInterface.
         */
        @JvmStatic
        fun notifyInviteDialog(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as TwoMatchInviteDialogPresenter).onDismiss.invoke()
        }

        @JvmStatic
        fun invokeSheetCallback(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokePanelCallback(listener: ADListenerS437S0100000_28_I1, dialogInterface: DialogInterface?) {
            (listener.target as Function0<*>).invoke()
        }
    }

}
