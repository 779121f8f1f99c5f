/*
 * Static click handlers that each cast the listener's single mVideoId object to the one type that
 * handler expects, then act on it. The actions are closing or dismissing multi-guest dialogs and
 * sheets, opening follow-up dialogs, sending gift or profile events through a data channel or
 * event bus, toggling a guest's mic or camera, and recording tracking events. No handler reads the
 * clicked view; all state a handler needs lives in the object held by mVideoId. That field must
 * therefore hold the matching type before a click reaches a handler, or the cast throws
 * ClassCastException. Several handlers cast mVideoId again after acting instead of reusing a
 * local, so they rely on the field not changing during the call.
 */
package Y

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import X.AlertDialogBuilder
import X.AnalyticsParams
import X.AppConfig3
import X.BaseDialog3
import X.CameraToggleTracker
import X.ChannelIdProvider
import X.ConfirmPanel
import X.ConfirmPanelState
import X.CountDownTracker
import X.DialogMonitor
import X.DialogUtils
import X.DismissListener
import X.EventBus7
import X.EventFactory
import X.EventTracker13
import X.EventTracker21
import X.FeatureGate30
import X.FollowTracker3
import X.FragmentManagerKey
import X.GiftDialogHeightHelper
import X.GiftDialogMode
import X.GiftDialogType
import X.GiftEvent
import X.GiftSwitchTracker
import X.GuestMicCameraToolbar
import X.GuestSwitchAdapter
import X.LayoutSettingEvent
import X.LinkMicManager
import X.LinkModeChecker2
import X.LinkedGuest
import X.ListUtils3
import X.LogManager2
import X.LogWriter
import X.ModeratorToolsTracker
import X.MultiGuestUserViewHolder
import X.RankCountDownViewBinder
import X.RankGiftHolder
import X.ResourceUtils
import X.ResultValue
import X.RoomIdProvider
import X.ScreenStateController
import X.StringBuilderUtils
import X.SwitchFailCallback
import X.SwitchSuccessCallback
import X.TaskHolder
import X.ToastUtils
import X.ViewUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.GiftDialogHeightChannel
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.AllShareBgDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.MultiGuestDecorationDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.opencamera.MultiLiveAnchorOpenCameraDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutMarketFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.sharerevenue.MultiGuestSelectShareRevenueSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveDialogBackEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.common.ui.histroy.MultiGuestCountDownHistoryDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.liveshow.LiveShowLeaveRankDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.rank.MultiGuestGiftContributeRankDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse
import com.bytedance.android.livesdk.dataChannel.MultiGuestShowLayoutSettingDialogEvent
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestRankRuleUrlSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import java.util.Collections
import kotlin.jvm.internal.AwS552S0100000_18_I1

/**
 * The handlers sit in the companion as JvmStatic functions that take the listener explicitly, so
 * each one reads mVideoId from the instance passed in rather than from this.
 */
open class ActionClickListener : View.OnClickListener
{
    // Object the click handlers act on; its type depends on the handler.
    @JvmField
    var mVideoId: Any? = null

