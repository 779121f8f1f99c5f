/*
 * Keeps a live co-host subtitle stream feature, named "subtitle", in step with the subtitle
 * settings, the currently linked users and the guests who are muted, from the anchor's side.
 * bindWidget registers the presenter as subtitle owner, as a message listener and as a
 * link-session listener, and onUnload undoes all three and strips the feature again. Settings
 * updates, switch toggles and mute changes all go through updateSubtitleFeature, which checks a
 * three-part gate and then has applySubtitleFeature either remove the feature or rebuild its
 * targets and recipients JSON. Incoming user messages reach the scheduler only while the same gate
 * holds, and most link-session callbacks are empty.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.link.subtitle.CoHostSubtitleWidget
import com.bytedance.android.livesdk.common.StreamFeatureManager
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
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostServerOptVersionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSubtitleConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.lyrax.transcoder.LyraxTranscoderFeature
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import webcast.data.multi_guest_social_data.Avatar
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet

class CoHostAnchorSubtitlePresenter : CoHostSubtitleComponent(),
    LinkSessionListener, CoHostSubtitleListener {

    /**
     * Held as one instance so the exact object added in bindWidget is the one removed in onUnload.
     */
    val messageListener: MessageListener = MessageListener(this)
    val isAnchor: Boolean = true
    /**
     * Cleared and refilled on each applySubtitleFeature call; the linked hash set drops duplicate
     * ids and keeps them in insertion order.
     */
    val linkMicIds: MutableSet<String> = LinkedHashSet()
    /**
     * Filled from the non-null link mic ids of the mic infos gathered in applySubtitleFeature; it
     * stays empty after a removal.
     */
    val streamIds: MutableSet<String> = LinkedHashSet()
    /**
     * The only id set that survives between apply calls: onAudioMuteChanged fills and drains it,
     * applySubtitleFeature excludes its ids from targets, and onUnload clears it so a later bind
     * starts with nobody muted.
     */
    val mutedLinkMicIds: MutableSet<String> = LinkedHashSet()

    /**
     * A settings change may flip any part of the gate, so the feature is re-evaluated rather than
     * assumed.
     */
    override fun onSettingsUpdated() {
        updateSubtitleFeature(this)
    }

    override fun isAnchorView(): Boolean = isAnchor

    /**
     * SubtitleSettings is disabled before anything else, so even the early return for a missing
     * room or owner leaves it off. Otherwise the anchor setting update is sent fire-and-forget:
     * both the result and any error go to no-op consumers.
     */
    override fun onLoad() {
        SubtitleSettings.setEnabled(false)

        val room: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java)
        if (room == null || room.owner == null) {
            return
        }
        val roomId: Long = room.id
        val anchorSecUid: String = room.owner.secUid
        val getExtraParams: HashMap<String, String> = hashMapOf()
        // The arch-version header carries the current CohostServerOptVersionSetting value in
        // string form.
        getExtraParams["cohost-arch-version"] = CohostServerOptVersionSetting.INSTANCE.getValue().toString()
        val extraParams: HashMap<String, String> = hashMapOf()
        extraParams["subtitle_enable"] = 2.toString()
        (RetrofitProvider.getInstance().create(CoHostApi::class.java) as CoHostApi).updateAnchorSetting(
            roomId,
            anchorSecUid,
            10001,
            extraParams,
            getExtraParams,
        ).compose(EmptyObserver())
            ?.subscribe(NoOpConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE)
            ?.isDisposed
    }

    /**
     * The feature is removed first, while the link session can still be looked up, and only then
     * are the owner, listeners and muted ids released before the base class unloads.
     */
    override fun onUnload() {
        applySubtitleFeature(true)
        SubtitleSettings.subtitleOwner = null
        ServiceLocator18.getInstance().getLinkSession()?.removeListener(this)
        messageManager?.removeMessageListener(messageListener)
        mutedLinkMicIds.clear()
        super.onUnload()
    }

    /**
     * The switch only shows or hides the view here; whether the stream feature stays applied still
     * depends on the stored setting, which updateSubtitleFeature reads afterwards.
     */
    override fun onSubtitleSwitchChanged(enable: Boolean) {
        if (enable) {
            showSubtitle()
        } else {
            hideSubtitle()
        }
        updateSubtitleFeature(this)
    }

    /**
     * The base class binds the widget before this presenter claims ownership and subscribes, so
     * subtitle messages and link callbacks can only arrive once a widget exists.
     */
    override fun bindWidget(widget: CoHostSubtitleWidget) {
        super@CoHostAnchorSubtitlePresenter.bindWidget(widget)
        SubtitleSettings.subtitleOwner = WeakReference(this)
        messageManager?.addMessageListener(MessageType.COHOST_SUBTITLE_BAN_MESSAGE.getIntType(), messageListener)
        messageManager?.addMessageListener(MessageType.COHOST_TRANSLATE_POP_UP_MESSAGE.getIntType(), messageListener)
        ServiceLocator18.getInstance().getLinkSession()?.addListener(this)
        // The feature is applied on bind only when the config is enabled and the stored setting
        // has both hasRight and enable equal to 1; in any other case nothing is shown or applied
        // yet.
        if (LiveCoHostSubtitleConfig.INSTANCE.isEnabled() &&
            SubtitleSettings.subtitleSetting.hasRight == 1 &&
            SubtitleSettings.subtitleSetting.enable == 1
        ) {
            showSubtitle()
            updateSubtitleFeature(this)
        }
        // A stored enable of 0 triggers a settings fetch through BaseDelegate with a
        // SettingsRefresher bound to this presenter; that fetch runs even when the gate above
        // already failed for another reason.
        if (SubtitleSettings.subtitleSetting.enable == 0) {
            Logger7.i("CoHostAnchorSubtitle", "onLoad: refreshing settings")
            BaseDelegate.fetch(SettingsRefresher(this))
        }
    }

    /**
     * Muting also drops any pending scheduler entry for that id. Repeated mute events for the same
     * id are harmless because the set ignores duplicates, and unmuting an id that was never muted
     * changes nothing.
     */
    override fun onAudioMuteChanged(linkMicId: String, mute: Boolean) {
        if (mute) {
            mutedLinkMicIds.add(linkMicId)
            scheduler.pending.remove(linkMicId)
        } else {
            mutedLinkMicIds.remove(linkMicId)
        }
        Logger7.i(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAudioMute linkMicId=").append(linkMicId).append(" mute=").append(mute).append(" mutedCount=").append(mutedLinkMicIds.size)))
        // With the gate closed the mute state is only remembered; it is applied the next time
        // applySubtitleFeature rebuilds the feature.
        if (LiveCoHostSubtitleConfig.INSTANCE.isEnabled() &&
            SubtitleSettings.subtitleSetting.hasRight == 1 &&
            SubtitleSettings.subtitleSetting.enable == 1
        ) {
            updateSubtitleFeature(this)
        }
    }

    /**
     * The message is logged before the gate check, so it is logged even when it is then dropped.
     */
    override fun onUserMessageReceived(session: LinkSession, linkMicId: String, message: String) {
        Logger7.i(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("onUserMsgReceived linkMicId=").append(linkMicId).append(" content=").append(message)))
        if (!LiveCoHostSubtitleConfig.INSTANCE.isEnabled() ||
            SubtitleSettings.subtitleSetting.hasRight != 1 ||
            SubtitleSettings.subtitleSetting.enable != 1
        ) {
            return
        }
        // The raw message string goes to the scheduler as is; no parsing happens here.
        scheduler.onSubtitleMessage(message)
    }

    /**
     * Removes the subtitle stream feature when [remove] is true, otherwise
     * (re)applies it with the current targets and recipients.
     */
    fun applySubtitleFeature(remove: Boolean) {
        // Both id sets are emptied first, so after a removal they stay empty and after an apply
        // they reflect only this call.
        linkMicIds.clear()
        streamIds.clear()
        val option: JSONObject? = if (remove) {
            null
        } else {
            // The linked users are fetched twice: the first list feeds linkMicIds and the
            // user-based targets and recipients, the second is walked to collect mic infos for
            // each linked user's room.
            val linkedUsers: List<LinkedUser> = ServiceLocator18.getInstance().getLinkedUsers(true)
            linkMicIds.addAll(linkedUsers.map { it.linkMicId })
            val linkedUsers2: List<LinkedUser> = ServiceLocator18.getInstance().getLinkedUsers(true)
            val arrayList = mutableListOf<MicInfo>()
            val iterator = linkedUsers2.iterator()
            while (iterator.hasNext()) {
                arrayList.addAll(ServiceLocator18.getInstance().getMicInfos(iterator.next().roomId))
            }
            streamIds.addAll(arrayList.map { it.linkMicId }.filterNotNull())
            val targetLanguage: String = SubtitleSettings.subtitleSetting.targetLanguage
            val room: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java)
            // With no room available the current room id falls back to 0, and every target and
            // recipient entry below is then built with room id 0.
            val id: Long = room?.id ?: 0
            val id2: Long = id
            val userId: Long = CurrentUserHolder.getCurrentUserId()
            val showRoomOwnerSubtitle: Boolean = LiveCoHostSubtitleConfig.INSTANCE.getValue().showRoomOwnerSubtitle
            // A user is kept unless they are muted, or they are the room owner while
            // showRoomOwnerSubtitle is false. Example: owner A, muted B and C with the flag off
            // leave only C; with the flag on, A and C.
            val list: List<LinkedUser> = linkedUsers.filter { linkedUser: LinkedUser ->
                !(!showRoomOwnerSubtitle && linkedUser.isRoomOwner() || mutedLinkMicIds.contains(linkedUser.linkMicId))
            }
            val list2: List<String> = list.map { it.linkMicId }
            val arrayList2: MutableList<MicInfo> = mutableListOf()
            // Mic infos of muted ids are dropped here, and the ones with a null link mic id are
            // skipped in the next loop.
            for (micInfo in arrayList) {
                if (micInfo.linkMicId !in mutedLinkMicIds) {
                    arrayList2.add(micInfo)
                }
            }
            val arrayList3: MutableList<String> = mutableListOf()
            val iterator2 = arrayList2.iterator()
            while (iterator2.hasNext()) {
                iterator2.next().linkMicId?.let { arrayList3.add(it) }
            }
            val list3: MutableList<String> = mutableListOf()
            // Recipients are taken from every linked user whose room matches the current room id,
            // with no mute or owner filtering, so a muted guest in this room still receives
            // subtitles.
            for (linkedUser in linkedUsers) {
                if (linkedUser.roomId == id2) {
                    list3.add(linkedUser.linkMicId)
                }
            }
            val arrayList4: MutableList<MicInfo> = mutableListOf()
            // Mic infos with a null room id are skipped, the rest are kept only when their room id
            // equals the current one.
            for (micInfo in arrayList) {
                val l = micInfo.roomId
                if (l != null && l.toLong() == id2) {
                    arrayList4.add(micInfo)
                }
            }
            val arrayList5: MutableList<String> = mutableListOf()
            val iterator3 = arrayList4.iterator()
            while (iterator3.hasNext()) {
                iterator3.next().linkMicId?.let { arrayList5.add(it) }
            }
            // Targets are the filtered users followed by the unmuted mic ids, each entry built
            // with the current room id rather than the user's own room. Example: users C and D
            // plus mic id M give three entries, all carrying room_id id2.
            val jSONArray = JSONArray()
            val iterator4 = list2.iterator()
            while (iterator4.hasNext()) {
                jSONArray.put(buildTargetJson(id2, iterator4.next()))
            }
            val iterator5 = arrayList3.iterator()
            while (iterator5.hasNext()) {
                jSONArray.put(buildTargetJson(id2, iterator5.next()))
            }
            // Recipients are the same-room users followed by the same-room mic ids, again all with
            // the current room id.
            val jSONArray2 = JSONArray()
            val iterator6 = list3.iterator()
            while (iterator6.hasNext()) {
                jSONArray2.put(buildTargetJson(id2, iterator6.next()))
            }
            val iterator7 = arrayList5.iterator()
            while (iterator7.hasNext()) {
                jSONArray2.put(buildTargetJson(id2, iterator7.next()))
            }
            // Both room and user ids are written as strings, while the two arrays are nested as
            // JSON arrays.
            val jSONObject = JSONObject()
            jSONObject.put("targetLang", targetLanguage)
            jSONObject.put("current_room_id", id2.toString())
            jSONObject.put("current_user_id", userId.toString())
            jSONObject.put("targets", jSONArray)
            jSONObject.put("recipients", jSONArray2)
            jSONObject
        }
        // The feature object is built on both paths; on removal its option is null and only its
        // name is used to find what to drop.
        val lyraxTranscoderFeature = LyraxTranscoderFeature(
            "subtitle",
            "subtitleForPkTranslation",
            if (option != null) ViewUtils.toJsonString(option) else null
        )
        val list4: List<LyraxTranscoderFeature>
        // Removal matches on feature name, so every "subtitle" entry in
        // StreamFeatureManager.features is dropped while the other features stay and are
        // re-applied as the full list.
        if (option == null) {
            // Drop the subtitle feature and keep the remaining stream features
            val features: List<LyraxTranscoderFeature>? = Collections.singletonList(lyraxTranscoderFeature)
            if (features != null) {
                val hashSet = HashSet<String>()
                for (feature in features) {
                    hashSet.add(feature.featureName)
                }
                val beforeSize = StreamFeatureManager.features.size
                StreamFeatureManager.features.removeAll { it.featureName in hashSet }
                Logger7.i(
                    "StreamFeatureManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("removeAndGet beforeSize=").append(beforeSize).append(", afterSize=").append(StreamFeatureManager.features.size)
                    )
                )
                list4 = StreamFeatureManager.features.toList()
            } else {
                list4 = StreamFeatureManager.features.toList()
            }
        } else {
            // On the apply path the subtitle feature is added through
            // StreamFeatureManager.addAndGet, and the list it returns is what gets applied.
            list4 = StreamFeatureManager.addAndGet(Collections.singletonList(lyraxTranscoderFeature))
        }
        // Failures while applying the features or reporting are caught and logged, not rethrown,
        // so callers such as onUnload carry on.
        val result = runCatching {
            ServiceLocator18.getInstance().getLinkSession()?.applyStreamFeatures(list4)
            val reporter = marginHelper
            val empty = list4.isEmpty()
            // The call type reflects the whole feature list, not just subtitles. Example: after a
            // "stop" the next non-empty apply reports "start", the one after "update"; a removal
            // that leaves other features reports "update" or "start", never "stop".
            val callType: String = if (empty) "stop" else if (reporter.stopped) "start" else "update"
            reporter.stopped = empty
            // Reporting is sampled to about one call in sampleRate; a negative nextInt still gives
            // remainder 0 when divisible, and a sampleRate of 0 throws, which runCatching turns
            // into the failure log.
            if (reporter.random.nextInt() % reporter.sampleRate == 0) {
                val event: EventBuilder = if (reporter.useSubtitleEvent) {
                    SubtitleEventBuilder()
                } else {
                    DefaultEventBuilder()
                }
                event.putParam(callType, "call_type", true)
                event.report("call_cohost_subtitle_task")
            }
            Logger7.i(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("applyMediaXFeature: option= ").append(option)))
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Logger7.e(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("applyMediaXFeature: failed: ").append(throwable)))
        }
    }

    /**
     * The callbacks from here on do nothing; only onAudioMuteChanged and onUserMessageReceived
     * react to link-session events.
     */
    @LinkCallback
    override fun onLinkedListChanged(list: List<LinkUser>?, list2: List<LinkUser>?) = Unit
    override fun onRoomJoined(uid: Long, roomInfo: LinkRoomInfo?) = Unit
    override fun onRoomLeft(uid: Long, roomInfo: LinkRoomInfo?) = Unit
    override fun onLinkStateChanged(i: Int, i2: Int) = Unit
    override fun onStreamInfoUpdated(session: String?, roomInfo: LinkRoomInfo?, streamInfo: StreamInfo?) = Unit
    override fun onChannelCreated(linkChannelInfo: LinkChannelInfo?) = Unit
    @LinkCallback
    override fun onExtraInfoUpdated(map: Map<String, String>?) = Unit
    override fun onRemoteViewAdded(uid: String?, previewView: SurfaceView?) = Unit
    override fun onRemoteViewRemoved(uid: String?, previewView: SurfaceView?) = Unit
    override fun onRoomEvent(uid: Long, roomInfo: LinkRoomInfo?, event: LinkEventExtra?) = Unit
    override fun onVideoSizeChanged(i: Int, i2: Int, i3: Int) = Unit
    override fun onUserInfoChanged(resolution: String?, uid: String?) = Unit
    override fun onChannelJoined(linkChannelInfo: LinkChannelInfo?) = Unit
    override fun onChannelLeft(linkChannelInfo: LinkChannelInfo?) = Unit
    override fun onUserVideoMuted(session: String?, allow: Boolean) = Unit
    override fun onRtcStateChanged(context: LinkRtcStateChangeContext?) = Unit
    override fun onListChangeMessage(channel: LinkListChannel?, message: ListChangeMessage?) = Unit
    override fun onUserStreamStateChanged(session: String?, start: Boolean) = Unit
    override fun onUserScoreChanged(userId: String?, score: Long) = Unit
    override fun onRtcStarted() = Unit
    override fun onRtcStopped() = Unit
    override fun onNetworkScoreChanged(userId: String?, localScore: Float, sendScore: Float) = Unit
    @LinkCallback
    override fun onLinkedListUpdated(list: List<LinkUser>?, list2: List<LinkUser>?) = Unit
    override fun onJoinGroupDirect(joinGroupDirectIMModel: JoinGroupDirectIMModel?) = Unit
    override fun onMicPositionContentChanged(map: Map<String, MicPositionContentInfo>?) = Unit
    override fun onLinkError(i: Int, i2: String?) = Unit
    override fun onFirstRemoteFrame() = Unit
    override fun onAvatarChanged(avatar: Avatar?, resolution: String?) = Unit
    @LinkCallback
    override fun onUserUpdated(resolution: String?) = Unit
    override fun onLinkFinished() = Unit
    override fun onLeaveResult(session: LinkSession?, success: Boolean, error: LinkCoreError?) = Unit
    override fun onReconnected() = Unit
    override fun onAudioStateChanged(i: Int, i2: Int) = Unit
    override fun onLinkAudioStateChanged(linkType: Int, state: LinkAudioState?) = Unit
    override fun onLeaveMessage(session: LinkSession?, message: LeaveMessage?) = Unit
    override fun onPermitApplyMessage(session: LinkSession?, message: PermitApplyMessage?) = Unit
    override fun onReplyInviteMessage(session: LinkSession?, message: ReplyInviteMessage?) = Unit
    override fun onCancelInviteMessage(session: LinkSession?, message: CancelInviteMessage?) = Unit
    override fun onInviteInfoChanged(session: LinkSession?, inviteInfo: LinkInviteInfo?) = Unit
    override fun onKickOutMessage(session: LinkSession?, message: KickOutMessage?) = Unit
    override fun onCreateChannelMessage(session: LinkSession?, message: CreateChannelMessage?) = Unit
    override fun onSessionStateChanged(session: LinkSession?, configInfo: Int, result: Int) = Unit
    override fun onCustomLinkMessage(session: LinkSession?, user: LinkUser?, message: CustomLinkMessage?) = Unit
    override fun onInviteGroupMessage(session: LinkSession?, message: InviteGroupMessage?) = Unit
    override fun onCancelInviteGroupMessage(session: LinkSession?, message: CancelInviteGroupMessage?) = Unit
    override fun onSessionModeChanged(i: Int, session: LinkSession?) = Unit
    override fun onCancelApplyMessage(session: LinkSession?, message: CancelApplyMessage?) = Unit
    override fun onSessionCreated(session: LinkSession?) = Unit
    override fun onApplyGroupMessage(session: LinkSession?, message: ApplyGroupMessage?) = Unit
    override fun onSeiReceived(session: LinkSession?, linkMicId: String?, buffer: String?) = Unit
    override fun onInviteMessage(session: LinkSession?, message: InviteMessage?) = Unit
    override fun onSessionReset() = Unit
    override fun onLinkedUsersChanged(allEnable: List<LinkUser>?) = Unit
    override fun onCancelApplyGroupMessage(session: LinkSession?, message: CancelApplyGroupMessage?) = Unit
    override fun onPermitApplyGroupMessage(session: LinkSession?, message: PermitApplyGroupMessage?) = Unit
    override fun onCustomMessageSent(session: LinkSession?, configInfo: Int, info: LinkTypeInfo?, userInfo: String?, message: CustomLinkMessage?) = Unit
    override fun onCustomMessageFailed(session: LinkSession?, console: Int, info: LinkUserManager?, userInfo: String?, message: CustomLinkMessage?) = Unit
    @LinkCallback
    override fun onUserMediaChanged(uid: String?, byAnchor: Boolean, hasVideo: Boolean) = Unit
    override fun onSessionError(session: LinkSession?, localReason: Int) = Unit
    override fun onRtcStartResultMessage(session: LinkSession?, message: RtcStartResultMessage?) = Unit
    override fun onDirectJoinMessage(session: LinkSession?, message: DirectJoinMessage?) = Unit
    override fun onReplyInviteGroupMessage(session: LinkSession?, message: ReplyInviteGroupMessage?) = Unit
    override fun onUserJoinedChannel(session: LinkSession?, uid: String?) = Unit
    override fun onLinkCoreError(session: LinkSession?, error: LinkCoreError?) = Unit
    override fun onJoinRoomDirectMessage(session: LinkSession?, message: JoinRoomDirectMessage?) = Unit
    override fun onSessionDestroyed(uid: Long, session: LinkSession?) = Unit
    override fun onInviteMessageUpdated(session: LinkSession?, message: InviteMessage?) = Unit
    override fun onP2PGroupChangeMessage(session: LinkSession?, message: P2PGroupChangeMessage?) = Unit
    @LinkCallback
    override fun onLinkLayerRtcMessage(message: LinkLayerRTCMessage?) = Unit
    override fun onCustomMessageReceived(session: LinkSession?, configInfo: Int, info: LinkTypeInfo?, userInfo: String?, message: CustomLinkMessage?) = Unit
    override fun onUserLeftChannel(session: LinkSession?, local: String?) = Unit
    /**
     * No session config is supplied for any session.
     */
    override fun getSessionConfig(session: LinkSession?): LinkSessionConfig? = null
    override fun onApplyMessage(session: LinkSession?, message: ApplyMessage?) = Unit
    override fun onGroupChangeMessage(session: LinkSession?, message: GroupChangeMessage?) = Unit
    override fun onDestroyChannelMessage(session: LinkSession?, reason: DestroyChannelMessage?, console: Int?, console2: Int?) = Unit
    override fun onPermitApplyMessageUpdated(session: LinkSession?, message: PermitApplyMessage?) = Unit
    override fun onLeaveGroupMessage(session: LinkSession?, message: LeaveGroupMessage?) = Unit
    override fun onSessionStarted(session: LinkSession?) = Unit
    override fun onSessionFinished(session: LinkSession?) = Unit
    override fun onReplyInviteMessageUpdated(session: LinkSession?, message: ReplyInviteMessage?) = Unit
    override fun onAudioVolumeIndication(list: List<InteractAudioVolumeInfo>?) = Unit
    override fun onLinkMicIdUpdated(linkType: String?) = Unit

    companion object {
        private const val TAG: String = "CoHostAnchorSubtitle"

        @JvmStatic
        fun updateSubtitleFeature(presenter: CoHostAnchorSubtitlePresenter) {
            presenter.applySubtitleFeature(
                !(LiveCoHostSubtitleConfig.INSTANCE.isEnabled() &&
                    SubtitleSettings.subtitleSetting.hasRight == 1 &&
                    SubtitleSettings.subtitleSetting.enable == 1)
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildTargetJson(
            roomId: Long,
            linkMicId: String
        ): JSONObject {
            return JSONObject().apply {
                put("room_id", roomId.toString())
                put("stream_index", 0)
                put("linkmic_id", linkMicId)
            }
        }
    }
}
