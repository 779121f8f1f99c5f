package listeners

import android.view.View
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSuggestUserIsSelectedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeQAFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.apply.guest.MultiGuestFollowAndApplyDialog
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS17S0010000_18_I1
import kotlin.jvm.internal.AwS93S0110000_18_I1
import app.ui.AnchorBtnEvent
import app.ui.AudioSettings
import shared.AudioSettingsSessionProvider
import app.ui.BattleEventReporter
import app.ui.ClickTracker10
import app.ui.ClickTracker9
import app.ui.DataChannelUtils
import shared.DistributePage
import app.ui.EmptyMaskView2
import shared.EventBus7
import app.ui.GoLivePanel
import app.ui.GuestLayout
import app.ui.GuestMaskDelegate
import app.ui.InviteGuestEvent
import shared.InviteSenderHolder
import app.ui.LinkMicMatchTracker
import app.ui.Logger13
import app.ui.PlaybookEntity
import shared.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.ToastUtils
import app.ui.ViewUtils4

// Click handlers for the connect, QA, live setting, follow, empty-mask and invite screens,
// each reading the target object held in the field below.
class ConnectClickListener : View.OnClickListener {

    @JvmField
    var target: Any? = null

    override fun onClick(view: View?) {
        when (id) {
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
        }
    }

