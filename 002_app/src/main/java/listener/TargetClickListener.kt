/*
 * Turns clicks on live multi-guest screens into actions through static handlers. Each handler
 * casts the listener's target field to the screen object it expects and then acts on it. The
 * quick-connect invite handler filters and de-duplicates invitees and reports them. It then marks
 * the sheet as invited and hands an invite presenter to a routing host, or calls back with false
 * when there is nothing to send or no host. The link-mic match handlers share one sequence: check
 * the index, push the selection, set a jump type, then track the current room. Every handler needs
 * target set to the matching type before the click arrives.
 */
package listener

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestQuickConnectInviteSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.MultiGuestLinkMicMatchFragmentA
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.MultiGuestLinkMicMatchFragmentAuto
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.MultiGuestLinkMicMatchFragmentB
import com.bytedance.android.live.liveinteract.multiguestv3.main.voiceonly.ui.MultiGuestCameraOffTipPanel
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import common.AlertDialogBuilder
import common.AnchorUserManager
import app.ui.BattleEventReporter
import app.ui.DialogAction
import app.ui.GoLivePanel
import app.ui.GuestListSource
import app.ui.GuestSessionHolder
import app.ui.InviteCallbacks
import app.ui.InviteLinkPageInfo
import app.ui.InvitePresenter
import common.InviteReporter
import app.ui.InviteResultUtil
import common.InviteRoutingProvider
import app.ui.InviteeInfo
import common.LinkMicMatchFragmentUtils
import app.ui.LinkMicMatchTracker
import app.ui.LinkPlayerListFactory
import app.ui.LinkTracker
import app.ui.ModeratorMarker
import app.ui.PlaybookController
import common.ResourceUtils
import app.ui.ScopedLinkInjector
import app.ui.UserNameFormatter2
import common.ViewUtils
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

/**
 * Carries only the target object. The handlers live in the companion and receive this listener and
 * the clicked view, reading target from the listener.
 */
