/*
 * Binds one guest or viewer row of a multi-guest link panel from a LinkPlayerInfo: avatar, name,
 * relation text, mic and camera icons, action buttons, badges and recommendation tags.
 * bindLinkPlayerInfo first resets every optional control to hidden, then picks a display type (0
 * for the room owner, otherwise listType) and shows only the controls that type needs. Mute and
 * clickability updates arrive as DataChannel events registered with this holder as owner; unbind
 * removes them and drops the action listener. Mic and camera icon states come from
 * guestDataHolder, so paths that read it with !! need it to be non-null.
 */
package app.ui

import Y.CancelInviteListener
import Y.GuestActionListener
import Y.MicStateClickListener
import Y.MicToggleListener
import Y.PanelClickListener
import Y.CameraClickListener
import Y.ViewerClickListener

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.MultiLivePreCheckInviteFailedEvent
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicModeratorClickSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiGuestSimplifyReservationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPanelVideoPermissionIconStatus
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

import online.lihon.tiktok.R

/**
 * Constructor listeners and data holders are mutable so callers can swap them; panelType 0 is the
 * only value that can show the permission badge on the right of the name.
 */
open class MultiGuestUserViewHolder(
    view: View,
    val dataChannel: DataChannel?,
    var linkActionListener: LinkActionListener?,
    var guestDataHolder: MultiGuestDataHolder?,
    var linkControlDataHolder: LinkControlDataHolder?,
    val panelType: Int
) : BaseViewHolder8<LinkPlayerInfo>(view) {

    /**
     * Last item passed to bindLinkPlayerInfo; isCurrentUser reads it, so it is null until the
     * first bind.
     */
    var linkPlayerInfo: LinkPlayerInfo? = null
    val avatarView: AvatarView5 = view.findViewById(R.id.ma4)
    val leftViewerIcon: View = view.findViewById(R.id.b2f)
    val rightViewerIcon: View = view.findViewById(R.id.b2e)
    val leftNameBadge: AnimatedImageView = view.findViewById(R.id.ma9)
    val rightNameBadge: AnimatedImageView = view.findViewById(R.id.ma_)
    val userNameText: StyledTextView = view.findViewById(R.id.tv_user_name)
    val newStyleTagText: StyledTextView? = view.findViewById(R.id.tv_new_style_tag)
    val relationshipText: StyledTextView = view.findViewById(R.id.tv_relationship)
    val karaokeRequestText: StyledTextView = view.findViewById(R.id.tv_request_from_karaoke)
    val micStateIcon: ImageView = view.findViewById(R.id.m94)
    val cameraStateIcon: ImageView = view.findViewById(R.id.m93)
    val actionButton: ActionButton3 = view.findViewById(R.id.ct0)
    val moderatorIcon: LiveIconView = view.findViewById(R.id.m90)
    val requestIcon: ImageView = view.findViewById(R.id.kev)
    val guestItemView: GuestItemView = view.findViewById(R.id.cxz)
    val contentContainer: ViewGroup = view.findViewById(R.id.n6c)

    /**
     * Created on first access to value; bind casts the same value both to View (for visibility)
     * and to TextView (for the tag text).
     */
    val recommendTagHolder: Lazy<Any?> = lazy<Any?>(AwS521S0100000_18_I1(view, 22))

    val context: Context = view.context

    /**
     * Clears the listener, so reportLinkEvent returns early afterwards, and removes every observer
     * this holder registered on dataChannel during bind.
     */
    final override fun unbind() {
        linkActionListener = null
        dataChannel?.removeObservers(this)
    }

    /**
     * True only when an item has been bound, it has a user, and that user's id equals the
     * signed-in user's id; any null along the way gives false.
     */
    fun isCurrentUser(): Boolean {
        val info = linkPlayerInfo
        if (info != null && info.mUser != null && info.mUser.id == UserService.getInstance().user().currentUserId) {
            return true
        }
        return false
    }

    /**
     * Casts without a check, so any item that is not a LinkPlayerInfo throws ClassCastException
     * here.
     */
    final override fun bind(position: Int, item: Any?) {
        bindLinkPlayerInfo(item as LinkPlayerInfo)
    }

    fun bindLinkPlayerInfo(linkPlayerInfo: LinkPlayerInfo) {
        // The user id string and a ViewTagInfo of link status, role type and list type are stored
        // as view tags so other code can identify the row from the View alone.
        itemView.setTag(R.id.zwp, linkPlayerInfo.mUser.idStr)
        itemView.setTag(
            R.id.zwq, ViewTagInfo(
                linkPlayerInfo.linkStatus,
                linkPlayerInfo.mRoleType,
                linkPlayerInfo.listType
            )
        )
        this.linkPlayerInfo = linkPlayerInfo
        val linkUser = linkPlayerInfo.mUser
        
        // The avatar's current width and height are passed as the target size, so they are 0 if
        // the view has not been laid out yet.
        AvatarLoader.loadAvatar(avatarView, linkUser.avatarThumb, avatarView.width, avatarView.height, R.drawable.eqa)
        
        userNameText.text = UserNameFormatter2.format(linkUser)
        
        // Android visibility values are used as numbers throughout: 0 is VISIBLE and 8 is GONE.
        if (isRoomOwner(linkUser)) {
            ViewUtils.setViewVisibility(0, leftViewerIcon)
            ViewUtils.setViewVisibility(0, rightViewerIcon)
        } else {
            ViewUtils.setViewVisibility(8, leftViewerIcon)
            ViewUtils.setViewVisibility(8, rightViewerIcon)
        }

        // Rows of display type 2 or 3 that are not in link status 4 show the relation in
        // relationshipText and hide the new-style tag; every other row hides relationshipText and
        // shows the relation in the optional tag view, without the icon.
        if (resolveDisplayType(linkPlayerInfo) == 2 && linkPlayerInfo.linkStatus != 4 || resolveDisplayType(linkPlayerInfo) == 3 && linkPlayerInfo.linkStatus != 4) {
            newStyleTagText?.let { ViewHider2.hide(it) }
            bindRelationText(relationshipText, linkPlayerInfo, true)
        } else if (resolveDisplayType(linkPlayerInfo) == 2 && linkPlayerInfo.linkStatus != 4) {
            newStyleTagText?.let { ViewHider2.hide(it) }
            bindRelationText(relationshipText, linkPlayerInfo, false)
        } else {
            ViewHider2.hide(relationshipText)
            newStyleTagText?.let { bindRelationText(it, linkPlayerInfo, false) }
        }

        // Each bind starts from this hidden, enabled, default-style state, so the branches below
        // only turn on what they use and nothing left from a previous item stays visible.
        ViewUtils.setGuestItemVisibility(guestItemView, 8)
        guestItemView.isEnabled = true
        guestItemView.setViewer(false)
        guestItemView.setButtonStyle(0)
        ViewUtils.setActionButtonVisibility(actionButton, 8)
        actionButton.isEnabled = true
        ViewUtils.setImageVisibility(8, requestIcon)
        ViewUtils.setIconVisibility(moderatorIcon, 8)
        ViewUtils.setImageVisibility(8, micStateIcon)
        ViewUtils.setImageVisibility(8, cameraStateIcon)
        
        // The owner resolves to 0, which has no branch below, so an owner row keeps every action
        // control hidden.
        val displayType = resolveDisplayType(linkPlayerInfo)
        LiveLogger.log("MultiLiveLinkPanelUserInfo", StringBuilderUtils.release(StringBuilderUtils.obtain().append("type = ").append(displayType)))
        
        // Type 1 rows get mic, camera and moderator controls; type 2 rows get an action button and
        // a request icon; types 3, 4 and 6 get the viewer invite button.
        when (displayType) {
            1 -> {
                if (linkPlayerInfo.mUser != null) {
                    if (CrashReporter.isEnabled()) {
                        // For the signed-in user the icons come from guestDataHolder's own mute
                        // and camera flags and stay live through the mute and clickable events;
                        // for other guests bindGuestMicState works out their state per interact
                        // id.
                        if (isCurrentUser()) {
                            dataChannel?.observeEvent(MultiLiveGuestMuteVideoEvent::class.java, this, AwS383S0200000_18_I1(this, AwS552S0100000_18_I1(this, 20), 8))
                            bindMicIcon(this, guestDataHolder!!.selfMicMuted)
                            ViewUtils.setImageClickListener(micStateIcon, MicToggleListener(this, 5))
                            bindCameraIcon(this, guestDataHolder!!.selfCameraOff)
                            cameraStateIcon.isClickable = guestDataHolder!!.cameraClickable
                            ViewUtils.setImageClickListener(cameraStateIcon, MicToggleListener(this, 4))
                            dataChannel?.let { channel ->
                                channel.observeEvent(MultiLiveGuestMuteAudioEvent::class.java, this, AwS383S0200000_18_I1(this, AwS552S0100000_18_I1(this, 18), 8))
                                channel.observeEvent(MicClickableEvent::class.java, this, AwS383S0200000_18_I1(this, AwS552S0100000_18_I1(this, 19), 8))
                            }
                        } else {
                            bindGuestMicState(linkPlayerInfo)
                        }
                    }
                    // The moderator icon is shown for every type 1 row that has a user, whether or
                    // not the block above ran.
                    ViewUtils.setIconVisibility(moderatorIcon, 0)
                    moderatorIcon.setIconAttr(R.attr.e4m)
                    ViewUtils.setIconClickListener(moderatorIcon, GuestActionListener(this, linkPlayerInfo, 3))
                }
            }
            2 -> {
                // In link status 4 the action button is shown but disabled with a no-op listener,
                // and only the request icon still reacts to taps.
                if (linkPlayerInfo.linkStatus == 4) {
                    ViewUtils.setActionButtonVisibility(actionButton, 0)
                    actionButton.text = ResourceUtils.getString(2131844709)
                    ViewUtils.setActionButtonClickListener(actionButton, DisabledActionListener.INSTANCE)
                    actionButton.isEnabled = false
                    ViewUtils.setImageVisibility(0, requestIcon)
                    ViewUtils.setImageClickListener(requestIcon, GuestActionListener(this, linkPlayerInfo, 4))
                } else {
                    // A pre-approved full-position row shows neither button nor icon; any other
                    // row gets an enabled button and request icon, each with its own
                    // GuestActionListener action code.
                    if (FullPositionFeature.isEnabled() && linkPlayerInfo.isFullPositionPreApproved) {
                        ViewUtils.setActionButtonVisibility(actionButton, 8)
                        ViewUtils.setImageVisibility(8, requestIcon)
                    } else {
                        actionButton.isEnabled = true
                        ViewUtils.setActionButtonVisibility(actionButton, 0)
                        actionButton.text = ResourceUtils.getString(2131842079)
                        ViewUtils.setActionButtonClickListener(actionButton, GuestActionListener(this, linkPlayerInfo, 5))
                        ViewUtils.setImageVisibility(0, requestIcon)
                        ViewUtils.setImageClickListener(requestIcon, GuestActionListener(this, linkPlayerInfo, 6))
                    }
                }
            }
            3 -> {
                // refer is what the click listener and invite dialog receive; it changes only when
                // the resolved type is 4 or 6.
                var refer = "room_viewer"
                val type = resolveDisplayType(linkPlayerInfo)
                when (type) {
                    4 -> refer = "outroom_friend"
                    6 -> refer = "outroom_recommend_user"
                }
                val requested = linkPlayerInfo.mRoleType == 3
                // Button style is 1 when ExperimentFlags18 is on, otherwise 2 when the
                // simplify-reservation setting is on, otherwise the 0 set during reset.
                if (ExperimentFlags18.isEnabled()) {
                    LayoutInflaterHelper.setActiveStyle(guestItemView, true)
                    guestItemView.setButtonStyle(1)
                } else if (LinkmicMultiGuestSimplifyReservationSetting.INSTANCE.enable()) {
                    guestItemView.setButtonStyle(2)
                }
                guestItemView.setViewer(true)
                ViewUtils.setGuestItemVisibility(guestItemView, 0)
                ViewUtils.setGuestItemClickListener(guestItemView, ViewerClickListener(this, linkPlayerInfo, refer, type, 1))
                // role type 3 counts as already requested: such a row shows the other label and is
                // disabled, or, when the button is already disabled and ExperimentFlags18 is on,
                // opens the cancel-invite dialog instead.
                if (!requested) {
                    guestItemView.text = ResourceUtils.getString(2131843504)
                    guestItemView.isEnabled = true
                } else if (!guestItemView.isEnabled && ExperimentFlags18.isEnabled()) {
                    showInviteDialog(linkPlayerInfo, refer)
                } else {
                    guestItemView.text = ResourceUtils.getString(2131841925)
                    guestItemView.isEnabled = false
                }
                // A permissionAsViewer of 2 overrides the text choice above and leaves the button
                // disabled and inactive-styled.
                if (linkPlayerInfo.permissionAsViewer == 2) {
                    guestItemView.isEnabled = false
                    LayoutInflaterHelper.setActiveStyle(guestItemView, false)
                }
                // Registered on every type 3 bind with this holder as owner, so it lives until
                // unbind removes this holder's observers.
                dataChannel?.observe(
                    MultiLivePreCheckInviteFailedEvent::class.java, this,
                    AwS383S0200000_18_I1(this, AwS383S0200000_18_I1(this, linkPlayerInfo, 6), 7)
                )
            }
            4, 6 -> {
                val viewerType = resolveDisplayType(linkPlayerInfo)
                val viewerRefer = when (viewerType) {
                    4 -> "outroom_friend"
                    6 -> "outroom_recommend_user"
                    else -> "room_viewer"
                }
                // Invited means role type 3 or an invite recorded in linkControlDataHolder; with
                // no holder only the role type counts.
                val isInvited = linkPlayerInfo.mRoleType == 3 || (linkControlDataHolder?.isInvited(linkPlayerInfo.mUser.id) ?: false)
                guestItemView.setViewer(true)
                ViewUtils.setGuestItemVisibility(guestItemView, 0)
                ViewUtils.setGuestItemClickListener(guestItemView, ViewerClickListener(this, linkPlayerInfo, viewerRefer, viewerType, 0))
                if (isInvited) {
                    guestItemView.text = ResourceUtils.getString(2131841925)
                    guestItemView.isEnabled = false
                } else {
                    guestItemView.text = ResourceUtils.getString(2131843504)
                    guestItemView.isEnabled = true
                }
            }
        }

        // Runs after the branches, so audio-only mode hides the mic icon even when a type 1 branch
        // just showed it.
        if (LiveModeChecker.isAudioOnly(dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)) {
             ViewHider2.hide(micStateIcon)
        }

        ViewUtils.setAvatarClickListener(avatarView, PanelClickListener(displayType, linkPlayerInfo, 0))

        // Same condition as the relation-text choice at the top: tags appear only for type 2 or 3
        // rows outside link status 4 that have a non-empty recommendTagList, one tag per line.
        if (resolveDisplayType(linkPlayerInfo) == 2 && linkPlayerInfo.linkStatus != 4 || resolveDisplayType(linkPlayerInfo) == 3 && linkPlayerInfo.linkStatus != 4) {
            val recommendTags = linkPlayerInfo.recommendTagList
            if (recommendTags != null && recommendTags.size > 0) {
                (recommendTagHolder.value as View?)?.let {
                    ViewVisibility.setVisibility(0, it)
                }
                (recommendTagHolder.value as TextView?)?.let {
                    it.text = MultiGuestRelationQuery.getRecommendTags(linkPlayerInfo).joinToString("\n")
                }
            } else {
                (recommendTagHolder.value as View?)?.let { ViewHider2.hide(it) }
            }
        } else {
            (recommendTagHolder.value as View?)?.let { ViewHider2.hide(it) }
        }

        // Uses the container's current measured width, which is 0 before the first layout pass.
        MultiGuestRelationQuery.fitNameWidth(userNameText, relationshipText, contentContainer.measuredWidth)

        val liveMode = dataChannel?.get(LiveModeChannel::class.java)
        // The right badge needs all of: panelType 0, a mode other than LIVE_VOICE, listType 2 or
        // 3, and AV permission; every other case hides it.
        if (panelType == 0 && liveMode != LiveMode.LIVE_VOICE) {
            val type = linkPlayerInfo.listType
            if (type == 2 || type == 3) {
                if (MultiGuestHolderProvider.hasAvPermission(linkPlayerInfo.linkTypePermission)) {
                    // Setting value 1 picks the grey icon and 2 the green one; any other value
                    // gives an empty name, which hides the badge, for example value 0 becomes ""
                    // and then the hide branch runs.
                    val iconName = when (MultiGuestPanelVideoPermissionIconStatus.INSTANCE.value) {
                        1 -> {
                            "ttlive_multiguest_av_user_permission_icon_grey_light.png"
                        }
                        2 -> {
                            "ttlive_multiguest_av_user_permission_icon_green_light.png"
                        }
                        else -> ""
                    }
                    if (iconName.isNotEmpty()) {
                        ViewUtils4.show(rightNameBadge)
                        ImageLoader2.loadIcon(rightNameBadge, "tiktok_live_interaction_normal_3", iconName)
                    } else {
                        ViewUtils4.hide(rightNameBadge)
                    }
                } else {
                    ViewUtils4.hide(rightNameBadge)
                }
            } else {
                ViewUtils4.hide(rightNameBadge)
            }
        } else {
            ViewUtils4.hide(rightNameBadge)
        }

        // Reads rightNameBadge visibility set just above, so this block must stay after it; when
        // the karaoke feature is off both left-side views keep their previous state.
        if (KaraokeFeature.isEnabled()) {
            // A karaoke user (linkUserType 1) outside list type 1 gets either a text label, when
            // the right badge is already visible, or the karaoke icon on the left, so the two
            // sides never both show an icon.
            if (linkPlayerInfo.linkUserType == 1 && linkPlayerInfo.listType != 1) {
                if (rightNameBadge.visibility == 0) {
                    ViewUtils4.hide(leftNameBadge)
                    ViewUtils4.show(karaokeRequestText)
                    karaokeRequestText.text = ResourceUtils.getString(2131856277)
                } else {
                    ViewUtils4.show(leftNameBadge)
                    ViewUtils4.hide(karaokeRequestText)
                    ImageLoader2.loadIcon(leftNameBadge, "tiktok_live_interaction_normal_1", "ttlive_multiguest_karaoke_avatar_icon.png")
                }
            } else {
                ViewUtils4.hide(leftNameBadge)
                ViewUtils4.hide(karaokeRequestText)
            }
        }
    }
    
    /**
     * Open so subclasses can change how the camera icon state is derived; bindMicView is its only
     * caller shown.
     */
    open fun resolveMicCameraState(info: LinkPlayerInfo): Int {
        return ResponseChecker.resolveState(info, guestDataHolder)
    }

    /**
     * Owner rows always resolve to 0 whatever their listType; for example an owner with listType 2
     * still gets type 0.
     */
    fun resolveDisplayType(info: LinkPlayerInfo): Int {
        return if (isRoomOwner(info.mUser)) 0 else info.listType
    }

    /**
     * Request status 2 marks a pending request and mute status 3 or 4 marks muted. The request
     * flag goes to bindMicView as showForce and the mute flag as its isRequesting.
     */
    open fun bindGuestMicState(info: LinkPlayerInfo) {
        val isRequesting = guestDataHolder!!.getRequestStatus(info.mInteractIdStr) == 2
        val isMuted = guestDataHolder!!.getMuteStatus(info.mInteractIdStr) == 4 || guestDataHolder!!.getMuteStatus(info.mInteractIdStr) == 3
        ViewUtils.setImageVisibility(0, micStateIcon)
        
        val micState = ResponseChecker.resolveMicState(info, guestDataHolder)
        ResponseChecker.bindMicIcon(
            micStateIcon, micState, context, isRequesting,
            (dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { mode -> LiveModeChecker.isAudioOnly(mode) }
        )
        
        // While a request is pending the icon is made non-clickable and no click listener is set
        // in this call.
        if (!isRequesting) {
            ViewUtils.setImageClickListener(micStateIcon, MicStateClickListener(this, micState, info, 0))
        } else {
            micStateIcon.isClickable = false
        }
        bindMicView(info, isRequesting, isMuted)
    }

    /**
     * The owner always gets a fixed label. Anyone else starts hidden and is shown only when the
     * relation text is non-null and non-empty.
     */
    fun bindRelationText(tv: StyledTextView, info: LinkPlayerInfo, showIcon: Boolean) {
        if (isRoomOwner(info.mUser)) {
            tv.text = ResourceUtils.getString(2131844455)
            ViewUtils.setTextVisibility(tv, 0)
            return
        }
        ViewUtils.setTextVisibility(tv, 8)
        val text = MultiGuestRelationQuery.getRelationText(info, 0, showIcon)
        if (!TextUtils.isEmpty(text) && text != null) {
            ViewUtils.setTextVisibility(tv, 0)
            tv.text = text
        }
    }

    /**
     * Does nothing unless the moderator click setting is on and a listener is attached; the player
     * list is taken from the listener for the given panel index.
     */
    fun reportLinkEvent(info: LinkPlayerInfo, eventName: String, refer: String, panelIndex: Int) {
        if (!LinkMicModeratorClickSetting.INSTANCE.opt()) {
            return
        }
        val list = linkActionListener?.getPlayers(panelIndex) ?: return
        val userId = info.mUser.id.toString()
        // 1-based position of this user in the list
        var position = 1
        list.forEachIndexed { index, item ->
            if (item?.mUser?.id.toString() == userId) {
                position = index + 1
            }
        }
        // Only "cancel_invite" is tagged "abnormal"; every other event name is "normal".
        val payload = LinkEventPayload(
            refer, eventName, list.size,
            position,
            if (eventName == "cancel_invite") "abnormal" else "normal",
            info.mUser.idStr, null, null, null, null, null, null,
            info.mUser.followInfo.followStatus, LinkTypeFormatter.format(info.linkTypePermission),
            GuestSessionHolder.sessionId, null, null, null, null,
            RoomIdProvider.getRoomIdString(info), RoomIdProvider.getOwnerIdString(info),
            info.trackMap, null, info.linkerSessionId
        )
        TrackingReporter.report(payload)
    }

    /**
     * Shows nothing when no Room is stored in the global data channel. The positive button runs
     * CancelInviteListener with the room and event name, the negative button is a no-op, and
     * showing the dialog is reported right away with owner, user and room ids.
     */
    fun showInviteDialog(info: LinkPlayerInfo, eventName: String) {
        val room = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
        if (room != null) {
            val builder = AlertDialogBuilder(context)
            builder.setTitle(2131844663)
            builder.setPositiveButton(2131844665, CancelInviteListener(this, info, eventName, room, 0))
            builder.setNegativeButton(2131844662, DialogNoOpListener.INSTANCE)
            ViewUtils.showDialog(builder.create())
            LiveAnalyticsUtils.reportInviteDialogShow(
                room.ownerUserId, info.mUser.id, room.id, true, false,
                AudioSettingsProvider.getInstance().isEnabled()
            )
        }
    }

    /**
     * The camera icon is always made visible here. The MicClickableEvent observer added on each
     * call is tied to this holder and removed in unbind.
     */
    fun bindMicView(info: LinkPlayerInfo, showForce: Boolean, isRequesting: Boolean) {
        ViewUtils.setImageVisibility(0, cameraStateIcon)
        val state = resolveMicCameraState(info)
        ResponseChecker.bindCameraIcon(cameraStateIcon, state, context, showForce, isRequesting)
        ViewUtils.setImageClickListener(cameraStateIcon, CameraClickListener(showForce, isRequesting, this, state, info, 0))
        dataChannel?.observe(MicClickableEvent::class.java, this, AwS383S0200000_18_I1(this, AwS383S0200000_18_I1(this, info, 5), 7))
    }

    companion object {
        @JvmStatic
        fun isRoomOwner(user: User): Boolean {
            val userId = user.id
            val room = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
            val ownerId = room?.ownerUserId ?: 0
            return ownerId is Long && userId == ownerId
        }

        @JvmStatic
        fun bindCameraIcon(holder: MultiGuestUserViewHolder, showForce: Boolean) {
            ViewUtils.setImageVisibility(0, holder.cameraStateIcon)
            ResponseChecker.bindCameraIcon(
                holder.cameraStateIcon,
                if (showForce) 1 else 2,
                holder.context, false, false
            )
        }

        @JvmStatic
        fun bindMicIcon(holder: MultiGuestUserViewHolder, showForce: Boolean) {
            ViewUtils.setImageVisibility(0, holder.micStateIcon)
            ResponseChecker.bindMicIcon(
                holder.micStateIcon,
                if (LinkModeChecker2.isEnabled()) 0 else (if (showForce) 1 else 2),
                holder.context, false,
                (holder.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { mode -> LiveModeChecker.isAudioOnly(mode) }
            )
        }
    }
}