    // The companion holds no fields of its own, so handlers share nothing except what they reach
    // through the object in mVideoId.
    companion object
    {
        // Builds a profile event only when the rank entry has a user, but the post to EventBus7
        // runs in both cases, with event still null when there is no user.
        @JvmStatic
        fun onClick316(listener: ActionClickListener, view: View)
        {
            val user = (listener.mVideoId as FanTicketRanklistResponse.RanklistUser).user
            var event: Any? = null
            if (user != null) {
                val rankUser = listener.mVideoId as FanTicketRanklistResponse.RanklistUser
                // The event is keyed by the user's id, carries the entry user's enigma info, and
                // is tagged with fixed rank-list strings plus setEnterFromRankList(true).
                val profileEvent = UserProfileEvent(user.id)
                profileEvent.mReportType = "report_user"
                profileEvent.setEnigmaOutside(rankUser.user?.enigmaInfo)
                profileEvent.mClickUserPosition = "top_active_user_rank"
                profileEvent.mShowEntrance = "top_active_user_rank_list"
                profileEvent.setEnterFromRankList(true)
                event = profileEvent
            }
            EventBus7.getDefault().post(event)
        }

        // Logs the binder's data channel and user id, then creates a count-down history dialog for
        // that user.
        @JvmStatic
        fun onClick317(listener: ActionClickListener, view: View)
        {
            LogManager2.getInstance()
            val binder = listener.mVideoId as RankCountDownViewBinder
            val message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("dataChannel=").append(binder.dataChannel).append(", userId=").append(binder.userId))
            LogWriter.info("RankCountDownViewBinder", message)
            val userId = binder.userId
            val dialog = MultiGuestCountDownHistoryDialog()
            dialog.userId = userId
            val channel = binder.dataChannel
            // The dialog is shown only if the binder has a channel and that channel returns a
            // FragmentManager for FragmentManagerKey; otherwise it is built but never shown.
            if (channel != null) {
                val manager = channel.Rk0(FragmentManagerKey::class.java) as FragmentManager?
                if (manager != null) {
                    // The binder's class name is used as the fragment tag.
                    dialog.show(manager, binder.javaClass.name)
                }
            }
        }

        // Dismisses the moderator manage dialog and hides its panel before either tracking call
        // runs.
        @JvmStatic
        fun onClick318(listener: ActionClickListener, view: View)
        {
            val dialog = listener.mVideoId as MultiGuestAsGuestModeratorManageDialog
            ViewUtils.dismissSafely(dialog)
            dialog.panelController.hidePanel()
            ModeratorToolsTracker.trackClick("click")
            CountDownTracker.trackEntry("icon", "go_live_page")
        }

        // Records the click in three ways: an EventTracker13 report, a
        // livesdk_moderator_multi_tools_icon event, and the panel controller's own reportAction.
        // Only after that is the dialog dismissed.
        @JvmStatic
        fun onClick319(listener: ActionClickListener, view: View)
        {
            EventTracker13.report("click", "anchor_connection_panel")
            val params = HashMap<String, String>()
            ModeratorToolsTracker.fillParams(params)
            // Set after fillParams, so this value replaces any action_type that fillParams may
            // have put in the map.
            params["action_type"] = "click"
            val builder = EventFactory.create("livesdk_moderator_multi_tools_icon")
            builder.addParams(params)
            builder.commit()
            builder.send()
            (listener.mVideoId as MultiGuestAsGuestModeratorManageDialog).panelController.reportAction("tools_panel", "anchor_connection_panel")
            ViewUtils.dismissSafely(listener.mVideoId as MultiGuestAsGuestModeratorManageDialog)
        }