class TargetClickListener : View.OnClickListener {
    // Object the click acts on
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick119(listener: TargetClickListener, view: View) {
            // Auto-dismiss is cancelled on every click, before the button check, so even a click
            // that does nothing stops the sheet from closing by itself.
            val multiGuestQuickConnectInviteSheetFragment = listener.target as MultiGuestQuickConnectInviteSheetFragment
            multiGuestQuickConnectInviteSheetFragment.cancelAutoDismiss()
            val confirmButton = multiGuestQuickConnectInviteSheetFragment.confirmButton
            // A missing or disabled confirm button ends the click here, so nothing is reported,
            // marked or sent.
            if (confirmButton == null || !confirmButton.isEnabled) {
                return
            }
            // Reports the raw list size, counted before the id filter and de-duplication. For
            // example, three entries holding one zero id and two entries for the same user report
            // 3, though only one user is invited.
            InviteReporter.reportCount(multiGuestQuickConnectInviteSheetFragment.linkPlayers.size, "invite")
            // Read once, so every per-user report below carries the same session id.
            val activeSessionId = GuestSessionHolder.sessionId
            // Invitees with a valid user id, one entry per user
            val linkPlayers = multiGuestQuickConnectInviteSheetFragment.linkPlayers
            // Ids of zero or below are dropped.
            val validPlayers = ArrayList<LinkPlayerInfo>()
            for (next in linkPlayers) {
                if (next.mUser.id > 0) {
                    validPlayers.add(next)
                }
            }
            val arrayList = ArrayList<LinkPlayerInfo>()
            // HashSet.add returns false for an id already seen, so only the first entry per user
            // is kept and list order is preserved.
            val hashSet = HashSet<Long>()
            for (next2 in validPlayers) {
                if (hashSet.add(next2.mUser.id)) {
                    arrayList.add(next2)
                }
            }
            // One report per distinct valid invitee.
            for (linkPlayerInfo2 in arrayList) {
                // User types 1, 2 and 3 map to the three labels below, and any other value reports
                // an empty label. A null interaction id is reported as an empty string.
                InviteReporter.reportUser("invite", when (linkPlayerInfo2.userType) {
                    1 -> "room_viewer"
                    2 -> "outroom_friend"
                    3 -> "outroom_recommend_user"
                    else -> ""
                }, if (linkPlayerInfo2.mInteractIdStr != null) linkPlayerInfo2.mInteractIdStr else "", activeSessionId)
            }
            // The sheet is marked as invited before the request is routed. updateConfirmButton
            // runs after the flag is set, so it sees the new state.
            multiGuestQuickConnectInviteSheetFragment.hasInvited = true
            multiGuestQuickConnectInviteSheetFragment.updateConfirmButton()

            // The completion callback for this sheet. It receives false on both early exits below,
            // and it is also wrapped into the presenter's callbacks.
            val callback = AwS552S0100000_18_I1(multiGuestQuickConnectInviteSheetFragment, 341)
            // Filters and de-duplicates the fragment's current list again, by the same rules as
            // above. The result is the list that is actually sent.
            val currentLinkPlayers = multiGuestQuickConnectInviteSheetFragment.linkPlayers
            val currentValidPlayers = ArrayList<LinkPlayerInfo>()
            for (next in currentLinkPlayers) {
                if (next.mUser.id > 0) {
                    currentValidPlayers.add(next)
                }
            }
            val validInviteeInfos = ArrayList<LinkPlayerInfo>()
            val inviteeIds = HashSet<Long>()
            for (next2 in currentValidPlayers) {
                if (inviteeIds.add(next2.mUser.id)) {
                    validInviteeInfos.add(next2)
                }
            }
            // When no invitee survives, for example when every id is 0, the callback gets false
            // and nothing is routed.
            if (validInviteeInfos.isEmpty()) {
                callback.invoke(false)
                return
            }
            // Without a routing host the invite cannot be delivered, so the callback gets false
            // instead.
            val routingHost = InviteRoutingProvider.routing()
            if (routingHost == null) {
                callback.invoke(false)
                return
            }
            // Each invitee record uses inviteRole and linkerSessionId, not the userType and
            // mInteractIdStr fields used for reporting above.
            val inviteeInfos = validInviteeInfos.map { player ->
                InviteeInfo(
                    userId = player.mUser.id,
                    userType = player.inviteRole,
                    interactionId = player.linkerSessionId,
                )
            }
            // Builds the presenter from the invitee records and an empty page info. Its callbacks
            // wrap the completion callback and also a callback holding the sheet, the invitee list
            // and the completion callback.
            val result = InvitePresenter(
                records = LinkPlayerListFactory.createFromList(inviteeInfos),
                pageInfo = InviteLinkPageInfo(),
                callbacks = InviteCallbacks(
                    1,
                    null,
                    AwS552S0100000_18_I1(callback, 1045),
                    AwS209S0300000_18_I1(multiGuestQuickConnectInviteSheetFragment, validInviteeInfos, callback, 79),
                ),
            )
            // The presenter is turned into a routing record and routed. Any further outcome
            // reaches the sheet only through the callbacks set up above.
            routingHost.route(InviteResultUtil.toRoutingRecord(result))
        }

        /**
         * Switches the panel's base fragment to the one named MultiGuestLinkMicMatchFragmentB.
         */
        @JvmStatic
        fun onClick12(listener: TargetClickListener, view: View) {
            (listener.target as GoLivePanel).getBaseFragment().switchFragment("MultiGuestLinkMicMatchFragmentB")
        }

        /**
         * Accepts any match fragment subclass, since the cast is to the base type.
         */
        @JvmStatic
        fun onClick120(listener: TargetClickListener, view: View) {
            LinkMicMatchFragmentUtils.reload(listener.target as BaseMultiGuestLinkMicMatchFragment)
        }

