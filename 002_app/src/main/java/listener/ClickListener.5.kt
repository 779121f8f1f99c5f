package listener

import app.ui.AudioSettings
import app.ui.AnchorBtnEvent
import app.ui.ApplyRequest
import app.ui.AvatarSelectEvent
import app.ui.AvatarTracker
import app.ui.BattleEventReporter
import app.ui.ClickTracker10
import app.ui.ContextHolderView
import app.ui.DataChannelUtils
import app.ui.FeatureFlags7Holder
import app.ui.GoLivePanel
import app.ui.GuestLayout
import app.ui.InviteGuestEvent
import app.ui.LinkInviteProvider
import app.ui.LinkMicMatchTracker
import app.ui.LinkStateEvent
import app.ui.Logger13
import app.ui.MultiGuestHolderProvider
import app.ui.RankUserTracker
import app.ui.ResourceUtils
import app.ui.Role2
import app.ui.SessionUtils
import app.ui.StateEnum
import app.ui.StylizeCallback
import app.ui.ToastUtils
import app.ui.ViewHider2
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import android.view.View

import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AvatarOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSelectAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestLearningAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.dialog.MultiGuestFollowGuideDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AigcWallpaperInfoDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.ClickNoticeboardEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFixCaptureSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

// Static click handlers that act on the guest panel, the avatar screens and the
// follow and wallpaper dialogs.
class ClickListener() : View.OnClickListener {
    companion object {
        @JvmStatic
        fun clickInviteHead(listener: ClickListener, view: View) {
            val layout = listener.primary as GuestLayout
            DataChannelUtils.bind(layout.dataChannel, null)
            ClickTracker10.report(
                AudioSettings.currentMode(),
                (layout.uiPos ?: 0),
                layout.adData?.linkSubReason ?: "",
                "click",
                "head_invite",
                layout.adData?.user,
                layout.adData?.inviteOutside ?: false,
                linkMicDistributionType = FeatureFlags7Holder.getSlotType(layout.adData),
                linkMicTopic = layout.adData?.extra
            )
            BattleEventReporter.reportGuideClick(layout.dataChannel?.get(MultiGuestAudienceNumChangedEvent::class.java) ?: 0, "click", "panel_plus_guide", layout.adData?.inviteOutside ?: false)
            layout.dataChannel?.put(MultiGuestHideGuideLinkMicEvent::class.java, layout.adData?.user)
            // A slot marked for outside invites shares an invitation with a friend outside the room.
            if (ViewUtils4.isTrue(layout.adData?.inviteOutside) && layout.adData?.user != null) {
                val playerInfo = LinkPlayerInfo()
                playerInfo.mUser = layout.adData?.user
                playerInfo.onlineStatus = 1
                playerInfo.linkerSessionId = layout.adData?.extra ?: ""
                Logger13.info("invite_outside_friend", "emptyMask inviteFriendBySharingMessage")
                val userId = layout.adData?.user?.id.toString()
                val tracker = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteOutRoomFriend")
                tracker.userId = userId
                tracker.params.put("link_sub_reason", (listener.primary as GuestLayout).let { titleFrom ->
                    titleFrom.adData?.linkSubReason ?: ""
                })
                tracker.params.put("mg_random_match_type", "")
                tracker.params.put("user_id", userId)
                tracker.report()
                LinkInviteProvider.get()?.inviteUser(playerInfo, 0, true, "multi_guest_invite_by_empty_mask", AFwS139S0000000_18_I1.`get$arr$`(79), AFwS182S0000000_18_I1.`get$arr$`(45))
                ToastUtils.showText(ResourceUtils.getString(2131844062))
            } else {
                val userId = layout.adData?.user?.id.toString()
                val tracker = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteRoomFriends")
                tracker.userId = userId
                tracker.params.put("link_sub_reason", (listener.primary as GuestLayout).let { titleFrom ->
                    titleFrom.adData?.linkSubReason ?: ""
                })
                tracker.params.put("mg_random_match_type", "")
                tracker.params.put("user_id", userId)
                tracker.report()
                layout.dataChannel?.put(LinkInRoomAnchorInviteGuestEvent::class.java, (listener.primary as GuestLayout).let { titleFrom ->
                    val inviteEvent = InviteGuestEvent(
                        3,
                        titleFrom.adData?.user,
                        "panel_plus_guide",
                        "user_profile_invite"
                    )
                    inviteEvent.sessionId = titleFrom.adData?.extra ?: ""
                    inviteEvent
                })
            }
        }

        @JvmStatic
        fun clickCloseGuide(listener: ClickListener, view: View) {
            (listener.primary as GuestLayout).closeGuide()
        }

        @JvmStatic
        fun clickNoticeboard(listener: ClickListener, view: View) {
            val holder = listener.primary as ContextHolderView
            if (holder.role == Role2.ANCHOR) {
                holder.openNoticeboard()
            } else {
                holder.channel?.put<Unit>(ClickNoticeboardEvent::class.java, Unit)
            }
        }

        @JvmStatic
        fun clickCreateAvatar(listener: ClickListener, view: View) {
            val multiGuestCreateAvatarFragment = listener.primary as MultiGuestCreateAvatarFragment
            val state = multiGuestCreateAvatarFragment.stylizeTask
            if (state != null && state.state == StateEnum.STATE_SUCCESS && state.avatar != null) {
                if (FeatureFlags7Holder.isGuestLinked()) {
                    val enable = MultiGuestAvatarFixCaptureSetting.enable()
                    multiGuestCreateAvatarFragment.dataChannel?.put<AvatarSelectEvent>(MultiGuestSelectAvatarEvent::class.java, AvatarSelectEvent(state.avatar, enable))
                    if (enable) {
                        val obj = MultiGuestHolderProvider.getHolder()
                        if (obj != null) {
                            obj.setPreviewOpen(false)
                        }

                        multiGuestCreateAvatarFragment.dataChannel?.put<LinkStateEvent>(MultiLiveGuestMuteVideoEvent::class.java, LinkStateEvent(false, "business_mute_close_preview_panel"))
                    }
                } else {
                    multiGuestCreateAvatarFragment.dataChannel?.put<ApplyRequest>(GuestApplyEvent::class.java, ApplyRequest(-1, invitedUserGiftId = 10))
                }
                multiGuestCreateAvatarFragment.avatarAbility?.setRoomId(state.avatar.avatarId)
                multiGuestCreateAvatarFragment.avatarAbility?.selectAvatar(state.avatar)
                multiGuestCreateAvatarFragment.dismiss()
                return
            }
            val selectedStyleId = multiGuestCreateAvatarFragment.selectedStyleId
            if (selectedStyleId != null) {
                val fragment = listener.primary as MultiGuestCreateAvatarFragment
                if (fragment.styleImageCache[selectedStyleId.toLong()] != null) {
                    Logger13.info("MultiGuestCreateAvatarFragment", "startCreateAvatar")
                    val currentProgress = fragment.findStylePosition(selectedStyleId)
                    val stylizeCallback = StylizeCallback(currentProgress?.second?.toInt() ?: 0, selectedStyleId, AwS552S0100000_18_I1(fragment, 916))
                    stylizeCallback.stateData.observe(fragment, StylizeObserver(fragment, 43))
                    stylizeCallback.start()
                    fragment.avatarAbility?.setAvatarState(stylizeCallback)
                    fragment.tipsView?.let { tipsView ->
                        ViewVisibility.setVisibility(0, tipsView)
                    }
                    fragment.emptyView?.let { view2 ->
                        ViewVisibility.setVisibility(0, view2)
                    }
                    fragment.guideView?.let { view3 ->
                        ViewVisibility.setVisibility(0, view3)
                    }
                    fragment.progressView?.let { wj ->
                        ViewVisibility.setVisibility(0, wj)
                        wj.setProgress(0)
                        wj.setMaxProgress(100)
                        wj.setProgressColor(-1)
                        wj.setCircleWidth(ResourceUtils.dp(3.0f).toInt())
                    }
                    fragment.stylizeButton?.let { button ->
                        ViewVisibility.setVisibility(0, button)
                        button.text = "0%"
                    }
                    fragment.retryButton?.let { button2 ->
                        ViewVisibility.setVisibility(0, button2)
                        button2.text = ResourceUtils.getString(2131854635)
                    }
                    fragment.helpIcon?.let { view4 ->
                        ViewHider2.hide(view4)
                    }
                } else {
                    ToastUtils.showRes(2131854637)
                }
            } else {
                ToastUtils.showRes(2131854642)
            }
            val isLinked = if (FeatureFlags7Holder.isGuestLinked()) 1 else 0
            val position = (listener.primary as MultiGuestCreateAvatarFragment).findStylePosition(null)
            val sessionId = SessionUtils.getSessionId()
            AvatarTracker.report("generate", sessionId, isLinked, position?.first, position?.let { it.second.toInt() + 1 })
        }

        @JvmStatic
        fun clickBackStyle(listener: ClickListener, view: View) {
            (listener.primary as MultiGuestCreateAvatarFragment).pageState = 1
            (listener.primary as MultiGuestCreateAvatarFragment).dismiss()
        }

        @JvmStatic
        fun clickRetryStylize(listener: ClickListener, view: View) {
            val state = (listener.primary as MultiGuestCreateAvatarFragment).stylizeTask
            if (state != null) {
                val stylizeCallback = state.callback
                if (stylizeCallback != null && stylizeCallback.isFinished() && stylizeCallback.failed && stylizeCallback.isFinished()) {
                    stylizeCallback.failed = false
                    stylizeCallback.start()
                }
            }
        }

        @JvmStatic
        fun clickCloseLearning(listener: ClickListener, view: View) {
            (listener.primary as MultiGuestLearningAvatarFragment).dataChannel?.post(AvatarOpenCameraEvent::class.java)
            (listener.primary as MultiGuestLearningAvatarFragment).dismiss()
        }

        @JvmStatic
        fun clickMediaClose(listener: ClickListener, view: View) {
            val scopedCtx = MethodIDManager.begin(196827)
            (listener.primary as GuestMediaManageFragment).childDialog?.dismiss()
            if (scopedCtx) {
                MethodIDManager.end()
            }
        }

        @JvmStatic
        fun clickLinkMicMatch(listener: ClickListener, view: View) {
            val entry = listener.primary as GoLivePanel
            if (entry.baseFragment.currentIndex <= entry.baseFragment.roomList.size - 1) {
                val filteredList = entry.baseFragment.collectRoomIds()
                entry.baseFragment.viewModel?.markRequested(filteredList)
                entry.baseFragment.jumpType = 1
                LinkMicMatchTracker.report(
                    entry.panelType,
                    "request",
                    ListProtector.get(entry.baseFragment.roomList, entry.baseFragment.currentIndex),
                    entry.baseFragment.waitingSize ?: 0,
                    entry.baseFragment.showTime,
                    entry.baseFragment.viewModel?.matchSource,
                    true,
                    entry.goLiveType
                )
                entry.requestLinkMicMatch?.start()
            }
        }

        @JvmStatic
        fun clickFollowGuide(listener: ClickListener, view: View) {
            RankUserTracker.requestFollow(FeatureFlags7Holder.getFollowTarget(), null, AwS521S0100000_18_I1(listener.primary as MultiGuestFollowGuideDialog, 241), AwS552S0100000_18_I1(listener.primary as MultiGuestFollowGuideDialog, 262), null, 76)
        }

        @JvmStatic
        fun clickFollowClose(listener: ClickListener, view: View) {
            (listener.primary as MultiGuestFollowGuideDialog).followRequestListener?.onFollowRequest(false)
            FeatureFlags7Holder.dismissSafely(listener.primary as MultiGuestFollowGuideDialog)
        }

        @JvmStatic
        fun clickAigcClose(listener: ClickListener, view: View) {
            if ((listener.primary as AbsAigcBottomDialog).guestSheet) {
                FeatureFlags7Holder.dismissSafely(listener.primary as AbsAigcBottomDialog)
            }
        }

        @JvmStatic
        fun clickWallpaperClose(listener: ClickListener, view: View) {
            FeatureFlags7Holder.dismissSafely(listener.primary as AigcWallpaperInfoDialog)
        }
    }

    var primary: Any? = null
}
