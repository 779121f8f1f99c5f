package listener

import android.view.View
import app.ui.ActiveGuestItem
import app.ui.AnchorBtnEvent
import app.ui.AnchorPauseView
import common.BooleanExt
import app.ui.CountdownTimerElement
import common.DiffUtilsOptimizer
import app.ui.GiftRankOpener
import common.HostDisplayEvent
import common.IESUtils
import app.ui.InviteGuestEvent
import app.ui.InviteHintDialog
import common.LinkLogger
import app.ui.ListUtils3
import common.LiveTextUtils
import app.ui.MultiHostTagTracker
import common.PKDataCenter
import app.ui.ProfileOpener
import common.ResourceUtils
import common.RoomSetting4
import common.TabBuilder
import app.ui.ToastUtils
import app.ui.UnknownStateException
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1

abstract class ClickListener(@JvmField var primary: Any) : View.OnClickListener {
    companion object {
        @JvmStatic
        fun onClick18(listener: ClickListener, v: View) {
            val l = listener.primary as ActiveGuestItem
            val mDataChannel = l.dataChannel
            IESUtils.check(mDataChannel, null)
            val totalSize = l.adapterList.size - 1
            val pos = l.pos
            val str = l.itemData?.title ?: ""

            // 上报在线人数 以及 加号位置点击事件
            RoomSetting4.logInvite(
                totalSize,
                pos,
                str,
                "click",
                "head_invite",
                if (l.itemData != null) l.itemData!!.user else null,
                if (l.itemData != null) l.itemData!!.isFriend else false,
                null,
                null,
                null,
                LiveTextUtils.getString(l.itemData),
                if (l.itemData == null || l.itemData!!.extra == null) null else l.itemData!!.extra,
                896
            )
            TabBuilder.reportPanelGuide(
                (l.dataChannel.get(MultiGuestAudienceNumChangedEvent::class.java) as Int?) ?: 0,
                "click",
                "panel_plus_guide",
                if (l.itemData != null) l.itemData!!.isFriend else false
            )
            l.dataChannel.put(
                MultiGuestHideGuideLinkMicEvent::class.java,
                if (l.itemData != null) l.itemData!!.user else null
            )
            val interactGameReplayViewV2 = l
            // Slot offered through random match
            if (interactGameReplayViewV2.itemData != null && interactGameReplayViewV2.itemData!!.type == 5) {
                val toString = interactGameReplayViewV2.itemData?.user?.id.toString()
                val event = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteRandomMatchGuest")
                event.targetId = toString
                event.params["link_sub_reason"] = "randmatch_guest"
                event.params["mg_random_match_type"] = interactGameReplayViewV2.itemData?.subtitle ?: ""
                event.params["user_id"] = toString
                event.send()
                val linkPlayerInfo = LinkPlayerInfo()
                linkPlayerInfo.mUser =
                    if (interactGameReplayViewV2.itemData == null) null else interactGameReplayViewV2.itemData!!.user
                linkPlayerInfo.recommendTagList = Collections.singletonList("randmatch_guest")
                linkPlayerInfo.linkerSessionId = interactGameReplayViewV2.itemData?.extra ?: ""
                PKDataCenter.getInviteService()?.inviteWithPopup(
                    linkPlayerInfo,
                    "multi_guest_invite_by_empty_mask",
                    0,
                    null,
                    null
                )
            } else {
                if (BooleanExt.isTrue(interactGameReplayViewV2.itemData?.isFriend) &&
                    interactGameReplayViewV2.itemData != null && interactGameReplayViewV2.itemData!!.user != null
                ) {
                    val linkPlayerInfo = LinkPlayerInfo()
                    val slot = (listener.primary as ActiveGuestItem).itemData
                    linkPlayerInfo.mUser = slot?.user
                    linkPlayerInfo.onlineStatus = 1
                    linkPlayerInfo.linkerSessionId = slot?.extra ?: ""
                    LinkLogger.info("invite_outside_friend", "emptyMask inviteFriendBySharingMessage")
                    val userId = (listener.primary as ActiveGuestItem).itemData?.user?.id.toString()
                    val event = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteOutRoomFriend")
                    event.targetId = userId
                    event.params["link_sub_reason"] = (listener.primary as ActiveGuestItem).itemData?.title ?: ""
                    event.params["mg_random_match_type"] = ""
                    event.params["user_id"] = userId
                    event.send()
                    PKDataCenter.getInviteService()?.inviteOutsideFriend(
                        linkPlayerInfo,
                        0,
                        true,
                        "multi_guest_invite_by_empty_mask",
                        AFwS139S0000000_18_I1.`get$arr$`(30),
                        AFwS182S0000000_18_I1.`get$arr$`(26)
                    )
                    ToastUtils.show(ResourceUtils.getString(2131844062))
                } else {
                    val toString2 = (listener.primary as ActiveGuestItem).itemData?.user?.id.toString()

                    val event2 = AnchorBtnEvent("anchorLiveHome", "emptyGuideInviteRoomFriends")
                    event2.targetId = toString2
                    event2.params["link_sub_reason"] = (listener.primary as ActiveGuestItem).itemData?.title ?: ""
                    event2.params["mg_random_match_type"] = ""
                    event2.params["user_id"] = toString2
                    event2.send()
                    val dataChannel2 = (listener.primary as ActiveGuestItem).dataChannel
                    val slot = (listener.primary as ActiveGuestItem).itemData
                    dataChannel2.put(
                        LinkInRoomAnchorInviteGuestEvent::class.java,
                        InviteGuestEvent(slot?.user)
                            .apply {
                                reason = slot?.extra ?: ""
                            }
                    )
                }
            }
        }

        @JvmStatic
        fun onClick180(primary: ClickListener, it: View) {
            val l = primary.primary as CountdownTimerElement
            val inUS = MultiGuestLeaveGiftRankIsUSRegionSetting.INSTANCE.isInUS()
            if (inUS) {
                val channel = l.channel
                GiftRankOpener.open(l.context, channel)
                return
            }
            if (inUS) {
                throw UnknownStateException()
            }
            val presenter = l.presenter.get()
            val id: Long
            if (presenter != null) {
                val posIdentity = l.linkerId.posIdentity
                val user = presenter.getChannel(
                    if (posIdentity != null && posIdentity.type == 1) posIdentity.value else null,
                    false,
                    false
                )?.subject?.value?.let {
                    ListUtils3.firstOrNull(it)
                }?.user
                id = user?.id ?: 0L
            } else {
                id = 0L
            }
            ProfileOpener.open(l.context, id)
        }

        @JvmStatic
        fun onClick181(primary: ClickListener, it: View) {
            val dialog = primary.primary as InviteHintDialog
            if (dialog.isShowing) {
                dialog.dismiss()
                DiffUtilsOptimizer.afterDismiss(dialog)
            }
        }

        @JvmStatic
        fun onClick182(primary: ClickListener, it: View) {
            LiveTextUtils.openLink(
                (primary.primary as AnchorPauseView).mDataChannel,
                (primary.primary as AnchorPauseView).context,
                (DataChannelGlobal.instance.get(
                    HostDisplayEvent::class.java
                ) as HostDisplayResponse.DisplayInfo?)?.iconLinkUrl,
                true,
                16
            )
            MultiHostTagTracker.trackHostTagClick(null)
        }
    }

}
