/*
 * Routes clicks from a multi-host guest window, and from a few related buttons, to the action each
 * one needs. Each static handler casts the listener's shared target field to the type it expects,
 * so target must hold that object before the handler runs. The main handler first resolves the
 * clicked guest and decides whether that guest sits in the current room or in the other room of
 * the link. It then tries the cohost user-management panel. If that panel does not take the click,
 * a current-room guest gets the anchor manage panel, the self preview panel or a gift send, and an
 * other-room guest gets a profile event. The other handlers forward to a window action button, a
 * push-settings route, a header action or the group chat panels.
 */
package Y

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.AnchorUserManager
import app.ui.AnonymousGiftSetting
import app.ui.CoHostPanelUtils
import app.ui.CollectionUtils
import app.ui.CurrentRoomProvider
import app.ui.EmptyItemList
import app.ui.EventFactory
import app.ui.GiftAuth
import app.ui.GiftAuthState
import app.ui.GiftEvent
import app.ui.GuestClickTracker
import app.ui.GuestUserManager
import app.ui.GuestWindowView
import app.ui.LayoutConfig
import app.ui.LayoutConfigProvider
import app.ui.LayoutSettingUtils
import app.ui.LazyValue
import app.ui.LinkRole
import app.ui.LinkRoomHelper
import app.ui.LinkServiceProvider
import app.ui.LinkStatsReporter
import app.ui.LinkUserCopier
import app.ui.LinkUserLookup
import app.ui.LiveEventBus
import app.ui.LiveModeChecker
import app.ui.Logger
import app.ui.ModeratorState
import app.ui.ModeratorUserManager
import app.ui.MultiGuestManagePanel
import app.ui.PanelGate
import app.ui.PreviewPanelArgs
import app.ui.ProfileGroupChatWidget
import app.ui.ScopedLinkInjector
import app.ui.ServiceManager
import app.ui.StringBuilderPool
import app.ui.ToastUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestNullInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2GuestWindowClickOpt
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.router.SmartRouter
import kotlin.jvm.internal.AwS47S0100100_18_I1
import online.lihon.tiktok.R

