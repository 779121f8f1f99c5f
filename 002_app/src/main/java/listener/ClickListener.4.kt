/*
 * Routes a view click to one of many static handlers that act on the object held in `target`. Each
 * handler casts `target` to the widget, dialog, holder or activity type it expects, so `target`
 * must hold that type before the click arrives, or the cast throws. The handlers drive the hangout
 * random-match and join flow, gift sending from a guest item, editing and confirming a duration
 * input, and confirm or cancel buttons on dialogs. Most of them also post events through a data
 * channel or an event bus, or send a log event, once they have acted.
 */
package listener

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.gamelink.utils.GameLinkPreviewPanelOpenEvent
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicMaskGuestItemWidget
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicStyleSwitchWidget
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.HangoutDropInDisplayData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownTimerPlayModeConfig
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.text.b0
import ui.AccessToken
import ui.ApplyGuestHolder
import ui.BaseActivity
import ui.ClosablePanel
import ui.CloseableBannerHolder
import ui.CurrentRoomChannel
import ui.DebugConfig
import ui.DialogLifecycleHook
import ui.DialogShowRecorder
import ui.DurationInputDialog
import ui.FragmentManagerChannel
import ui.GiftEntryState
import ui.GiftEntryStateResolver
import ui.GuestGuideDialog
import ui.GuestItemViewHolder
import ui.HangoutDropInDisplayReset
import ui.HangoutEntryWidget
import ui.HangoutJoinHelper
import ui.HangoutRandomMatchListener
import ui.HangoutRandomMatchPanelFactory
import ui.InviteGuestHolder
import ui.LinkLogger
import ui.LinkStateManager
import ui.ListUtils
import ui.LiveDialog
import ui.LiveEventBus
import ui.LiveEventFactory
import ui.LiveShowEndDialog
import ui.LocalSettings
import ui.LogTags
import ui.MultiDanceBubble
import ui.MultiDanceLogger
import ui.MultiGuestConfirmDialog
import ui.MultiGuestLogger
import ui.PopupClickHandler
import ui.PreviewPanelOpenParams
import ui.RandomMatchLogger
import ui.RandomMatchParams
import ui.RandomMatchStatus
import ui.RandomMatchTrigger
import ui.ReminderManager
import ui.ResUtils
import ui.SendGiftParams
import ui.ServiceRegistry
import ui.TextAccessProxy
import ui.TipBannerHolder
import ui.ToastBuilder
import app.ui.ToastUtils
import ui.EnterRoomSessionHolder
import ui.ViewUtils

/**
 * Holds the click target as its only state; the companion handlers read `target` each time they
 * act and never reset it.
 */
public class ClickListener : View.OnClickListener {

    // The object the click handlers below act on; each handler casts it to its own type.
    @JvmField
    public var target: Any? = null

