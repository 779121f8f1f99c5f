package Y

import android.os.Bundle
import android.view.View
import X.ActionHost
import X.ActionParams
import X.AlertDialogBuilder
import X.AnalyticsReporter
import X.AnchorBtnEvent
import X.ApplyGuideHelper
import X.ApplyPageTracker
import X.ApplyRequest
import X.AudienceApplyGuideBizView
import X.BattleEventReporter
import X.BooleanUtils
import X.ClickThrottle
import X.DialogLauncher
import X.DismissAction
import X.EventFactory
import X.GuestShowdownBizView
import X.GuestShowdownHolder
import X.GuideEventReporter
import X.InviteCallbacks
import X.InviteGuestEvent
import X.InviteGuidePresenter
import X.InviteLinkPageInfo
import X.InvitePresenter
import X.InviteResultUtil
import X.InviteRoutingRegistry
import X.InviteeInfo
import X.LayoutBizView
import X.LinkPlayerListFactory
import X.LinkSession
import X.Logger
import X.MapUtils
import X.PosIdentityUtil
import X.PreviewSubStore
import X.ResponseChecker
import X.ServiceLocator
import X.SettingsHolder
import X.ShareBizView
import X.ShareFlag
import X.ShowListHolder
import X.StringBuilderUtils
import X.UserEventDispatcher
import X.UserIdentityFactory
import X.ViewUtils
import X.VoiceNoGuestBizViewModel
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeParentFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestApplySheetForGuestInvite
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3OuterSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnMaskClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getCurrentRoom
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.live.liveinteract.voicechat.main.VoiceChatControlWidget
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.util.Collections
import kotlin.jvm.internal.AFwS182S0000000_18_I1

open class ACListenerS145S0100000_18_I1 : View.OnClickListener {
    // Object the click handler acts on; each onClick variant casts it to its own type.
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick2(listener: ACListenerS145S0100000_18_I1, view: View) {
            val holder = listener.target as ShowListHolder
            holder.state?.user?.let {
                val userId = it.userId
                holder.callbacks?.onUserSelected(userId)
            }
        }

        @JvmStatic
        fun onClick20(listener: ACListenerS145S0100000_18_I1, view: View) {
            if (ResponseChecker.isBlocked()) {
                return
            }
            (listener.target as LayoutBizView).handleLayoutClick()
        }

