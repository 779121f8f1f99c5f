/*
 * Abstract holder around an itemView whose main shared code turns a tap on a label's action button
 * into a room action. handleButtonClick branches on buttonType: 1 toggles follow, 12 opens the
 * viewer wishes settings page, 14 pins a goal read from the button schema, 17 opens label detail,
 * 18, 21 and 22 post guest invite or permit events on the room's data channel, and any other type
 * hands the schema to the action handler service. Each branch reads its room data from the
 * RoomContext's roomInfo() and user. The companion helpers supply the linker session id, the
 * link-button test and the topic status sync used by the invite branches and by the tracking
 * methods tagText and trackLabelShow.
 */
package app.ui

import Y.FollowResultHandler
import android.content.Context
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorPermitGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorPermitGuestEvent
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.goal.model.PinRequestParams
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AwS213S0300000_22_I1

/**
 * Subclasses must supply canBind and may override decorateText and onRecycle. handleButtonClick,
 * tagText and trackLabelShow are not open, so every subclass shares them.
 */
abstract class LabelViewHolder(@JvmField val itemView: View) {
    @JvmField
    var position: Int = 0

    /**
     * Has no default: each subclass decides whether it accepts this message holder for the
     * payloads given.
     */
    abstract fun canBind(messageHolder: MessageHolder<*>, payloads: List<Any>): Boolean

    /**
     * By default the text passes through unchanged, so a subclass that adds nothing need not
     * override this. The pin chat holder may be null.
     */
    open fun decorateText(input: CharSequence, pinChatMessageHolder: MessageHolder<*>?): CharSequence {
        return input
    }

