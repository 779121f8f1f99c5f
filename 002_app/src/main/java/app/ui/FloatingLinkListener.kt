/*
 * Decides whether overlay views are shown for a link session, draws their borders and removes
 * them; every link event callback is an empty override. attach hides the view when
 * shouldHideOverlay says so, and otherwise runs an OverlayAttachRunnable at once or after the
 * parent's layout. detach hides one view, defers its removal and drops it from the
 * view-to-container map, while detachAll does the same for every tracked entry. updateBorder
 * redraws only when the highlighted flag flips, using the corner radius last given to
 * updateCornerRadius.
 */
package app.ui

import runnables.HideViewRunnable
import runnables.OverlayAttachRunnable
import runnables.RemoveViewRunnable

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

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
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

import webcast.data.multi_guest_social_data.Avatar

/**
 * Holds the corner radius in diContainer. updateCornerRadius overwrites it, and every border
 * updateBorder draws afterwards reads it at draw time.
 */
class FloatingLinkListener(
    var diContainer: Int,
    val avatarView: LinkMicController,
    val editPreviewApi: String
) : RoundCornerHelper, LinkCoreListener {
    /**
     * Backing store for aiLivePhotoApi when featureFlag is zero or positive. It stays null until
     * the first access.
     */
    var viewParents: HashMap<View, ViewGroup>? = null

    /**
     * The highlighted state last passed to updateBorder. It starts false, so the view is taken to
     * show no highlight border at first.
     */
    var featureEnabledCache: Boolean = false

    /**
     * Read once at construction and never changed, so the same map path is chosen for the whole
     * life of the object.
     */
    val featureFlag: Int = FeatureFlags52.value

    /**
     * Non-null exactly when featureFlag is negative. Because featureFlag is a val, the !! in
     * aiLivePhotoApi cannot meet a null.
     */
    val editExitApi: LazyValue<HashMap<View, ViewGroup>>? =
        if (featureFlag < 0) LazyValues.of { HashMap<View, ViewGroup>() } else null

    // Backed by a lazy map or a lazily created field, depending on the feature flag.
    val aiLivePhotoApi: HashMap<View, ViewGroup>
        get() {
            if (featureFlag < 0) {
                return editExitApi!!.getValue()
            }
            // On the field path, the first call creates the map and stores it, so later calls
            // return that same instance.
            var map = viewParents
            if (map == null) {
                map = HashMap()
                viewParents = map
            }
            return map
        }

    /**
     * Returns true when the overlay must stay hidden: the link mode for avatarView is anything
     * other than FLOATING, or LinkSceneUtils matches avatarView with editPreviewApi. For example,
     * FLOATING mode with no scene match gives false and attach goes on.
     */
    fun shouldHideOverlay(): Boolean {
        val manager = LinkModeManagerProvider.get()
        return manager.getLinkMode(avatarView) != LinkMode.FLOATING || LinkSceneUtils.isSceneMatched(avatarView, editPreviewApi)
    }

    fun detachAll() {
        // The hide tasks are only posted here, so they run after this loop and after the clear
        // below. Clearing after the loop, not inside it, avoids changing the map while it is being
        // iterated.
        for ((view, container) in aiLivePhotoApi) {
            ViewHider2.hide(view)
            // The view is hidden at once above, and a second hide task is queued on the
            // container's handler.
            HandlerHook.viewPost(container, HideViewRunnable(view, 76))
        }

        // After this, a later detach of one of these views finds no entry, and its remove call
        // does nothing.
        aiLivePhotoApi.clear()
    }

    /**
     * Only borders drawn after this call use the new radius. A border already on a view keeps its
     * old radius until updateBorder redraws it on the next flip.
     */
    override fun updateCornerRadius(radius: Int) {
        diContainer = radius
    }

    /**
     * When the overlay should be hidden, the view is hidden and no attach task is created or
     * scheduled.
     */
    override fun attach(view: View, container: ViewGroup) {
        if (shouldHideOverlay()) {
            ViewHider2.hide(view)
            return
        }
        // If the container's parent is null or not a ViewGroup, nothing happens. The view is then
        // neither hidden nor attached.
        val parent = container.parent
        if (parent is ViewGroup) {
            // The runnable gets this listener along with the view and container.
            val task = OverlayAttachRunnable(this, view, container, 6)
            // Run right away once the parent has a size, else wait for its layout.
            if (parent.width > 0 && parent.height > 0) {
                task.run()
                return
            }
            // The parent has no size yet, for example before its first layout pass, so the task
            // waits until RoomIdProvider runs it after layout.
            RoomIdProvider.runAfterLayout(parent, task)
        }
    }

    /**
     * This and the other empty callbacks only fulfil LinkCoreListener. Link events do not change
     * the overlays here.
     */
    @LinkCallback
    override fun onUserListUpdated(oldUsers: List<LinkUser>, newUsers: List<LinkUser>) {
    }

    override fun onRoomLinked(roomId: Long, roomInfo: LinkRoomInfo?) {
    }

    /**
     * A border is drawn only on a change of state. With the cache false, a call with true draws
     * the highlight color, a repeated true does nothing, and a later false draws the normal color.
     */
    override fun updateBorder(view: View, highlighted: Boolean) {
        if (highlighted) {
            if (!featureEnabledCache) {
                // The color is resolved from a theme attribute against the view's own context, so
                // it follows that view's theme.
                CornerSettings.applyBorder(view, ColorUtils3.resolveColor(R.attr.overlayBorderHighlightColor, view.context), BORDER_WIDTH, diContainer)
            }
        } else if (featureEnabledCache) {
            // Only reached when the previous state was highlighted. So a first call with false
            // draws nothing, since the cache starts false.
            CornerSettings.applyBorder(view, ColorUtils3.resolveColor(R.attr.overlayBorderNormalColor, view.context), BORDER_WIDTH, diContainer)
        }

        // Updated on every call, so it always records the state the view now shows.
        featureEnabledCache = highlighted
    }

    override fun onRoomUnlinked(roomId: Long, roomInfo: LinkRoomInfo?) {
    }

    override fun onStateChanged(oldState: Int, newState: Int) {
    }

    /**
     * The view is hidden right away. Its removal waits for the container's next layout pass.
     */
    override fun detach(view: View, container: ViewGroup) {
        ViewHider2.hide(view)
        RoomIdProvider.runAfterLayout(container, RemoveViewRunnable(view, 58))
        // If the view was not tracked, nothing is removed and the call has no effect on the map.
        aiLivePhotoApi.remove(view)
    }

    override fun onStreamInfoUpdated(userId: String, roomInfo: LinkRoomInfo?, streamInfo: StreamInfo?) {
    }

    override fun onChannelCreated(channel: LinkChannelInfo?) {
    }

    override fun onAudioMuteChanged(userId: String, muted: Boolean) {
    }

    @LinkCallback
    override fun onExtraInfoUpdated(extra: MutableMap<String, String>) {
    }

    override fun onRemoteViewAdded(userId: String, surfaceView: SurfaceView) {
    }

    override fun onRoomLinkEvent(roomId: Long, roomInfo: LinkRoomInfo?, extra: LinkEventExtra?) {
    }

    override fun onRemoteViewRemoved(userId: String, surfaceView: SurfaceView) {
    }

    override fun onStreamSizeChanged(width: Int, height: Int, rotation: Int) {
    }

    override fun onUserStreamChanged(userId: String, streamId: String) {
    }

    override fun onChannelJoined(channel: LinkChannelInfo?) {
    }

    override fun onChannelLeft(channel: LinkChannelInfo?) {
    }

    override fun onVideoMuteChanged(userId: String, muted: Boolean) {
    }

    override fun onRtcStateChanged(context: LinkRtcStateChangeContext?) {
    }

    override fun onListChanged(channel: LinkListChannel, message: ListChangeMessage?) {
    }

    override fun onUserVisibilityChanged(userId: String, visible: Boolean) {
    }

    override fun onFirstRemoteFrame(userId: String, elapsed: Long) {
    }

    override fun onRtcStarted() {
    }

    override fun onRtcStopped() {
    }

    override fun onUserPositionChanged(userId: String, x: Float, y: Float) {
    }

    @LinkCallback
    override fun onUserListChanged(oldUsers: MutableList<LinkUser>, newUsers: MutableList<LinkUser>) {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    override fun onMicPositionsChanged(positions: MutableMap<String, MicPositionContentInfo?>) {
    }

    override fun onError(code: Int, message: String) {
    }

    override fun onRtcReconnected() {
    }

    override fun onAvatarChanged(avatar: Avatar?, userId: String) {
    }

    @LinkCallback
    override fun onLinkMessage(text: String) {
    }

    override fun onRtcConnectionLost() {
    }

    override fun onSessionFinished(session: LinkSession?, success: Boolean, error: LinkCoreError?) {
    }

    override fun onLinkReset() {
    }

    override fun onNetworkQuality(localQuality: Int, remoteQuality: Int) {
    }

    override fun onAudioStateChanged(index: Int, state: LinkAudioState?) {
    }

    override fun onLeave(session: LinkSession?, message: LeaveMessage?) {
    }

    override fun onPermitApply(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onReplyInvite(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onCancelInvite(session: LinkSession?, message: CancelInviteMessage?) {
    }

    override fun onInviteInfo(session: LinkSession?, inviteInfo: LinkInviteInfo?) {
    }

    override fun onKickOut(session: LinkSession?, message: KickOutMessage?) {
    }

    override fun onCreateChannel(session: LinkSession?, message: CreateChannelMessage?) {
    }

    override fun onSessionStateChanged(session: LinkSession?, oldState: Int, newState: Int) {
    }

    override fun onUserCustomMessage(session: LinkSession?, user: LinkUser?, message: CustomLinkMessage?) {
    }

    override fun onInviteGroup(session: LinkSession?, message: InviteGroupMessage?) {
    }

    override fun onCancelInviteGroup(session: LinkSession?, message: CancelInviteGroupMessage?) {
    }

    override fun onSessionStatus(status: Int, session: LinkSession?) {
    }

    override fun onCancelApply(session: LinkSession?, message: CancelApplyMessage?) {
    }

    override fun onSessionStarted(session: LinkSession?) {
    }

    override fun onApplyGroup(session: LinkSession?, message: ApplyGroupMessage?) {
    }

    override fun onUserJoined(session: LinkSession?, userId: String, extra: String) {
    }

    override fun onUserLeave(session: LinkSession?, userId: String, extra: String) {
    }

    override fun onInvite(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onLinkFinished() {
    }

    override fun onLinkUsersUpdated(users: MutableList<LinkUser>) {
    }

    override fun onCancelApplyGroup(session: LinkSession?, message: CancelApplyGroupMessage?) {
    }

    override fun onPermitApplyGroup(session: LinkSession?, message: PermitApplyGroupMessage?) {
    }

    override fun onCustomMessageSent(session: LinkSession?, code: Int, typeInfo: LinkTypeInfo?, userId: String, message: CustomLinkMessage?) {
    }

    override fun onCustomMessageReceived(session: LinkSession?, code: Int, userManager: LinkUserManager?, userId: String, message: CustomLinkMessage?) {
    }

    @LinkCallback
    override fun onUserMediaChanged(userId: String, audioEnabled: Boolean, videoEnabled: Boolean) {
    }

    override fun onSessionLeft(session: LinkSession?, reason: Int) {
    }

    override fun onRtcStartResult(session: LinkSession?, message: RtcStartResultMessage?) {
    }

    override fun onDirectJoin(session: LinkSession?, message: DirectJoinMessage?) {
    }

    override fun onReplyInviteGroup(session: LinkSession?, message: ReplyInviteGroupMessage?) {
    }

    override fun onSessionMessage(session: LinkSession?, message: String) {
    }

    override fun onSessionError(session: LinkSession?, error: LinkCoreError?) {
    }

    override fun onJoinRoomDirect(session: LinkSession?, message: JoinRoomDirectMessage?) {
    }

    override fun onSessionDuration(duration: Long, session: LinkSession?) {
    }

    override fun onInviteReceived(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onP2PGroupChange(session: LinkSession?, message: P2PGroupChangeMessage?) {
    }

    @LinkCallback
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage?) {
    }

    override fun onCustomMessageFailed(session: LinkSession?, code: Int, typeInfo: LinkTypeInfo?, userId: String, message: CustomLinkMessage?) {
    }

    override fun onSessionExtraUpdated(session: LinkSession?, extra: String) {
    }

    /**
     * No session ever gets a group listener from this class.
     */
    override fun getGroupListener(session: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onApply(session: LinkSession?, message: ApplyMessage?) {
    }

    override fun onGroupChange(session: LinkSession?, message: GroupChangeMessage?) {
    }

    override fun onDestroyChannel(session: LinkSession?, message: DestroyChannelMessage?, reason: Int?, source: Int?) {
    }

    override fun onApplyPermitted(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onLeaveGroup(session: LinkSession?, message: LeaveGroupMessage?) {
    }

    override fun onSessionJoined(session: LinkSession?) {
    }

    override fun onSessionEnded(session: LinkSession?) {
    }

    override fun onInviteReplied(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onAudioVolumeIndication(volumes: MutableList<InteractAudioVolumeInfo?>) {
    }

    override fun onLinkerLeft(userId: String) {
    }

    companion object {
        @JvmField
        val BORDER_WIDTH: Int = Rounding.roundToInt(UnitConverter.dpToPx(1.5))
    }
}
