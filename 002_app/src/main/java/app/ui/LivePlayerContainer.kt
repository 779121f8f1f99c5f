/*
 * Hosts one pooled live-stream player inside an inflated layout and decides, per PauseScene,
 * whether to pause, stop or destroy it. playWithStreamData acquires a helper from
 * LivePlayHelperPool when none is held or the room id changes, and reuses it otherwise;
 * destroyByScene and releaseLiveCallback hand it back to the pool. currentRoomId and jumpRoomId
 * are shared by every path: when they match, shouldProtectInnerFlow keeps the player alive for
 * most scenes so that a jump into the same room can take it over. jumpRoomId is set by
 * LiveCardJumpEvent, which arrives only while the view is attached, and it is cleared when the
 * window becomes visible. The lastClear fields are read only by logEvent.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

open class LivePlayerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The current player. It is null after a destroy or a legacy pause, and it is replaced
     * whenever playWithStreamData sees a new room.
     */
    private var livePlayHelper: PlayerController11? = null
    var liveCallbacks: LiveAssemCallbacks? = null
    /**
     * This is the room the helper was last acquired for, and it is compared with jumpRoomId to
     * detect a same-room handoff. It and the fields below are volatile, so reads see the latest
     * write from any thread.
     */
    @Volatile
    private var currentRoomId: Long? = null
    /**
     * Set from LiveCardJumpEvent and cleared when the window becomes visible again.
     */
    @Volatile
    private var jumpRoomId: Long? = null
    /**
     * These four fields hold the scene, reason, helper hash and time of the latest clear. They are
     * reset when a new helper is acquired and are printed only by logEvent.
     */
    @Volatile
    private var lastClearScene: PauseScene? = null
    @Volatile
    private var lastClearReason: String? = null
    @Volatile
    private var lastClearHelperHash: Int? = null
    @Volatile
    private var lastClearTime: Long? = null
    private var attachListener: AttachListener? = null
    /**
     * This player callback is applied to the helper on every play, including a skipped duplicate
     * play.
     */
    private var entranceParam: PlayerCallback? = null

    init {
        // Inflates the layout and attaches it directly to this FrameLayout as its parent.
        LayoutInflater.from(context).inflate(R.layout.bxb, this, true)
    }

    open fun setMute(mute: Boolean) {
        livePlayHelper?.setMute(mute)
    }

    fun setLivePlayerEntranceParam(param: PlayerCallback) {
        entranceParam = param
    }

    /**
     * Null or blank resolutions return early, so the helper never receives an empty target.
     */
    fun switchResolution(resolution: String?, callback: ResolutionSwitchCallback?) {
        val value = resolution ?: return
        if (value.isBlank()) return
        livePlayHelper?.switchResolution(value, callback)
    }

    open fun getCurrentResolution(): String? {
        return livePlayHelper?.getCurrentResolution()
    }

    /**
     * Stops the helper, switches its stream using the lowercased scene name, returns the helper to
     * the pool and records the clear. With no helper it only logs.
     */
    fun destroyByScene(scene: PauseScene) {
        val playHelper = livePlayHelper
        if (playHelper == null) {
            logEvent("destroyByScene", scene, "skip_no_helper", null)
            return
        }
        logEvent("destroyByScene", scene, "start", playHelper)
        // When restoreTranslation is on, translationX is captured before stopping and written back
        // in finally. This happens even if stop or switchStream throws, and ViewAnimations.cancel
        // is called on the container first.
        if (!TrendingPlayerSettings.liveOpt.restoreTranslation) {
            playHelper.stop()
            // For example, PauseScene.TAB_UNSELECTED is passed as "tab_unselected".
            playHelper.switchStream(scene.name.lowercase(), true)
        } else {
            val savedTranslation = translationX
            try {
                playHelper.stop()
                playHelper.switchStream(scene.name.lowercase(), true)
            } finally {
                // Restore the container's translation if stopping moved it.
                if (translationX != savedTranslation) {
                    val value = translationX
                    ViewAnimations.cancel(this)
                    translationX = savedTranslation
                    logEvent(
                        "destroyByScene", scene, "restore_container_translation",
                        playHelper, StringBuilderUtils.toStringAndRelease(
                            StringBuilderUtils.obtain().append("from=").append(value)
                                .append(",to=").append(savedTranslation)
                        )
                    )
                }
            }
        }
        LivePlayHelperPool.release(playHelper)
        // Clearing the field makes the next playWithStreamData acquire a fresh helper, even for
        // the same room.
        livePlayHelper = null
        lastClearScene = scene
        lastClearReason = "destroyByScene"
        lastClearHelperHash = playHelper.hashCode()
        lastClearTime = SystemClock.elapsedRealtime()
        logEvent("destroyByScene", scene, "done", playHelper)
    }

    fun getLivePlayHelper(): PlayerController11? = livePlayHelper

    open fun getTextureView(): LiveTextureView? = livePlayHelper?.getRoomController()?.getTextureView()

    /**
     * True only when this container's callbacks are the ones the pool currently holds; false when
     * no callbacks are set.
     */
    fun isCallbackActive(): Boolean {
        val cb = liveCallbacks ?: return false
        return LivePlayHelperPool.currentCallback == cb
    }

    /**
     * Gathers the room, attach state, visibility and playing state, plus the jump and last-clear
     * context, into one diagnostic record. It returns at once when LiveDebugLogger is disabled, so
     * the strings are built only while logging is on.
     */
    fun logEvent(
        action: String,
        scene: PauseScene?,
        stage: String,
        playHelper: PlayerController11?,
        extra: String? = null
    ) {
        if (!LiveDebugLogger.isEnabled) return
        val sceneName = scene?.name
        val currentRoom = currentRoomId?.toString()
        val currentRoomCopy = currentRoomId?.toString()
        val attached = isAttachedToWindow
        val visible = visibility
        val playing = playHelper?.isPlaying()
        if (LiveDebugLogger.isEnabled) {
            val mergedExtra = buildString {
                append("jumpRoom=").append(jumpRoomId)
                // sameRoom is false when no room is set; for example, currentRoomId 5 with
                // jumpRoomId 5 gives true.
                append(",sameRoom=").append(currentRoomId?.let { it == jumpRoomId } ?: false)
                lastClearScene?.let { lastScene ->
                    append(",lastClearScene=").append(lastScene)
                    append(",lastClearReason=").append(lastClearReason)
                    append(",lastClearHelper=").append(lastClearHelperHash)
                    // The gap is in elapsed realtime; a clear at 10000 logged at 10250 gives 250.
                    lastClearTime?.let { lastTime ->
                        append(",lastClearAgoMs=").append(SystemClock.elapsedRealtime() - lastTime)
                    }
                }
                if (extra != null) {
                    append(',').append(extra)
                }
            }.takeIf { it.isNotEmpty() }
            LiveDebugLogger.log(
                "live_container",
                action,
                "live",
                sceneName,
                stage,
                this,
                null,
                this,
                playHelper,
                currentRoom,
                currentRoomCopy,
                null,
                attached,
                visible,
                playing,
                null,
                null,
                mergedExtra
            )
        }
    }

    /**
     * The checks run in order: no helper, inner-flow protection, the legacy path when
     * pauseDestroyEnabled is off, and then destroy or a plain pause as chosen by
     * shouldDestroyByScene.
     */
    fun pauseByScene(scene: PauseScene) {
        val playHelper = livePlayHelper
        if (playHelper == null) {
            logEvent("pauseByScene", scene, "skip_no_helper", null)
            return
        }
        logEvent("pauseByScene", scene, "start", playHelper)

        if (shouldProtectInnerFlow(scene)) {
            logEvent("pauseByScene", scene, "protect_inner_flow", playHelper)
            return
        }

        // The legacy path pauses, switches the stream with a null key, clears the field and
        // records the clear as legacy_pause_destroy.
        if (!TrendingPlayerSettings.liveOpt.pauseDestroyEnabled) {
            playHelper.pausePlayback()
            playHelper.switchStream(null, true)
            livePlayHelper = null
            lastClearScene = scene
            lastClearReason = "legacy_pause_destroy"
            lastClearHelperHash = playHelper.hashCode()
            lastClearTime = SystemClock.elapsedRealtime()
            logEvent("pauseByScene", scene, "legacy_pause_destroy", playHelper)
            return
        }

        if (shouldDestroyByScene(scene)) {
            logEvent("pauseByScene", scene, "destroy", playHelper)
            destroyByScene(scene)
            return
        }

        // A plain pause keeps both the helper and currentRoomId, so a later play for the same room
        // reuses the helper.
        playHelper.pausePlayback()
        logEvent("pauseByScene", scene, "pauseWithStreamData", playHelper)
    }

    /**
     * A helper is acquired when none is held or the request's room differs from currentRoomId, and
     * acquiring also resets the last-clear record. Example: while holding a helper for room 5, a
     * request for room 7 acquires a new helper, whereas a repeat request for room 5 takes the
     * reuse branch.
     */
    fun playWithStreamData(request: StreamPlayRequest) {
        val roomId = request.roomStruct.id
        val roomIdChanged = currentRoomId == null || currentRoomId != roomId
        var playHelper = livePlayHelper
        val shouldCreateHelper = playHelper == null || roomIdChanged
        if (shouldCreateHelper) {
            val oldHelperId = playHelper?.hashCode()
            currentRoomId = roomId
            playHelper = LivePlayHelperPool.acquire()
            livePlayHelper = playHelper
            lastClearScene = null
            lastClearReason = null
            lastClearHelperHash = null
            lastClearTime = null
            logEvent(
                "play", null, "new_helper", playHelper,
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain()
                        .append("targetRoom=").append(roomId)
                        .append(",oldHelper=").append(oldHelperId)
                )
            )
        } else {
            val isPlaying = playHelper?.isPlaying()
            // DISABLED always replays and STRICT always skips. Any other mode skips only while the
            // helper reports that it is playing, and a null result counts as not playing. On a
            // skip, the callback and the mute setting are still applied without restarting
            // playback.
            val skipDuplicatePlay = when (TrendingPlayerSettings.liveOpt.duplicatePlayMode) {
                DuplicatePlayMode.DISABLED -> false
                DuplicatePlayMode.STRICT -> true
                else -> isPlaying ?: false
            }
            logEvent(
                "play", null, "reuse_helper", playHelper,
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain()
                        .append("targetRoom=").append(roomId)
                        .append(",isPlaying=").append(isPlaying)
                        .append(",skipDuplicatePlay=").append(skipDuplicatePlay)
                )
            )
            if (skipDuplicatePlay) {
                entranceParam?.let { param ->
                    playHelper?.setPlayerCallback(param)
                }
                playHelper?.setMute(request.mute)
                logEvent(
                    "play", null, "skip_playWithStreamData_duplicate", playHelper,
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.obtain()
                            .append("targetRoom=").append(roomId)
                            .append(",mute=").append(request.mute)
                            .append(",isPlaying=").append(isPlaying)
                    )
                )
                return
            }
        }
        entranceParam?.let { param ->
            livePlayHelper?.setPlayerCallback(param)
        }
        // startPlay takes the request's mute flag, room and container; every other argument is
        // fixed.
        livePlayHelper?.startPlay(
            request.mute,
            request.roomStruct,
            request.container,
            false,
            null,
            "",
            false,
            null
        )
        logEvent(
            "play", null, "playWithStreamData", playHelper,
            StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain()
                    .append("targetRoom=").append(roomId)
                    .append(",mute=").append(request.mute)
            )
        )
    }

    /**
     * Destroys with the RELEASE scene unless the inner flow is protected. shouldDestroyByScene
     * always returns true for RELEASE, so it is not consulted here.
     */
    fun releaseByScene() {
        val scene = PauseScene.RELEASE
        val playHelper = livePlayHelper
        if (playHelper == null) {
            logEvent("releaseByScene", scene, "skip_no_helper", null)
            return
        }
        logEvent("releaseByScene", scene, "start", playHelper)

        if (shouldProtectInnerFlow(scene)) {
            logEvent("releaseByScene", scene, "protect_inner_flow", playHelper)
            return
        }

        destroyByScene(scene)
    }

    fun stopByScene() {
        val scene = PauseScene.EXPLICIT_STOP
        val playHelper = livePlayHelper
        if (playHelper == null) {
            logEvent("stopByScene", scene, "skip_no_helper", null)
            return
        }
        logEvent("stopByScene", scene, "start", playHelper)

        if (shouldProtectInnerFlow(scene)) {
            logEvent("stopByScene", scene, "protect_inner_flow", playHelper)
            return
        }

        // Only stops when pauseDestroyEnabled is off. Otherwise EXPLICIT_STOP maps to true in
        // shouldDestroyByScene, so the helper is destroyed. A plain stop leaves the helper field
        // set.
        if (!TrendingPlayerSettings.liveOpt.pauseDestroyEnabled || !shouldDestroyByScene(scene)) {
            playHelper.stop()
            logEvent("stopByScene", scene, "stopWithStreamData", playHelper)
            return
        }

        logEvent("stopByScene", scene, "destroy", playHelper)
        destroyByScene(scene)
    }

    /**
     * Protection applies only when currentRoomId equals jumpRoomId and neither is null, meaning a
     * jump targeted the room this container shows. In that case every scene except
     * ENTER_INNER_LIVE is protected. The early branch just logs a separate stage when
     * shouldDestroyEnterInner is on. Example: room 5 with jumpRoomId 5 and TAB_UNSELECTED returns
     * true, while a null jumpRoomId returns false.
     */
    fun shouldProtectInnerFlow(scene: PauseScene): Boolean {
        val isJumpRoomActive = currentRoomId != null && currentRoomId == jumpRoomId
        if (!isJumpRoomActive) {
            return false
        }
        if (scene == PauseScene.ENTER_INNER_LIVE && TrendingPlayerSettings.liveOpt.shouldDestroyEnterInner) {
            logEvent(
                "shouldProtectInnerFlowHandoff", scene, "allow_destroy_enter_inner", livePlayHelper
            )
            return false
        }
        val shouldProtect = scene != PauseScene.ENTER_INNER_LIVE
        logEvent(
            "shouldProtectInnerFlowHandoff", scene,
            if (shouldProtect) "protect" else "allow_enter_inner_scene", livePlayHelper
        )
        return shouldProtect
    }

    /**
     * The when is exhaustive over PauseScene, so a new scene needs a branch here. EXPLICIT_STOP,
     * RELEASE and VIEW_DESTROY always destroy, and the remaining scenes follow liveOpt flags.
     */
    fun shouldDestroyByScene(scene: PauseScene): Boolean {
        val shouldDestroy = when (scene) {
            PauseScene.APP_BACKGROUND,
            PauseScene.TAB_UNSELECTED -> TrendingPlayerSettings.liveOpt.shouldDestroyOnBackground
            PauseScene.PLAY_SELECTION,
            PauseScene.NO_PLAYABLE,
            PauseScene.TYPE_SWITCH -> TrendingPlayerSettings.liveOpt.shouldDestroyOnPlaySelection
            PauseScene.ENTER_INNER_LIVE -> TrendingPlayerSettings.liveOpt.shouldDestroyEnterInner
            PauseScene.EXPLICIT_STOP,
            PauseScene.RELEASE,
            PauseScene.VIEW_DESTROY -> true
            PauseScene.VIEW_DETACH -> TrendingPlayerSettings.liveOpt.shouldDestroyOnViewDetach
        }
        logEvent(
            "shouldDestroyByScene", scene, if (shouldDestroy) "destroy" else "pause", livePlayHelper
        )
        return shouldDestroy
    }

    /**
     * Unregisters the callback and passes the helper to the pool release in every case, but skips
     * stopping while the inner flow is protected. With no helper, it still unregisters and calls
     * release with null.
     */
    fun releaseLiveCallback(callback: LiveAssemCallbacks) {
        val playHelper = livePlayHelper
        if (playHelper == null) {
            LivePlayHelperPool.unregister(callback)
            LivePlayHelperPool.release(null)
            logEvent(
                "releaseLiveCallback",
                PauseScene.RELEASE,
                "unregister_clear_no_helper",
                null
            )
            return
        }
        val scene = PauseScene.RELEASE
        logEvent("releaseLiveCallback", scene, "start", playHelper)
        if (shouldProtectInnerFlow(scene)) {
            logEvent("releaseLiveCallback", scene, "protect_inner_flow", playHelper)
        } else {
            if (!TrendingPlayerSettings.liveOpt.restoreTranslation) {
                playHelper.stop()
            } else {
                val savedTranslation = translationX
                try {
                    playHelper.stop()
                } finally {
                    // Restore the container's translation if stopping moved it.
                    if (translationX != savedTranslation) {
                        val value = translationX
                        ViewAnimations.cancel(this)
                        translationX = savedTranslation
                        logEvent(
                            "releaseLiveCallback", scene, "restore_container_translation",
                            playHelper, StringBuilderUtils.toStringAndRelease(
                                StringBuilderUtils.obtain().append("from=").append(value)
                                    .append(",to=").append(savedTranslation)
                            )
                        )
                    }
                }
            }
            logEvent("releaseLiveCallback", scene, "stopWithStreamData", playHelper)
        }
        LivePlayHelperPool.unregister(callback)
        LivePlayHelperPool.release(playHelper)
        logEvent("releaseLiveCallback", scene, "unregister_clear", playHelper)
    }

    /**
     * Records the jump target, then destroys the outer player only when the event asks for it and
     * the target is the room this container holds. jumpRoomId stays set, so later pause, stop and
     * release calls for that room are protected.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun liveCardJump(event: LiveCardJumpEvent) {
        jumpRoomId = event.roomId
        logEvent(
            "liveCardJump", event.scene, "event", livePlayHelper,
            StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain().append("eventRoom=").append(event.roomId)
                    .append(",destroyOuter=").append(event.destroyOuter)
            )
        )
        if (event.destroyOuter && currentRoomId != null && currentRoomId == jumpRoomId) {
            logEvent("liveCardJump", event.scene, "destroy_outer_player", livePlayHelper)
            destroyByScene(event.scene)
        } else {
            logEvent("liveCardJump", event.scene, "no_action", livePlayHelper)
        }
    }

    public final override fun onAttachedToWindow() {
        // Registering on attach and unregistering on detach limit LiveCardJumpEvent delivery to
        // the attached period.
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
        logEvent("onAttachedToWindow", null, "registered", livePlayHelper)
        attachListener?.onAttachedToWindow()
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        logEvent("onDetachedFromWindow", null, "unregistered", livePlayHelper)
        attachListener?.onDetachedFromWindow()
    }

    public final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming visible ends any jump handoff, which lifts inner-flow protection for later
        // scenes.
        if (visibility == VISIBLE) {
            logEvent(
                "onWindowVisibilityChanged", null, "clear_jump_room", livePlayHelper,
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("visibility=").append(visibility)
                )
            )
            jumpRoomId = null
        }
    }

    fun setAttachCallback(listener: AttachListener) {
        attachListener = listener
    }
}