// Click handlers of a guest window and of a few related panel actions,
// written as companion functions that take the listener.
class ACListenerS145S0100000_18_I1 : View.OnClickListener {
    /**
     * The object the handlers act on. Every handler casts it with a plain `as`, so a null or
     * wrong-typed target makes the cast throw before any work is done.
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers are static and take the listener as a parameter. They reach shared state only
     * through its target, so one listener instance can serve any of them.
     */
    companion object {
        /**
         * Handles a guest window click. It classifies the guest, tries the management panel, then
         * branches on the room classification. Every exit is an early return or the end of a
         * branch, and no result is produced.
         */
        @JvmStatic
        fun `onClick$183`(listener: ACListenerS145S0100000_18_I1, view: View) {
            val windowView = listener.target as GuestWindowView
            val room = CurrentRoomProvider.currentRoom()
            // 0 stands in when there is no current room. In the first classification branch only a
            // guest whose roomId is also 0 then counts as current-room.
            val currentRoomId: Long = if (room != null) room.getId() else 0L
            val guestInfo = windowView.guest
            // This value is read before the lookup below. A guest filled in by that lookup still
            // leaves it null, and the first classification branch then treats that guest as
            // opposite-room.
            val guestRoomId: Long? = if (guestInfo != null) guestInfo.roomId else null
            Logger.logInfo(
                "MultiHostGuestWindowView",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("onWindowClicked, pos = ").append(windowView.position)
                        .append(", linkMicId = ").append(windowView.linkMicId).append(", currRoomId=")
                        .append(currentRoomId).append(", guestRoomId=").append(guestRoomId)
                        .append(", guest = ").append(windowView.guest)
                )
            )
            // When the window has no guest and the option is on, the guest is looked up by
            // linkMicId and bound so the view shows it. If it is still missing, the click is
            // dropped.
            if (windowView.guest == null && CohostWithGuestPhase2GuestWindowClickOpt.isEnabled()) {
                windowView.guest = LinkServiceProvider.get().findGuest(windowView.linkMicId)
                windowView.bindGuest(windowView.guest)
                if (windowView.guest == null) {
                    Logger.logInfo("MultiHostGuestWindowView", "onWindowClicked, guest=null")
                    return
                }
            }
            // Whether the guest sits in the current room or in the opposite room of the link
            val isCurrentRoomGuest: Boolean
            val isOppositeRoomGuest: Boolean
            // With the option on, the two flags are exact complements, so one branch below always
            // applies. For example, currentRoomId 100 with guestRoomId 200 gives opposite-room,
            // and a null guestRoomId also gives opposite-room.
            if (CohostWithGuestPhase2GuestWindowClickOpt.isEnabled()) {
                isCurrentRoomGuest = guestRoomId != null && currentRoomId == guestRoomId
                isOppositeRoomGuest = guestRoomId == null || currentRoomId != guestRoomId
            } else {
                // Without the option, the session's link users are split into current-room and
                // other-room groups, and each flag is true when the window's linkMicId appears in
                // that group. The two flags can both be false, for example with no session or an
                // id found in neither group.
                val session = LinkServiceProvider.get().linkSession()
                val linkUsers: List<LinkUser>? = session?.linkUsers()
                val currentRoomLinkMicIds: List<Any?>
                val otherRoomLinkMicIds: List<Any?>
                if (linkUsers != null) {
                    val currentRoomUsers = ArrayList<LinkUser>()
                    // Iterates a copy of the session's list. Only users whose non-null roomId
                    // equals currentRoomId go here.
                    for (linkUser in LinkUserCopier.copyOf(linkUsers)) {
                        val roomId = linkUser.roomId
                        if (roomId != null && roomId == currentRoomId) {
                            currentRoomUsers.add(linkUser)
                        }
                    }
                    // The id list is presized from the filtered user list.
                    val currentIds = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(currentRoomUsers, 10))
                    currentRoomLinkMicIds = currentIds
                    for (linkUser in currentRoomUsers) {
                        currentIds.add(linkUser.linkMicId)
                    }
                    val otherRoomUsers = ArrayList<LinkUser>()
                    // This is the complement of the first pass, so users with a null roomId land
                    // in the other-room group.
                    for (linkUser in LinkUserCopier.copyOf(linkUsers)) {
                        val roomId = linkUser.roomId
                        if (roomId != null && roomId == currentRoomId) {
                            continue
                        }
                        otherRoomUsers.add(linkUser)
                    }
                    val otherIds = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(otherRoomUsers, 10))
                    otherRoomLinkMicIds = otherIds
                    for (linkUser in otherRoomUsers) {
                        otherIds.add(linkUser.linkMicId)
                    }
                } else {
                    // With no link users, both id lists are empty and both flags end up false. The
                    // click then reaches neither room branch and only the panel step can act on
                    // it.
                    currentRoomLinkMicIds = EmptyItemList
                    otherRoomLinkMicIds = EmptyItemList
                }
                isCurrentRoomGuest = currentRoomLinkMicIds.contains(windowView.linkMicId)
                isOppositeRoomGuest = otherRoomLinkMicIds.contains(windowView.linkMicId)
            }
            Logger.logInfo(
                "MultiHostGuestWindowView",
                "onWindowClicked, pos = " + windowView.position + ", isCurrentRoomGuest=" + isCurrentRoomGuest +
                    ", isOppositeRoomGuest=" + isOppositeRoomGuest
            )
            // When the cohost panel is enabled, the click is reported and the user-management
            // panel is tried first. A true return from openUserMgmtPanel ends the click. Otherwise
            // handling falls through to the room branches.
            if (CoHostPanelUtils.isEnabled()) {
                val reportGuest = windowView.guest
                if (reportGuest != null) {
                    val userId = reportGuest.userId
                    // Marks the guest as own or other for the report. The second flag is true only
                    // when the link room id is positive.
                    val outlinkMeta = if (isCurrentRoomGuest) "own_guest" else "other_guest"
                    val linkRoomId = LinkServiceProvider.get().linkRoomId()
                    LinkStatsReporter.reportGuestClicked(
                        userId, linkRoomId, linkRoomId > 0L, outlinkMeta, LinkServiceProvider.get().sessionId()
                    )
                }
                val context = windowView.context
                val panelGuest = windowView.guest
                val canManageGuest = windowView.canManageGuest()
                val canOpenProfile = windowView.canOpenProfile()
                if (panelGuest != null) {
                    val linkService = LinkServiceProvider.get()
                    val ownerRoom = CurrentRoomProvider.currentRoom()
                    // The channel id comes from the link info of the room owner. It falls back to
                    // 0 when there is no room or no info.
                    val anchorInfo = linkService.anchorLinkInfo(if (ownerRoom != null) ownerRoom.getOwnerUserId() else 0L)
                    val channelId = if (anchorInfo != null) anchorInfo.channelId else 0L
                    Logger.logInfo(
                        "MultiCoHostUserMgmtPanel",
                        StringBuilderPool.release(
                            StringBuilderPool.acquire().append("open guest userId=").append(panelGuest.userId)
                                .append(", followStatus=").append(panelGuest.followStatus)
                                .append(", roomId=").append(panelGuest.roomId)
                        )
                    )
                    if (CoHostPanelUtils.openUserMgmtPanel(
                            context, canManageGuest, canOpenProfile,
                            AwS47S0100100_18_I1(panelGuest, channelId, 5)
                        )
                    ) {
                        return
                    }
                }
            }
            if (isCurrentRoomGuest) {
                // When the setting asks for it, a current-room guest with no guest object, or with
                // a null or empty nickname, is ignored.
                if (CohostWithGuestNullInfoSetting.getValue().disableClickWhenNoNickname) {
                    val nicknameGuest = windowView.guest
                    if (nicknameGuest == null) {
                        Logger.logInfo("MultiHostGuestWindowView", "onWindowClicked, skip, empty nickname!!")
                        return
                    }
                    val nickname = nicknameGuest.nickname
                    if (nickname.isNullOrEmpty()) {
                        Logger.logInfo("MultiHostGuestWindowView", "onWindowClicked, skip, empty nickname!!")
                        return
                    }
                }
                val channel = windowView.dataChannel
                // A fallback User built from the window's guest fields. Missing fields become 0,
                // null or false. It is replaced below when the role's link manager holds a user
                // for the same id.
                var user = User()
                user.setId(windowView.guest?.userId ?: 0L)
                user.setNickName(windowView.guest?.nickname)
                user.setAvatarThumb(windowView.guest?.avatarThumb)
                user.followStatus = windowView.guest?.followStatus
                val enigmaInfo = User.EnigmaInfo()
                val enigmaGuest = windowView.guest
                enigmaInfo.isEnigmaMaskOn = enigmaGuest?.enigmaMaskOn ?: false
                user.enigmaInfo = enigmaInfo
                val guestUserId: Long = if (enigmaGuest != null) enigmaGuest.userId else 0L
                val linkMicId = windowView.linkMicId
                // Needs interaction enabled and a positive guest user id. Otherwise the method
                // ends with no panel, gift or click tracking.
                if (!LinkRoomHelper.isInteractionDisabled() && guestUserId > 0L) {
                    // Prefer the user object held by the link manager of the current role
                    val windowUser: User? = if (LinkRoomHelper.isSelf(guestUserId)) {
                        // The self check comes first, so clicking your own window uses the current
                        // user even when you are the anchor or a moderator.
                        LinkRole.currentUser()
                    } else if (LinkRole.isAnchor()) {
                        val manager = ScopedLinkInjector.shared.getComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?
                        val info = manager?.userList()?.findByUserId(guestUserId) as LinkPlayerInfo?
                        info?.mUser
                    } else if (ModeratorState.isModerator()) {
                        val manager = ScopedLinkInjector.shared.getComponent("MULTI_GUEST_V3_MODERATOR_USER_MANAGER") as ModeratorUserManager?
                        val info = manager?.userList()?.findByUserId(guestUserId) as LinkPlayerInfo?
                        info?.mUser
                    } else {
                        val manager = ScopedLinkInjector.shared.getComponent("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?
                        val listUser = manager?.userList()?.findByUserId(guestUserId) as LinkListUser?
                        listUser?.user
                    }
                    if (windowUser != null) {
                        user = windowUser
                    } else {
                        Logger.logWarn("legolas", "currentWindowUser is null, so use guestUser")
                    }
                    // There are three outcomes. An anchor gets the manage panel above the window,
                    // but only with a live mode that is not excluded and the gate open. A
                    // non-anchor clicking their own window posts the preview panel open event.
                    // Anyone else enters the gift flow.
                    if (LinkRole.isAnchor()) {
                        if (channel != null) {
                            val mode = channel.get(LiveModeChannel::class.java) as LiveMode?
                            if (mode != null && !LiveModeChecker.isExcluded(mode) && PanelGate.isOpen()) {
                                val context = windowView.context
                                if (context != null) {
                                    MultiGuestManagePanel(context, windowView, user, linkMicId, channel).showAboveView(windowView)
                                }
                            }
                        }
                    } else if (user.getId() == UserService.getInstance().user().getCurrentUserId()) {
                        channel?.put(
                            MultiGuestV3PreviewPanelV2OpenEvent::class.java,
                            PreviewPanelArgs(null, "selfie_window", "link_management_panel")
                        )
                    } else if (channel != null) {
                        val giftRoom = channel.get(RoomChannel::class.java) as Room?
                        if (giftRoom != null) {
                            // Gifts count as enabled only when the room has an auth status and
                            // that status enables gifts.
                            val giftEnabled = giftRoom.getRoomAuthStatus() != null && giftRoom.getRoomAuthStatus().isEnableGift()
                            val isAnchorValue = channel.get(UserIsAnchorChannel::class.java) as Boolean?
                            val isAnchor = isAnchorValue ?: false
                            val balance = ServiceManager.getService(IWalletService::class.java).walletCenter().availableBalance()
                            var guestLinkUserId = 0L
                            // The entry state is derived from the anchor flag, a positive wallet
                            // balance and gift enablement. GREY and HIDE block sending, and the
                            // else branch then shows a toast only if the room gives a gift-off
                            // reason.
                            val entryState = GiftAuth.resolveEntryState(isAnchor, balance > 0L, giftEnabled)
                            if (entryState != GiftAuthState.GREY && entryState != GiftAuthState.HIDE) {
                                val giftEvent = GiftEvent(user)
                                giftEvent.source = "anchor_link_guest"
                                giftEvent.ownerFlag = LinkRoomHelper.ownerFlag(false)
                                if (LinkRole.isAnchor()) {
                                    // For an anchor, the guest's link user id is resolved from
                                    // linkMicId to look up the invite type. If the manager is
                                    // missing or the lookup fails, the id stays 0 and the type
                                    // falls back to guest_apply_anchor.
                                    val component = ScopedLinkInjector.shared.findComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                                    val anchorManager: AnchorUserManager?
                                    if (component is AnchorUserManager) {
                                        anchorManager = component
                                        val userList = anchorManager.userList()
                                        if (userList != null) {
                                            val foundUserId = LinkUserLookup.findUserId(userList, linkMicId)
                                            if (foundUserId != null) {
                                                guestLinkUserId = foundUserId
                                            }
                                        }
                                    } else {
                                        anchorManager = null
                                    }
                                    val extras = HashMap<String, String>()
                                    val layoutConfigLazy: LazyValue<LayoutConfig> = LayoutConfig.lazyInstance
                                    LayoutConfigProvider.get()
                                    val layout = LayoutConfig.currentLayout()
                                    // Both layout_setting and window_setting come from the same
                                    // pair, built from the current layout.
                                    extras["layout_setting"] = LayoutSettingUtils.toSettingPair(layout).first
                                    extras["window_setting"] = LayoutSettingUtils.toSettingPair(layout).second
                                    extras["link_id"] = linkMicId
                                    extras["guest_invite_type"] = anchorManager?.inviteTypeOf(guestLinkUserId) ?: "guest_apply_anchor"
                                    // Encodes the moderator state as "1" or "0" in the gift
                                    // extras.
                                    extras["is_multi_guest_moderator"] = if (!LinkRoomHelper.isMultiGuestModerator()) "0" else "1"
                                    giftEvent.extras = extras
                                } else {
                                    val isAnonymous: Boolean
                                    // A gift is anonymous only when the setting is enabled and the
                                    // sender is not in manage mode.
                                    if (AnonymousGiftSetting.isEnabled()) {
                                        isAnonymous = !ModeratorState.isInManageMode()
                                    } else {
                                        isAnonymous = false
                                    }
                                    giftEvent.isAnonymous = isAnonymous
                                    val extras = HashMap<String, String>()
                                    extras["is_multi_guest_moderator"] = if (!LinkRoomHelper.isMultiGuestModerator()) "0" else "1"
                                    giftEvent.extras = extras
                                }
                                // The recipient id for the log event is found by matching
                                // linkMicId in the user list of the role's manager. It is 0 when
                                // the manager or the entry is missing.
                                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                                val toUserId: Long
                                if (LinkRole.isAnchor()) {
                                    val component = ScopedLinkInjector.shared.findComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                                    val users = (component as? AnchorUserManager)?.userList()?.users()
                                    val info = users?.firstOrNull { (it as LinkPlayerInfo).mInteractIdStr == linkMicId } as LinkPlayerInfo?
                                    toUserId = info?.mUser?.getId() ?: 0L
                                } else {
                                    val component = ScopedLinkInjector.shared.findComponent("MULTI_GUEST_V3_GUEST_USER_MANAGER")
                                    val users = (component as? GuestUserManager)?.userList()?.users()
                                    val listUser = users?.firstOrNull { (it as LinkListUser).linkMicId == linkMicId } as LinkListUser?
                                    toUserId = listUser?.user?.getId() ?: 0L
                                }
                                val roomId = giftRoom.getId()
                                // The anchor id is read from the room channel again, and is 0 when
                                // no room is there.
                                val ownerRoom = channel.get(RoomChannel::class.java) as Room?
                                val anchorId = if (ownerRoom != null) ownerRoom.getOwnerUserId() else 0L
                                // The analytics event always carries err_code 0. It is sent before
                                // the gift event is put on the channel.
                                val logEvent = EventFactory.create("livesdk_multiguest_viewer_send_gift_to_linked_user")
                                logEvent.putParam(0, "err_code")
                                logEvent.putParam(currentUserId, "from_user_id")
                                logEvent.putParam(toUserId, "to_user_id")
                                logEvent.putParam(linkMicId, "to_rtc_user_id")
                                logEvent.putParam(roomId, "room_id")
                                logEvent.putParam(anchorId, "anchor_id")
                                logEvent.send()
                                // Putting the event on the data channel hands the gift off to
                                // whatever observes SendGiftEvent. Nothing here waits for a
                                // result.
                                channel.put(SendGiftEvent::class.java, giftEvent)
                            } else if (giftRoom.getRoomAuthStatus() != null &&
                                giftRoom.getRoomAuthStatus().getRoomAuthOffReasons() != null &&
                                giftRoom.getRoomAuthStatus().getRoomAuthOffReasons().getGift() != null
                            ) {
                                // Shows the room's gift-off reason, then marks on the channel that
                                // the close toast was shown.
                                ToastUtils.showToast(giftRoom.getRoomAuthStatus().getRoomAuthOffReasons().getGift())
                                channel.put(LogGiftCloseToastShowEvent::class.java, true)
                            }
                        }
                    }
                    // The click is tracked for every outcome inside the guarded block, including
                    // when no panel or gift followed.
                    GuestClickTracker.onGuestClicked(user.getId())
                    return
                }
            } else if (isOppositeRoomGuest) {
                // For a guest from the other room, a profile event is posted with link-in-room
                // disabled. The event carries the guest's room id (0 when unknown) and the guest's
                // enigma mask flag.
                val profileGuest = windowView.guest
                val profileUserId = if (profileGuest != null) profileGuest.userId else 0L
                val event = UserProfileEvent(profileUserId)
                event.linkInRoomEnable = false
                val roomGuest = windowView.guest
                val guestRoom = roomGuest?.roomId
                event.roomId = guestRoom ?: 0L
                event.clickModule = "link_anchor_profile"
                event.setFromLiveModule("match_anchor")
                event.setEnigmaOutside(windowView.guest?.enigmaMaskOn ?: false)
                LiveEventBus.getInstance().post(event)
                return
            }
        }

        /**
         * Forwards to the window's action button handler.
         */
        @JvmStatic
        fun `onClick$184`(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as GuestWindowView).onActionButtonClicked()
        }

        /**
         * Makes the same call as the handler above, under a different handler number.
         */
        @JvmStatic
        fun `onClick$185`(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as GuestWindowView).onActionButtonClicked()
        }

        /**
         * Here the target must be a Context. It is used to open the push setting route.
         */
        @JvmStatic
        fun `onClick$186`(listener: ACListenerS145S0100000_18_I1, view: View) {
            SmartRouter.buildRoute(listener.target as Context, "aweme://push_setting_manager").open()
        }

        /**
         * Here the target must be a TextHeaderListFragment, and the click runs its header action.
         */
        @JvmStatic
        fun `onClick$187`(listener: ACListenerS145S0100000_18_I1, view: View) {
            (listener.target as TextHeaderListFragment).onHeaderActionClick()
        }

        /**
         * Opens the group chat manage panel with a themed wrapper around the clicked view's
         * context. The target cast only requires a ProfileGroupChatWidget, and the panel
         * parameters come from its static panelParams.
         */
        @JvmStatic
        fun `onClick$188`(listener: ACListenerS145S0100000_18_I1, view: View) {
            val action = ServiceManager.getService(IHostAction::class.java)
            val wrapper = ContextThemeWrapper(view.context, R.style.y1)
            listener.target as ProfileGroupChatWidget
            action.openLiveGroupChatManagePanel(wrapper, "profile_card", "", 1, ProfileGroupChatWidget.panelParams(), null)
        }

        /**
         * Opens the create-group-chat panel the same way, with new_group as its second tag.
         */
        @JvmStatic
        fun `onClick$189`(listener: ACListenerS145S0100000_18_I1, view: View) {
            val action = ServiceManager.getService(IHostAction::class.java)
            val wrapper = ContextThemeWrapper(view.context, R.style.y1)
            listener.target as ProfileGroupChatWidget
            action.openLiveCreateGroupChatPanel(wrapper, "profile_card", "new_group", 1, ProfileGroupChatWidget.panelParams())
        }
    }
}