        @JvmStatic
        fun onClick200(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as ActionHost).callback?.invoke()
        }

        @JvmStatic
        fun onClick201(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as Function0<*>?)?.invoke()
        }

        @JvmStatic
        fun onClick202(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick203(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick204(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick205(listener: ACListenerS145S0100000_18_I1, view: View) {
            val vmw = (listener.target as VoiceChatControlWidget).widget
            if (vmw != null) {
                vmw.handleBehavior("click_voiceChatToolbarBehavior", false)
            }
            val widget = (listener.target as VoiceChatControlWidget).widget
            if (widget != null && widget.isPanelShowing()) {
                (listener.target as VoiceChatControlWidget).guestPanelController?.layoutContext?.let {
                    ViewUtils.setVisibility(8, it)
                }
            }
        }

        @JvmStatic
        fun onClick19(listener: ACListenerS145S0100000_18_I1, view: View) {
            val element = listener.target as GuestShowdownBizView
            element.getDataChannel().unregister(GuestShowdownOnMaskClickEvent::class.java)
            val dataChannel = element.getDataChannel()
            val params = ActionParams(null, null, 7)
            params.source = "board"
            dataChannel.dispatch(GuestShowdownEntranceClickEvent::class.java, params)
        }

        @JvmStatic
        fun onClick190(listener: ACListenerS145S0100000_18_I1, view: View) {
            Logger.d("AudienceApplyGuide", "onClick")
            BattleEventReporter.reportClick("empty_spot_guide")
            ApplyPageTracker.getInstance().track("multi_guest_apply_page", "empty_mask")
            AnalyticsReporter.source = "panel_plus_guide"
            val followStatus = getCurrentRoom()?.getOwner()?.getFollowInfo()?.getFollowStatus() ?: 0L
            val isLinkOpen = ServiceLocator.get(IInteractService::class.java).isLinkOpen()
            val linkSource = BattleEventReporter.getLinkSource(LinkSession.getInstance().linkMode)
            val guideView = listener.target as AudienceApplyGuideBizView
            BattleEventReporter.reportApplyGuide("panel_plus_guide", followStatus, isLinkOpen, linkSource, guideView.dataChannel, "liveHome", "emptyApplyGuide", null)
            val applyTag = guideView.applyTag ?: ""
            guideView.ability?.getViewModel()?.onGuideClicked()
            val posIdentity = guideView.element.getWindow_2().getPosIdentity()
            val position = posIdentity?.value?.let { CastIntegerProtector.parseInt(it) } ?: 0
            val request = ApplyRequest(position, 0, 7, false, 0, true, 0, 0L, null, 0L, null, applyTag, false, 24442)
            guideView.dataChannel.dispatch(GuestApplyEvent::class.java, request)
            guideView.onComplete?.invoke()
            ApplyGuideHelper.dismissGuide(null)
        }

        @JvmStatic
        fun onClick191(listener: ACListenerS145S0100000_18_I1, view: View) {
            val holder = listener.target as GuestShowdownHolder
            holder.dataChannel?.unregister(GuestShowdownOnMaskClickEvent::class.java)
            holder.dataChannel?.dispatch(GuestShowdownEntranceClickEvent::class.java, ActionParams(null, null, 7))
        }

        @JvmStatic
        fun onClick192(listener: ACListenerS145S0100000_18_I1, view: View) {
            val presenter = listener.target as InviteGuidePresenter
            val position = presenter.seatView?.getWindow_2()?.getPosIdentity()?.let { PosIdentityUtil.toIndex(it) } ?: 0
            val item = presenter.item
            val title = item?.title ?: ""
            val user = item?.user
            val isOutRoom = BooleanUtils.isTrue(item?.isOutRoom)
            GuideEventReporter.report(8, position, title, "click", "profile_head", user, isOutRoom, null, null, null, null, presenter.item?.extra, 1920)
            val audienceNum = presenter.dataChannel.getValue(MultiGuestAudienceNumChangedEvent::class.java) as Int?
            BattleEventReporter.reportClickEvent(audienceNum ?: 0, "click", "panel_plus_guide", false)
            presenter.item?.user?.let {
                val bus = UserEventDispatcher.get()
                val event = UserProfileEvent(it)
                event.clickModule = "multi_guest_panel_head"
                bus.post(event)
            }
        }

        @JvmStatic
        fun onClick193(listener: ACListenerS145S0100000_18_I1, view: View) {
            val presenter = listener.target as InviteGuidePresenter
            presenter.dataChannel.dispatch(MultiGuestHideGuideLinkMicEvent::class.java, presenter.item?.user)
            val position = presenter.seatView?.getWindow_2()?.getPosIdentity()?.let { PosIdentityUtil.toIndex(it) } ?: 0
            val item = presenter.item
            val title = item?.title ?: ""
            GuideEventReporter.report(8, position, title, "click", "head_invite", item?.user, BooleanUtils.isTrue(item?.isOutRoom), null, null, null, null, presenter.item?.extra, 1920)
            val audienceNum = presenter.dataChannel.getValue(MultiGuestAudienceNumChangedEvent::class.java) as Int?
            BattleEventReporter.reportClickEvent(audienceNum ?: 0, "click", "panel_plus_guide", false)
            val id = presenter.item?.user?.getId().toString()
            val value = if (BooleanUtils.isTrue(presenter.item?.isOutRoom)) "emptyGuideInviteOutRoomFriend" else "emptyGuideInviteRoomFriends"
            val event = AnchorBtnEvent("anchorLiveHome", value)
            event.userId = id
            event.params.put("link_sub_reason", presenter.item?.title ?: "")
            event.params.put("user_id", id)
            event.report()
            val dataChannel = presenter.dataChannel
            val inviteItem = presenter.item
            val inviteEvent = InviteGuestEvent(3, inviteItem?.user, "panel_plus_guide", "user_profile_invite")
            inviteEvent.reason = inviteItem?.extra ?: ""
            dataChannel.dispatch(LinkInRoomAnchorInviteGuestEvent::class.java, inviteEvent)
        }

        @JvmStatic
        fun onClick194(listener: ACListenerS145S0100000_18_I1, view: View) {
            val viewModel = listener.target as VoiceNoGuestBizViewModel
            val item = viewModel.item
            if (item != null) {
                val user = item.user
                if (user != null) {
                    Logger.i("VoiceNoGuestBizViewModel", "moderator click avatar")
                    viewModel.dataChannel.dispatch(MultiGuestHideGuideLinkMicEvent::class.java, user)
                    val bus = UserEventDispatcher.get()
                    val event = UserProfileEvent(user)
                    event.clickModule = "multi_guest_panel_head"
                    event.setMultiGuestLinkmicAudienceNoticeType(1)
                    bus.post(event)
                    viewModel.reportClick(item, "profile_head")
                }
            }
        }

        @JvmStatic
        fun onClick195(listener: ACListenerS145S0100000_18_I1, view: View) {
            val viewModel = listener.target as VoiceNoGuestBizViewModel
            val item = viewModel.item
            if (item != null) {
                val user = item.user
                if (user != null) {
                    Logger.i("VoiceNoGuestBizViewModel",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("moderator click invite, isOutRoom:").append(item.isOutRoom)))
                    viewModel.dataChannel.dispatch(MultiGuestHideGuideLinkMicEvent::class.java, user)
                    val value = if (item.isOutRoom) "emptyGuideInviteOutRoomFriend" else "emptyGuideInviteRoomFriends"
                    val event = AnchorBtnEvent("anchorLiveHome", value)
                    event.userId = user.getIdStr() ?: ""
                    event.params.put("link_sub_reason", item.title)
                    event.params.put("user_id", user.getIdStr() ?: "")
                    event.report()
                    val capability = InviteRoutingRegistry.get()
                    if (capability == null) {
                        Logger.w("VoiceNoGuestBizViewModel", "invite routing capability is null for outroom invite")
                    } else {
                        val id = user.getId()
                        val liveRoomId = user.getLiveRoomId()
                        val reason = viewModel.item?.extra ?: ""
                        val playerList = LinkPlayerListFactory.createFromList(Collections.singletonList(InviteeInfo(id, liveRoomId, reason)))
                        val pageInfo = InviteLinkPageInfo(null, false, 7)
                        val callbacks = InviteCallbacks(3, null, null, AFwS182S0000000_18_I1.`get$arr$`(272))
                        capability.send(InviteResultUtil.get(UserIdentityFactory.create(InvitePresenter(playerList, pageInfo, callbacks, 8))))
                    }
                    viewModel.reportClick(item, if (item.isOutRoom) "head_invite_outroom" else "head_invite")
                }
            }
        }

        @JvmStatic
        fun onClick196(listener: ACListenerS145S0100000_18_I1, view: View) {
            val mFragment = listener.target as MultiGuestApplySheetForGuestInvite
            val childFragmentManager = mFragment.getChildFragmentManager()
            val distribute = mFragment.distributeFragment.value as MultiGuestConnectDistributeParentFragment?
            if (distribute != null) {
                val mutables = PreviewSubStore.sheetMap
                val interval = mutables.get("multi_guest_apply_preview_sub") ?: -1L
                if (!ClickThrottle.INSTANCE.isBlocked(interval)) {
                    val args = Bundle()
                    ViewUtils.putArg(args, "multi_guest_apply_preview_sub", distribute)
                    val options = SheetOptions()
                    options.draggable = LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enableDraggableClose(PreviewSubStore.isDraggable())
                    mutables.put("multi_guest_apply_preview_sub", DialogLauncher.launch(
                        childFragmentManager,
                        MultiGuestV3OuterSheetFragment::class.java,
                        "multi_guest_apply_preview_sub",
                        options,
                        args
                    ))
                }
            }
        }

        @JvmStatic
        fun onClick197(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as MultiGuestApplySheetForGuestInvite).close(1)
        }

        @JvmStatic
        fun onClick198(listener: ACListenerS145S0100000_18_I1, view: View) {
            BattleEventReporter.reportClick("guest_invite_join")
            val applyState = SettingsHolder.get().applyState
            if (applyState == null || applyState != 0) {
                val applyState2 = SettingsHolder.get().applyState
                if (applyState2 == null || applyState2 != -1) {
                    val applyState3 = SettingsHolder.get().applyState
                    if (applyState3 != null && applyState3 == 1) {
                        val sheet = listener.target as MultiGuestApplySheetForGuestInvite
                        val builder = AlertDialogBuilder(sheet.getContext())
                        builder.setTitle(2131845994)
                        builder.setMessage(2131845995)
                        builder.cancelable = false
                        builder.setPositiveButton(2131845993, AcS501S0100000_18_I1(sheet, 21))
                        builder.setNegativeButton(2131845142, DismissAction.INSTANCE)
                        ViewUtils.show(builder.create())
                        sheet.reportApply("show")
                        return
                    }
                    return
                }
            }
            AnchorBtnEvent("inviteByGuestV", "applyBtn").report()
            (listener.target as MultiGuestApplySheetForGuestInvite).sendInviteRequest()
        }

        @JvmStatic
        fun onClick199(listener: ACListenerS145S0100000_18_I1, view: View) {
            val shareView = listener.target as ShareBizView
            DataChannelGlobal.INSTANCE.putGlobal(ShareFlag::class.java, true)
            ServiceLocator.get(IShareService::class.java).showShareDialog(shareView.activity?.getSupportFragmentManager())
            val id = shareView.room?.getOwner()?.getId() ?: 0L
            val level = ServiceLocator.get(IUserLevelService::class.java).getLevelInfo()?.level ?: 0
            val id2 = UserService.getInstance().user().getCurrentUser()?.getId() ?: 0L
            val event = EventFactory.create("livesdk_live_user_setting")
            event.begin()
            event.putAll(MapUtils.of(Pair("room_orientation", "portrait"), Pair("is_comment_suggested_gift_show", "0")))
            event.putParams(MapUtils.of(Pair("anchor_id", id), Pair("user_id", id2), Pair("user_level", level.toLong())))
            event.send()
        }
    }
}