    /**
     * Each handler takes the listener to reach `target`, plus the clicked view, which only a few
     * of them use.
     */
    public companion object {

        /**
         * Chooses one of three actions from the current random-match status: open the match panel,
         * dismiss it and cancel, or start a new match.
         */
        @JvmStatic
        public fun onHangoutSwitchClick(listener: ClickListener, view: View) {
            // Stays null unless the current user has an avatar thumbnail with at least one URL, so
            // the panel may get a null avatar.
            var avatarUrl: String? = null
            RandomMatchLogger.logEvent(null, "switch", "click", "hangout")
            HangoutJoinHelper.onSwitch()
            // Resets the drop-in display data on every click, before the status is checked,
            // whichever branch follows.
            val channel = (listener.target as HangoutEntryWidget).dataChannel
            channel?.update(HangoutDropInDisplayData::class.java, HangoutDropInDisplayReset.INSTANCE)
            val widget = listener.target as HangoutEntryWidget
            val status = widget.randomMatchViewModel?.matchState?.value?.status
            when (status) {
                RandomMatchStatus.MATCHING -> {
                    val channel1 = widget.dataChannel
                    if (channel1 != null) {
                        val manager: FragmentManager? = channel1.get(FragmentManagerChannel::class.java)
                        // Opens a panel only when a fragment manager is available and no panel is
                        // already stored; otherwise this status branch does nothing further.
                        if (manager != null && widget.randomMatchPanel == null) {
                            // Falls back to an empty string when any link in the session chain is
                            // null.
                            val enterMethod = EnterRoomSessionHolder.provider?.getSession()
                                ?.mEnterRoomConfig?.mRoomsData?.enterMethod ?: ""
                            // The panel's play label depends on how the room was entered.
                            val panel = HangoutRandomMatchPanelFactory.newInstance(
                                if (b0.LJJIJIIJI(enterMethod, "random_chat", false)) "hangout_mg_agg_playlabel_random_chat"
                                else if (b0.LJJIJIIJI(enterMethod, "dating", false)) "hangout_mg_agg_playlabel_dating"
                                else "hangout_random_match", 0, false, 30
                            )
                            // Stored on the widget so that a later MATCH_SUCCESS click can dismiss
                            // it, and so that another MATCHING click does not open a second panel.
                            widget.randomMatchPanel = panel
                            val user: User? = UserService.getInstance().user().getCurrentUser()
                            if (user != null) {
                                val avatarThumb = user.avatarThumb
                                if (avatarThumb != null) {
                                    val urls = avatarThumb.urls
                                    if (urls != null) {
                                        avatarUrl = ListUtils.firstItem(urls)
                                    }
                                }
                            }
                            panel.avatarUrl = avatarUrl
                            panel.onDismissListener = AwS521S0100000_18_I1(widget, 1185)
                            panel.matchListener = HangoutRandomMatchListener(widget)
                            // The user may cancel the panel, and it is not dismissed
                            // automatically; it closes only through the user or the MATCH_SUCCESS
                            // branch.
                            panel.cancelEnabled = true
                            panel.autoDismiss = false
                            panel.showPanel(manager)
                            return
                        }
                    }
                }
                // Dismisses and forgets the panel before cancelling, so the panel reference is
                // cleared even when there is no view model.
                RandomMatchStatus.MATCH_SUCCESS -> {
                    widget.randomMatchPanel?.dismissPanel()
                    widget.randomMatchPanel = null
                    val model = widget.randomMatchViewModel
                    if (model != null) {
                        model.cancelMatch()
                        return
                    }
                }
                else -> {
                    // Any other status, including null when there is no match state yet, starts a
                    // new match; nothing happens if the view model is null.
                    widget.randomMatchViewModel?.startMatch(RandomMatchParams.create(1), RandomMatchTrigger.DEFAULT, null)
                }
            }
        }

        /**
         * The click is logged before the checks, so it is recorded even when the join is then
         * skipped.
         */
        @JvmStatic
        public fun onHangoutJoinClick(listener: ClickListener, view: View) {
            RandomMatchLogger.logEvent(null, "join", "click", "hangout")
            val channel = (listener.target as HangoutEntryWidget).dataChannel ?: return
            // Skips joining while the link state manager reports busy.
            if (LinkStateManager.getInstance().isBusy()) {
                return
            }
            HangoutJoinHelper.join(channel)
        }

        @JvmStatic
        public fun onPopupContentClick(listener: ClickListener, view: View) {
            // Passes the popup's content view, or null when the handler has no popup.
            val handler = listener.target as PopupClickHandler
            val popup = handler.popup
            handler.onClick(popup?.contentView)
        }

        @JvmStatic
        public fun onMultiDanceBubbleClick(listener: ClickListener, view: View) {
            (listener.target as MultiDanceBubble).onClick(view)
            // The log goes out only after the bubble has handled the click, with action_type set
            // to "click".
            val channel = (listener.target as MultiDanceBubble).dataChannel
            val map = LinkedHashMap<String, String>()
            map["action_type"] = "click"
            MultiDanceLogger.log(channel, "livesdk_multi_dance_bubble_show", map)
        }

        /**
         * A click on your own guest item opens the preview panel; a click on another guest tries
         * to open gift sending for that guest.
         */
        @JvmStatic
        public fun onMaskGuestItemClick(listener: ClickListener, view: View) {
            val widget = listener.target as GameLinkMicMaskGuestItemWidget
            if (widget.guestData.isSelf()) {
                widget.dataChannel?.put(
                    GameLinkPreviewPanelOpenEvent::class.java,
                    PreviewPanelOpenParams("selfie_window", "link_management_panel")
                )
            } else {
                val dataChannel = widget.dataChannel
                if (dataChannel != null) {
                    val room: Room? = dataChannel.get(RoomChannel::class.java)
                    if (room != null) {
                        // A room with no auth status is treated as having gifts disabled.
                        val giftEnabled = room.roomAuthStatus != null && room.roomAuthStatus.isEnableGift
                        val isAnchor: Boolean? = widget.dataChannel?.get(UserIsAnchorChannel::class.java)
                        // If the anchor flag is missing from the channel, the user is treated as
                        // not the anchor.
                        val booleanValue = isAnchor ?: false
                        val balance = ServiceRegistry.getService(IWalletService::class.java).walletCenter().getBalance()
                        val defaultTargetId = 0L
                        // The resolver combines anchor role, a positive wallet balance and the
                        // room's gift setting; only GREY and HIDE block sending.
                        val state = GiftEntryStateResolver.resolve(booleanValue, balance > 0L, giftEnabled)
                        if (state != GiftEntryState.GREY && state != GiftEntryState.HIDE) {
                            val params = SendGiftParams(widget.guestData.getUser())
                            params.source = "anchor_link_guest"
                            val userId: Long? = widget.guestData.playerInfo.getUserId()
                            // For example, a guest whose player info has no user id is sent a gift
                            // event with target id 0.
                            params.targetId = userId ?: defaultTargetId
                            widget.dataChannel?.put(SendGiftEvent::class.java, params)
                        } else if (room.roomAuthStatus != null
                            && room.roomAuthStatus.roomAuthOffReasons != null
                            && room.roomAuthStatus.roomAuthOffReasons.gift != null
                        ) {
                            // The toast and its log event happen only when the room gives an
                            // off-reason text for gifts; otherwise a blocked click does nothing
                            // visible.
                            ToastUtils.show(room.roomAuthStatus.roomAuthOffReasons.gift)
                            widget.dataChannel?.put(LogGiftCloseToastShowEvent::class.java, true)
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun onConfirmDialogClick(listener: ClickListener, view: View) {
            (listener.target as MultiGuestConfirmDialog).callback.onConfirm()
            // The callback runs before dismiss, so the dialog is still showing while it runs; the
            // lifecycle hook is told only after dismissal.
            val dialog: LiveDialog = listener.target as MultiGuestConfirmDialog
            dialog.dismiss()
            DialogLifecycleHook.afterDismiss(dialog)
        }

        @JvmStatic
        public fun onLiveShowEndConfirmClick(listener: ClickListener, view: View) {
            (listener.target as LiveShowEndDialog).actionListener.onConfirmed()
            // Confirm notifies the listener, then logs with the dialog's stored params, then
            // dismisses.
            MultiGuestLogger.logConfirm((listener.target as LiveShowEndDialog).confirmLogParams)
            val dialog: LiveDialog = listener.target as LiveShowEndDialog
            dialog.dismiss()
            DialogLifecycleHook.afterDismiss(dialog)
        }

        @JvmStatic
        public fun onLiveShowEndCancelClick(listener: ClickListener, view: View) {
            (listener.target as LiveShowEndDialog).actionListener.onCancelled()
            // Cancel notifies the listener and dismisses without logging.
            val dialog: LiveDialog = listener.target as LiveShowEndDialog
            dialog.dismiss()
            DialogLifecycleHook.afterDismiss(dialog)
        }

        // Deletes the character before the cursor, then strips leading zeros.
        @JvmStatic
        public fun onDeleteDigitClick(listener: ClickListener, view: View) {
            // Reads the current text only to test whether anything can be deleted.
            val text = (listener.target as DurationInputDialog).inputView
            val s: String? = if (text != null) {
                TextAccessProxy.getText(
                    text,
                    AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                )?.toString()
            } else {
                null
            }
            val view1: TextView? = (listener.target as DurationInputDialog).inputView
            val selectionStart = view1?.selectionStart ?: null.toString().length
            // Does nothing when the field is empty or the cursor is at position 0.
            if (s != null && s.length != 0 && selectionStart > 0) {
                val text1 = (listener.target as DurationInputDialog).inputView
                if (text1 != null) {
                    val editable1 = TextAccessProxy.getText(
                        text1,
                        AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                    )
                    // For example, with "0507" and the cursor at 2 this removes the '5', which
                    // leaves "007".
                    editable1?.delete(selectionStart - 1, selectionStart)
                }
                val text2 = (listener.target as DurationInputDialog).inputView
                // Reads the text again after the deletion, so the zero stripping sees the
                // shortened value.
                var editable1: Editable? = if (text2 != null) {
                    TextAccessProxy.getText(
                        text2,
                        AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                    )
                } else {
                    null
                }
                // If the text cannot be read again here, the input is set to "0" instead of being
                // stripped.
                if (editable1 != null) {
                    // Stops at length 2, so a single "0" is kept; for example "007" becomes "07"
                    // and then "7", and "00" becomes "0".
                    while (editable1 != null && editable1.length >= 2 && editable1.subSequence(0, 1).toString() == "0") {
                        val text3 = (listener.target as DurationInputDialog).inputView
                        if (text3 != null) {
                            val editable2 = TextAccessProxy.getText(
                                text3,
                                AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                            )
                            editable2?.delete(0, 1)
                        }
                        // Leaves the handler if the input view or its text disappears partway
                        // through the loop.
                        val text4 = (listener.target as DurationInputDialog).inputView ?: return
                        editable1 = TextAccessProxy.getText(
                            text4,
                            AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                        ) ?: return
                    }
                    // Once the text is empty, the hint view is hidden and the confirm button is
                    // disabled.
                    if (editable1 != null && editable1.length == 0) {
                        val dialog = listener.target as DurationInputDialog
                        val hintView = dialog.hintView
                        if (hintView != null) {
                            ViewUtils.hide(hintView)
                        }
                        val confirmButton = dialog.confirmButton
                        if (confirmButton != null) {
                            confirmButton.isEnabled = false
                            return
                        }
                    }
                    // Every path that could read the text ends here, so the fallback to "0" is
                    // skipped.
                    return
                }
                (listener.target as DurationInputDialog).setInputText("0")
            }
        }

        /**
         * Passes the entered duration to the callback, then dismisses the dialog.
         */
        @JvmStatic
        public fun onDurationConfirmClick(listener: ClickListener, view: View) {
            val dialog = listener.target as DurationInputDialog
            val callback = dialog.callback
            val text = dialog.inputView
            var s: String? = null
            val current = if (text != null) {
                TextAccessProxy.getText(
                    text,
                    AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                )?.toString()
            } else {
                null
            }
            // A blank or missing value becomes "0" only when the countdown play-mode config is
            // enabled; otherwise the raw text is passed on.
            if ((current == null || current.isBlank()) && LinkmicCountDownTimerPlayModeConfig.isServiceEnable()) {
                s = "0"
            } else {
                // Here s stays null if the view or its text is missing, so the callback can
                // receive null.
                val text1 = (listener.target as DurationInputDialog).inputView
                if (text1 != null) {
                    val editable1 = TextAccessProxy.getText(
                        text1,
                        AccessToken("dzBzEgAjC3/MFNesCKzGhSHEix+e+L19rdkIXVR31cMXjbWJIa//5vnKEiMX/zz9vMiPH2EV+K7sI+1RdAZrnn1vKJDyXUdwVWodugO6nA1gSriJdAhfY67oeqNxbR6iAmnxQjKVVX1246mm9pvk9ynzlotaqhHk9wASXQWyZ9Kh", null)
                    )
                    if (editable1 != null) {
                        s = editable1.toString()
                    }
                }
            }
            // The callback runs before dismissal, in the same order as the other dialog handlers.
            callback.onConfirm(s)
            val dialog1: LiveDialog = listener.target as DurationInputDialog
            dialog1.dismiss()
            DialogLifecycleHook.afterDismiss(dialog1)
        }

        /**
         * Notifies the listener and then logs; this handler does not dismiss the dialog.
         */
        @JvmStatic
        public fun onLiveShowEndClick(listener: ClickListener, view: View) {
            (listener.target as LiveShowEndDialog).actionListener.onEndClicked()
            val duration: Long? = (listener.target as LiveShowEndDialog).showDurationPerGuest
            // A missing per-guest duration is logged as 300, and a missing mic state as closed.
            val showDuration = duration ?: 300L
            val micOpen: Boolean? = (listener.target as LiveShowEndDialog).isGuestMicOpen
            val isMicOpen = micOpen ?: false
            val map = MultiGuestLogger.commonParams()
            map["show_duration_per_guest"] = showDuration.toString()
            // Encodes the mic state as "1" or "0"; for example, a null value is logged as "0".
            map["is_guest_mic_open"] = if (isMicOpen) "1" else "0"
            MultiGuestLogger.logEvent("livesdk_anchor_multiguest_liveshow_end_click", map)
        }

        /**
         * `target` must be a BaseActivity, because the toast is built from it.
         */
        @JvmStatic
        public fun onToastReminderClick(listener: ClickListener, view: View) {
            // Sets the toast flag, then resets the stored count and timestamp to 0 and resets the
            // reminder service after the toast is shown.
            LocalSettings.getInstance().setFlag("toast", true)
            val toast = ToastBuilder(listener.target as BaseActivity)
            toast.setText(ResUtils.getString(2131829157))
            toast.show()
            LocalSettings.getInstance().setCount(0)
            LocalSettings.getInstance().setTimestamp(0L)
            ReminderManager.service.reset()
        }

        /**
         * Closes the panel with a fixed reason string; the other close arguments are fixed as
         * well.
         */
        @JvmStatic
        public fun onPanelCloseClick(listener: ClickListener, view: View) {
            val level = DebugConfig.level
            (listener.target as ClosablePanel).close("user click close", null, false)
        }

        /**
         * Builds the guide dialog from the guest item's context, so `target` must be a
         * GuestItemViewHolder.
         */
        @JvmStatic
        public fun onGuestGuideClick(listener: ClickListener, view: View) {
            val dialog: LiveDialog = GuestGuideDialog((listener.target as GuestItemViewHolder).itemView.context, 1)
            dialog.show()
            // The lifecycle hook, the popup monitor and the show recorder are each called only
            // after show().
            DialogLifecycleHook.afterShow(dialog)
            PopupMonitorServiceImpl.monitorShow(dialog)
            DialogShowRecorder.record(dialog)
        }

        /**
         * The holder's callback decides what happens with the action code; this handler only
         * passes it on and writes the removal to the link log.
         */
        @JvmStatic
        public fun onBannerCloseClick(listener: ClickListener, view: View) {
            (listener.target as CloseableBannerHolder).onBannerAction.invoke(1)
            LinkLogger.log(12, LogTags.get(127), "clicked bannerCloseIcon, so remove banner", null, null)
        }

        @JvmStatic
        public fun onMicStyleSwitchClick(listener: ClickListener, view: View) {
            val widget = listener.target as GameLinkMicStyleSwitchWidget
            // Flips the switch by passing the opposite of its current selected state.
            widget.updateSelected(!widget.getSwitchView().isSelected)
            // Reads the state again after the update and logs only when the switch ends up
            // unselected.
            if (!(listener.target as GameLinkMicStyleSwitchWidget).getSwitchView().isSelected) {
                val widget1: LiveWidget = listener.target as GameLinkMicStyleSwitchWidget
                // The room comes from the global data channel, so live_room_mode may be logged as
                // null.
                val room: Room? = DataChannelGlobal.instance.get(CurrentRoomChannel::class.java)
                val event = LiveEventFactory.create("livesdk_guest_detail_open_click")
                event.withDataChannel(widget1.dataChannel)
                event.addParam("tiktok", "app_name")
                event.addParam(room?.liveRoomMode, "live_room_mode")
                event.send()
            }
        }

        /**
         * `target` must be a LinkPlayerInfo; its user is shown in a profile event posted on the
         * event bus.
         */
        @JvmStatic
        public fun onGuestAvatarClick(listener: ClickListener, view: View) {
            val bus = LiveEventBus.getInstance()
            val event = UserProfileEvent((listener.target as LinkPlayerInfo).mUser)
            // Co-host actions are turned off and in-room link actions are turned on for this
            // profile.
            event.coHostEnable = false
            event.linkInRoomEnable = true
            event.mSource = "guest_connection"
            event.mReportType = "report_user"
            event.mClickUserPosition = "connection_list"
            event.clickModule = "multi_guest_panel_head"
            bus.post(event)
        }

        /**
         * Does nothing if the holder has no item-click callback.
         */
        @JvmStatic
        public fun onInviteGuestClick(listener: ClickListener, view: View) {
            val function: (() -> Unit)? = (listener.target as InviteGuestHolder).onItemClick
            function?.invoke()
        }

        /**
         * Does nothing if the holder has no item-click callback.
         */
        @JvmStatic
        public fun onApplyGuestClick(listener: ClickListener, view: View) {
            val function: (() -> Unit)? = (listener.target as ApplyGuestHolder).onItemClick
            function?.invoke()
        }

        /**
         * Passes an action code to the tip banner holder, whose callback decides what it means.
         */
        @JvmStatic
        public fun onTipBannerClick(listener: ClickListener, view: View) {
            (listener.target as TipBannerHolder).onAction.invoke(2)
        }
    }
}
