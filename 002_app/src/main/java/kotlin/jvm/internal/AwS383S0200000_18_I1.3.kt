/*
 * Runs the bodies of many small callbacks for the multi-guest live feature: the guest-management
 * toolbar tap that opens a panel or an action sheet, reason-input handling in the user info
 * fragment, invite logging, revenue-share updates, countdown forwarding, tooltips and offset math.
 * Each instance carries two captured values in l0 and l1. Each companion function receives that
 * instance plus the callback argument, casts the captured values to the types it expects and acts
 * on them. State is shared only through those captured objects and the data channels they expose,
 * such as the room, live mode and reason-input channels, and every function returns Unit.
 */
package kotlin.jvm.internal

import Y.ACListenerS100S0200000_18_I1
import Y.ADListenerS302S0200000_18_I1
import android.content.Context
import android.view.View
import app.ui.AbilityFinder
import app.ui.ActionBuilder
import app.ui.ActionSheetBuilder
import app.ui.AnalyticsReporter5
import app.ui.AnchorSettingsTransformer
import app.ui.BooleanRef
import app.ui.ButtonHolder
import app.ui.CanvasDrawer
import app.ui.CheckResult
import app.ui.CheckStatus
import app.ui.ContinuationHolder
import app.ui.CountdownController
import app.ui.CrashReporter
import app.ui.CurrentUserProvider
import app.ui.DefaultDismissListener
import app.ui.DeviceSupport
import app.ui.DialogBuilderCore
import app.ui.DialogCancelBuilder
import app.ui.DialogStyleBuilder
import app.ui.DimenUtils
import app.ui.DisconnectGuestClickListener
import app.ui.DrawItem
import app.ui.EarFeedbackAction
import app.ui.FeedbackAction
import app.ui.GiftModeController
import app.ui.GuestBadgeShowListener
import app.ui.GuestInviteTracker
import app.ui.GuestSettings
import app.ui.GuideBubble
import app.ui.GuideType
import app.ui.InviteEvent3
import app.ui.InviteFlowState
import app.ui.InvitePresenter
import app.ui.LambdaBase
import app.ui.LinkFlagChecker
import app.ui.LinkSettingsAction
import app.ui.ListUtils3
import app.ui.LiveModeChecker
import app.ui.LiveShowServiceHelper
import app.ui.Logger13
import app.ui.MathUtils2
import app.ui.MultiGuestReporter
import app.ui.MultiLiveShowService
import app.ui.MuteAllAction
import app.ui.NoopFollowListener
import app.ui.NoopPanelListener
import app.ui.OpenGuestListAction
import app.ui.PanelConfig3
import app.ui.ReasonState
import app.ui.ReasonType
import app.ui.RecallAction
import app.ui.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.ScrollProvider
import app.ui.ServiceLocator7
import app.ui.SettingsHolder3
import app.ui.ShareRevenueState
import app.ui.StringBuilderUtils
import app.ui.TimelineHolder
import app.ui.TimelineLayout
import app.ui.ToastUtils
import app.ui.ToggleLiveModeAction
import app.ui.TooltipBuilder
import app.ui.TooltipManager
import app.ui.UserNameFormatter2
import app.ui.ValueHolder
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VoiceChatDialogDrawableAlt
import app.ui.VoiceChatDialogStyleAlt
import app.ui.VoiceChatFlag
import app.ui.VoiceWaveReporter

import com.bytedance.android.live.LinkMicReasonInputOpenedChannel
import com.bytedance.android.live.LinkMicReasonInputStateChannel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment
import com.bytedance.android.live.liveinteract.multiguestv3.tool.helper.LiveSdkMultiGuestRankingGuestFaqConfigSetting
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEarFeedbackSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWavePrivilegeSetting
import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import alrelin.linkmic.controller.InviteResultInfo
import webcast.data.multi_guest_play.CountdownForAllUser