    /**
     * The nested inequality tests send each buttonType to exactly one branch. isClick is read only
     * on the type 1 path, where it decides whether a tag_cta click event is logged.
     */
    fun handleButtonClick(
        label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic,
        button: PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton,
        context: RoomContext,
        androidContext: Context,
        isClick: Boolean
    ) {
        val type = button.buttonType
        // Type 1 skips this whole block and falls through to the follow toggle after it.
        if (type != 1) {
            // Type 12 skips this inner block and reaches the viewer wishes page call after it.
            if (type != 12) {
                if (type == 14) {
                    val params = PinRequestParams()
                    // If parsing throws, the failure is logged under CRMLabel and the click is
                    // dropped. A null parse result also returns.
                    val uri = try {
                        UriProtector.parse(button.buttonSchema)
                    } catch (e: Exception) {
                        LiveLogger.log("CRMLabel", "parse schema failed")
                        return
                    } ?: return
                    // Both ids are query parameters of the schema, goal_id and subgoal_id. An
                    // absent parameter becomes an empty string, so the length checks below skip
                    // parsing it.
                    val roomId2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "goal_id") ?: ""
                    val roomId3 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "subgoal_id") ?: ""
                    // Any throwable raised inside this block ends the click silently, without
                    // pinning.
                    try {
                        if (roomId2.length > 0) {
                            params.goalId = CastLongProtector.parseLong(roomId2)
                        }
                        // A non-positive goal id stops here, e.g. goal_id=0 or goal_id=-5.
                        // subgoal_id is optional and is applied only once a valid goal id is set.
                        if (params.goalId <= 0L) {
                            return
                        }
                        if (roomId3.length > 0) {
                            params.subGoalId = CastLongProtector.parseLong(roomId3)
                        }
                        params.type = 1
                        // The room id comes from RoomIdChannel on the data channel. A missing
                        // channel or value gives 0, which ends the click.
                        val channel = context.roomInfo().dataChannel
                        val roomId = (channel?.get(RoomIdChannel::class.java) as Long?) ?: 0L
                        params.roomId = roomId
                        if (roomId == 0L) {
                            return
                        }
                        // The extended screen is closed and the goal pinned only when
                        // UserIsAnchorChannel reports true. A viewer, or a null flag, returns with
                        // nothing done.
                        if (channel != null) {
                            val isAnchor = channel.get(UserIsAnchorChannel::class.java) as Boolean?
                            if (isAnchor != null && isAnchor) {
                                context.roomInfo().dataChannel?.notifyEvent(LiveExtendScreenCloseEvent::class.java)
                                GiftService.INSTANCE.pinGoal(params, null, null)
                                return
                            }
                        }
                        return
                    } catch (e: Throwable) {
                        return
                    }
                }
                if (type != 17) {
                    if (type != 18) {
                        if (type != 21) {
                            if (type != 22) {
                                // Fallback for every type not handled above: close the extended
                                // screen, then let the action handler open button.buttonSchema.
                                context.roomInfo().dataChannel?.notifyEvent(LiveExtendScreenCloseEvent::class.java)
                                ServiceLocator.getService(IActionHandlerService::class.java)
                                    .handle(androidContext, button.buttonSchema)
                            } else {
                                // Type 22. When skipLinkCheck is set, the button acts as a plain
                                // schema link instead of a guest permit.
                                if (context.roomInfo().skipLinkCheck) {
                                    context.roomInfo().dataChannel?.notifyEvent(LiveExtendScreenCloseEvent::class.java)
                                    ServiceLocator.getService(IActionHandlerService::class.java)
                                        .handle(androidContext, button.buttonSchema)
                                    return
                                }
                                // A null user ends the click. The callback is built and the topic
                                // is marked clicked before the role check, so even the refused
                                // path below reports through the callback with the label already
                                // marked.
                                val user = context.user ?: return
                                val callback = AwS213S0300000_22_I1(this, label, context, 38)
                                syncTopicStatus(context, label, true)
                                // An anchor posts the permit event with the label's linker session
                                // id. With no data channel, nothing is posted, but the label stays
                                // marked.
                                if (context.roomInfo().isAnchor) {
                                    val channel = context.roomInfo().dataChannel
                                    if (channel != null) {
                                        channel.postEvent(
                                            LinkInRoomAnchorPermitGuestEvent::class.java,
                                            AnchorPermitGuestParams(user, true, false, callback, "comment_guide", getLinkerSessionId(label), 4)
                                        )
                                        return
                                    }
                                } else {
                                    // A non-anchor can permit only when the moderator flag is on
                                    // and the interact service reports a link heartbeat. Otherwise
                                    // the callback gets false and no event is posted.
                                    if (!CommentModeratorFlags.moderatorEnabled ||
                                        !ServiceLocator.getService(IInteractService::class.java).isLinkHeartbeat()
                                    ) {
                                        callback.invoke(false)
                                        return
                                    }
                                    val channel = context.roomInfo().dataChannel
                                    if (channel != null) {
                                        val permitParams = ModeratorPermitGuestParams(user, 0, callback, true, "comment_guide", null, 34)
                                        channel.postEvent(MultiGuestModeratorPermitGuestEvent::class.java, permitParams)
                                        return
                                    }
                                }
                            }
                        } else if (!context.roomInfo().skipLinkCheck) {
                            val user = context.user ?: return
                            val sessionId = getLinkerSessionId(label)
                            val callback = AwS213S0300000_22_I1(this, label, context, 37)
                            syncTopicStatus(context, label, true)
                            if (context.roomInfo().isAnchor) {
                                val channel = context.roomInfo().dataChannel
                                if (channel != null) {
                                    val kVar = AnchorInviteGuestParams(user, "comment_invitation_guide")
                                    // An empty session id is not assigned, so linkerSessionId
                                    // keeps the value the constructor gave it.
                                    if (sessionId.length > 0) {
                                        kVar.linkerSessionId = sessionId
                                    }
                                    kVar.callback = callback
                                    channel.postEvent(LinkInRoomAnchorInviteGuestEvent::class.java, kVar)
                                    return
                                }
                            } else {
                                if (!CommentModeratorFlags.moderatorEnabled ||
                                    !ServiceLocator.getService(IInteractService::class.java).isLinkHeartbeat()
                                ) {
                                    callback.invoke(false)
                                    return
                                }
                                // A user id of 0 skips the duplicate checks and goes straight to
                                // posting the invite.
                                val id = user.id
                                if (id != 0L) {
                                    val interactService = ServiceLocator.getService(IInteractService::class.java)
                                    val linkStatus = interactService.getLinkCountByRoom(id)
                                    // Guest is already linked or being invited
                                    if (interactService.getLinkedUserIds().contains(id) ||
                                        interactService.getRespondIdSessionIds().contains(id) ||
                                        linkStatus == 4 || linkStatus == 2
                                    ) {
                                        callback.invoke(true)
                                        return
                                    }
                                    // A user already in the waiting list also gets callback(true)
                                    // instead of a second invite.
                                    if (interactService.getWaitingUsers().any { it.id == id }) {
                                        callback.invoke(true)
                                        return
                                    }
                                }
                                val channel = context.roomInfo().dataChannel
                                if (channel != null) {
                                    // The moderator invite sets fromGuide and the comment_guide
                                    // request page. As on the anchor path, the session id is set
                                    // only when it is non-empty.
                                    val inviteParams = ModeratorInviteGuestParams(0, user, "comment_invitation_guide")
                                    if (sessionId.length > 0) {
                                        inviteParams.linkerSessionId = sessionId
                                    }
                                    inviteParams.fromGuide = true
                                    inviteParams.requestPage = "comment_guide"
                                    inviteParams.callback = callback
                                    channel.postEvent(MultiGuestModeratorInviteGuestEvent::class.java, inviteParams)
                                    return
                                }
                            }
                        } else {
                            // Type 21 with skipLinkCheck set posts the anchor invite directly,
                            // with no user null check, topic sync or role test. Here the session
                            // id is assigned even when it is empty.
                            val kVar = AnchorInviteGuestParams(context.user, "comment_invitation_guide")
                            kVar.linkerSessionId = getLinkerSessionId(label)
                            kVar.callback = AwS213S0300000_22_I1(this, label, context, 36)
                            val channel = context.roomInfo().dataChannel
                            if (channel != null) {
                                channel.postEvent(LinkInRoomAnchorInviteGuestEvent::class.java, kVar)
                                return
                            }
                        }
                    } else {
                        // Type 18 posts an anchor invite tagged creator_crm_topic, with no
                        // callback and no topic status sync.
                        val channel = context.roomInfo().dataChannel
                        if (channel != null) {
                            val kVar2 = AnchorInviteGuestParams(context.user, "creator_crm_topic")
                            kVar2.linkerSessionId = getLinkerSessionId(label)
                            channel.postEvent(LinkInRoomAnchorInviteGuestEvent::class.java, kVar2)
                            return
                        }
                    }
                } else if (context is MessageHolder<*>) {
                    ServiceLocator.getService(IPublicScreenService::class.java)
                        .openLabelDetail(context.roomInfo(), context.chatMessage)
                    return
                }
                return
            }
            // Type 12 closes the extended screen, then opens the viewer wishes settings page with
            // the OTHER entrance and the creator_crm_topic source.
            context.roomInfo().dataChannel?.notifyEvent(LiveExtendScreenCloseEvent::class.java)
            GiftService.INSTANCE.showViewerWishesSettingPage(
                context.roomInfo().dataChannel,
                ViewerWishesPageParams(true, ViewerWishesEntrance.OTHER, "creator_crm_topic", null, null, null, null, null, null, 4084),
                false,
                null
            )
            return
        }
        // Type 1. The user's isFollowing flag picks the direction, so tapping on a followed user
        // unfollows. logFollowClick then gets false for an unfollow and true for a follow.
        val userId = context.userId()
        val roomId = context.roomId()
        val user = context.user
        if (ViewUtils4.isTrue(user?.isFollowing)) {
            val userManager = UserService.getInstance().user()
            val builder = UnfollowParamsBuilder<Any>()
            builder.setUserId(userId)
            builder.setRoomId(roomId)
            // Results go to FollowResultHandler on the returned stream. The tag click and follow
            // tracking calls after it run right after subscribing and do not depend on the
            // request's outcome.
            userManager.unfollow(UnfollowParams(builder))
                .subscribe(FollowResultHandler(roomId, context, 12), FollowFailureLogger.INSTANCE)
            if (isClick) {
                tagText(context, label, "tag_cta", false, null)
            }
            val channel = context.roomInfo().dataChannel
            LabelTracker.logFollowClick(context.userId(), channel, false)
            return
        }
        val userManager = UserService.getInstance().user()
        val builder = FollowParamsBuilder<Any>()
        builder.setUserId(userId)
        builder.setRoomId(roomId)
        userManager.follow(builder.build())
            .subscribe(FollowResultHandler(roomId, context, 13), UnfollowFailureLogger.INSTANCE)
        if (isClick) {
            tagText(context, label, "tag_cta", false, null)
        }
        val channel = context.roomInfo().dataChannel
        LabelTracker.logFollowClick(context.userId(), channel, true)
    }

    /**
     * No-op hook that subclasses may override to react when the holder is recycled.
     */
    open fun onRecycle() {}

    fun tagText(
        context: RoomContext,
        label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic,
        prefix: String?,
        ad: Boolean = false,
        onClick: Map<String, String>? = null
    ) {
        // Logs a label click event under the room's data channel and user, passing prefix, ad and
        // onClick through as given. The link flag comes from isLinkButton.
        LabelTracker.logLabelEvent(
            "livesdk_companion_tool_label_click",
            context.roomInfo().dataChannel,
            context.user,
            LabelTracker.buildCommonParams(context),
            label,
            context.trackMessage(),
            prefix,
            ad,
            onClick,
            isLinkButton(context, label),
            null,
            1024
        )
    }

    fun trackLabelShow(
        context: RoomContext,
        label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic? = null,
        ad: Boolean = false,
        onClick: Map<String, String>? = null
    ) {
        // Logs a show event only when labelConfig.showType is 1; any other show type logs nothing.
        // The label may be null, and isLinkButton then reports false.
        if (context.labelConfig.showType == 1) {
            LabelTracker.logLabelEvent(
                "livesdk_companion_tool_label_show",
                context.roomInfo().dataChannel,
                context.user,
                LabelTracker.buildCommonParams(context),
                label,
                context.trackMessage(),
                null,
                ad,
                onClick,
                isLinkButton(context, label),
                0,
                64
            )
        }
    }

    companion object {
        @JvmStatic
        fun getStateText(checked: Boolean): String {
            // Picks one of two string resources depending on checked.
            if (checked) {
                return ResUtils.getString(2131857065)
            }
            return ResUtils.getString(2131857064)
        }

        @JvmStatic
        fun formatText(text: Text?): CharSequence {
            // A null text, or one without a defaultPattern, is formatted with an empty default
            // pattern.
            val defaultPattern = text?.defaultPattern ?: ""
            return TextFormatter.format(text, defaultPattern)
        }

        @JvmStatic
        fun getLinkerSessionId(label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic): String {
            // A missing linker_session_id entry gives an empty string, which the type 21 invite
            // path treats as not set.
            return label.eventTrackingFields["linker_session_id"] ?: ""
        }

        @JvmStatic
        fun isLinkButton(context: RoomContext, label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic?): Boolean {
            val type = label?.actionButton?.buttonType
            // True only when link checks are on and the label's own button is type 21 or 22. For
            // example, type 22 with skipLinkCheck set gives false, matching handleButtonClick,
            // which then opens the schema instead.
            return !context.roomInfo().skipLinkCheck && type != null && (type == 22 || type == 21)
        }

        @JvmStatic
        fun syncTopicStatus(context: RoomContext, label: PublicAreaMessageCommon.CreatorSuccessInfo.Topic, status: Boolean) {
            // status is stored only on the label. The request sent to the public screen service,
            // keyed by room id and message id, carries just the label's tagType.
            label.clicked = status
            val service = ServiceLocator.getService(IPublicScreenService::class.java)
            val roomId = context.roomId()
            val output = context.messageId
            val statusParams = LabelStatusParams()
            statusParams.tagType = label.tagType
            service.updateLabelStatus(roomId, output, statusParams)
        }
    }
}
