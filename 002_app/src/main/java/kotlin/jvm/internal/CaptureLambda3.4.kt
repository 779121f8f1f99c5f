/*
 * A single two-slot capture object backs four separate callback bodies, each a static companion
 * function that takes the capture plus one argument and reads captured0 and captured1 as the types
 * that body needs. onApplyResult turns a guest apply result into permission state, saved settings,
 * analytics and data-channel events on a GuestApplyHandler. invokeAtIndex passes an index and the
 * matching list element to a captured two-argument function. putListWrapper adds a
 * callbacks-to-wrapper pair to a StateMap, and onCountdownUserClick either opens a gift dialog for
 * a countdown-panel user or shows why gifting is off. The captured fields must already hold the
 * expected types when a body runs, because the casts are unchecked and a mismatch throws
 * ClassCastException.
 */
package kotlin.jvm.internal

import app.ActionTracker
import app.AnalyticsReporter
import app.AnchorCommonConfig
import app.AnchorUserManager
import app.ui.AppContext
import app.ui.ApplyRequest
import app.ui.ApplyResultEvent
import app.ui.BattleEventReporter
import app.ChannelHelper
import app.CheckUtil
import app.CommonParams
import app.ui.ComposeListCallbacks
import app.ComposeListWrapper
import app.CountdownForAllHolder
import app.FissionUtils
import app.GiftAuthEvaluator
import app.GiftAuthResult
import app.GiftDialogOpener
import app.ui.GuestApplyAnchorEvent
import app.GuestApplyHandler
import app.GuestPanelView
import app.GuestUserManager
import app.ui.InteractionDialogManager
import app.InviteTypeProvider
import app.LambdaBase
import app.LinkEventBus
import app.LiveLogger
import app.Logger
import app.ManagerRegistry
import app.MapUtils
import app.NoWhenBranchError
import app.PerceptionDialogHelper
import app.ReportParams
import app.RoomSessionInfo
import app.ui.SessionUtils
import app.SettingsHolder
import app.ui.StateMap
import app.ui.StatusResolver
import app.StringBuilderUtils
import app.ToastHelper
import app.ui.ToastUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestDirectApplySuccChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestDismissManagerListDialogEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.MultiGuestLiveSuspended
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import webcast.data.multi_guest_play.CountdownForAllUser

/**
 * Carries two untyped captured values that the companion functions cast and read; what they hold
 * depends on which function the caller pairs the capture with.
 */