        /**
         * Switches the fragment by the name MultiGuestLinkMicMatchFragmentA.
         */
        @JvmStatic
        fun onClick121(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestLinkMicMatchFragmentA).switchFragment("MultiGuestLinkMicMatchFragmentA")
        }

        /**
         * The request button, when present, is reset before the match list is refreshed.
         */
        @JvmStatic
        fun onClick122(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentA = listener.target as MultiGuestLinkMicMatchFragmentA
            val button = multiGuestLinkMicMatchFragmentA.btRequestLinkMicMatch
            if (button != null) {
                button.reset()
            }
            multiGuestLinkMicMatchFragmentA.refreshMatch()
        }

        /**
         * Request-button click in fragment A. It sets jumpType 1, tracks a "request" event from
         * "in_request_panel" and finally resets the button.
         */
        @JvmStatic
        fun onClick123(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentA = listener.target as MultiGuestLinkMicMatchFragmentA
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentA
            // Stops when currentIndex is not below the room count. With 3 rooms, index 3 returns
            // here and index 2 goes on. With an empty list, index 0 returns.
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            // The selected ids reach the view model only when one exists. With no view model the
            // selection is skipped and the tracked user ids below are null.
            val selectedIds = multiGuestLinkMicMatchFragmentA.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentA.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentA
            // jumpType is 1 on the request paths and 0 on the anchor-icon paths. It is set before
            // tracking.
            baseMultiGuestLinkMicMatchFragment2.jumpType = 1
            // The room at currentIndex, which the guard above keeps below the list size.
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            // A null waiting size is tracked as 0.
            val waitingSize1 = multiGuestLinkMicMatchFragmentA.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentA
            // Tracks the panel name, the action, the current room, the waiting size, the show time
            // and the selected user ids, followed by fixed false and null arguments.
            LinkMicMatchTracker.track(
                "in_request_panel",
                "request",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
            // The button is reset only after the selection update and the tracking event.
            val button2 = multiGuestLinkMicMatchFragmentA.btRequestLinkMicMatch
            if (button2 != null) {
                button2.reset()
            }
        }

        /**
         * Anchor-icon click in fragment A. It follows the same steps as the request click, but
         * with jumpType 0 and action "anchor_icon", and the button is not reset.
         */
        @JvmStatic
        fun onClick124(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentA = listener.target as MultiGuestLinkMicMatchFragmentA
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentA
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            val selectedIds = multiGuestLinkMicMatchFragmentA.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentA.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentA
            baseMultiGuestLinkMicMatchFragment2.jumpType = 0
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            val waitingSize1 = multiGuestLinkMicMatchFragmentA.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentA
            LinkMicMatchTracker.track(
                "in_request_panel",
                "anchor_icon",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
        }

        /**
         * The event is reported before the request is cancelled. dismissAllowingStateLoss closes
         * the dialog even if its state has already been saved.
         */
        @JvmStatic
        fun onClick125(listener: TargetClickListener, view: View) {
            BattleEventReporter.reportEvent("recommend_link_room_request")
            (listener.target as MultiGuestLinkMicMatchFragmentA).cancelRequest()
            (listener.target as MultiGuestLinkMicMatchFragmentA).dismissAllowingStateLoss()
        }

        /**
         * The progress task is stopped before the fragment reloads.
         */
        @JvmStatic
        fun onClick126(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestLinkMicMatchFragmentAuto).cancelProgressTask()
            LinkMicMatchFragmentUtils.reload(listener.target as MultiGuestLinkMicMatchFragmentAuto)
        }

        /**
         * Resets the button, stops the progress task and then refreshes the match list, in that
         * order.
         */
        @JvmStatic
        fun onClick127(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentAuto = listener.target as MultiGuestLinkMicMatchFragmentAuto
            val button = multiGuestLinkMicMatchFragmentAuto.btRequestLinkMicMatch
            if (button != null) {
                button.reset()
            }
            multiGuestLinkMicMatchFragmentAuto.cancelProgressTask()
            multiGuestLinkMicMatchFragmentAuto.refreshMatch()
        }

        /**
         * Request click in the auto fragment. The progress task is cancelled first, so it stops
         * even when the index guard returns early. Tracking uses "individual_panel".
         */
        @JvmStatic
        fun onClick128(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentAuto = listener.target as MultiGuestLinkMicMatchFragmentAuto
            multiGuestLinkMicMatchFragmentAuto.cancelProgressTask()
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentAuto
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            val selectedIds = multiGuestLinkMicMatchFragmentAuto.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentAuto.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentAuto
            baseMultiGuestLinkMicMatchFragment2.jumpType = 1
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            val waitingSize1 = multiGuestLinkMicMatchFragmentAuto.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentAuto
            LinkMicMatchTracker.track(
                "individual_panel",
                "request",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
            val button2 = multiGuestLinkMicMatchFragmentAuto.btRequestLinkMicMatch
            if (button2 != null) {
                button2.reset()
            }
        }

        /**
         * Anchor-icon click in the auto fragment: jumpType 0, "individual_panel" and
         * "anchor_icon", with the progress task cancelled first and no button reset.
         */
        @JvmStatic
        fun onClick129(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentAuto = listener.target as MultiGuestLinkMicMatchFragmentAuto
            multiGuestLinkMicMatchFragmentAuto.cancelProgressTask()
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentAuto
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            val selectedIds = multiGuestLinkMicMatchFragmentAuto.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentAuto.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentAuto
            baseMultiGuestLinkMicMatchFragment2.jumpType = 0
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            val waitingSize1 = multiGuestLinkMicMatchFragmentAuto.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentAuto
            LinkMicMatchTracker.track(
                "individual_panel",
                "anchor_icon",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
        }

        /**
         * The target is a no-argument function. It is invoked and its result is discarded.
         */
        @JvmStatic
        fun onClick13(listener: TargetClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Switches the fragment by the name MultiGuestLinkMicMatchFragmentB.
         */
        @JvmStatic
        fun onClick130(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestLinkMicMatchFragmentB).switchFragment("MultiGuestLinkMicMatchFragmentB")
        }

        /**
         * Same reset-then-refresh order as fragment A, here for fragment B.
         */
        @JvmStatic
        fun onClick131(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentB = listener.target as MultiGuestLinkMicMatchFragmentB
            val button = multiGuestLinkMicMatchFragmentB.btRequestLinkMicMatch
            if (button != null) {
                button.reset()
            }
            multiGuestLinkMicMatchFragmentB.refreshMatch()
        }

        /**
         * Request click in fragment B. It sets jumpType 1, tracks "in_request_panel" and
         * "request", and then resets the button.
         */
        @JvmStatic
        fun onClick132(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentB = listener.target as MultiGuestLinkMicMatchFragmentB
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentB
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            val selectedIds = multiGuestLinkMicMatchFragmentB.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentB.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentB
            baseMultiGuestLinkMicMatchFragment2.jumpType = 1
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            val waitingSize1 = multiGuestLinkMicMatchFragmentB.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentB
            LinkMicMatchTracker.track(
                "in_request_panel",
                "request",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
            val button2 = multiGuestLinkMicMatchFragmentB.btRequestLinkMicMatch
            if (button2 != null) {
                button2.reset()
            }
        }

        /**
         * Anchor-icon click in fragment B. It sets jumpType 0, tracks "anchor_icon" and leaves the
         * button as is.
         */
        @JvmStatic
        fun onClick133(listener: TargetClickListener, view: View) {
            val multiGuestLinkMicMatchFragmentB = listener.target as MultiGuestLinkMicMatchFragmentB
            val baseMultiGuestLinkMicMatchFragment = multiGuestLinkMicMatchFragmentB
            if (baseMultiGuestLinkMicMatchFragment.currentIndex > baseMultiGuestLinkMicMatchFragment.roomList.size - 1) {
                return
            }
            val selectedIds = multiGuestLinkMicMatchFragmentB.getSelectedIds()
            val multiGuestLinkMicMatchViewModel = multiGuestLinkMicMatchFragmentB.viewModel
            if (multiGuestLinkMicMatchViewModel != null) {
                multiGuestLinkMicMatchViewModel.updateSelection(selectedIds)
            }
            val baseMultiGuestLinkMicMatchFragment2 = multiGuestLinkMicMatchFragmentB
            baseMultiGuestLinkMicMatchFragment2.jumpType = 0
            val multiGuestRecommendRoomInfo22 = (ListProtector.get(
                baseMultiGuestLinkMicMatchFragment2.roomList,
                baseMultiGuestLinkMicMatchFragment2.currentIndex
            ))
            val waitingSize1 = multiGuestLinkMicMatchFragmentB.waitingSize
            val i = if (waitingSize1 != null) waitingSize1 else 0
            val baseMultiGuestLinkMicMatchFragment3 = multiGuestLinkMicMatchFragmentB
            LinkMicMatchTracker.track(
                "in_request_panel",
                "anchor_icon",
                multiGuestRecommendRoomInfo22,
                i,
                baseMultiGuestLinkMicMatchFragment3.showTime,
                baseMultiGuestLinkMicMatchFragment3.viewModel?.selectedUserIds,
                false,
                null
            )
        }

        /**
         * Cancels fragment B's request and closes it, with no event report, unlike fragment A's
         * cancel handler.
         */
        @JvmStatic
        fun onClick134(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestLinkMicMatchFragmentB).cancelRequest()
            (listener.target as MultiGuestLinkMicMatchFragmentB).dismissAllowingStateLoss()
        }

        /**
         * Closes the camera-off tip panel with argument 1.
         */
        @JvmStatic
        fun onClick135(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestCameraOffTipPanel).close(1)
        }

        /**
         * Same call as the handler above: closes the panel with argument 1.
         */
        @JvmStatic
        fun onClick136(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestCameraOffTipPanel).close(1)
        }

        /**
         * Builds a confirmation dialog for the cell's target user, then logs a tracking event. The
         * tracking runs as soon as the dialog is shown, not when a button is pressed.
         */
        @JvmStatic
        fun onClick137(listener: TargetClickListener, view: View) {
            val multiGuestOperationCell2 = listener.target as MultiGuestOperationCell
            // The dialog can be closed neither by back press nor by touching outside, so the user
            // must choose one of the two buttons.
            val builder = AlertDialogBuilder(multiGuestOperationCell2.dependencies.context)
            // The message resource is formatted with the target user's formatted name.
            builder.message = ResourceUtils.getString(
                2131842735,
                UserNameFormatter2.format(multiGuestOperationCell2.targetUser),
            )
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            builder.setTitle(2131842736)
            // The confirm button acts through a listener that holds the cell. The negative button
            // uses the shared DialogAction instance.
            builder.setPositiveButton(2131845149, DialogClickListener(multiGuestOperationCell2, 58))
            builder.setNegativeButton(2131845927, DialogAction.instance)
            // Shown before the tracking lookups below, so the dialog appears even if a lookup
            // yields null.
            ViewUtils.showDialog(builder.build())

            // The anchor role looks up the anchor manager key and any other role the moderator
            // key. A missing instance gives null here.
            val jdg: PlaybookController? = if (multiGuestOperationCell2.dependencies.roleInfo.anchorFlag) {
                ScopedLinkInjector.shared.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as PlaybookController?
            } else {
                ScopedLinkInjector.shared.getInstance("MULTI_GUEST_V3_MODERATOR_USER_MANAGER") as PlaybookController?
            }
            // The guest list comes from the same key, but the instance is cast to
            // AnchorUserManager or ModeratorMarker, depending on the role.
            val roomSourceVariant: GuestListSource? = if (multiGuestOperationCell2.dependencies.roleInfo.anchorFlag) {
                (ScopedLinkInjector.shared.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)?.getGuestList()
            } else {
                (ScopedLinkInjector.shared.getInstance("MULTI_GUEST_V3_MODERATOR_USER_MANAGER") as ModeratorMarker?)?.getGuestList()
            }
            var port1 = ""
            // Empty when there is no controller or no mapped id for the target user.
            val str2 = if (jdg != null) jdg.getMappedId(multiGuestOperationCell2.targetUser.id) ?: "" else ""
            val id = multiGuestOperationCell2.targetUser.id
            // The interaction id stays empty when the guest list is missing, when the user is not
            // found online, or when the guest's id is null.
            if (roomSourceVariant != null) {
                val findOnlineGuest = roomSourceVariant.findOnlineGuest(multiGuestOperationCell2.targetUser.id) as LinkPlayerInfo?
                if (findOnlineGuest != null) {
                    port1 = findOnlineGuest.mInteractIdStr ?: ""
                }
            }
            // Tracks the target user id with the fixed "anchor" and "user_profile" labels, the
            // mapped id and the interaction id.
            LinkTracker.track(id, "anchor", "user_profile", str2, port1)
        }
    }
}