    companion object {
        @JvmStatic
        fun onClick52(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestConnectDistributeFragment
            self.getDistributeViewModel().setState(AFwS182S0000000_18_I1.`get$arr$`(240))
        }

        @JvmStatic
        fun onClick53(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestConnectDistributeFragment
            val model = self.getDistributeViewModel()
            val booleanValue = self.creationVmLazy.value as Boolean
            model.setState(AwS17S0010000_18_I1(booleanValue, 5))
        }

        @JvmStatic
        fun onClick54(listener: ConnectClickListener, view: View?) {
            val instance = DistributePage.QA_PAGE
            val self = listener.target as MultiGuestConnectDistributeFragment
            self.getDistributeViewModel().setState(AwS93S0110000_18_I1(instance, true, 6))
        }

        @JvmStatic
        fun onClick55(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestConnectDistributeFragment
            MultiGuestConnectDistributeFragment.switchDistributeState(self, 4)
        }

        @JvmStatic
        fun onClick56(listener: ConnectClickListener, view: View?) {
            val index = if (MultiGuestOptGuestDistributeStateSetting.INSTANCE.isEnable()) 3 else 1
            val self = listener.target as MultiGuestConnectDistributeFragment
            MultiGuestConnectDistributeFragment.switchDistributeState(self, index)
        }

        @JvmStatic
        fun onClick57(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestConnectDistributeFragment
            MultiGuestConnectDistributeFragment.switchDistributeState(self, 2)
        }

        @JvmStatic
        fun onClick58(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestConnectDistributeQAFragment
            self.getDistributeQaViewModel().setState(AFwS182S0000000_18_I1.`get$arr$`(240))
        }

        @JvmStatic
        fun onClick59(listener: ConnectClickListener, view: View?) {
            val instance = DistributePage.STATUS_SETTING_PAGE
            val self = listener.target as MultiGuestConnectDistributeQAFragment
            self.getDistributeQaViewModel().setState(AwS93S0110000_18_I1(instance, false, 6))
        }

        @JvmStatic
        fun onClick6(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GoLivePanel
            val requestLinkMicMatch = self.requestLinkMicMatch
            if (requestLinkMicMatch != null) {
                requestLinkMicMatch.onAction()
            }
            self.baseFragment.dismissPanel()
        }

        @JvmStatic
        fun onClick60(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestLiveSettingFragment
            val closeAction = self.closeAction
            if (closeAction != null) {
                closeAction.invoke()
            }
        }

        @JvmStatic
        fun onClick61(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestFollowAndApplyDialog
            if (self.followListener != null) {
                self.followListener!!.onFollowResult(true)
            }
        }

        @JvmStatic
        fun onClick62(listener: ConnectClickListener, view: View?) {
            val self = listener.target as MultiGuestFollowAndApplyDialog
            if (self.followListener != null) {
                self.followListener!!.onFollowResult(false)
            }
        }

        @JvmStatic
        fun onClick63(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GuestMaskDelegate
            self.onCoinsClick()
        }

        @JvmStatic
        fun onClick64(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GuestMaskDelegate
            self.onSingleTapConfirm()
        }

        @JvmStatic
        fun onClick65(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GuestMaskDelegate
            self.onCoinsClick()
        }

        @JvmStatic
        fun onClick66(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GuestLayout
            DataChannelUtils.resetChannel(self.dataChannel, null)
            if (self.suggestEnabled) {
                ClickTracker9.trackClick("click")
                val self2 = listener.target as GuestLayout
                val mDataChannel = self2.dataChannel
                if (mDataChannel != null) {
                    mDataChannel.putValue(MultiGuestSuggestUserIsSelectedChannel::class.java, true)
                }
                val self3 = listener.target as GuestLayout
                val mDataChannel2 = self3.dataChannel
                if (mDataChannel2 != null) {
                    mDataChannel2.putValue(
                        ShowMultiGuestAnchorListChannel::class.java,
                        PlaybookEntity(Unit, "multi_guest_empty_mask_click", null, null, null, null, null, null, false, null, null, null, 16380)
                    )
                }
                val self4 = listener.target as GuestLayout
                val mDataChannel3 = self4.dataChannel
                if (mDataChannel3 != null) {
                    val self5 = listener.target as GuestLayout
                    var user: Any? = null
                    if (self5.adData != null) {
                        val self6 = listener.target as GuestLayout
                        if (self6.adData!!.user != null) {
                            val self7 = listener.target as GuestLayout
                            user = self7.adData!!.user
                        }
                    }
                    mDataChannel3.sendEvent(MultiGuestHideGuideLinkMicEvent::class.java, user)
                }
            }
        }

        @JvmStatic
        fun onClick67(listener: ConnectClickListener, view: View?) {
            val self = listener.target as EmptyMaskView2
            self.onMaskClick()
        }

        @JvmStatic
        fun onClick68(listener: ConnectClickListener, view: View?) {
            val holder = AudioSettings.instanceHolder
            AudioSettingsSessionProvider.instance()
            val sessionMode = AudioSettings.getLiveInternalSessionMode()

            val self = listener.target as EmptyMaskView2
            val uiPos = self.uiPos
            val subReason = self.emptyCallbacks?.subReason ?: ""

            val self2 = listener.target as EmptyMaskView2
            val user = if (self2.emptyCallbacks != null) self2.emptyCallbacks!!.user else null

            val self3 = listener.target as EmptyMaskView2
            val selected = if (self3.emptyCallbacks != null) self3.emptyCallbacks!!.selected else false

            val self4 = listener.target as EmptyMaskView2
            val roomId = RoomIdProvider.of(self4.emptyCallbacks)

            val self5 = listener.target as EmptyMaskView2
            ClickTracker10.trackPanelClick(sessionMode, if (uiPos != null) uiPos else 0, subReason, "click", "profile_head", user, selected, null, null, null, roomId, if (self5.emptyCallbacks != null) self5.emptyCallbacks!!.extra else null, 896)

            val self6 = listener.target as EmptyMaskView2
            var audienceCount = if (self6.mDataChannel != null) self6.mDataChannel!!.getValue(MultiGuestAudienceNumChangedEvent::class.java) as Int? else 0
            if (audienceCount == null) audienceCount = 0
            val self7 = listener.target as EmptyMaskView2
            BattleEventReporter.reportPanelPlus(audienceCount, "click", "panel_plus_guide", if (self7.emptyCallbacks != null) self7.emptyCallbacks!!.selected else false)

            val self8 = listener.target as EmptyMaskView2
            val item = self8.emptyCallbacks
            if (item != null) {
                val profileUser = item.user
                if (profileUser != null) {
                    val eventBus = EventBus7.get()
                    val profileEvent = UserProfileEvent(profileUser)
                    profileEvent.clickModule = "multi_guest_panel_head"
                    eventBus.post(profileEvent)
                }
            }
        }

        @JvmStatic
        fun onClick69(listener: ConnectClickListener, view: View?) {
            val self = listener.target as EmptyMaskView2
            DataChannelUtils.resetChannel(self.mDataChannel, null)

            val holder = AudioSettings.instanceHolder
            AudioSettingsSessionProvider.instance()
            val sessionMode = AudioSettings.getLiveInternalSessionMode()

            val self2 = listener.target as EmptyMaskView2
            val uiPos = self2.uiPos
            val subReason = self2.emptyCallbacks?.subReason ?: ""

            val self3 = listener.target as EmptyMaskView2
            val user = if (self3.emptyCallbacks != null) self3.emptyCallbacks!!.user else null

            val self4 = listener.target as EmptyMaskView2
            val selected = if (self4.emptyCallbacks != null) self4.emptyCallbacks!!.selected else false

            val self5 = listener.target as EmptyMaskView2
            val roomId = RoomIdProvider.of(self5.emptyCallbacks)

            val self6 = listener.target as EmptyMaskView2
            ClickTracker10.trackPanelClick(sessionMode, if (uiPos != null) uiPos else 0, subReason, "click", "head_invite", user, selected, null, null, null, roomId, if (self6.emptyCallbacks != null) self6.emptyCallbacks!!.extra else null, 896)

            val self7 = listener.target as EmptyMaskView2
            var audienceCount = if (self7.mDataChannel != null) self7.mDataChannel!!.getValue(MultiGuestAudienceNumChangedEvent::class.java) as Int? else 0
            if (audienceCount == null) audienceCount = 0
            val self8 = listener.target as EmptyMaskView2
            BattleEventReporter.reportPanelPlus(audienceCount, "click", "panel_plus_guide", if (self8.emptyCallbacks != null) self8.emptyCallbacks!!.selected else false)

            val self9 = listener.target as EmptyMaskView2
            if (self9.mDataChannel != null) {
                val self10 = listener.target as EmptyMaskView2
                var user2: Any? = null
                if (self10.emptyCallbacks != null) {
                    val self11 = listener.target as EmptyMaskView2
                    user2 = self11.emptyCallbacks!!.user
                }
                self9.mDataChannel!!.sendEvent(MultiGuestHideGuideLinkMicEvent::class.java, user2)
            }

            val self12 = listener.target as EmptyMaskView2
            if (ViewUtils4.isTrue(if (self12.emptyCallbacks != null) self12.emptyCallbacks!!.selected else null)) {
                val self13 = listener.target as EmptyMaskView2
                if (self13.emptyCallbacks != null && self13.emptyCallbacks!!.user != null) {
                    val playerInfo = LinkPlayerInfo()
                    val self14 = listener.target as EmptyMaskView2
                    playerInfo.mUser = self14.emptyCallbacks?.user
                    playerInfo.onlineStatus = 1
                    playerInfo.linkerSessionId = self14.emptyCallbacks?.extra ?: ""

                    Logger13.logEvent("invite_outside_friend", "emptyMask inviteFriendBySharingMessage")
                    val self16 = listener.target as EmptyMaskView2
                    val userId = self16.emptyCallbacks?.user?.id
                    val userIdValue = "$userId"
                    val clickEvent = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteOutRoomFriend")
                    clickEvent.userId = userIdValue
                    val self17 = listener.target as EmptyMaskView2
                    clickEvent.params.put("link_sub_reason", self17.emptyCallbacks?.subReason ?: "")
                    clickEvent.params.put("mg_random_match_type", "")
                    clickEvent.params.put("user_id", userIdValue)
                    clickEvent.send()

                    val mInviteSender = InviteSenderHolder.get()
                    if (mInviteSender != null) {
                        val senderReason = "multi_guest_invite_by_empty_mask"
                        mInviteSender.sendInvite(playerInfo, 0, true, senderReason, AFwS139S0000000_18_I1.`get$arr$`(75), AFwS182S0000000_18_I1.`get$arr$`(44))
                    }
                    ToastUtils.showToast(ResourceUtils.getString(2131844062))
                    return
                }
            }

            val self18 = listener.target as EmptyMaskView2
            val userId2 = self18.emptyCallbacks?.user?.id
            val userIdValue2 = "$userId2"
            val clickEvent2 = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteRoomFriends")
            clickEvent2.userId = userIdValue2
            val self19 = listener.target as EmptyMaskView2
            clickEvent2.params.put("link_sub_reason", self19.emptyCallbacks?.subReason ?: "")
            clickEvent2.params.put("mg_random_match_type", "")
            clickEvent2.params.put("user_id", userIdValue2)
            clickEvent2.send()

            val self20 = listener.target as EmptyMaskView2
            if (self20.mDataChannel != null) {
                val self21 = listener.target as EmptyMaskView2
                val user3 = if (self21.emptyCallbacks != null) self21.emptyCallbacks!!.user else null
                val self22 = listener.target as EmptyMaskView2
                val event = InviteGuestEvent(user3)
                val extra = if (self22.emptyCallbacks != null && self22.emptyCallbacks!!.extra != null) {
                    val self23 = listener.target as EmptyMaskView2
                    self23.emptyCallbacks!!.extra
                } else {
                    ""
                }
                event.extra = extra
                self20.mDataChannel!!.sendEvent(LinkInRoomAnchorInviteGuestEvent::class.java, event)
            }
        }

        @JvmStatic
        fun onClick7(listener: ConnectClickListener, view: View?) {
            val self = listener.target as GoLivePanel
            if (self.baseFragment.currentIndex > self.baseFragment.roomList.size - 1) {
                return
            }
            val userIds = self.baseFragment.collectUserIds()
            if (self.baseFragment.viewModel != null) {
                self.baseFragment.viewModel!!.submitUserIds(userIds)
            }
            self.baseFragment.jumpType = 0
            val panelType = self.panelType
            val info = ListProtector.get(self.baseFragment.roomList, self.baseFragment.currentIndex)
            val index = if (self.baseFragment.waitingSize != null) self.baseFragment.waitingSize!! else 0
            LinkMicMatchTracker.reportAnchorIcon(panelType, "anchor_icon", info, index, self.baseFragment.showTime, if (self.baseFragment.viewModel == null) null else self.baseFragment.viewModel!!.sessionId, true, self.goLiveType)
        }

        @JvmStatic
        fun onClick70(listener: ConnectClickListener, view: View?) {
            val self = listener.target as EmptyMaskView2
            if (self.suggestEnabled) {
                DataChannelUtils.resetChannel(self.mDataChannel, null)
                ClickTracker9.trackClick("click")
                val self2 = listener.target as EmptyMaskView2
                val mDataChannel = self2.mDataChannel
                if (mDataChannel != null) {
                    mDataChannel.putValue(MultiGuestSuggestUserIsSelectedChannel::class.java, true)
                }
                val self3 = listener.target as EmptyMaskView2
                val mDataChannel2 = self3.mDataChannel
                if (mDataChannel2 != null) {
                    mDataChannel2.putValue(
                        ShowMultiGuestAnchorListChannel::class.java,
                        PlaybookEntity(Unit, "multi_guest_empty_mask_click", null, null, null, null, null, null, false, null, null, null, 16380)
                    )
                }
                val self4 = listener.target as EmptyMaskView2
                val mDataChannel3 = self4.mDataChannel
                if (mDataChannel3 != null) {
                    val self5 = listener.target as EmptyMaskView2
                    var user: Any? = null
                    if (self5.emptyCallbacks != null) {
                        val self6 = listener.target as EmptyMaskView2
                        user = self6.emptyCallbacks!!.user
                    }
                    mDataChannel3.sendEvent(MultiGuestHideGuideLinkMicEvent::class.java, user)
                }
            }
        }

        @JvmStatic
        fun onClick71(listener: ConnectClickListener, view: View?) {
            val holder = AudioSettings.instanceHolder
            AudioSettingsSessionProvider.instance()
            val sessionMode = AudioSettings.getLiveInternalSessionMode()

            val self = listener.target as GuestLayout
            val uiPos = self.uiPos
            val subReason = self.adData?.subReason ?: ""

            val self2 = listener.target as GuestLayout
            val user = if (self2.adData != null) self2.adData!!.user else null

            val self3 = listener.target as GuestLayout
            val selected = if (self3.adData != null) self3.adData!!.selected else false

            val self4 = listener.target as GuestLayout
            val roomId = RoomIdProvider.of(self4.adData)

            val self5 = listener.target as GuestLayout
            ClickTracker10.trackPanelClick(sessionMode, if (uiPos != null) uiPos else 0, subReason, "click", "profile_head", user, selected, null, null, null, roomId, if (self5.adData != null) self5.adData!!.extra else null, 896)

            val self6 = listener.target as GuestLayout
            var audienceCount = if (self6.dataChannel != null) self6.dataChannel!!.getValue(MultiGuestAudienceNumChangedEvent::class.java) as Int? else 0
            if (audienceCount == null) audienceCount = 0
            val self7 = listener.target as GuestLayout
            BattleEventReporter.reportPanelPlus(audienceCount, "click", "panel_plus_guide", if (self7.adData != null) self7.adData!!.selected else false)

            val self8 = listener.target as GuestLayout
            val item = self8.adData
            if (item != null) {
                val profileUser = item.user
                if (profileUser != null) {
                    val eventBus = EventBus7.get()
                    val profileEvent = UserProfileEvent(profileUser)
                    profileEvent.clickModule = "multi_guest_panel_head"
                    eventBus.post(profileEvent)
                }
            }
        }
    }
}
