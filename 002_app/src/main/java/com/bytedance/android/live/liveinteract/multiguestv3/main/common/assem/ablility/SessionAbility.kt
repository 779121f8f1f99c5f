/*
 * SessionAbility connects the link-mic core to one RtcMessageCallback by reading whatever session
 * ServiceLocator18's instance currently holds. Its getters fall back to a default or null when no
 * session exists. sendRTCMsg turns an outgoing message into JSON and sends it as room text.
 * registerRtcMessageCallback stores the callback and subscribes this object as a LinkCoreListener.
 * From then on, onRoomMessageReceived filters room messages by channel, parses them and forwards
 * them to the callback. Every other listener event is ignored, and the parser strategy is fixed
 * once by featureFlag when the object is built.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.ablility

import app.ui.ChannelIdProvider
import app.CustomMessageResult
import app.CustomMessageType
import app.ui.EmptyExtras
import app.ui.GroupLinkListener
import app.ui.GsonHolder3
import app.LazyFactory
import app.LazyValue
import app.ui.LinkAudioState
import app.ui.LinkChannelInfo
import app.LinkCoreListener
import app.ui.LinkEventExtra
import app.ui.LinkInviteInfo
import app.ui.LinkListChannel
import app.ui.LinkMicRoomUtils
import app.ui.LinkRoomInfo
import app.ui.LinkSession
import app.ui.ObsoleteMarker
import app.RtcEventInfo
import app.ui.RtcMessageCallback
import app.ui.RtcMessageReaderV3
import app.ui.RustLinkMicSession
import app.ui.ServiceLocator18
import app.ui.SessionType
import app.ui.StreamInfo
import app.StringBuilderUtils
import app.ui.FeatureFlags52

import android.view.SurfaceView

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ISessionAbility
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import webcast.data.multi_guest_social_data.Avatar

class SessionAbility : ISessionAbility, LinkCoreListener {

    /**
     * Read once at construction and never changed. A negative value selects the lazyParser path,
     * and any other value selects the messageParser path. Because both paths test this same val,
     * lazyParser is non-null exactly when this value is negative.
     */
    val featureFlag = FeatureFlags52.lazyInitMode

    /**
     * Used only when featureFlag is zero or positive. It stays null until the first room message
     * arrives, then holds that reader for every later message.
     */
    var messageParser: RtcMessageReaderV3? = null
    /**
     * Built only for a negative featureFlag and null otherwise. It wraps the constructor block so
     * the reader is obtained through value instead of being made here.
     */
    val lazyParser: LazyValue<RtcMessageReaderV3>? =
        if (featureFlag < 0) LazyFactory.create { RtcMessageReaderV3() } else null

    /**
     * Each missing link in the chain collapses to 1: no current session, no link mic controller,
     * or no state from the controller. For example, with no session this returns 1, and with a
     * session whose state value is 3 it returns 3.
     */
    override fun getAudioState(): Int {
        val session = ServiceLocator18.instance().getCurrentSession() ?: return 1
        return session.getLinkMicController()?.getLinkMicState()?.value ?: 1
    }

    /**
     * A null session makes the comparison null == RustLinkMicSession, which is false. So true is
     * returned only when a session exists and reports that exact type.
     */
    override fun isRustLinkMicType(): Boolean {
        val session = ServiceLocator18.instance().getCurrentSession()
        return session?.getSessionType() == SessionType.RustLinkMicSession
    }

    /**
     * This uses a runtime instance check rather than the session type value, and the match
     * smart-casts the session so it can be returned directly. Any other session, or none, yields
     * null.
     */
    override fun getRustLinkMicSession(): RustLinkMicSession? {
        val session = ServiceLocator18.instance().getCurrentSession()
        if (session is RustLinkMicSession) {
            return session
        }
        return null
    }

    /**
     * Null when there is no current session. Otherwise it is whatever the session's own me()
     * returns.
     */
    override fun me(): RtcUserInfo? {
        val session = ServiceLocator18.instance().getCurrentSession()
        return session?.me()
    }

    /**
     * The lookup is delegated entirely to ChannelIdProvider, with the locator instance as input,
     * so no session check happens here.
     */
    override fun getChannelId(): String? {
        return ChannelIdProvider.getChannelId(ServiceLocator18.instance())
    }

    /**
     * With no current session the message is dropped with no error or callback. Otherwise the
     * message is serialized with the shared GsonHolder3.gson instance through GsonProtectorUtils.
     * The resulting JSON string is sent as a room message on that session.
     */
    override fun sendRTCMsg(message: LinkLayerRTCMessage?) {
        val session = ServiceLocator18.instance().getCurrentSession() ?: return
        session.sendRoomMessage(GsonProtectorUtils.toJson(GsonHolder3.gson, message))
    }

    /**
     * The callback is stored before subscribing, so any room message delivered after subscription
     * already finds it. A second call replaces the stored callback, because only one is kept.
     */
    override fun registerRtcMessageCallback(callback: RtcMessageCallback?) {
        this.listener = callback
        ServiceLocator18.instance().addLinkCoreListener(this)
    }

    /**
     * The callback is cleared before unsubscribing. A room message that slips in between reaches
     * onRoomMessageReceived, meets a null listener, and is dropped by the safe call.
     */
    override fun unRegisterRtcMessageCallback() {
        this.listener = null
        ServiceLocator18.instance().removeLinkCoreListener(this)
    }

    //<editor-fold desc="LinkCoreListener">
    override fun onDirectJoinMessage(session: LinkSession?, directJoinMessage: DirectJoinMessage?) {
    }

    /**
     * Like every LinkCoreListener event here except onRoomMessageReceived, this body is empty. The
     * event is received and then discarded.
     */
    override fun onUserAudioChanged(
        userId: String?,
        enabled: Boolean
    ) {
    }

    override fun onNetworkQuality(txQuality: Int, rxQuality: Int) {
    }

    override fun onReset() {
    }

    override fun onInviteMessage(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onKickOutMessage(session: LinkSession?, message: KickOutMessage?) {
    }
    
    override fun onPermitApplyGroupMessage(session: LinkSession?, message: PermitApplyGroupMessage?) {
    }

    override fun onReplyInviteMessage(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onUserMuteChanged(
        userId: String?,
        muted: Boolean
    ) {
    }

    override fun onSessionFailed(session: LinkSession?, error: LinkCoreError?) {
    }

    override fun onCancelApplyGroupMessage(session: LinkSession?, message: CancelApplyGroupMessage?) {
    }

    override fun onSessionStateChanged(session: LinkSession?, from: Int, to: Int) {
    }

    override fun onChannelCreated(channel: LinkChannelInfo?) {
    }

    override fun onSessionExtraReceived(session: LinkSession?, key: String?, value: String?) {
    }

    override fun onReplyInviteMessageUpdated(session: LinkSession?, message: ReplyInviteMessage?) {
    }

    override fun onStreamInfoReceived(
        id: String?,
        roomInfo: LinkRoomInfo?,
        streamInfo: StreamInfo?
    ) {

    }

    override fun onChannelDestroyed(channel: LinkChannelInfo?) {
    }

    override fun onInviteInfo(session: LinkSession?, inviteInfo: LinkInviteInfo?) {
    }

    override fun onRtcConnected() {
    }

    override fun onChannelUpdated(channel: LinkChannelInfo?) {
    }

    override fun onCustomLinkMessage(session: LinkSession?, user: LinkUser?, message: CustomLinkMessage?) {
    }

    override fun onSessionTick(time: Long, session: LinkSession?) {
    }

    override fun onRtcDisconnected() {
    }

    override fun onSessionLeaveResult(session: LinkSession?, success: Boolean, error: LinkCoreError?) {
    }

    override fun onSessionCreated(session: LinkSession?) {
    }

    override fun onInviteMessageUpdated(session: LinkSession?, message: InviteMessage?) {
    }

    override fun onRtcStarted() {
    }

    override fun onListChanged(
        channel: LinkListChannel?,
        message: ListChangeMessage?
    ) {
    }

    /**
     * The overrides marked ObsoleteMarker are still required by the listener interface, and they
     * stay empty like the rest.
     */
    @ObsoleteMarker
    override fun onCustomEvent(event: String?) {
    }

    override fun onReplyInviteGroupMessage(session: LinkSession?, message: ReplyInviteGroupMessage?) {
    }

    @ObsoleteMarker
    override fun onUserMediaChanged(userId: String?, audioEnabled: Boolean, videoEnabled: Boolean) {
    }

    override fun onSessionCodeReceived(session: LinkSession?, code: Int) {
    }

    override fun onLeaveMessage(session: LinkSession?, message: LeaveMessage?) {
    }

    override fun onVideoSizeChanged(
        userId: String?,
        width: Float,
        height: Float
    ) {
    }

    override fun onAvatarChanged(avatar: Avatar?, userId: String?) {
    }

    override fun onCancelApplyMessage(session: LinkSession?, message: CancelApplyMessage?) {
    }

    @ObsoleteMarker
    override fun onExtraInfoChanged(extras: MutableMap<String, String>?) {

    }

    override fun onRoomEvent(id: Long, roomInfo: LinkRoomInfo?, extra: LinkEventExtra?) {
    }

    @ObsoleteMarker
    override fun onOnlineListChanged(
        users: MutableList<LinkUser>?,
        otherUsers: MutableList<LinkUser>?
    ) {
    }

    override fun onInviteGroupMessage(session: LinkSession?, message: InviteGroupMessage?) {
    }

    override fun onRtcStopped() {
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) {
    }

    override fun onApplyMessage(session: LinkSession?, message: ApplyMessage?) {
    }

    override fun onEngineReleased() {
    }

    /**
     * No group listener is supplied for any session, so the link core gets null whatever session
     * is passed.
     */
    override fun getGroupLinkListener(session: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onUserValueChanged(userId: String?, value: Long) {
    }

    override fun onRoomInfoReceived(
        id: Long,
        roomInfo: LinkRoomInfo?
    ) {
    }

    @ObsoleteMarker
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage?) {
    }

    override fun onApplyGroupMessage(session: LinkSession?, message: ApplyGroupMessage?) {
    }

    override fun onWarning(code: Int, msg: String?) {
    }

    @ObsoleteMarker
    override fun onUserListUpdated(
        users: MutableList<LinkUser>?,
        otherUsers: MutableList<LinkUser>?
    ) {
    }

    override fun onSessionError(code: Int, session: LinkSession?) {
    }

    override fun onSessionStarted(session: LinkSession?) {
    }

    /**
     * A constant scene value of 4 is reported on every call, independent of any session or state.
     */
    override fun scene(): Int {
        return 4
    }

    override fun onAudioVolumeIndication(volumes: MutableList<InteractAudioVolumeInfo>?) {
    }

    override fun onAudioStateChanged(code: Int, state: LinkAudioState?) {
    }

    override fun onErrorOccurred(
        type: Int,
        code: Int,
        extra: Int
    ) {
    }

    override fun onLinkedUsersUpdated(users: MutableList<LinkUser>?) {
    }

    override fun onRoomInfoChanged(id: Long, roomInfo: LinkRoomInfo?) {
    }

    override fun onLinkStatusChanged(status: Int, reason: Int) {
    }

    override fun onRemoteViewAdded(userId: String?, view: SurfaceView?) {
    }

    override fun onRemoteViewRemoved(userId: String?, view: SurfaceView?) {
    }

    override fun onUserInfoUpdated(userId: String?, info: String?) {
    }

    override fun onUserVideoChanged(userId: String?, enabled: Boolean) {
    }

    override fun onRtcEvent(info: RtcEventInfo?) {
    }

    override fun onMicPositionContentChanged(contents: MutableMap<String, MicPositionContentInfo>?) {
    }

    override fun onPermitApplyMessage(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onCancelInviteMessage(session: LinkSession?, message: CancelInviteMessage?) {
    }

    override fun onCreateChannelMessage(session: LinkSession?, message: CreateChannelMessage?) {
    }

    override fun onCancelInviteGroupMessage(session: LinkSession?, message: CancelInviteGroupMessage?) {
    }

    override fun onCustomMessageSent(
        session: LinkSession?,
        code: Int,
        type: CustomMessageType?,
        requestId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onCustomMessageResult(
        session: LinkSession?,
        code: Int,
        result: CustomMessageResult?,
        requestId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onRtcStartResult(session: LinkSession?, message: RtcStartResultMessage?) {
    }

    override fun onSessionMessage(session: LinkSession?, text: String?) {
    }

    override fun onJoinRoomDirectMessage(session: LinkSession?, message: JoinRoomDirectMessage?) {
    }

    override fun onP2PGroupChangeMessage(session: LinkSession?, message: P2PGroupChangeMessage?) {
    }

    override fun onCustomMessageReceived(
        session: LinkSession?,
        code: Int,
        type: CustomMessageType?,
        requestId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onSessionInfoReceived(session: LinkSession?, info: String?) {
    }

    override fun onGroupChangeMessage(session: LinkSession?, message: GroupChangeMessage?) {
    }

    override fun onDestroyChannelMessage(
        session: LinkSession?,
        message: DestroyChannelMessage?,
        reason: Int?,
        code: Int?
    ) {
    }

    override fun onPermitApplyMessageUpdated(session: LinkSession?, message: PermitApplyMessage?) {
    }

    override fun onLeaveGroupMessage(session: LinkSession?, message: LeaveGroupMessage?) {
    }

    override fun onSessionDestroyed(session: LinkSession?) {
    }

    /**
     * onRtcLog is the last of the empty listener callbacks. Only the room-message handler below
     * does any work.
     */
    override fun onRtcLog(message: String?) {
    }
    //</editor-fold>

    //<editor-fold desc="interface">
    var listener: RtcMessageCallback? = null

    /**
     * Parses room text from the link core and forwards it to the registered callback. Messages for
     * another channel, content that does not parse, and arrival with no callback all end without a
     * call.
     */
    override fun onRoomMessageReceived(session: LinkSession?, channelId: String?, content: String?) {
        // The channel gate runs first, so messages for a channel other than the current one are
        // never parsed.
        if (!LinkMicRoomUtils.isCurrentChannel(session, channelId)) {
            val logExtras = EmptyExtras.MAP
            return
        }
        // The message text is assembled and released without being logged
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("onReceived RTC room message [").append(channelId).append("]: \t ").append(content)
        )
        val logExtras = EmptyExtras.MAP
        // The parser strategy follows the construction-time flag. For example, with featureFlag =
        // -1 the lazy reader is used. With featureFlag = 0, the first message creates a reader and
        // caches it in messageParser, and later messages reuse it.
        val currentParser = if (featureFlag < 0) {
            // The non-null assertion relies on lazyParser having been built under the same
            // featureFlag < 0 condition checked just above.
            lazyParser!!.value
        } else {
            // The also block stores the new reader before it is used, so only the first message on
            // this path pays for construction.
            messageParser ?: RtcMessageReaderV3().also { messageParser = it }
        }
        // The raw content string goes straight to the reader, and only a non-null result is
        // forwarded.
        val message = currentParser.unpackRoomMsg(content)
        if (message != null) {
            // A null listener, for example after unRegisterRtcMessageCallback, means the parsed
            // message is dropped with no error.
            listener?.onRtcMessage(message)
        }
    }
    //</editor-fold>
}
