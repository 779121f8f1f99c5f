/*
 * Keeps the local link state in step with LinkStateMessage pushes from the server.
 * onLinkStateMessage drops messages from another scene and records the event. It then builds an
 * ExtraData2 from the message, using the host's current layout and uiPos where the message lacks
 * them. Depending on two settings, it hands that state to fireEvent and writes a JSON snapshot of
 * it to ViewUtils.logState. fireEvent applies only states with a newer version and reports the
 * local user's entry, while resetStateOnError builds the state to keep after a failed
 * ChangeStateReq.
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.core.message.LinkMessageCenter
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicStateSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHostPauseLiveAnchorSkipEnableSetting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject
import alrelin.linkmic.controller.ChangeStateReq
import webcast.im.LinkStateMessage

/**
 * [LinkStateManager] 维护最新的LinkState状态同步
 */
class LinkStateManager(val stateHost: LinkStateHost) :
    LinkStateMessageListener, ToolbarEventListener, CoroutineScope {
    var linkState: ILinkState? = null

    var stateListener: (() -> Unit)? = null

    val mode = FeatureFlags52.stateMode

    // 最新收到的状态版本，旧版本的状态不再接受
    val lastStateVersion = AtomicLong(0)

    val messageCenterRef = LazyFactory2.create { null }

    /**
     * retryJob and timeoutJob are only created when mode is negative; with a mode of zero or more
     * both stay null.
     */
    val retryJob =
        if (mode < 0) {
            LazyFactory.create { stateHost.ability() }
        } else {
            null
        }

    val timeoutJob =
        if (mode < 0) {
            LazyFactory.create { null }
        } else {
            null
        }

    /**
     * Coroutines started with launch in this class, such as the uiPos query, run on
     * Dispatchers2.workerContext.
     */
    val scopeContext = Dispatchers2.workerContext

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Attaches this object to the LinkMessageCenter held in messageCenterRef, if that value is not
     * null; unregisterMessageListener detaches it the same way.
     */
    override fun registerMessageListener(owner: LifecycleHost) {
        (messageCenterRef.value as LinkMessageCenter?)?.let { it.register(this) }
    }

    override fun unregisterMessageListener(owner: LifecycleHost) {
        (messageCenterRef.value as LinkMessageCenter?)?.let { it.unregister(this) }
    }

    /**
     * Versions must rise strictly: with lastStateVersion at 5, an incoming version 5 is dropped,
     * while 6 is accepted and becomes the new floor.
     */
    fun fireEvent(k: ExtraData2) {
        // check state version
        if (lastStateVersion.get() >= k.version) {
            return // won't accept outdating state update
        }

        lastStateVersion.set(k.version)
        // The update lambda returns k itself, so the host's state becomes the incoming state as a
        // whole rather than a merge.
        stateHost.updateState(0) {
            k
        }
        StringBuilderUtils.LIZIZ(
            StringBuilderUtils.LIZ()
                .append("[fireEvent] received state ")
                .append(k)
        )

        // rtcUser is the entry whose linkMicId matches the local RTC user, and it is null when no
        // entry matches.
        val rtcUser =
            k.userStates.firstOrNull { it.linkMicId == stateHost.rtcUserInfo()?.linkMicId }

        stateHost.onSelfStateChanged(
            0,
            rtcUser
        )
    }

    override fun onLinkStateMessage(message: LinkStateMessage) {
        val ability = stateHost.ability()
        // A null ability also counts as a mismatch unless message.scene is null as well.
        if (ability?.scene() != message.scene) {
            // 下发的scene和本端的scene不一致，丢弃消息
            StringBuilderUtils.LIZIZ(
                StringBuilderUtils.LIZ()
                    .append("different scene when message received: ")
                    .append(message.scene)
            )
            return
        }

        val receiveTime = message.clientSendTime

        val stateType =
            message.stateType
        // recordEvent
        LinkStateEventRecorder.record(
            receiveTime,
            stateType,
            stateHost.ability()?.sessionId() ?: "",
            null,
            false
        )

        // prepare stateUpdate
        val layoutState = message.layout ?: stateHost.getState().layout.layoutState
        // A non-empty uiPos from the message is used as is. An empty one stays empty unless
        // UiPosQueryConfig allows a query; then queryUiPos runs in the background and the current
        // uiPos is reused for now.
        val uiPos = if (message.uiPos.isEmpty()) {
            if (UiPosQueryConfig.shouldQuery(RoomIdProvider.isEnabled())) {
                // uiPos没有下发时兜底查询一次布局位，当前先沿用已有布局位
                launch { stateHost.queryUiPos() }
                stateHost.getState().layout.uiPos
            } else {
                message.uiPos
            }
        } else {
            message.uiPos
        }
        val layoutStateUiState = LayoutUIState(layoutState, uiPos)
        val updateState = ExtraData2(
            version = message.version,
            layout = layoutStateUiState,
            userStates = message.userStates.map { it.toDomain() },
            backgroundImage = message.background?.stickerId,
            aigcWallpaper = message.wallpaperUrl,
            multiGuestBizInfo = message.multiGuestBizInfo
        )
        // The state is applied only while MultiHostPauseLiveAnchorSkipEnableSetting is off; the
        // snapshot below does not depend on this.
        if (!MultiHostPauseLiveAnchorSkipEnableSetting.isEnable()) {
            fireEvent(updateState)
        }
        // The snapshot is built only while enableStatReport() is false, and a null layout id, user
        // id, image or wallpaper is written as an empty string.
        if (!LinkMicStateSetting.enableStatReport()) {
            val dataJson = JSONObject()
            dataJson.put("state_version", updateState.version)
            dataJson.put("layout_id", updateState.layout.layoutState.layoutId ?: "")
            dataJson.put("background_image", updateState.backgroundImage ?: "")
            dataJson.put("aigc_wallpaper", updateState.aigcWallpaper ?: "")
            val userStateListJson = JSONArray()
            for (element in updateState.userStates) {
                val userStateObj = JSONObject()
                userStateObj.put("link_mic_id", element.linkMicId)
                userStateObj.put("user_id", element.user?.uid ?: "")
                // Online state 0 is written as "undefined" and 1 as "normal"; any other value,
                // e.g. 2, is written as "paused".
                userStateObj.put(
                    "online_user_state", when (element.onlineUserState) {
                        0 -> {
                            "undefined"
                        }

                        1 -> {
                            "normal"
                        }

                        else -> {
                            "paused"
                        }
                    }
                )
                userStateObj.put("video_mute", element.videoMuted)
                userStateObj.put("audio_mute", element.audioMuted)
                userStateObj.put("avatar_id", element.avatarId)
                userStateListJson.put(userStateObj)
            }
            dataJson.put("user_states", userStateListJson)
            ViewUtils.logState(dataJson)
        }
    }

    /**
     * Starts from originalState and adds an ErrorResult that carries the request's stateType and
     * the throwable. For stateType 1 the layout is taken from modifiedState.
     */
    fun resetStateOnError(
        originalState: ExtraData2,
        req: ChangeStateReq,
        modifiedState: ExtraData2,
        e: Throwable,
    ): ExtraData2 {
        if (req.stateType == 1) {
            StringBuilderUtils.LIZIZ(
                StringBuilderUtils.LIZ().append("【RESET】trying to reset layout state [")
                    .append(req.layoutState?.layoutId).append(
                        ']'
                    )
            )
            return originalState.copy(
                layout = modifiedState.layout,
                error = ErrorResult(
                    StateChangeError(
                        req.stateType,
                        e
                    )
                )
            )
        } else {
            // Any other type changes only the local user's entry, and every other user keeps its
            // original state.
            val userId = stateHost.rtcUserInfo()?.linkMicId
            val newUserStates = originalState.userStates.map { s ->
                if (s.linkMicId != userId) {
                    s
                } else {
                    val reqInfo = req.stateType
                    // If modifiedState has no entry for the local user, the original entry is kept
                    // unchanged.
                    modifiedState.userStates.firstOrNull { it.linkMicId == userId }?.let { state ->
                        StringBuilderUtils.LIZIZ(
                            StringBuilderUtils.LIZ()
                                .append("【RESET】trying to reset user state [")
                                .append(reqInfo).append(']')
                        )
                        // Only the field named by the type is copied from modifiedState: 2 online
                        // state, 3 audio mute, 4 video mute, 5 RTC connection and 6 network state.
                        when (reqInfo) {
                            2 -> s.copy(
                                onlineUserState = state.onlineUserState
                            )

                            3 -> s.copy(
                                audioMuted = state.audioMuted
                            )

                            4 -> s.copy(
                                videoMuted = state.videoMuted
                            )

                            5 -> s.copy(
                                rtcConnection = state.rtcConnection
                            )

                            6 -> s.copy(
                                networkState = state.networkState
                            )

                            else -> s // no need to reset other info
                        }
                    } ?: s
                }
            }
            return originalState.copy(
                userStates = newUserStates,
                error = ErrorResult(
                    StateChangeError(
                        req.stateType,
                        e
                    )
                )
            )
        }
    }
}