class CaptureLambda3 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Holds the primary object: the GuestApplyHandler, the two-argument consumer, the list
     * callbacks or the CountdownForAllHolder, depending on the body.
     */
    var captured0: Any? = null
    /**
     * Holds the secondary object: the ApplyRequest (may be null), the indexed list, the wrapped
     * list or the clicked CountdownForAllUser.
     */
    var captured1: Any? = null

    companion object {
        // Handles the result of a guest apply request; the status ordinal selects the branch.
        @JvmStatic
        fun onApplyResult(capture: CaptureLambda3, o: Any?): Any? {
            // The cast fails on null or on any other type, so only ApplyResultEvent instances may
            // reach this body.
            val applyResultEvent = o as ApplyResultEvent
            // Ordinals 1 and 2 do real work and 0 only logs; any other ordinal throws
            // NoWhenBranchError, so a new status constant needs its own branch here.
            when (applyResultEvent.status.ordinal) {
                1 -> {
                    val handler = capture.captured0 as GuestApplyHandler
                    val request = capture.captured1 as ApplyRequest?
                    val applyResult = applyResultEvent.result
                    Logger.i(
                        "HybridKit",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("sendApplyRequest LINKED auto-permitted, source:")
                                .append(request?.applyType)
                        )
                    )
                    // Clearing firstInit and canLeave comes first, so the handler is already
                    // marked as in a link flow before permission and analytics are processed.
                    handler.presenter?.firstInit = false
                    handler.canLeave = false

                    val respData = applyResult?.multiGuestRespExtra?.responseData
                    Logger.i(
                        "HybridKit",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("linkPermissionType = ")
                                .append(respData?.linkTypePermission)
                                .append(" (LINKED)")
                        )
                    )
                    // The permission value is always stored, but only 2 marks the guest permitted;
                    // the toast appears only on the transition. Example: interactStatus 1 with
                    // permission 2 calls markPermitted, shows the toast and sets status 2, and a
                    // repeated result with permission 2 finds status 2 and skips the toast.
                    if (respData != null) {
                        handler.guestDataHolder?.setLinkTypePermission(respData.linkTypePermission)
                        if (respData.linkTypePermission == 2L) {
                            handler.guestDataHolder?.markPermitted()
                            if (handler.interactStatus != 2) {
                                ToastHelper.show(2131844912)
                            }
                            handler.interactStatus = 2
                        }
                    }
                    // Auto-link requests go straight on to onLinkPermitted after the permission
                    // has been recorded.
                    if (CheckUtil.isTrue(request?.isAutoLink)) {
                        handler.onLinkPermitted()
                    }
                    // Analytics values are read after the permission update, so a granted link is
                    // logged with interactStatus 2; followStatus falls back to 0 when the room,
                    // owner or follow info is missing.
                    val interactStatus = handler.interactStatus
                    val sessionSource = BattleEventReporter.formatSource(AppContext.get().applySource)
                    val followStatus = handler.room?.owner?.followInfo?.followStatus ?: 0L
                    val roleType = handler.roleType
                    val streamingType = handler.room?.streamType?.logStreamingType
                    val basicParams = ReportParams.basicParams()
                    // Only applyType 17 counts as coming from a chat action.
                    val isFromChatAction = request != null && request.applyType == 17
                    val linkerSessionId = applyResult?.rawApplyResp?.commonResp?.linkerSessionId
                    AnalyticsReporter.logLinkAction(interactStatus, "apply", 0L, sessionSource, followStatus, roleType, null, streamingType, basicParams, isFromChatAction, linkerSessionId)
                    // The applying flag is cleared only after logging; then the guest_apply_anchor
                    // event is posted and the handler is told the apply was sent.
                    AppContext.get().isApplying = false
                    LinkEventBus.post(handler.dataChannel, GuestApplyAnchorEvent("guest_apply_anchor", null, 14))
                    handler.onApplySent()
                    // applyType 3 also closes the manager list dialog.
                    if (request != null && request.applyType == 3) {
                        handler.dataChannel?.trigger(MultiGuestDismissManagerListDialogEvent::class.java)
                    }
                }
                2 -> {
                    val handler = capture.captured0 as GuestApplyHandler
                    val request = capture.captured1 as ApplyRequest?
                    val applyResult = applyResultEvent.result
                    handler.presenter?.firstInit = false
                    // The resolver is set to 1 before any of the following checks, so even an
                    // early return below leaves it updated.
                    StatusResolver.update(1)
                    // The linked sub-block runs only when a result exists and the request counts
                    // as linked; it repeats the permission handling from branch 1 and also saves
                    // apply state 1 and interactStatus into SettingsHolder.
                    if (applyResult != null && RoomSessionInfo.isApplyLinked(request)) {
                        handler.canLeave = false
                        val linkedRespData = applyResult.multiGuestRespExtra?.responseData
                        Logger.i(
                            "HybridKit",
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire().append("linkPermissionType = ")
                                    .append(linkedRespData?.linkTypePermission)
                            )
                        )
                        if (linkedRespData != null) {
                            handler.guestDataHolder?.setLinkTypePermission(linkedRespData.linkTypePermission)
                            if (linkedRespData.linkTypePermission == 2L) {
                                handler.guestDataHolder?.markPermitted()
                                if (handler.interactStatus != 2) {
                                    ToastHelper.show(2131844912)
                                }
                                handler.interactStatus = 2
                            }
                        }
                        SettingsHolder.get().setApplyState(1)
                        SettingsHolder.get().interactStatus = handler.interactStatus
                        val isChat: Boolean
                        // applyType 17 skips the tip toast and is logged as a chat action; all
                        // other types show the tip and log false.
                        if (request != null && request.applyType == 17) {
                            isChat = true
                        } else {
                            ToastHelper.showTip(2131843407)
                            isChat = false
                        }
                        val interactStatus = handler.interactStatus
                        val sessionSource = BattleEventReporter.formatSource(AppContext.get().applySource)
                        val followStatus = handler.room?.owner?.followInfo?.followStatus ?: 0L
                        val roleType = handler.roleType
                        val streamingType = handler.room?.streamType?.logStreamingType
                        val basicParams = ReportParams.basicParams()
                        val linkerSessionId = applyResult.rawApplyResp?.commonResp?.linkerSessionId
                        AnalyticsReporter.logLinkAction(interactStatus, "apply", 0L, sessionSource, followStatus, roleType, null, streamingType, basicParams, isChat, linkerSessionId)
                        AppContext.get().isApplying = false
                    }
                    // canLeave is cleared again here, so it is false whether or not the linked
                    // sub-block ran.
                    handler.canLeave = false
                    val respData = applyResult?.multiGuestRespExtra?.responseData
                    val presenter = handler.presenter
                    // When the response carries a perception dialog and the presenter has a view,
                    // the code shows the dialog, starts the countdown, broadcasts
                    // MultiGuestLiveSuspended and returns early, skipping all of the permission
                    // and session handling below.
                    if (presenter != null && respData != null) {
                        val perceptionInfo = respData.perceptionInfo
                        if (perceptionInfo != null) {
                            if (perceptionInfo.dialog != null) {
                                val view = presenter.mView
                                if (view != null) {
                                    // The view is cast without a check, so a presenter whose view
                                    // is not a GuestPanelView throws here.
                                    val guestPanelView = view as GuestPanelView
                                    val guestPanelContext = guestPanelView.context
                                    // A null context still reaches the return below, so the rest
                                    // of this branch is skipped without showing anything.
                                    if (guestPanelContext != null) {
                                        val dialog = perceptionInfo.dialog
                                        if (dialog != null) {
                                            PerceptionDialogHelper.show(
                                                dialog, guestPanelContext, presenter.mView,
                                                presenter.inviteLazy.value as InteractionDialogManager, null, null,
                                                PerceptionDialogLambda(perceptionInfo, 33), 88
                                            )
                                        }
                                        val dialogInfo = perceptionInfo.dialog
                                        if (dialogInfo != null) {
                                            // The countdown length comes from the dialog's
                                            // countDownTime.
                                            presenter.perceptionCountdown?.start(dialogInfo.countDownTime)
                                        }
                                        DataChannelGlobal.broadcast(MultiGuestLiveSuspended::class.java)
                                    }
                                    return Unit
                                }
                            }
                            // This is reached when perceptionInfo exists but has no dialog or the
                            // presenter has no view; after logging, normal processing continues.
                            LiveLogger.error(
                                "LinkIn_Guest_permission_Punished error",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.acquire().append("info: applyResult isnull or view null -> ")
                                        .append(perceptionInfo)
                                )
                            )
                        }
                    }
                    Logger.i(
                        "HybridKit",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("linkPermissionType = ")
                                .append(respData?.linkTypePermission)
                        )
                    )
                    // Only the permission type is stored here; marking the guest permitted waits
                    // for the sessionCallback path below.
                    if (respData != null) {
                        handler.guestDataHolder?.setLinkTypePermission(respData.linkTypePermission)
                    }
                    if (CheckUtil.isTrue(request?.isAutoLink)) {
                        handler.onLinkPermitted()
                    }
                    @Suppress("UNUSED_VARIABLE")
                    val commonParams: Map<String, Any?> = CommonParams.values
                    // Without a session callback, the code only publishes the apply-succeeded pair
                    // (an empty string when there is no result) and maybe the direct-apply flag,
                    // then returns without marking permission, saving settings or logging
                    // analytics.
                    if (handler.sessionCallback == null) {
                        val channel = handler.dataChannel
                        if (channel != null) {
                            val applyResultString = applyResult?.toString() ?: ""
                            // A request counts as pre-approved when the handler says so or when
                            // its applyType is 16.
                            val isPreApproved = GuestApplyHandler.isPreApproved(request) || (request != null && request.applyType == 16)
                            channel.put(LinkInRoomGuestApplySucceedEvent::class.java, Pair(applyResultString, isPreApproved))
                        }
                        // With pre-approval any non-null request qualifies; otherwise only types
                        // 15 and 16 do. Example: type 15 not pre-approved gives true, type 3
                        // pre-approved gives true, and a null request gives false.
                        val isDirectApply = if (!GuestApplyHandler.isPreApproved(request)) {
                            request != null && (request.applyType == 15 || request.applyType == 16)
                        } else {
                            request != null
                        }
                        if (isDirectApply) {
                            // isDirectApply is true only for a non-null request, so the non-null
                            // assertion holds.
                            val applyType = request!!.applyType
                            handler.dataChannel?.set(MultiGuestDirectApplySuccChannel::class.java, Pair(applyType, true))
                        }
                        return Unit
                    }
                    // With a session callback, this path applies the same permitted-on-2 rule and
                    // toast transition as branch 1 before saving state.
                    if (respData != null && respData.linkTypePermission == 2L) {
                        handler.guestDataHolder?.markPermitted()
                        if (handler.interactStatus != 2) {
                            ToastHelper.show(2131844912)
                        }
                        handler.interactStatus = 2
                    }
                    SettingsHolder.get().setApplyState(1)
                    val interactStatus = handler.interactStatus
                    SettingsHolder.get().interactStatus = interactStatus
                    val sessionSource = BattleEventReporter.formatSource(AppContext.get().applySource)
                    val followStatus = handler.room?.owner?.followInfo?.followStatus ?: 0L
                    val roleType = handler.roleType
                    val streamingType = handler.room?.streamType?.logStreamingType
                    val basicParams = ReportParams.basicParams()
                    val linkerSessionId = applyResult?.rawApplyResp?.commonResp?.linkerSessionId
                    // This path always logs false for the chat flag, whatever the applyType.
                    AnalyticsReporter.logLinkAction(interactStatus, "apply", 0L, sessionSource, followStatus, roleType, null, streamingType, basicParams, false, linkerSessionId)
                    AppContext.get().isApplying = false
                    // The callback is told about the apply only after settings, analytics and the
                    // applying flag are updated.
                    handler.sessionCallback?.onApplied()
                }
                0 -> Logger.e("HybridKit", "unknown status")
                else -> throw NoWhenBranchError()
            }
            return Unit
        }

        @JvmStatic
        fun invokeAtIndex(capture: CaptureLambda3, o: Any?): Any? {
            // The argument must be a Number; toInt truncates, so 2.7 becomes index 2.
            val index = (o as Number).toInt()
            @Suppress("UNCHECKED_CAST")
            val consumer = capture.captured0 as Function2<Any?, Any?, Any?>
            @Suppress("UNCHECKED_CAST")
            return consumer.invoke(index, ListProtector.get(capture.captured1 as List<Any?>, index))
        }

        @JvmStatic
        fun putListWrapper(capture: CaptureLambda3, p0: Any?): Any? {
            // Casting fails unless the argument is a StateMap.
            val state = p0 as StateMap
            val stateMap = state.entries
            val callbacks = capture.captured0 as ComposeListCallbacks?
            val wrapper = ComposeListWrapper(capture.captured1 as List<*>?)
            // entries is reassigned from MapUtils.plus with the previous map and the new pair; the
            // key is the callbacks object, and both it and the wrapped list may be null.
            state.entries = MapUtils.plus(stateMap, Pair(callbacks, wrapper))
            return Unit
        }

        @JvmStatic
        fun onCountdownUserClick(capture: CaptureLambda3, o: Any?): Any? {
            // config is read once for the eligibility check; without a config the click is tracked
            // with a null eligibility.
            val config = (capture.captured0 as CountdownForAllHolder).config
            var currentUserClick = false
            var inviteTypeProvider: InviteTypeProvider? = null
            val canApply: Boolean?
            if (config != null) {
                val targetScore = config.targetScore
                val countdownUser = capture.captured1 as CountdownForAllUser
                // Eligibility has three states: null when no target is set, otherwise whether the
                // score reaches it. Example: target 100 with score 120 gives true, score 80 gives
                // false, and target 0 gives null.
                canApply = if (targetScore > 0L) {
                    countdownUser.score >= targetScore
                } else {
                    null
                }
            } else {
                canApply = null
            }
            // Tracking happens before the room and gift checks, so every click is recorded even
            // when nothing else follows.
            ActionTracker.click(canApply, "click", (capture.captured1 as CountdownForAllUser).userId.toString())

            val holder = capture.captured0 as CountdownForAllHolder
            val clickedUserId = (capture.captured1 as CountdownForAllUser).userId
            // Without a Room in the data channel the click does nothing beyond tracking.
            val rri = holder.dataChannel.get(RoomChannel::class.java) as Room?
            if (rri != null) {
                // Gifting counts as enabled only when the room has an auth status whose
                // isEnableGift is true.
                val roomStatus = rri.roomAuthStatus != null && rri.roomAuthStatus.isEnableGift
                val isAnchor = holder.dataChannel.get(UserIsAnchorChannel::class.java) as Boolean?
                val auth = GiftAuthEvaluator.evaluateGiftAuth(
                    isAnchor ?: false,
                    ServiceLocator.getService(IWalletService::class.java).walletCenter().getBalance() > 0L,
                    roomStatus
                )
                // The gift dialog opens only when the gift-auth decision from the anchor flag,
                // positive wallet balance and room gift flag is neither GREY nor HIDE; those two
                // fall to the off-reason toast.
                if (auth != GiftAuthResult.GREY && auth != GiftAuthResult.HIDE) {
                    val user: User?
                    if (CheckUtil.isAnchor(holder.dataChannel)) {
                        val uum = ManagerRegistry.getManager("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?
                        val playerInfo = uum?.getAnchorUserList()?.findSeatGuest(clickedUserId) as LinkPlayerInfo?
                        user = playerInfo?.mUser
                    } else {
                        val ugm = ManagerRegistry.getManager("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?
                        val linkListUser = ugm?.getGuestUserList()?.findSeatGuest(clickedUserId) as LinkListUser?
                        user = linkListUser?.user
                    }
                    val giftDialog = GiftDialogOpener(user)
                    giftDialog.source = "countdown_panel"
                    giftDialog.feedExtra = ChannelHelper.getAnchorOpenGiftDialogFeedExtra(false)
                    // Anchors get layout and window settings from the SessionUtils pair, an invite
                    // type that defaults to guest_apply_anchor, and the moderator flag as 1 or 0.
                    if (CheckUtil.isAnchor(holder.dataChannel)) {
                        val manager = ManagerRegistry.findManager("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                        if (manager is AnchorUserManager) {
                            inviteTypeProvider = manager as InviteTypeProvider
                        }
                        val giftExtraMap = HashMap<String, Any?>()
                        val layoutSetting = RoomSessionInfo.getLayoutSetting()
                        giftExtraMap["layout_setting"] = SessionUtils.getParams(layoutSetting).first
                        giftExtraMap["window_setting"] = SessionUtils.getParams(layoutSetting).second
                        giftExtraMap["guest_invite_type"] = inviteTypeProvider?.getInviteType(clickedUserId) ?: "guest_apply_anchor"
                        giftExtraMap["is_multi_guest_moderator"] = if (!ChannelHelper.isModeratorDirectApprove()) "0" else "1"
                        giftDialog.extraParams = giftExtraMap
                    } else {
                        // For guests, currentUserClick becomes true only when the fans panel is
                        // enabled and the first recharge panel is not opened.
                        if (FissionUtils.enableNormalMeowFansPanel() && !AnchorCommonConfig.openFirstRechargePanel()) {
                            currentUserClick = true
                        }
                        giftDialog.currentUserClick = currentUserClick
                        val giftExtraMap = HashMap<String, String>()
                        giftExtraMap["is_multi_guest_moderator"] = if (!ChannelHelper.isModeratorDirectApprove()) "0" else "1"
                        giftDialog.extraParams = giftExtraMap
                    }
                    // The dialog is handed off through SendGiftEvent, and then the holder is
                    // closed with 1.
                    holder.dataChannel.put(SendGiftEvent::class.java, giftDialog)
                    holder.dismissCloser.close(1)
                } else if (rri.roomAuthStatus != null && rri.roomAuthStatus.roomAuthOffReasons != null &&
                    rri.roomAuthStatus.roomAuthOffReasons.gift != null
                ) {
                    // The off-reason toast and its log event appear only when a gift off reason
                    // exists; otherwise a blocked click does nothing further.
                    ToastUtils.showGiftOffReason(rri.roomAuthStatus.roomAuthOffReasons.gift)
                    holder.dataChannel.put(LogGiftCloseToastShowEvent::class.java, true)
                }
            }
            return Unit
        }
    }
}
