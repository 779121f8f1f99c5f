/*
 * Adds and removes rounded stroke outlines on link-mic video views, choosing behavior from the
 * float-window optimize setting variant: V0 skips outlining, and V1 and V2 differ in stroke color.
 * Construction registers the controller as a link-core listener. A custom link message switches
 * outlines off and clears them, and a later matching link mic id for the current user switches
 * them back on. applyOutline either clips the parent to its background outline at once or defers
 * the work to ObsoleteOutlineRunnable until layout. outlineTargets maps each outlined view to its
 * parent, so clearOutlines and removeOutline can restore the default BACKGROUND outline provider.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

import webcast.data.multi_guest_social_data.Avatar

class LinkMicOutlineController(
    private val optimizeEnabled: Boolean,
    outlineAnimator: LinkMicOutlineAnimator
) : RoundCornerHelper, LinkCoreListener {

    /**
     * Keeps the LinkMicOutlineAnimator argument under the OutlineAnimator type; this class only
     * ever calls updateCornerRadius on it.
     */
    private val outlineAnimator: OutlineAnimator = outlineAnimator

    /**
     * Maps each outlined view to its container and is created on first access; a later put for the
     * same view replaces its parent. It is public, and in this class it is only iterated, pruned
     * and cleared.
     */
    val outlineTargets: HashMap<View, ViewGroup> by lazy { HashMap<View, ViewGroup>() }

    /**
     * ARGB literal that does not fit in an Int, so it is a Long; createBackground calls toInt(),
     * which keeps the low 32 bits, before passing it to setStroke.
     */
    private val strokeColor = 0xFFC1C1C1

    /**
     * Inputs to cornerRadius; with both at 720 the radius works out to 8f.
     */
    private var frameWidth = 720
    private var frameHeight = 720
    /**
     * Checked first by applyOutline and toggled through setOutlineEnabled by the link-core
     * callbacks below.
     */
    private var outlineEnabled = true
    /**
     * Link mic id of the current user, taken from the last custom link message about them; cleared
     * once onLinkMicIdMatched sees it.
     */
    private var pendingLinkMicId: String? = null
    /**
     * Records whether setViewHighlighted last applied the highlight; one flag is shared by every
     * view passed in, not kept per view.
     */
    private var backgroundApplied = false

    init {
        // Property initializers above run before this block, so every field is set before
        // callbacks can reach the controller.
        ServiceLocator.linkCore().addListener(this)
    }

    fun clearOutlines() {
        for ((view, parent) in outlineTargets) {
            ViewStateHelper.reset(view)
            // The null background is posted through the parent's message queue, so it is applied
            // later rather than during this loop.
            HandlerHook.viewPost(parent, Runnable { view.background = null })
            OutlineHelper.applyOutlineProvider(parent, ViewOutlineProvider.BACKGROUND)
            // Iterates the parent's children so each one goes back to the default background-based
            // outline, matching the parent.
            for (child in ViewChildSequence(parent)) {
                OutlineHelper.applyOutlineProvider(child, ViewOutlineProvider.BACKGROUND)
            }
        }
        outlineAnimator.updateCornerRadius(0f)
        // The map is cleared only after the loop; removing entries while iterating a HashMap would
        // throw ConcurrentModificationException.
        outlineTargets.clear()
    }

    // Corner radius scaled by the frame's aspect ratio.
    fun cornerRadius(): Float {
        // Example: the defaults give 720 * 8.0 / 720 = 8f; a frame 720 wide and 1280 tall would
        // give about 14.2f.
        return frameHeight * 8.0f / frameWidth
    }

    /**
     * Builds the idle stroke background. V1 uses the fixed strokeColor, and V2 uses a theme color
     * resolved from the view's context. Any other variant returns null, so assigning the result
     * removes the background. V1 is tested first and wins if both checks pass.
     */
    fun createBackground(view: View): Drawable? {
        val setting = LivesdkLinkmicFloatWindowOptimizeSetting
        if (setting.isV1(optimizeEnabled)) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setStroke(setting.STROKE_WIDTH, strokeColor.toInt())
            drawable.cornerRadius = cornerRadius()
            return drawable
        }
        if (setting.isV2(optimizeEnabled)) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setStroke(setting.STROKE_WIDTH, ThemeHelper.getColor(R.attr.a2a, view.context))
            drawable.cornerRadius = cornerRadius()
            return drawable
        }
        return null
    }

    fun setOutlineEnabled(enabled: Boolean) {
        outlineEnabled = enabled
        // Disabling clears every tracked outline at once. Enabling only lets later applyOutline
        // calls through and does not restore outlines that were cleared.
        if (!enabled) clearOutlines()
    }

    fun applyOutline(targetView: View, parentView: ViewGroup, isCameraOn: Boolean) {
        // Returns without any change while outlines are disabled or the setting is V0.
        if (!outlineEnabled) return
        if (LivesdkLinkmicFloatWindowOptimizeSetting.isV0(optimizeEnabled)) return

        // Clip path: the target's state is reset, the parent clips to its background outline, each
        // direct child gets the BACKGROUND provider, and the animated radius drops to 0. Nothing
        // is deferred.
        if (RoomInfoUtil.shouldClipToOutline()) {
            ViewStateHelper.reset(targetView)

            parentView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
            parentView.setClipToOutline(true)

            for (child in ViewChildSequence(parentView)) {
                OutlineHelper.applyOutlineProvider(child, ViewOutlineProvider.BACKGROUND)
            }
            outlineAnimator.updateCornerRadius(0f)
            return
        }

        // Otherwise the target is laid out inside the parent, and ObsoleteOutlineRunnable runs
        // once the parent has been laid out, receiving the camera flag and this controller.
        ViewLayoutHelper.layoutChild(-1, targetView, parentView)
        ViewLayoutHelper.runWhenLaidOut(parentView, ObsoleteOutlineRunnable(isCameraOn, this, targetView, parentView))
    }

    /**
     * Undoes one target the way one pass of clearOutlines does, with two differences: the
     * background reset waits for the parent's layout, and the animator radius is left alone.
     * Removing a view that is not in outlineTargets leaves the map unchanged.
     */
    override fun removeOutline(targetView: View, parentView: ViewGroup) {
        ViewStateHelper.reset(targetView)
        ViewLayoutHelper.runWhenLaidOut(parentView, Runnable { targetView.background = null })
        OutlineHelper.applyOutlineProvider(parentView, ViewOutlineProvider.BACKGROUND)
        for (child in ViewChildSequence(parentView)) {
            OutlineHelper.applyOutlineProvider(child, ViewOutlineProvider.BACKGROUND)
        }
        outlineTargets.remove(targetView)
    }

    /**
     * Example: true then true builds the highlight only once, because the second call sees
     * backgroundApplied already set. false after true restores createBackground, while false after
     * false does nothing. Under any variant but V2, highlighting sets the background to null.
     */
    override fun setViewHighlighted(view: View, highlighted: Boolean) {
        if (highlighted) {
            if (!backgroundApplied) {
                val setting = LivesdkLinkmicFloatWindowOptimizeSetting
                val drawable: GradientDrawable?
                if (setting.isV2(optimizeEnabled)) {
                    drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.setStroke(setting.STROKE_WIDTH, ThemeHelper.getColor(R.attr.a11, view.context))
                    drawable.cornerRadius = cornerRadius()
                } else {
                    drawable = null
                }
                view.background = drawable
            }
        } else if (backgroundApplied) {
            view.background = createBackground(view)
        }
        // Assigned on every call, so the flag always mirrors the latest requested state.
        backgroundApplied = highlighted
    }

    override fun attachOutline(targetView: View, parentView: ViewGroup) {
        // Attaching always passes isCameraOn as false.
        applyOutline(targetView, parentView, false)
    }

    // Remember the current user's link mic id so outlines come back once it is matched.
    override fun onCustomLinkMessage(
        session: LinkSession,
        user: LinkUser,
        message: CustomLinkMessage
    ) {
        // Every custom link message disables and clears outlines, whichever user it concerns; only
        // a message about the current user stores an id that can turn them back on.
        setOutlineEnabled(false)
        val userId = user.userId
        val currentUserId = UserService.getInstance().user().currentUserId
        // A null userId or a different user leaves any earlier pendingLinkMicId in place.
        if (userId != null && userId == currentUserId) {
            pendingLinkMicId = user.linkMicId
        }
    }

    /**
     * Re-enables outlines only when the matched id equals the stored one; uid is not checked.
     * After a match pendingLinkMicId is null, so a String id cannot match again until another
     * custom message stores one.
     */
    override fun onLinkMicIdMatched(linkMicId: String, uid: Long) {
        if (linkMicId == pendingLinkMicId) {
            setOutlineEnabled(true)
            pendingLinkMicId = null
        }
    }

    @LegacyCallback
    override fun onMessageText(message: String) {}
    /**
     * The callbacks from here on have empty bodies; in this class only custom link messages and
     * link mic id matches change outline state.
     */
    override fun onLinkStatus(status: Int, session: LinkSession) {}
    @LegacyCallback
    override fun onUsersSynced(added: List<LinkUser?>?, removed: List<LinkUser?>?) {}

    @LegacyCallback
    override fun onMapChanged(map: Map<String, String>?) {}
    override fun onInviteInfo(session: LinkSession, info: LinkInviteInfo?) {}
    override fun onReleaseState() {}
    override fun onLinkLayerCustom(
        session: LinkSession,
        code: Int,
        linkTypeInfo: LinkTypeInfo,
        payload: String,
        message: CustomLinkMessage
    ) {}
    override fun onLinkClosed() {}
    override fun onUserListUpdated(users: List<LinkUser>) {}
    override fun onInvite(session: LinkSession, message: InviteMessage) {}
    override fun onAvatarChanged(avatar: Avatar?, type: String) {}
    override fun onMicPositionChanged(positionMap: Map<String, MicPositionContentInfo>?) {}
    override fun onFailure(session: LinkSession, error: LinkCoreError) {}
    override fun onIdleState() {}
    override fun onGroupStateChanged(session: LinkSession, groupId: String, state: String) {}
    override fun onKickOut(session: LinkSession, message: KickOutMessage) {}
    override fun onLinkIdChanged(session: LinkSession, micIndex: Int) {}
    override fun onErrorCode(code: Int, message: String) {}
    override fun onLinkError(session: LinkSession, isAnchor: Boolean, error: LinkCoreError) {}
    override fun onP2PGroupChanged(session: LinkSession, message: P2PGroupChangeMessage) {}
    override fun onAudioStateChanged(linkId: Int, state: LinkAudioState) {}
    override fun onGroupLinkTypeChanged(
        session: LinkSession,
        code: Int,
        linkTypeInfo: LinkTypeInfo,
        payload: String,
        message: CustomLinkMessage
    ) {}
    override fun onTextChanged(userId: String?, message: String?) {}
    @LegacyCallback
    override fun onGroupUsersChanged(
        added: List<LinkUser?>?,
        removed: List<LinkUser?>?
    ) {}
    override fun onLeaveGroup(session: LinkSession, message: LeaveGroupMessage?) {}
    override fun onInviteGroup(session: LinkSession, message: InviteGroupMessage) {}
    override fun onCreateChannel(session: LinkSession, channelInfo: CreateChannelMessage) {}
    override fun onConnected() {}
    override fun onLinkReset(session: LinkSession) {}
    override fun onSurfaceAttached(monitorId: String?, videoView: SurfaceView?) {}
    override fun onSurfaceDetached(monitorId: String?, videoView: SurfaceView?) {}
    override fun onCancelInviteGroup(
        session: LinkSession,
        message: CancelInviteGroupMessage?
    ) {}
    override fun onSizeDetected(videoWidth: Int, videoHeight: Int) {}
    override fun onListChanged(type: LinkListChannel, message: ListChangeMessage?) {}
    @LegacyCallback
    override fun onRtcMessage(message: LinkLayerRTCMessage?) {}
    override fun onGroupUserChanged(
        session: LinkSession,
        code: Int,
        manager: LinkUserManager,
        payload: String,
        message: CustomLinkMessage
    ) {}
    override fun onLeave(session: LinkSession, message: LeaveMessage) {}
    override fun onDirectJoinMessage(session: LinkSession, message: DirectJoinMessage?) {}
    /**
     * Ratio and size callbacks here do nothing, so frameWidth and frameHeight keep their initial
     * values within this class.
     */
    override fun onRatioChanged(monitorId: String, width: Float, height: Float) {}
    @LegacyCallback
    override fun onTokenChanged(
        token: String?,
        recording: Boolean,
        streaming: Boolean
    ) {}
    override fun onVolumeInfo(volumeInfos: List<InteractAudioVolumeInfo>) {}
    override fun onGroupUpdated(session: LinkSession, groupId: String, state: String) {}
    override fun onNicknameChanged(nickname: String?) {}
    override fun onDirectJoin(data: JoinGroupDirectIMModel?) {}
    override fun onInviteUpdated(session: LinkSession, message: InviteMessage) {}
    override fun onReplyInviteNext(session: LinkSession, message: ReplyInviteMessage) {}
    override fun onLinkStopped(session: LinkSession) {}
    override fun onCancelInvite(session: LinkSession, message: CancelInviteMessage) {}
    override fun onRtcStateChanged(ctx: LinkRtcStateChangeContext) {}
    override fun onSizeChanged(monitorId: Int, width: Int, height: Int) {}
    override fun onVolumeChanged(volume: Int, linkId: Int) {}
    override fun onConnectionReset(session: LinkSession) {}
    override fun onChannelState(session: LinkSession, channelId: Int, state: Int) {}
    override fun onUsersRefreshed() {}
    override fun onLinkSessionKey(session: LinkSession, sessionKey: String) {}
    override fun onDisconnected() {}
    override fun onJoinRoomDirect(session: LinkSession, message: JoinRoomDirectMessage) {}
    override fun onStreamStarted(streamId: String, roomInfo: LinkRoomInfo, streamInfo: StreamInfo) {}
    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) {}
    /**
     * Returns null for every session, so no group listener is supplied.
     */
    override fun onGroupListener(session: LinkSession): GroupLinkListener? { return null }
    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) {}
    override fun onEventExtra(connectedAt: Long, roomInfo: LinkRoomInfo, extra: LinkEventExtra) {}
    override fun onGroupChanged(session: LinkSession, message: GroupChangeMessage) {}
    override fun onDestroyChannel(
        session: LinkSession,
        message: DestroyChannelMessage,
        errorCode: Int?,
        durationSeconds: Int?
    ) {}
    override fun onReplyInviteGroup(session: LinkSession, message: ReplyInviteGroupMessage) {}
    override fun onRtcStartResult(session: LinkSession, message: RtcStartResultMessage) {}
    override fun onTimeoutFor(session: LinkSession, message: String) {}
    override fun onCancelApplyGroup(session: LinkSession, message: CancelApplyGroupMessage) {}
    override fun onPermitApplyNext(session: LinkSession, message: PermitApplyMessage) {}
    override fun onAudioChanged(monitorId: String?, state: Boolean) {}
    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) {}
    override fun onRoomInfoUpdated(streamId: Long, roomInfo: LinkRoomInfo?) {}
    override fun onRoomInfoLoaded(roomId: Long, roomInfo: LinkRoomInfo?) {}
    override fun onPlayStateChanged(monitorId: String, state: Boolean) {}
    override fun onChannelCreated(info: LinkChannelInfo) {}
    override fun onStatusChanged(status: Int) {}
    override fun onPermitApplyGroup(session: LinkSession, message: PermitApplyGroupMessage) {}
    override fun onRoomTimeout(timeout: Long, session: LinkSession) {}
    override fun onMuteChanged(monitorId: String, state: Boolean) {}
    override fun onChannelUpdated(info: LinkChannelInfo) {}
    override fun onApply(session: LinkSession, message: ApplyMessage) {}
    override fun onReplyInvite(session: LinkSession, message: ReplyInviteMessage) {}
    override fun onChannelRemoved(info: LinkChannelInfo?) {}
}