        // Runs the holder's task directly on the click's thread.
        @JvmStatic
        fun onClick32(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as TaskHolder).task.run()
        }

        // Calls the stored function and ignores its result.
        @JvmStatic
        fun onClick320(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick33(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as AllShareBgDialog).close(1)
        }

        // Closes the decoration dialog first; the back event reaches the channel only when the
        // dialog has one.
        @JvmStatic
        fun onClick34(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiGuestDecorationDialog).close(1)
            val channel = (listener.mVideoId as MultiGuestDecorationDialog).dataChannel
            if (channel != null) {
                // Only the event class is passed to y53, with no payload.
                channel.y53(MultiLiveDialogBackEvent::class.java)
            }
        }

        // The camera switch happens before tracking, which records 1, "on" and "floating_page".
        @JvmStatic
        fun onClick35(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiLiveAnchorOpenCameraDialog).switchCameraOn()
            CameraToggleTracker.track(1, "on", "floating_page")
        }

        @JvmStatic
        fun onClick36(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as LayoutMarketFragment).close(1)
        }

        // Closes the share-revenue sheet, then, if a channel exists, sends
        // LayoutSettingEvent(false, false, 2) under the MultiGuestShowLayoutSettingDialogEvent
        // key.
        @JvmStatic
        fun onClick37(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiGuestSelectShareRevenueSheetFragment).close(1)
            val channel = (listener.mVideoId as MultiGuestSelectShareRevenueSheetFragment).dataChannel
            if (channel != null) {
                channel.wI0(MultiGuestShowLayoutSettingDialogEvent::class.java, LayoutSettingEvent(false, false, 2))
            }
        }

        // Finds the linked guest whose spotRank equals the chosen spot's spotRank and asks
        // LinkMicManager to switch to it. Example: the chosen rank is 3 and the guests have ranks
        // 1 and 3, so the second guest is picked. Without a resultValue the click does nothing.
        @JvmStatic
        fun onClick38(listener: ActionClickListener, view: View)
        {
            val switchSpotDialogFragment = listener.mVideoId as SwitchSpotDialogFragment
            val resultValue = switchSpotDialogFragment.resultValue
            if (resultValue != null) {
                val iterator = LinkMicManager.instance().dataSource.items().iterator()
                var found: LinkedGuest? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // spotExtra is read on each pass; when it is null every guest is skipped, so
                    // found stays null.
                    val spotExtra = resultValue.spotExtra
                    if (spotExtra == null) {
                        continue
                    }
                    val multiGuestExtra = next.multiGuestExtra
                    // The first match wins, and guests with no multiGuestExtra can never match.
                    if (multiGuestExtra != null && spotExtra.spotRank == multiGuestExtra.spotRank) {
                        found = next
                        break
                    }
                }
                if (found != null) {
                    val posIdentity = found.posIdentity
                    if (posIdentity != null) {
                        // The reported ResultValue combines the match's posIdentity and extra with
                        // the fragment's own buildResultValue for that guest.
                        switchSpotDialogFragment.reportSpotClick("click", ResultValue(posIdentity, found.multiGuestExtra, switchSpotDialogFragment.buildResultValue(found)))
                        val actionButton = switchSpotDialogFragment.actionButton
                        if (actionButton != null) {
                            // The action button is reset before the switch request is sent.
                            actionButton.reset()
                        }
                        // Both callbacks are bound to the fragment, and the early return stops the
                        // method from reaching the no-target branch below.
                        LinkMicManager.instance().action.switchSpot(switchSpotDialogFragment.dataChannel, posIdentity, SwitchSuccessCallback(switchSpotDialogFragment), SwitchFailCallback(switchSpotDialogFragment))
                        return
                    }
                }
                // Reached when no guest matched or the match had no posIdentity; no switch request
                // is made in that case.
                val spotExtra = resultValue.spotExtra
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("confirm return ").append(spotExtra?.spotRank).append("'s toUserInfo is null "))
                return
            }
        }

        @JvmStatic
        fun onClick39(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiGuestCountDownHistoryDialog).dismiss()
        }

        @JvmStatic
        fun onClick4(listener: ActionClickListener, view: View)
        {
            // Toggles the mic for the guest data this holder shows, through the holder's channel.
            val multiGuestUserViewHolder = listener.mVideoId as MultiGuestUserViewHolder
            val holder = multiGuestUserViewHolder.guestDataHolder
            val channel = multiGuestUserViewHolder.dataChannel
            GuestMicCameraToolbar.toggleMic(holder, channel)
        }

        // Calls loadHistory on the dialog again, for example after a failed load.
        @JvmStatic
        fun onClick40(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiGuestCountDownHistoryDialog).loadHistory()
        }

        @JvmStatic
        fun onClick41(listener: ActionClickListener, view: View)
        {
            val followSheetFragment = listener.mVideoId as FollowSheetFragment
            // Set before close so that close already sees the reason "user_close".
            followSheetFragment.closeReason = "user_close"
            followSheetFragment.close(1)
        }

        // Confirms the gift target. It runs selectCallback first, then, if the dialog has an
        // adapter, resets the gift dialog height and sends a gift event to the preselected users.
        // The dialog is dismissed in every case.
        @JvmStatic
        fun onClick42(listener: ActionClickListener, view: View)
        {
            val selectCallback = (listener.mVideoId as MultiGuestGiftSwitchTargetDialog).selectCallback
            if (selectCallback != null) {
                selectCallback.invoke()
            }
            val dialog = listener.mVideoId as MultiGuestGiftSwitchTargetDialog
            val guestSwitchAdapter = dialog.adapter
            if (guestSwitchAdapter != null) {
                val list = MultiGuestGiftSwitchTargetDialog.preselectedUsers
                val roomId = dialog.roomId
                val channel = guestSwitchAdapter.dataChannel
                if (channel != null) {
                    // The gift dialog goes back to NORMAL mode with the TYPE_GIFT_DIALOG height
                    // set to 0, and this is pushed through k00 before any gift event is sent.
                    val heights = GiftDialogHeightHelper.obtain(channel)
                    heights.mode = GiftDialogMode.NORMAL
                    heights.typeHeights[GiftDialogType.TYPE_GIFT_DIALOG] = 0
                    channel.k00(GiftDialogHeightChannel::class.java, heights)
                }
                // A null or empty preselection sends no gift event, though the height reset above
                // has already been applied.
                if (guestSwitchAdapter.dataChannel != null && list != null && !list.isEmpty()) {
                    val giftEvent: GiftEvent
                    // Three preselected users give one event built from the whole list. Exactly
                    // one user gives an event for that entry's user, which may itself be null.
                    if (list.size > 1) {
                        giftEvent = GiftEvent(GuestSwitchAdapter.toUserList(list))
                    } else {
                        val iterator = list.iterator()
                        val first: LinkListUser? = if (iterator.hasNext()) iterator.next() else null
                        giftEvent = GiftEvent(first?.user)
                    }
                    // A null roomId is sent as 0.
                    giftEvent.roomId = roomId ?: 0L
                    giftEvent.source = MultiGuestGiftSwitchTargetDialog.sendToAllSource
                    giftEvent.channelId = ChannelIdProvider.currentChannelId()
                    giftEvent.enabled = true
                    // The event goes through the adapter's channel, not through a channel on the
                    // dialog.
                    guestSwitchAdapter.dataChannel.wI0(SendGiftEvent::class.java, giftEvent)
                }
            }
            (listener.mVideoId as MultiGuestGiftSwitchTargetDialog).dismiss()
        }

        // Toggles select-all in the gift-target dialog and stores the resulting selection in
        // preselectedUsers, which onClick42 later reads.
        @JvmStatic
        fun onClick43(listener: ActionClickListener, view: View)
        {
            val dialog = listener.mVideoId as MultiGuestGiftSwitchTargetDialog
            val checkBox = dialog.selectAllCheckBox
            // The new state is the opposite of the checkbox's current state. Checked gives false,
            // unchecked gives true, and a missing checkbox is treated as checked, so it gives
            // false.
            val selectAll = !(checkBox?.isChecked ?: true)
            val list: List<LinkListUser>
            if (!selectAll) {
                // Only the current user stays selected; nothing to do if they are not in the list.
                var match: LinkListUser? = null
                // Deselecting keeps only the entry whose user id equals currentUser's id. If both
                // ids are null they also match, and if nothing matches the method returns with no
                // change.
                val iterator = (dialog.selectedUsers as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as LinkListUser
                    val currentUser = MultiGuestGiftSwitchTargetDialog.currentUser
                    if (item.user?.id == currentUser?.id) {
                        match = item
                        break
                    }
                }
                if (match == null) {
                    return
                }
                list = Collections.singletonList(match)
            } else {
                // Selecting copies every currently selected user.
                list = ListUtils3.toList(dialog.selectedUsers)
            }
            // Stored before any confirmation is shown, so preselectedUsers already holds the new
            // list while the alert below is open.
            MultiGuestGiftSwitchTargetDialog.preselectedUsers = list
            EventTracker21.track(if (selectAll) "click_all" else "cancel_all")
            val sendAllEnabled = AppConfig3.sendAllConfig.isEnabled()
            // A confirmation is needed only when selecting all, send-all is disabled and
            // selectCount is set. In that branch neither the checkbox nor the adapter is updated
            // here.
            if (selectAll && !sendAllEnabled && dialog.selectCount != null) {
                val size = list.size
                val selectCount = dialog.selectCount
                // The quantity shown is the list size times selectCount. Example: 4 users with
                // selectCount 10 give 40.
                val total = size * (selectCount ?: 0)
                val alertDialogBuilder = AlertDialogBuilder(dialog.context)
                alertDialogBuilder.setTitle(2131856290)
                alertDialogBuilder.setMessage(ResourceUtils.getQuantityString(2131755975, total, total))
                alertDialogBuilder.onDismissListener = DismissListener(AwS552S0100000_18_I1(dialog, 1078))
                // The alert is not cancelable, so it closes only through one of its buttons.
                alertDialogBuilder.cancelable = false
                // Both buttons get the same dialog and list and differ only by the code passed as
                // the third argument.
                alertDialogBuilder.setPositiveButton(2131856289, DialogActionListener(dialog, list, 19))
                alertDialogBuilder.setNegativeButton(2131856287, DialogActionListener(dialog, list, 1))
                ViewUtils.showDialog(alertDialogBuilder.build())
                GiftSwitchTracker.track("show", null)
            } else {
                // Without a confirmation, the checkbox and the adapter are set to the new state at
                // once.
                val selectAllCheckBox = dialog.selectAllCheckBox
                if (selectAllCheckBox != null) {
                    selectAllCheckBox.isChecked = selectAll
                }
                val guestSwitchAdapter = dialog.adapter
                if (guestSwitchAdapter != null) {
                    // selectAll is passed for both flag arguments.
                    guestSwitchAdapter.updateSelection(list, selectAll, selectAll)
                    return
                }
            }
        }

        @JvmStatic
        fun onClick44(listener: ActionClickListener, view: View)
        {
            // The leave-rank dialog is dismissed through RoomIdProvider rather than by calling
            // dismiss on it.
            RoomIdProvider.dismissDialog(listener.mVideoId as LiveShowLeaveRankDialog)
        }

        @JvmStatic
        fun onClick45(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as LiveShowLeaveRankDialog).loadShowRank()
        }

        @JvmStatic
        fun onClick46(listener: ActionClickListener, view: View)
        {
            // With a null context nothing happens, not even the analytics report.
            val c = (listener.mVideoId as LiveShowLeaveRankDialog).context
            if (c != null) {
                val state = ConfirmPanelState()
                // A fresh ConfirmPanelState is made for each click, and the panel is registered
                // with the three monitors only after it is shown.
                val confirmPanel: BaseDialog3 = ConfirmPanel(c, state)
                confirmPanel.show()
                DialogUtils.attach(confirmPanel)
                PopupMonitorServiceImpl.onDialogShow(confirmPanel)
                DialogMonitor.track(confirmPanel)
                AnalyticsParams.report("liveshow_end_ranking")
            }
        }

        @JvmStatic
        fun onClick47(listener: ActionClickListener, view: View)
        {
            (listener.mVideoId as MultiGuestGiftContributeRankDialog).dismiss()
        }

        // Reloads the rank with the dialog's current anchor, type, period and title, passing the
        // dialog itself as the last argument; with no loader the click does nothing.
        @JvmStatic
        fun onClick48(listener: ActionClickListener, view: View)
        {
            val dialog = listener.mVideoId as MultiGuestGiftContributeRankDialog
            val rankDataLoader = dialog.rankLoader
            if (rankDataLoader != null) {
                rankDataLoader.load(dialog.anchorUser, dialog.rankType, dialog.rankPeriod, dialog.rankTitle, dialog)
            }
        }

        @JvmStatic
        fun onClick49(listener: ActionClickListener, view: View)
        {
            val dialog = listener.mVideoId as MultiGuestGiftContributeRankDialog
            // The configured URL wins unless it is null or empty, since TextUtils.isEmpty covers
            // both; in that case the built-in popup address is used.
            val value = LiveSdkMultiGuestRankRuleUrlSetting.getValue()
            val str = if (TextUtils.isEmpty(value))
                "sslocal://webcast_webview?type=popup&url=https%3A%2F%2Fstatic.example%2Fobj%2Fhelp%2Fmulti_guest_top_viewers_faq.html&gravity=bottom"
            else
                value
            RoomIdProvider.openWebPopup(dialog.dataChannel, dialog.context, str, false, 24)
            // Tracks the FAQ open with the anchor and the current response data.
            FollowTracker3.instance.track(dialog.anchorUser, dialog.responseData, "guest_window", "faq")
        }

        @JvmStatic
        fun onClick5(listener: ActionClickListener, view: View)
        {
            // While link mode is active the camera is not toggled; the user gets a toast and
            // ScreenStateController.markClosed runs instead.
            if (LinkModeChecker2.isLinkModeActive()) {
                ToastUtils.showToast(2131853047)
                ScreenStateController.markClosed()
                return
            }
            val multiGuestUserViewHolder = listener.mVideoId as MultiGuestUserViewHolder
            val holder = multiGuestUserViewHolder.guestDataHolder
            val channel = multiGuestUserViewHolder.dataChannel
            // Toggles the camera for the guest shown by this holder, using its channel.
            GuestMicCameraToolbar.toggleCamera(holder, channel, false, null, false)
        }

        @JvmStatic
        fun onClick50(listener: ActionClickListener, view: View)
        {
            // Sends a gift aimed at the rank dialog's anchor, with enabled taken from
            // FeatureGate30. The dismiss and the tracking below run even when no channel exists
            // and nothing is sent.
            val dialog = listener.mVideoId as MultiGuestGiftContributeRankDialog
            val giftEvent = GiftEvent(dialog.anchorUser)
            giftEvent.channelId = ChannelIdProvider.currentChannelId()
            giftEvent.enabled = FeatureGate30.isEnabled()
            giftEvent.source = "guest_ranking"
            val dataChannel = dialog.dataChannel
            if (dataChannel != null) {
                dataChannel.wI0(SendGiftEvent::class.java, giftEvent)
            }
            (listener.mVideoId as MultiGuestGiftContributeRankDialog).dismiss()
            val tracker = FollowTracker3.instance
            val rankDialog = listener.mVideoId as MultiGuestGiftContributeRankDialog
            tracker.track(rankDialog.anchorUser, rankDialog.responseData, "guest_gift_panel", "gift")
        }

        // Sends a gift to the ranked contributor and closes the rank dialog, but only when the
        // holder has a channel. The tracking call runs on every click.
        @JvmStatic
        fun onClick51(listener: ActionClickListener, view: View)
        {
            val rankGiftHolder = listener.mVideoId as RankGiftHolder
            val channel = rankGiftHolder.dataChannel
            // responseData stays null unless a contributor is present.
            var responseData: FanTicketRanklistResponse.ResponseData? = null
            if (channel != null) {
                val giftEvent = GiftEvent(rankGiftHolder.contributor?.user)
                giftEvent.source = "guest_ranking"
                giftEvent.channelId = ChannelIdProvider.currentChannelId()
                giftEvent.enabled = FeatureGate30.isEnabled()
                val dataChannel = (listener.mVideoId as RankGiftHolder).dataChannel
                if (dataChannel != null) {
                    dataChannel.wI0(SendGiftEvent::class.java, giftEvent)
                }
                val rankDialog = (listener.mVideoId as RankGiftHolder).dialog
                if (rankDialog != null) {
                    rankDialog.dismiss()
                }
            }
            val tracker = FollowTracker3.instance
            val contributor = (listener.mVideoId as RankGiftHolder).contributor
            // When there is no contributor, both the user and the response data are tracked as
            // null.
            val user: User?
            if (contributor != null) {
                user = contributor.user
                responseData = contributor.responseData
            } else {
                user = null
            }
            tracker.track(user, responseData, "guest_window", "gift")
        }
    }
}
