/*
 * Adapts a link-mic room (LinkListChannel) to the LinkProvider interface by delegating each call
 * to the room's layout state, user list, room manager or current RTC session. Two settings, read
 * once at construction, pick the data sources: the position setting chooses between a private
 * FallbackLayout and room.layoutState for cached mic lookups, and the user setting chooses a
 * RustCache (only created in scenes 0 and 4) over room.userList. An optional remapTable, set
 * through setPositionMap, translates positions in mapPosition, unmapPosition and every
 * OnLineMicInfo built by buildPositionInfo. Effect, mute, layout and message calls go through
 * room.linkState.roomSession and its RTC client, and most quietly do nothing when there is no
 * session. Result and event reports are forwarded to callback or rtcListener.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.BizConfig
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRtcChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFilterDataOnlyMixRegionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMixerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MtLinkMicRustManagerSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils

class RustLinkLayoutProvider(
    val room: LinkListChannel,
    val callback: LinkEventCallback,
    val rtcListener: LinkLayerRtcListener,
) : LinkProvider {
    /**
     * Position-keyed cache used in place of room.layoutState when the position setting is on; it
     * is created in every scene, even when it is never selected.
     */
    val fallbackLayout = FallbackLayout()
    /**
     * Created only for scenes 4 and 0; in other scenes getActiveRustCache returns null even with
     * the user setting on, and user lookups fall back to room.userList.
     */
    val rustCache: RustCache? =
        (if (room.scene == 4 || room.scene == 0) {
            RustCache()
        } else {
            null
        })

    /**
     * Null until setPositionMap runs; a null or empty table means positions pass through unchanged
     * in mapPosition, unmapPosition and buildPositionInfo.
     */
    var remapTable: Map<Int, Int>? = null

    /**
     * Both settings are read once here, so toggling them later does not switch the sources used by
     * an existing provider.
     */
    val positionEnabled: Boolean = MtLinkMicRustManagerSetting.positionEnable()
    val userEnabled: Boolean = MtLinkMicRustManagerSetting.userEnable()

    /**
     * When the position setting is off this returns room.layoutState, which may be null; callers
     * then fall back to building info from the live mic and stream lists.
     */
    fun getActiveLayoutCache(): LayoutCache? =
        if (positionEnabled) fallbackLayout else room.layoutState

    fun getActiveRustCache(): RustCache? = if (userEnabled) rustCache else null

    override fun getLayoutType(): LayoutType = LayoutType.NONE

    override fun onLayoutReady() {
        // no-op in rust layout
    }

    /**
     * Counts mic entries plus stream entries, both read with get(false); 0 without layout state.
     * Example: 3 mics and 1 stream give 4.
     */
    override fun getMicCount(): Int {
        return room.layoutState?.let { layout ->
            layout.micList.get(false).size + layout.streamList.get(false).size
        } ?: 0
    }

    override fun hasUser(userId: String): Boolean {
        return callback.hasPermission(userId)
    }

    /**
     * A cache hit wins; otherwise getMicInfo tries the local map and then the mic list.
     */
    override fun getMicInfoFallback(micId: String): OnLineMicInfo? {
        val activeLayout = getActiveLayoutCache()
        val result = activeLayout?.getMicInfoFallback(micId)
        return result ?: getMicInfo(micId)
    }

    /**
     * Mic entries are added first, keyed by id with the position taken from uid; applyStream then
     * writes streams into the same LinkedHashMap, so a stream sharing an id with a mic replaces
     * that mic's info while keeping its place in iteration order.
     */
    override fun getMicInfoMap(): Map<String, OnLineMicInfo> {
        val entries = room.layoutState?.micList?.get(false) ?: emptyList()
        val micInfos = entries.associate { entry ->
            entry.id to buildPositionInfo(entry.uid.toInt(), MicPositionType.Undefined).toMicInfo()
        }
        val target = LinkedHashMap(micInfos)
        applyStream(target)
        return target
    }

    /**
     * Clearing sends an empty action and empty region list through the same path that
     * setRegionList uses.
     */
    override fun clearLayout() {
        room.linkState.updateLayout("", emptyList())
    }

    /**
     * Empty string when the rust cache is inactive or holds no layout name.
     */
    override fun getLayoutName(): String {
        val activeRust = getActiveRustCache()
        return activeRust?.layoutName
            ?: ""
    }

    /**
     * Does nothing when there is no room session or the session has no RTC client.
     */
    override fun sendEffectCommand(effectId: String, overlay: VideoMarkOverlay) {
        val state = room.linkState
        val session = state.roomSession ?: return
        val rtcClient = session.rtcClient
        rtcClient?.setRenderCallback(effectId, overlay)
    }

    /**
     * Like getMicInfoMap, but every stream is tagged MicPositionType.Stream instead of its own
     * type; a stream id equal to a mic id overwrites the mic.
     */
    override fun getLocalMicInfoMap(): Map<String, OnLineMicInfo> {
        val micEntries = room.layoutState?.micList?.get(false) ?: emptyList()
        val streamEntries = room.layoutState?.streamList?.get(false) ?: emptyList()
        val result = LinkedHashMap<String, OnLineMicInfo>()
        micEntries.forEach { entry ->
            val info = buildPositionInfo(entry.uid.toInt(), MicPositionType.Undefined).toMicInfo()
            result[entry.id] = info
        }
        streamEntries.forEach { stream ->
            val info = buildPositionInfo(stream.position, MicPositionType.Stream).toMicInfo()
            result[stream.id] = info
        }
        return result
    }

    override fun setRegionList(action: String?, regions: List<MixRegion?>?) {
        room.linkState.updateLayout(action, regions)
    }

    /**
     * Falls back to the live count from getMicCount when the cache is missing or returns null.
     */
    override fun getMicCountCached(): Int {
        val cache = getActiveLayoutCache()
        return cache?.getMicCountCached() ?: getMicCount()
    }

    override fun isPrivateRoom(): Boolean = LiveModeChecker.isPrivate(room.linkRoom)

    /**
     * Scene 0 is also one of the two scenes that get a RustCache.
     */
    override fun isAudioRoom(): Boolean = room.scene == 0

    /**
     * Counts room.userList whichever user source is active.
     */
    override fun getMicCountRust(): Int = room.userList.size()

    /**
     * Cache first, then getMicInfoById, which checks the mic-plus-stream map before scanning the
     * mic list.
     */
    override fun getMicInfoCached(micId: String): OnLineMicInfo? {
        val cache = getActiveLayoutCache()
        val cached = cache?.getMicInfoCached(micId)
        return cached ?: getMicInfoById(micId)
    }

    /**
     * Same shape as getMicInfoMap, but mic entries come from room.roomManager(); streams are still
     * applied from room.layoutState.
     */
    override fun getRustMicInfoMap(): Map<String, OnLineMicInfo> {
        val entries = room.roomManager().micEntries()
        val micInfos = entries.associate { entry ->
            entry.id to buildPositionInfo(entry.uid.toInt(), MicPositionType.Undefined).toMicInfo()
        }
        val target = LinkedHashMap(micInfos)
        applyStream(target)
        return target
    }

    override fun reportMicEvent(id: Int, code: Int, error: MicEventInfo?, action: String?) {
        callback.onCommandResult(id, code, error, action)
    }

    override fun setEffectVolume(effectId: String, volume: Float, enabled: Boolean) {
        val session = room.linkState.roomSession
        session?.setEffectVolume(effectId, volume, enabled)
    }

    override fun getUserByUid(uid: Long): LinkUser? = room.userList.getUserByUid(uid)

    /**
     * Uses the rust cache when active and never consults both sources.
     */
    override fun getUserByName(name: String?): LinkUser? {
        val activeRust = getActiveRustCache()
        return if (activeRust != null) {
            activeRust.getUserByName(name)
        } else {
            room.userList.getUserByName(name)
        }
    }

    /**
     * Overwrites any existing key with the stream's info, using each stream's own position and
     * type; does nothing without layout state.
     */
    fun applyStream(target: MutableMap<String, OnLineMicInfo>) {
        val streams = room.layoutState?.streamList?.get(false) ?: emptyList()
        streams.forEach { entry ->
            val info = buildPositionInfo(entry.position, entry.type).toMicInfo()
            target[entry.id] = info
        }
    }

    override fun getNetMode(): Long = room.linkRoom.netMode

    /**
     * A null table and an empty table both count as no map.
     */
    override fun hasPositionMap(): Boolean {
        return remapTable?.isNotEmpty() == true
    }

    override fun stopEffect() {
        val sessionModel = room.linkState.roomSession
        sessionModel?.rtcClient?.stopRecording()
    }

    /**
     * Empty without a session or remote streams; with the filter setting off, the client's list is
     * returned as is.
     */
    override fun getEffectRegions(): List<MixRegion> {
        val session = room.linkState.roomSession ?: return ArrayList()
        val streams: MutableList<MixRegion> = session.rtcClient?.getRemoteStreams() ?: mutableListOf()
        if (!LinkMicFilterDataOnlyMixRegionSetting.enable()) {
            return streams
        }
        val filtered = ArrayList<MixRegion>()
        streams.forEach { region ->
            val interactId = region.interactId
            // Regions whose interactId starts with this prefix are excluded; a null interactId is
            // kept.
            val keep = !(interactId?.startsWith("SUBTITLEBOT_") == true)
            if (keep) {
                filtered.add(region)
            }
        }
        // If every region was excluded, the unfiltered list is returned rather than an empty one.
        if (filtered.isEmpty()) {
            return streams
        }
        val loggedIds = filtered.map { it.interactId }
        DebugLogger2.logDebug(
            session.linkContext.logger,
            session.logTag,
            "[formRegionList] drop data only region, total=${streams.size}, dropped=$loggedIds",
            null,
            null,
        )
        // A fresh copy of the kept regions is returned.
        return ArrayList(filtered)
    }

    /**
     * Reverse of mapPosition: finds the entry whose value equals position and returns its key, or
     * -1 when none matches. Example: with {1→3}, unmapPosition(3) is 1 and unmapPosition(5) is -1;
     * if two keys share a value, the first in iteration order wins.
     */
    override fun unmapPosition(position: Int): Int {
        if (!hasPositionMap()) {
            return position
        }
        return remapTable?.entries?.firstOrNull {
            it.value == position
        }?.key ?: -1
    }

    /**
     * Registers with the rust cache when it is active, otherwise with room.userList.
     */
    override fun addRoomListener(listener: LinkListener?) {
        val activeRust = getActiveRustCache()
        if (activeRust != null) {
            activeRust.addListener(listener)
        } else {
            room.userList.addListener(listener)
        }
    }

    override fun setAudioMute(userId: String?, muted: Boolean) {
        rtcListener.setAudioMute(userId, muted)
    }

    /**
     * Kept here for mapPosition, unmapPosition and buildPositionInfo, and passed to the active
     * layout cache so both translate positions alike; null clears the mapping.
     */
    override fun setPositionMap(positionMap: Map<Int, Int>?) {
        remapTable = positionMap
        val activeLayout = getActiveLayoutCache()
        activeLayout?.setPositionMap(positionMap)
    }

    /**
     * Removal goes through the active layout cache; when that is null nothing is removed.
     */
    override fun removeRoomListener(listener: LinkListener?) {
        val activeLayout = getActiveLayoutCache()
        activeLayout?.removeRoomListener(listener)
    }

    override fun setExtraParams(infos: Map<String, String?>?) {
        rtcListener.onExtraInfo(infos)
    }

    /**
     * Searches the full mic-plus-stream map first, then the mic list by id.
     */
    override fun getMicInfoById(micId: String): OnLineMicInfo? {
        val map = getMicInfoMap()
        val info = map[micId]
        return info ?: findMicInfo(micId)
    }

    override fun getRoomId(): Int = room.roomId

    override fun getUserById(userId: String?): LinkUser? {
        return room.userList.getUserById(userId)
    }

    override fun setUserMute(userId: String?, muted: Boolean) {
        val session = room.linkState.roomSession
        session?.setUserMute(userId, muted)
    }

    override fun removeUser(userId: String?) {
        room.linkState.removeUser(userId)
    }

    override fun getLinkUsers(): List<LinkUser> {
        return room.userList.getUsers()
    }

    /**
     * Falls back to room.userList.currentUsers when no rust cache is active.
     */
    override fun getRustLinkUsers(): List<LinkUser> {
        val activeRust = getActiveRustCache()
        return activeRust?.getUsers() ?: room.userList.currentUsers
    }

    /**
     * Unlike getRustLinkUsers, gives null instead of falling back to room.userList when the rust
     * cache is inactive.
     */
    override fun getRustLinkUser(userId: String?): LinkUser? {
        val activeRust = getActiveRustCache()
        return activeRust?.getUser(userId)
    }

    /**
     * Returns null for every uid.
     */
    override fun getUserNull(uid: Long): LinkUser? = null

    /**
     * Walks session, live core provider, live core; only a RenderHost with a non-null engine
     * yields a surface, and the cast requires the engine to be an RtcEngineImpl, otherwise
     * ClassCastException is thrown. The engine's default surface is returned.
     */
    override fun getLiveCoreLayout(): RenderSurface? {
        val session = room.linkState.roomSession
        val current = session?.liveCoreProvider?.getLiveCore()
        if (current is RenderHost) {
            val engine = current.getRtcEngine()
            if (engine != null) {
                val engineImpl = engine as RtcEngineImpl
                return engineImpl.getSurface(engineImpl.defaultSurfaceId)
            }
        }
        return null
    }

    /**
     * The provider function is invoked on every call; null at any step gives null.
     */
    override fun getDataChannel(): DataChannel? {
        val configProvider = room.bizConfigProvider
        val config: BizConfig? = configProvider?.invoke()
        return config?.businessConfig?.dataChannel
    }

    override fun isWithLinkMic(): Boolean {
        return room.linkRoom.isWithLinkMic()
    }

    override fun setLayerListener(listener: ProgressListener?) {
        val session = room.linkState.roomSession
        session?.layerListener = listener
    }

    /**
     * layerHolder must be non-null, since the log line dereferences it with !! before the type
     * check. Only LinkLayerHolder instances are bound, and the binding task is queued on the
     * main-thread dispatcher rather than run here.
     */
    override fun onLayerCreated(layerHolder: Any?) {
        LiveLogger.info("RustLinkLayoutProvider", "onLayerCreated, layer=${layerHolder!!.hashCode()}, scene=${room.scene}, roomId=${room.linkRoom.getId()}")
        val room = room
        if (layerHolder is LinkLayerHolder) {
            val binding = LayerBinding(room, layerHolder)
            LayerDispatcher.onMainThread.enqueue(LayerTask(binding))
        }
    }

    /**
     * Cache result first, else the mic-plus-stream map from the layout state.
     */
    override fun getActiveMicInfoMap(): Map<String, OnLineMicInfo> {
        val activeLayout = getActiveLayoutCache()
        val active = activeLayout?.getActiveMicInfoMap()
        return active ?: getMicInfoMap()
    }

    /**
     * Cache result first, else the local map with streams tagged as Stream.
     */
    override fun getMicInfoMapFallback(): Map<String, OnLineMicInfo> {
        val activeLayout = getActiveLayoutCache()
        val fallback = activeLayout?.getMicInfoMapFallback()
        return fallback ?: getLocalMicInfoMap()
    }

    override fun isLiveRoomActive(): Boolean = room.isLiveRoomActive()

    override fun getGroupChannelId(): String {
        val groupId = room.getGroupChannelId()
        return groupId?.toString() ?: ""
    }

    override fun setCompositeLayout(items: List<MixLayoutItem>) {
        val session = room.linkState.roomSession
        session?.notifyLayout("setCompositeLayout", items)
    }

    /**
     * Same path as getLiveCoreLayout, but asks the engine for the surface named by actionName
     * instead of the default one.
     */
    override fun getLiveCoreLayoutById(actionName: String): RenderSurface? {
        val session = room.linkState.roomSession
        val current = session?.liveCoreProvider?.getLiveCore()
        if (current is RenderHost) {
            val engine = current.getRtcEngine()
            if (engine != null) {
                return (engine as RtcEngineImpl).getSurface(actionName)
            }
        }
        return null
    }

    override fun updateUsers(users: List<LinkUser>, action: UserUpdate?) {
        room.userList.applyUpdate(users, action)
    }

    override fun updateLinkUsers(users: List<LinkUser>, origin: List<LinkUser>) {
        rtcListener.onUsersUpdated(users, origin)
    }

    override fun refreshLayout() {
        val cache = getActiveLayoutCache()
        cache?.refreshLayout()
    }

    override fun releaseUsers() {
        // nothing to release
    }

    override fun getChannelId(): String {
        return room.channelId.toString()
    }

    override fun getChannelName(): String {
        return room.getChannelName()
    }

    /**
     * Searches the local map, where streams are typed Stream, then the mic list; getMicInfoById
     * uses getMicInfoMap instead.
     */
    override fun getMicInfo(micId: String): OnLineMicInfo? {
        val activeMap = getLocalMicInfoMap()
        val cached = activeMap[micId]
        return cached ?: findMicInfo(micId)
    }

    /**
     * Either single view mode variant counts.
     */
    override fun isSingleViewMode(): Boolean {
        val mode = room.linkState.getViewMode()
        return mode == ViewMode.SINGLE_VIEWMODE || mode == ViewMode.SINGLE_VIEWMODE_V2
    }

    override fun reportLayoutEvent(code: Int, tag: String?, callback: LayoutCheckCallback?, arg: String?) {
        // this.callback is needed because the parameter named callback shadows the field.
        this.callback.onMessageResult(code, tag, callback, arg)
    }

    /**
     * False when there is no session or its flag is null.
     */
    override fun isEffectActive(): Boolean {
        val session = room.linkState.roomSession
        return BooleanUtils3.isTrue(session?.flagEnabled)
    }

    /**
     * (0, 0) when there is no session, no client or no mix stream config.
     */
    override fun getEffectSize(): Pair<Int, Int> {
        val session = room.linkState.roomSession ?: return Pair(0, 0)
        val mixer = session.rtcClient?.getConfig()?.getMixStreamConfig()
        val safeMixer: MixStreamConfig = mixer ?: return Pair(0, 0)
        return Pair(safeMixer.videoWidth, safeMixer.videoHeight)
    }

    /**
     * Runs up to two independent steps and then a layout notification: a remote effect update when
     * outputRegions and afterRegions are both given, and, in a single view mode with before given,
     * a mix-parameter update. A null after ends the call after the first step, so neither the mix
     * step nor the startLayoutAnimation notification happens.
     */
    override fun startEffect(
        effectId: String?,
        path: String?,
        outputRegions: List<MixRegion>?,
        before: List<MixLayoutItem>?,
        afterRegions: List<MixRegion>?,
        after: List<MixLayoutItem>?,
        text: String?,
        options: org.json.JSONObject?,
        payload: org.json.JSONObject?,
    ) {
        // Nothing at all happens without a room session.
        val sessionModel = room.linkState.roomSession ?: return
        if (outputRegions != null && afterRegions != null) {
            // outputRegions become the update's before regions and afterRegions its after regions;
            // its path comes from text, and missing options become an empty JSON object.
            val update = MixUpdate()
            update.effectId = effectId
            update.after = afterRegions
            update.before = outputRegions
            update.extra = options ?: org.json.JSONObject()
            update.path = text
            // The session's effect cache is reset before the update reaches the client.
            val cache = sessionModel.effectCache
            cache?.reset()
            DebugLogger2.logInfo(
                sessionModel.linkContext.logger,
                sessionModel.logTag,
                buildString {
                    append("startRemoteEffect, client: ")
                    append(sessionModel.rtcClient?.hashCode())
                    append(", effectId: ")
                    append(update.effectId)
                    append(", extra: ")
                    append(update.extra)
                    // Per-region details are added to the log only when the host app context
                    // reports offline.
                    if (ServiceLocator7.get(IHostAppContext::class.java).isOffline()) {
                        append(", after: ")
                        val afterList = update.after.orEmpty().map { region ->
                            org.json.JSONObject().apply {
                                put("interactId", region.interactId)
                                put("winId", region.winId)
                                put("x", region.x)
                                put("y", region.y)
                                put("w", region.w)
                                put("h", region.h)
                                put("z", region.z)
                            }
                        }
                        append(afterList)
                        append(", before: ")
                        val beforeList = update.before.orEmpty().map { region ->
                            org.json.JSONObject().apply {
                                put("interactId", region.interactId)
                                put("winId", region.winId)
                                put("x", region.x)
                                put("y", region.y)
                                put("w", region.w)
                                put("h", region.h)
                                put("z", region.z)
                            }
                        }
                        append(beforeList)
                        append(' ')
                    }
                },
                null,
                null,
            )
            // Handed to the client only after logging; with no client the update is dropped.
            sessionModel.rtcClient?.addRemoteListener(update)
        }
        val mode = sessionModel.viewMode
        if (after == null) {
            return
        }
        if ((mode == ViewMode.SINGLE_VIEWMODE_V2 || mode == ViewMode.SINGLE_VIEWMODE) && before != null) {
            val mixParams = EffectMixParams(before, after, effectId, path, options)
            // payload is changed in place: effect_id is written into the caller's object before
            // serializing; a null payload or null serialization result gives "{}".
            val tag = if (payload != null) {
                payload.put("effect_id", effectId)
                ViewUtils.toJson(payload) ?: "{}"
            } else {
                "{}"
            }
            mixParams.effectTag = tag
            DebugLogger2.logInfo(
                sessionModel.linkContext.logger,
                sessionModel.logTag,
                buildString {
                    append("startEffectMix: id=")
                    append(effectId)
                    append(", path=")
                    append(path)
                    append(", extraParams=")
                    append(options)
                    if (ServiceLocator7.get(IHostAppContext::class.java).isOffline()) {
                        append(", before=")
                        val beforeList = before.map { item ->
                            org.json.JSONObject().apply {
                                put("interactId", item.interactId)
                                put("winId", item.winId)
                                put("x", item.x)
                                put("y", item.y)
                                put("width", item.width)
                                put("height", item.height)
                                put("z", item.z)
                            }
                        }
                        append(beforeList)
                        append(", after=")
                        val mixingList = after.map { item ->
                            org.json.JSONObject().apply {
                                put("interactId", item.interactId)
                                put("winId", item.winId)
                                put("x", item.x)
                                put("y", item.y)
                                put("width", item.width)
                                put("height", item.height)
                                put("z", item.z)
                            }
                        }
                        append(mixingList)
                    }
                },
                null,
                null,
            )
            // The mix parameters go to the client through setNetworkListener.
            sessionModel.rtcClient?.setNetworkListener(mixParams)
        }
        // Reached whenever after is non-null, whichever of the earlier steps ran.
        sessionModel.notifyLayout("startLayoutAnimation", after)
    }

    /**
     * The layout notification is sent in every view mode, while forward targets are set only in
     * the single view modes; no session means no-op.
     */
    override fun stopLayoutAnimation(after: List<MixLayoutItem>) {
        val sessionModel = room.linkState.roomSession ?: return
        sessionModel.notifyLayout("stopLayoutAnimation", after)
        val mode = sessionModel.viewMode
        if (mode == ViewMode.SINGLE_VIEWMODE_V2 || mode == ViewMode.SINGLE_VIEWMODE) {
            sessionModel.rtcClient?.setForwardTargets(after)
        }
    }

    /**
     * Marks the room manager link-ready and reports a result with a null payload at once; callback
     * must be non-null as it is dereferenced with !!.
     */
    override fun joinRtcChannel(callback: JoinCallback?) {
        val value = room.roomManager()
        value.setLinkReady(true)
        callback!!.onResult(JoinRtcChannelResult(null))
    }

    /**
     * When the key built from the room id is valid the answer is true for any userId; otherwise
     * the room manager decides per user.
     */
    override fun isUserInRtc(userId: String?): Boolean {
        val key = room.linkRoom.getId().toString()
        val service = ServiceLocator7.get(IInteractService::class.java)
        val validKey = service.isLinkKeyValid(key)
        return validKey || room.roomManager().isUserRtc(userId)
    }

    override fun updateRtcVideoParam() {
        LayoutLog.log(6, "[rust call updateRtcVideoParamInfo]", "RustLinkLayoutProvider")
        room.roomManager().updateVideoParam()
    }

    /**
     * The listener is told first, even when serialization yields null; only a non-null JSON string
     * is sent through the session's client.
     */
    override fun sendRtcMessage(message: LinkLayerRTCMessage?) {
        rtcListener.onRtcMessage(message)
        val json = GsonProtectorUtils.toJson(GsonHolder3.gson, message)
        if (json != null) {
            val sessionModel = room.linkState.roomSession
            sessionModel?.rtcClient?.sendRoomMessage(json)
        }
    }

    /**
     * Example: with {1→3}, mapPosition(1) is 3 and mapPosition(2) is -1; with no table, both
     * return their input.
     */
    override fun mapPosition(position: Int): Int {
        if (!hasPositionMap()) {
            return position
        }
        return remapTable?.get(position) ?: -1
    }

    /**
     * Null while the mixer setting is off; otherwise params must be non-null (dereferenced with
     * !!) and its fields go to MixerImpl in this order.
     */
    override fun createMixer(params: MixerParams?): LiveStreamMixer? {
        if (!LinkMicRustMixerSetting.enable()) {
            return null
        }
        return MixerImpl(
            params!!.videoWidth,
            params.videoHeight,
            params.priority,
            params.frameRate,
            params.bitrate,
            params.videoRatio,
            params.qualityScale,
            params.videoCodec,
            params.videoProfile,
            params.enableBFrame,
            params.audioFlag,
            params.audioSampleRate,
            params.audioChannels,
            params.audioBitrate,
            params.audioProfile,
            params.mixUrl,
        )
    }

    override fun setLinkUsers(users: List<LinkUser>, origin: List<LinkUser>) {
        rtcListener.onUsersChanged(users, origin)
    }

    /**
     * Matches the mic entry whose id equals userId; a missing layout, a missing entry or a
     * negative uid all give null.
     */
    fun findMicInfo(userId: String): OnLineMicInfo? {
        val layout = room.layoutState ?: return null
        return layout.micList.get(false).firstOrNull { it.id == userId }
            ?.uid
            ?.toInt()
            ?.takeIf { it >= 0 }
            ?.let { buildPositionInfo(it, MicPositionType.Undefined).toMicInfo() }
    }

    /**
     * Unlike mapPosition, a position missing from the table keeps its own value instead of -1.
     * Example: with {1→3}, hint 1 gives remapped 3 and hint 2 gives 2. Hint and remapped value are
     * both passed, with the type's int form; the other fields are 0 or null.
     */
    fun buildPositionInfo(hint: Int, type: MicPositionType): MicPositionInfo {
        val remapped = remapTable?.get(hint) ?: hint
        return MicPositionInfo(0, hint, remapped, 0L, type.intoInt(), null)
    }

    companion object {
        @JvmStatic
        fun MicPositionInfo.toMicInfo(): OnLineMicInfo = OnLineMicInfo.Builder()
            .setMicPositionData(this)
            .build()
    }

    /**
     * Forwards the content map, null included, to rtcListener unchanged.
     */
    override fun setContentInfo(info: Map<String, MicPositionContentInfo>?) {
        rtcListener.onPositionsUpdated(info)
    }
}