// Its companion functions run the bodies of the lambdas that handle the guest-management
// menu, invites, countdowns, tooltips and timeline offsets.
open class AwS383S0200000_18_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value, typed only as Any?; each companion function casts it to the type it
     * needs (a behavior, fragment, controller, flag holder or callback), so a value of another
     * type makes that function throw ClassCastException.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, cast the same way; most functions cast it to a non-null type, so a
     * null here fails the cast, and invoke$220 reads only this field.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        /**
         * Handles a tap on the guest-management toolbar button: it returns at once if the behavior
         * is blocked, reports the click when the flag is enabled, then picks one of three UIs. An
         * eligible device gets the ability panel, split screen gets the same panel created with
         * its last argument true, and otherwise an action sheet is built from menu items. Only the
         * first and third paths record the "show" event and the voice-wave report.
         */
        @JvmStatic
        fun `invoke$21`(i: AwS383S0200000_18_I1, o: Any?): Any {
            // l1 is read twice, as holder for the context and as contentHolder for the anchor
            // view; both are the same object and may be null, which leaves context null.
            val flag = o as VoiceChatFlag
            val behavior = i.l0 as ToolbarMultiGuestManageBehavior
            val holder = i.l1 as ButtonHolder?
            val mode: LiveMode? = null
            val view: View? = null
            val context: Context? = holder?.context
            val enabled = flag.enabled
            val contentHolder = i.l1 as ButtonHolder?
            val source = flag.source
            // A blocked behavior returns before any reporting or UI, so popupWindow, menuItems and
            // actionSheet keep their previous values.
            if (behavior.isBlocked()) return Unit
            if (enabled) {
                val channel = behavior.dataChannel
                // The follow status falls back to 0 when the room, its owner or the follow info is
                // missing, so the click is still reported.
                val room = channel?.get(RoomChannel::class.java) as Room?
                val followStatus = room?.owner?.followInfo?.followStatus ?: 0L
                // Only an enabled flag triggers this click report; the panel or sheet below opens
                // either way.
                MultiGuestReporter.reportButtonClick(
                    "plus_button",
                    followStatus,
                    true,
                    "multi_guest",
                    behavior.dataChannel,
                    "liveHome",
                    "multiguestBtn",
                    null
                )
            }
            // Feature support plus device eligibility is checked first, split screen second, and
            // the action sheet is the fallback.
            if (DeviceSupport.isFeatureSupported(null) && DeviceSupport.isDeviceEligible()) {
                // An empty source is replaced by "guest_quick_manage_icon", while a non-empty
                // source passes through unchanged.
                val panel = AbilityFinder.createPanel(
                    context,
                    behavior.dataChannel,
                    behavior.visibilityState.value as PanelConfig3,
                    behavior.interactState.value as NoopFollowListener,
                    if (source.isEmpty()) "guest_quick_manage_icon" else source,
                    false
                )
                // The panel is saved on the behavior before it is attached, and a null panel
                // leaves popupWindow untouched; the anchor is the content holder's view when a
                // holder exists.
                if (panel != null) {
                    behavior.popupWindow = panel
                    AbilityFinder.attachPanel(panel, if (contentHolder != null) contentHolder.contentView else view)
                }
                GuestInviteTracker.track("show")
                // The voice-wave report runs only when the privilege setting is on and is keyed by
                // the current user's id.
                if (MultiGuestVoiceWavePrivilegeSetting.enable()) {
                    VoiceWaveReporter.report(CurrentUserProvider.currentUserId(), "show")
                }
            } else if (RoomIdProvider.isSplitScreen()) {
                // Same panel construction as above except the last argument is true; this path
                // records no "show" event.
                val panel = AbilityFinder.createPanel(
                    context,
                    behavior.dataChannel,
                    behavior.visibilityState.value as PanelConfig3,
                    behavior.interactState.value as NoopFollowListener,
                    if (source.isEmpty()) "guest_quick_manage_icon" else source,
                    true
                )
                if (panel != null) {
                    behavior.popupWindow = panel
                    AbilityFinder.attachPanel(panel, if (contentHolder != null) contentHolder.contentView else view)
                }
            } else {
                // Without a context no new sheet is built; the steps after this block still run on
                // whatever actionSheet the behavior holds and still record "show".
                if (context != null) {
                    val builder = ActionSheetBuilder(context)
                    // Items are added in display order; each entry wraps a VoiceChatDialogStyleAlt
                    // carrying a title string resource and the action to run on click.
                    val optionItems = ArrayList<DialogBuilderCore>()
                    val showService: MultiLiveShowService? = LiveShowServiceHelper.getService()
                    // The guest-list entry appears only when ViewUtils4.isTrue accepts the show
                    // service's answer to isShowAllowed.
                    if (ViewUtils4.isTrue(showService?.isShowAllowed())) {
                        val item = VoiceChatDialogStyleAlt()
                        item.title = ResourceUtils.getString(2131844881)
                        item.onClick = OpenGuestListAction(behavior)
                        optionItems.add(VoiceChatDialogDrawableAlt(item))
                    }
                    // In link mode the sheet offers mute all, its title chosen by muteAllEnabled;
                    // outside link mode it offers the live-mode toggle instead, so exactly one of
                    // the two is present.
                    if (LiveModeChecker.isLinkMode(behavior.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)) {
                        val item2 = VoiceChatDialogStyleAlt()
                        item2.title = if (behavior.liveConfig().muteAllEnabled) ResourceUtils.getString(
                            2131844906
                        ) else ResourceUtils.getString(2131844907)
                        item2.onClick = MuteAllAction(behavior)
                        optionItems.add(VoiceChatDialogDrawableAlt(item2))
                    } else {
                        val item3 = VoiceChatDialogStyleAlt()
                        item3.title = ResourceUtils.getString(2131844771)
                        item3.onClick = ToggleLiveModeAction(behavior)
                        optionItems.add(VoiceChatDialogDrawableAlt(item3))
                    }
                    // Whether the watch service reports this channel as being watched
                    val dataChannel = behavior.dataChannel
                    // isWatching is false when there is no data channel, when the locator returns
                    // no service, or when the service answers no; it gates the link-settings and
                    // default items.
                    val isWatching: Boolean
                    if (dataChannel != null) {
                        val service = ServiceLocator7.getService(IWatchLiveService::class.java)
                        isWatching = service?.isWatching(dataChannel) == true
                    } else {
                        isWatching = false
                    }
                    // Link settings need the privilege setting on, a current mode other than 3 and
                    // no watching.
                    if (MultiGuestVoiceWavePrivilegeSetting.enable()) {
                        if (GuestSettings.currentMode() != 3 && !isWatching) {
                            val item5 = VoiceChatDialogStyleAlt()
                            item5.title = ResourceUtils.getString(2131856313)
                            item5.onClick = LinkSettingsAction(behavior)
                            optionItems.add(VoiceChatDialogDrawableAlt(item5))
                        }
                    }
                    // The behavior's default item joins only when CrashReporter is enabled and the
                    // channel is not being watched.
                    if (CrashReporter.isEnabled() && !isWatching) {
                        optionItems.add(behavior.buildDefaultItem())
                    }
                    // The two feedback entries test the same setting in opposite ways, so exactly
                    // one of them is added.
                    if (!LiveSdkMultiGuestEarFeedbackSetting.isEnable()) {
                        val item6 = VoiceChatDialogStyleAlt()
                        item6.title = ResourceUtils.getString(2131844822)
                        item6.onClick = FeedbackAction(behavior)
                        optionItems.add(VoiceChatDialogDrawableAlt(item6))
                    }
                    if (LiveSdkMultiGuestEarFeedbackSetting.isEnable()) {
                        val item7 = VoiceChatDialogStyleAlt()
                        item7.title = ResourceUtils.getString(2131854805)
                        item7.onClick = EarFeedbackAction(behavior)
                        optionItems.add(VoiceChatDialogDrawableAlt(item7))
                    }
                    // The recall entry needs the link flag plus four more conditions: not in link
                    // mode, CrashReporter disabled, the anchor not allowed for the current room
                    // id, and guest settings not paused; with a null data channel the mode checked
                    // is null.
                    if (LinkFlagChecker.isEnabled()) {
                        val dataChannel2 = behavior.dataChannel
                        if (!LiveModeChecker.isLinkMode(
                                if (dataChannel2 != null) dataChannel2.get(LiveModeChannel::class.java) as LiveMode? else mode
                            ) && !CrashReporter.isEnabled() &&
                            !AnchorSettingsTransformer.isAnchorAllowed(RoomIdProvider.roomId()) &&
                            !GuestSettings.isPaused()
                        ) {
                            val item8 = VoiceChatDialogStyleAlt()
                            item8.title = ResourceUtils.getString(2131854668)
                            item8.onClick = RecallAction(behavior)
                            optionItems.add(VoiceChatDialogDrawableAlt(item8))
                        }
                    }
                    // The disconnect entry is added unconditionally, so a built sheet has at least
                    // this one item.
                    val item9 = VoiceChatDialogStyleAlt()
                    item9.title = ResourceUtils.getString(2131845149)
                    item9.onClick = DisconnectGuestClickListener(behavior)
                    optionItems.add(VoiceChatDialogDrawableAlt(item9))
                    // The list is kept on the behavior as menuItems as well as set on the builder.
                    behavior.menuItems = optionItems
                    builder.setItems(optionItems)
                    // The cancel button gets its own style with a title string and
                    // DefaultDismissListener as its click handler; the built dialog replaces any
                    // previous actionSheet.
                    val dialogStyleBuilder = DialogStyleBuilder()
                    dialogStyleBuilder.title = ResourceUtils.getString(2131853273)
                    dialogStyleBuilder.onClick = DefaultDismissListener
                    builder.cancelButton = DialogCancelBuilder(dialogStyleBuilder)
                    behavior.actionSheet = builder.build()
                }
                val liveActionSheetDialog: LiveActionSheetDialog? = behavior.actionSheet
                if (liveActionSheetDialog != null) {
                    ViewUtils.dismissDialog(liveActionSheetDialog)
                }
                // The action-sheet path records the same "show" event and voice-wave report as the
                // eligible-device panel path.
                GuestInviteTracker.track("show")
                if (MultiGuestVoiceWavePrivilegeSetting.enable()) {
                    VoiceWaveReporter.report(CurrentUserProvider.currentUserId(), "show")
                }
            }
            return Unit
        }

        /**
         * Forwards the captured CountdownForAllUser in l1 to the controller in l0; the argument is
         * ignored, so every call passes the same captured countdown.
         */
        @JvmStatic
        fun `invoke$210`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (i.l0 as CountdownController).onCountdown(i.l1 as CountdownForAllUser)
            return Unit
        }

        /**
         * Same forwarding as invoke$210, with the captured pair and the argument unused.
         */
        @JvmStatic
        fun `invoke$211`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (i.l0 as CountdownController).onCountdown(i.l1 as CountdownForAllUser)
            return Unit
        }

        /**
         * Handles the apply action in the user info fragment. When the settings mode is 1 it
         * prepares the link-mic reason input and does not run the l1 callback; for any other mode,
         * including a null one, it reports "apply_panel" and runs l1.
         */
        @JvmStatic
        fun `invoke$212`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val integer = SettingsHolder3.current().mode
            if (integer != null && integer.toInt() == 1) {
                val fragment = i.l0 as MultiGuestUserInfoFragment
                val dialog: LiveDialogFragment? = fragment.mDialog
                // Nothing happens in mode 1 unless the fragment has a dialog, since the dismiss
                // listener below attaches to it.
                if (dialog != null) {
                    // The click is reported only while the fragment is visible, but the state
                    // updates below run either way.
                    if (fragment.isVisibleNow()) {
                        AnalyticsReporter5.reportClick("click")
                    }
                    val dataChannel = fragment.dataChannel
                    // An enabled existing state keeps its enabled flag and reason with the type
                    // reset to NONE; a missing or disabled state becomes ReasonState(0), and the
                    // result is written back to the same channel.
                    val a = dataChannel?.get(LinkMicReasonInputStateChannel::class.java) as ReasonState?
                    val aVar = if (a != null && a.enabled) {
                        ReasonState(
                            a.enabled,
                            a.reason,
                            ReasonType.NONE
                        )
                    } else {
                        ReasonState(0)
                    }
                    fragment.dataChannel?.put(
                        LinkMicReasonInputStateChannel::class.java,
                        aVar
                    )
                    val dataChannel2 = fragment.dataChannel
                    // The opened counter starts from 0 when the channel has no value and is stored
                    // as value plus one, e.g. 2 becomes 3 and an empty channel becomes 1.
                    val longValue = dataChannel2?.get(LinkMicReasonInputOpenedChannel::class.java) as Long? ?: 0L
                    fragment.dataChannel?.put(
                        LinkMicReasonInputOpenedChannel::class.java,
                        (java.lang.Long.valueOf(longValue + 1))
                    )
                    // The dismiss listener receives the fragment and the state just written,
                    // together with 4, so it works on that state when the dialog closes.
                    dialog.addOnDismissListener(
                        ADListenerS302S0200000_18_I1(
                            fragment,
                            aVar,
                            4
                        )
                    )
                    MultiGuestUserInfoFragment.updateState(fragment, false, true, 1)
                }
            } else {
                MultiGuestReporter.reportPanelClick("apply_panel")
                (i.l1 as Function0<Unit>).invoke()
            }
            return Unit
        }

        /**
         * Puts null into the reason-state channel before reporting and running l1, which the
         * non-mode-1 path of invoke$212 does not do.
         */
        @JvmStatic
        fun `invoke$213`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (i.l0 as MultiGuestUserInfoFragment).dataChannel?.put(
                LinkMicReasonInputStateChannel::class.java, null
            )
            MultiGuestReporter.reportPanelClick("apply_panel")
            (i.l1 as Function0<Unit>).invoke()
            return Unit
        }

        /**
         * Opens the ranking FAQ address from settings, using the fragment's data channel and the
         * context of the captured icon view; the argument is unused.
         */
        @JvmStatic
        fun `invoke$214`(i: AwS383S0200000_18_I1, o: Any?): Any {
            RoomIdProvider.openUrl(
                (i.l0 as MultiGuestUserInfoFragment).dataChannel,
                (i.l1 as LiveIconView).context,
                LiveSdkMultiGuestRankingGuestFaqConfigSetting.settingValue.faqUri,
                false,
                16
            )
            return Unit
        }

        /**
         * Draws the captured item through the CanvasDrawer passed as argument; the second numeric
         * argument is the negated DimenUtils.dimension of the scroll provider's width, so the draw
         * position follows that width.
         */
        @JvmStatic
        fun `invoke$215`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (o as CanvasDrawer).drawAt(
                i.l0 as DrawItem,
                0,
                -DimenUtils.dimension((i.l1 as ScrollProvider).width()),
                0.0f
            )
            return Unit
        }

        /**
         * Sets the action's offset to the timeline layout offset scaled by the part of the
         * captured value that the clamp to 0..1 removes; f is 0 whenever clamp returns the value
         * unchanged. If clamp gives 1 for 1.5, f is 0.5 and a layout offset of 100 yields 50; a
         * missing layout yields 0.
         */
        @JvmStatic
        fun `invoke$216`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val scope = o as ActionBuilder
            val floatValue = ((i.l0 as ValueHolder<*>).value as Number).toFloat()
            val f = floatValue - MathUtils2.clamp(floatValue, 0.0f, 1.0f)
            val layout: TimelineLayout? = (i.l1 as TimelineHolder).layout
            val f2 = (layout?.offset ?: 0.0f) * f
            scope.setOffset(f2)
            return Unit
        }

        /**
         * Stores the mode before calling onModeChanged, so the callback reads the new currentMode
         * from the controller.
         */
        @JvmStatic
        fun `invoke$217`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val controller = i.l0 as GiftModeController
            val mode = i.l1 as GiftMode
            controller.currentMode = mode
            controller.onModeChanged.invoke(mode)
            return Unit
        }

        /**
         * Chains two callbacks on the same argument: the optional one in l0 runs first when
         * present, then the required one in l1.
         */
        @JvmStatic
        fun `invoke$218`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (i.l0 as Function1<Any?, Unit>?)?.invoke(o)
            (i.l1 as Function1<Any?, Unit>).invoke(o)
            return Unit
        }

        /**
         * Marks the invite flow completed before resuming the continuation, so code resumed there
         * reads completed as true; the optional onComplete hook runs last.
         */
        @JvmStatic
        fun `invoke$219`(i: AwS383S0200000_18_I1, o: Any?): Any {
            (i.l0 as InviteFlowState).completed = true
            (i.l1 as ContinuationHolder).resume()
            (i.l0 as InviteFlowState).onComplete?.invoke()
            return Unit
        }

        /**
         * Shows the recall-invite tooltip for the user passed in, anchored on the content view; it
         * does nothing when the holder or its content view is null.
         */
        @JvmStatic
        fun `invoke$22`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val user = o as User
            val holder = i.l0 as ButtonHolder?
            if (holder != null) {
                val contentView = holder.contentView
                if (contentView != null) {
                    val channel = i.l1 as DataChannel
                    val builder = TooltipBuilder(contentView)
                    // Tooltip settings: 5000 ms duration, cancelable and auto-dismissing.
                    builder.durationMs = 5000L
                    builder.cancelable = true
                    builder.autoDismiss = true
                    builder.outside = false
                    // The {username} placeholder, matched case-sensitively, becomes %s before
                    // formatting, so the formatted user name fills that spot.
                    builder.text = ViewUtils.format(
                        ResourceUtils.getString(2131857022).replace(
                            "{username}",
                            "%s",
                            false
                        ),
                        UserNameFormatter2.format(user)
                    )
                    // Only the first URL of the medium avatar is shown.
                    builder.setAvatars(listOf((ListUtils3.firstUrl(user.avatarMedium.urls))))
                    // The click listener gets the user and channel with 10; the shown and
                    // dismissed handlers are fixed objects.
                    builder.clickListener = ACListenerS100S0200000_18_I1(user, channel, 10)
                    builder.onShown = GuestBadgeShowListener
                    builder.onDismissed = NoopPanelListener
                    val guideBubble = GuideBubble(builder)
                    // TooltipManager receives the bubble with the recall-invite guide type and the
                    // channel captured in l1.
                    TooltipManager.show(
                        guideBubble,
                        GuideType.MULTI_GUEST_RECALL_INVITE_GUIDE,
                        channel
                    )
                }
            }
            return Unit
        }

        /**
         * Logs an invite result and passes the event to the presenter's onResult callback when one
         * is set; l0 is not read.
         */
        @JvmStatic
        fun `invoke$220`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val x = o as InviteEvent3
            val presenter = i.l1 as InvitePresenter
            val response: InviteResponse? = x.response
            // A null response gives an empty list, which logs as "[]".
            val inviteResultList: List<InviteResultInfo> = response?.inviteResultList ?: emptyList()
            val s1: String =
                if (inviteResultList.isEmpty()) "[]" else ListUtils3.joinToString(
                    inviteResultList.mapIndexed { index, info ->
                        val sb = StringBuilderUtils.newBuilder()
                        // Each entry reads like #0(uid=12, linkmicId=..., errCode=..., errMsg=...,
                        // toast = ..., isOutRoomInvite=...), with the index counting from 0 and
                        // uid 0 when the player is null.
                        sb.append('#').append(index).append("(uid=")
                        sb.append(info.player?.uid ?: 0L).append(", linkmicId=")
                        sb.append(info.linkmicId).append(", errCode=")
                        sb.append(info.errInfo?.errCode).append(", errMsg=")
                        sb.append(info.errInfo?.errMessage).append(", toast = ")
                        sb.append(info.errInfo?.toast).append(", isOutRoomInvite=")
                        sb.append(info.actionType).append(')')
                        StringBuilderUtils.finishEntry(sb)
                    }, null, "[", "]", 0, null, null, 57
                )
            // The log line carries path, success, error code, the presenter's entry type, message
            // and the entry count before the formatted list.
            Logger13.info("MultiGuestInviteRouterAdapter", "invite execute path=" + x.path + " success=" + x.success
                    + " errorCode=" + x.errorCode + " entryType=" + presenter.entryType() + " message=" + x.message
                    + " inviteResultCount=" + inviteResultList.size + " inviteResults=" + s1)
            // The event reaches onResult only after logging, so the log is written even when no
            // callback is set.
            presenter.callbacks.onResult?.invoke(x)
            return Unit
        }

        /**
         * These four handlers send a revenue-share update from the moderator dialog: the argument
         * fills one slot and the view model's current state fills the other. Here the argument
         * goes first and the state's mode second.
         */
        @JvmStatic
        fun `invoke$221`(i: AwS383S0200000_18_I1, o: Any?): Any {
            // A null argument fails the Number cast, unlike the Int? casts in invoke$222 and
            // invoke$224, which pass null through.
            val intValue = (o as Number).toInt()
            (i.l0 as MultiGuestAsGuestModeratorManageDialog).applyShare(
                intValue,
                ((i.l1 as MultiGuestGuestShareRevenueViewModel).getState_2() as ShareRevenueState).mode
            )
            return Unit
        }

        /**
         * The state's guestCount goes first and the nullable argument second.
         */
        @JvmStatic
        fun `invoke$222`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val integer = o as Int?
            (i.l0 as MultiGuestAsGuestModeratorManageDialog).applyShare(
                ((i.l1 as MultiGuestGuestShareRevenueViewModel).getState_2() as ShareRevenueState).guestCount,
                integer
            )
            return Unit
        }

        /**
         * Argument first, the state's maxGuests second; the state is read at call time, so it
         * reflects the latest view-model state.
         */
        @JvmStatic
        fun `invoke$223`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val intValue = (o as Number).toInt()
            (i.l0 as MultiGuestAsGuestModeratorManageDialog).applyShare(
                intValue,
                ((i.l1 as MultiGuestGuestShareRevenueViewModel).getState_2() as ShareRevenueState).maxGuests
            )
            return Unit
        }

        /**
         * The state's speakerCount first, the nullable argument second.
         */
        @JvmStatic
        fun `invoke$224`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val integer = o as Int?
            (i.l0 as MultiGuestAsGuestModeratorManageDialog).applyShare(
                ((i.l1 as MultiGuestGuestShareRevenueViewModel).getState_2() as ShareRevenueState)
                    .speakerCount,
                integer
            )
            return Unit
        }

        /**
         * Only a FAILED check clears the captured flag and runs the l1 callback; any other status
         * leaves both alone.
         */
        @JvmStatic
        fun `invoke$225`(i: AwS383S0200000_18_I1, o: Any?): Any {
            if ((o as CheckResult).status == CheckStatus.FAILED) {
                (i.l0 as BooleanRef).element = false
                (i.l1 as Function0<Unit>).invoke()
            }
            return Unit
        }

        /**
         * The toast appears for every invite event; only a failed event also clears the flag and
         * runs l1.
         */
        @JvmStatic
        fun `invoke$226`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val x = o as InviteEvent3
            ToastUtils.showToast(2131844062)
            if (!x.success) {
                (i.l0 as BooleanRef).element = false
                (i.l1 as Function0<Unit>).invoke()
            }
            return Unit
        }
    }
}
