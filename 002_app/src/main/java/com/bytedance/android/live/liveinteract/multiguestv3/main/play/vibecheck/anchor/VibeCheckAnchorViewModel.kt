/*
 * Drives the anchor side of the vibe-check play: each action reads the current settings, builds a
 * payload, and either sends a numbered play event through the model's runtime or calls a network
 * API. Most actions log a warning and return early while the model's runtime is null, so they do
 * nothing until it exists; saveUserPlaySettings does not check it. startRound is the only path
 * that creates the play instance, and it does so only when the runtime reports it is not yet
 * created. The create, config-update and saved-settings requests all take their round length from
 * getRoundDurationSec. The disposable from saveUserPlaySettings is held by the model's
 * disposables, which onCleared disposes.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor

import app.ApiFactory
import app.ErrorConsumer
import app.ui.GiftEvent
import app.InitConfigBuilder
import app.Logger
import app.ui.NetworkRequestWrapper
import app.ui.ResponseChecker
import app.ui.ResponseMapper
import app.RxRequestHelper
import app.ServiceManager
import app.SuccessConsumer
import app.ui.ToastUtils
import app.VibeCheckAnchorModel
import app.VibeCheckModel
import app.VibeCheckSettings
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.runtime.api.IPlayRuntimeApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.currentAnchorUserManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel
import com.bytedance.android.live.liveinteract.multilive.model.CreatePlayInstanceParams
import com.bytedance.android.live.liveinteract.multilive.model.InitConfig
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsParams
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.PlayEventPayload
import webcast.data.multi_guest_play.VibingSelectPairPayload
import webcast.data.multi_guest_play.VibingShowConfig
import webcast.data.multi_guest_play.VibingUpdateConfigPayload

class VibeCheckAnchorViewModel(channel: DataChannel) : BaseVibeCheckViewModel(channel) {
    var isRoundRunning = false
    override val model: VibeCheckAnchorModel = VibeCheckAnchorModel(channel)

    /**
     * True when the room function service reports the room is in play, or when its play mode for
     * this room equals 4. If the channel holds no room, the mode is looked up for id 0.
     */
    override fun isVibeCheckEnabled(): Boolean {
        val checkModel: VibeCheckModel = model
        val isInPlay = ServiceManager.getService(IRoomFunctionService::class.java).isInPlay()
        val channel = checkModel.dataChannel
        val room: Room? = channel?.Rk0(RoomChannel::class.java)
        val roomId = room?.id ?: 0L
        val playMode = ServiceManager.getService(IRoomFunctionService::class.java).playModeProvider()
            ?.modeOf(roomId)
        return isInPlay || playMode == 4
    }

    /**
     * Confirms a pair by wrapping both converted ids in the selectPair field. preSelectPair builds
     * the same payload but sets preSelectPair instead, so the two differ only in payload field and
     * event code. The empty callback means the result is ignored.
     */
    override fun selectPair(leftLinkMicId: Long, rightLinkMicId: Long) {
        val anchorModel = model
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "selectPairWithRuntime: runtime not ready")
            return
        }
        val leftMicId = VibeCheckAnchorModel.toLinkMicId(leftLinkMicId)
        val rightMicId = VibeCheckAnchorModel.toLinkMicId(rightLinkMicId)
        val pairPayload = VibingSelectPairPayload()
        pairPayload.leftLinkMicId = leftMicId
        pairPayload.rightLinkMicId = rightMicId
        val payload = PlayEventPayload()
        payload.selectPair = pairPayload
        // 2: 确认配对
        anchorModel.sendPlayEvent(2, payload) {}
    }

    override fun preSelectPair(leftLinkMicId: Long, rightLinkMicId: Long) {
        val anchorModel = model
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "preSelectPairWithRuntime: runtime not ready")
            return
        }
        val leftMicId = VibeCheckAnchorModel.toLinkMicId(leftLinkMicId)
        val rightMicId = VibeCheckAnchorModel.toLinkMicId(rightLinkMicId)
        val pairPayload = VibingSelectPairPayload()
        pairPayload.leftLinkMicId = leftMicId
        pairPayload.rightLinkMicId = rightMicId
        val payload = PlayEventPayload()
        payload.preSelectPair = pairPayload
        // 1: 预选配对
        anchorModel.sendPlayEvent(1, payload) {}
    }

    override fun startRound(onSuccess: (() -> Unit)?) {
        // Settings are read once here, so the duration and flags that are logged match the ones
        // sent in the create request.
        val settings = lazyVibeCheckState.value.settings
        val durationSec = getRoundDurationSec(settings)
        Logger.info(
            "VibeCheckAnchorViewModel",
            "start durationSec=$durationSec giftVoting=${settings.giftVotingEnabled} " +
                "suggestedLayout=${settings.suggestedLayout}"
        )
        val anchorModel = model
        val giftVotingEnabled = settings.giftVotingEnabled
        val isSuggestedLayout = settings.suggestedLayout
        val onStarted: () -> Unit = { onSuccess?.invoke() }
        Logger.info(
            "VibeCheckAnchorModel",
            "startWithRuntime roundDurationSec=$durationSec giftVotingEnabled=$giftVotingEnabled " +
                "isSuggestedLayout=$isSuggestedLayout"
        )
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "startWithRuntime: runtime not ready, falling back to local state")
        } else {
            val initParams = InitConfigBuilder()
            val initConfig = InitConfig()
            val showConfig = VibingShowConfig()
            // Seconds become milliseconds: for example, the 5-minute default gives 300 s and then
            // 300000 ms.
            showConfig.chatDurationMs = durationSec * 1000L
            showConfig.giftVoteEnabled = giftVotingEnabled
            showConfig.autoLayoutEnabled = isSuggestedLayout
            initConfig.vibingShowConfig = showConfig
            initParams.initConfig = initConfig
            val engine = anchorModel.runtime
            if (engine != null) {
                val onCreated: () -> Unit = { onStarted() }
                val onCreateFailed: (Throwable) -> Unit = {}
                // 仅在玩法实例尚未创建时发起创建请求
                if (!engine.isCreated) {
                    Logger.debug(
                        "PlayRuntimeEngine",
                        "create: playScene=${engine.playScene} playName=${engine.playName} roomId=${engine.roomId}"
                    )
                    val params = CreatePlayInstanceParams()
                    params.playScene = engine.playScene
                    params.roomId = engine.roomId
                    // The link channel id arrives as a string parsed to Long. A missing provider
                    // or session, or a non-numeric value, yields 0.
                    params.channelId =
                        engine.linkSessionProvider?.invoke()?.linkChannelId()?.toLongOrNull() ?: 0L
                    params.mgTraceInfo = null
                    params.initConfig = initParams.initConfig
                    val apiClient = engine.apiClient
                    // onSuccess runs only when engine.onCreateSuccess calls onCreated. Errors go
                    // to engine.onCreateFailure with a no-op handler.
                    val onResponse: (Any?) -> Unit = { response -> engine.onCreateSuccess(response, onCreated) }
                    val onError: (Throwable) -> Unit = { error -> engine.onCreateFailure(error, onCreateFailed) }
                    val request = NetworkRequestWrapper.applySchedulers(
                        NetworkRequestWrapper.monitor(
                            ApiFactory.get().create(IPlayRuntimeApi::class.java).createPlayInstance(params),
                            "PlayRuntimeApiClient",
                            "createPlayInstance"
                        )
                    ).map(ResponseMapper())
                    // This subscription is added to the runtime api client's disposables, not to
                    // the model's disposables that onCleared disposes.
                    RxRequestHelper.subscribe(
                        request,
                        apiClient.disposables,
                        { response -> onResponse(response) },
                        { error -> onError(error) },
                    )
                    return
                }
            }
        }
    }

    /**
     * Restart carries no payload. Unlike the other events, it passes the caller's onSuccess
     * through to sendPlayEvent.
     */
    override fun startNewRound(onSuccess: (() -> Unit)?) {
        Logger.info("VibeCheckAnchorViewModel", "startNewRound")
        val anchorModel = model
        Logger.info("VibeCheckAnchorModel", "restartRoundWithRuntime")
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "restartRoundWithRuntime: runtime not ready")
            return
        }
        // 6: 重新开始回合
        anchorModel.sendPlayEvent(6, null, onSuccess)
    }

    /**
     * Termination sends a payload-free event and ignores its result. The model's disposables are
     * left for onCleared.
     */
    override fun end() {
        Logger.info("VibeCheckAnchorViewModel", "end")
        val anchorModel = model
        Logger.info("VibeCheckAnchorModel", "terminatePlayWithRuntime")
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "terminatePlayWithRuntime: runtime not ready")
            return
        }
        // 7: 结束玩法
        anchorModel.sendPlayEvent(7, null) {}
    }

    /**
     * Pushes the saved duration and gift-vote flag to the running play. suggestedLayout is not
     * part of this update, so a layout change only reaches the server through saveUserPlaySettings
     * or a new create request.
     */
    override fun onSettingsSaved() {
        Logger.info("VibeCheckAnchorViewModel", "onSettingsSaved")
        val settings = lazyVibeCheckState.value.settings
        val durationSec = getRoundDurationSec(settings)
        val anchorModel = model
        val chatDurationMs = durationSec * 1000L
        val giftVoteEnabled = settings.giftVotingEnabled
        Logger.info(
            "VibeCheckAnchorModel",
            "updateConfigWithRuntime chatDurationMs=$chatDurationMs giftVoteEnabled=$giftVoteEnabled"
        )
        if (anchorModel.runtime == null) {
            Logger.warn("VibeCheckAnchorModel", "updateConfigWithRuntime: runtime not ready")
            return
        }
        val payload = PlayEventPayload()
        val configPayload = VibingUpdateConfigPayload()
        configPayload.chatDurationMs = chatDurationMs
        configPayload.giftVoteEnabled = giftVoteEnabled
        payload.vibingUpdateConfig = configPayload
        // 8: 更新配置
        anchorModel.sendPlayEvent(8, payload) {}
    }

    /**
     * Persists settings through the user play settings API as strings, and works without the
     * runtime. For example, 5 minutes with gift voting on and layout off gives "300000", "1" and
     * "0".
     */
    override fun saveUserPlaySettings() {
        val settings = lazyVibeCheckState.value.settings
        val durationSec = getRoundDurationSec(settings)
        val anchorModel = model
        val durationMs = durationSec * 1000L
        val giftVotingEnabled = settings.giftVotingEnabled
        val autoLayout = settings.suggestedLayout
        Logger.info(
            "VibeCheckAnchorModel",
            "saveUserPlaySettings durationMs=$durationMs giftVotingEnabled=$giftVotingEnabled autoLayout=$autoLayout"
        )
        val api = ApiFactory.get().create(IMultiGuestPlayApi::class.java)
        val params = UpdateUserPlaySettingsParams()
        val settingsMap = HashMap<String, String>()
        settingsMap["vibing_show_chating_duration"] = durationMs.toString()
        settingsMap["vibing_show_gift_voting"] = if (giftVotingEnabled) "1" else "0"
        settingsMap["vibing_show_suggest_layout"] = if (!autoLayout) "0" else "1"
        params.settingsStrMap = settingsMap
        val disposable = NetworkRequestWrapper.applySchedulers(
            NetworkRequestWrapper.monitor(
                api.updateUserPlaySettings(params),
                "VibeCheckAnchorModel",
                "updateUserPlaySettings"
            )
        ).map(ResponseMapper()).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE)
        // Added to the model's disposables so that onCleared disposes it if the request is still
        // pending.
        anchorModel.disposables.add(disposable)
    }

    /**
     * Receivers are filtered only when the user manager, guest list holder and linked guest list
     * are all present. If any of them is null, the full list is sent unchanged.
     */
    override fun sendGiftToGuests(receivers: List<User>) {
        var filteredReceivers = receivers
        // 只保留当前连线列表中的用户
        val userManager = currentAnchorUserManager()
        if (userManager != null) {
            val guestListHolder = userManager.getGuestListHolder()
            if (guestListHolder != null) {
                val linkedGuests = guestListHolder.getLinkedGuests()
                if (linkedGuests != null) {
                    // Matching is by user id, so duplicate receivers with a linked id are all
                    // kept.
                    val guestIds = linkedGuests.map { info: LinkPlayerInfo -> info.mUser.id }
                    filteredReceivers = receivers.filter { it.id in guestIds }
                }
            }
        }
        // An empty result, whether from empty input or from no linked matches, shows a failure
        // toast instead of posting the gift event.
        if (filteredReceivers.isNotEmpty()) {
            val event = GiftEvent(filteredReceivers)
            event.eventSource = "multi_vibing_page"
            event.checkResult = ResponseChecker.isEnabled(false)
            event.silent = true
            // The event is posted only if dataChannel is non-null. Otherwise nothing is sent and
            // no toast is shown.
            dataChannel?.wI0(SendGiftEvent::class.java, event)
        } else {
            ToastUtils.showToast(R.string.vibing_gift_to_guest_failed)
        }
    }

    override fun onCleared() {
        Logger.info("VibeCheckAnchorViewModel", "onCleared")
        // Disposes pending requests held by the model, such as the one from saveUserPlaySettings,
        // before the base class clears.
        model.disposables.dispose()
        super.onCleared()
    }

    companion object {
        const val DEFAULT_ROUND_INDEX = 0

        // 优先使用自定义分钟数，否则取选项列表中的值，默认 5 分钟
        @JvmStatic
        fun getRoundDurationSec(settings: VibeCheckSettings): Long {
            // A custom minute count wins only if it parses as a positive Long. For example, "3"
            // gives 180 s, while "0", "-2", "abc" or null fall through to the option list.
            val durationMin = settings.roundDurationMinutes?.toLongOrNull()
            if (durationMin != null && durationMin > 0) {
                return durationMin * 60
            }
            // An out-of-range fallbackIndex or a non-numeric entry gives 300 s. A numeric entry is
            // used even if it is zero or negative, unlike the custom value.
            val fallbackDuration = settings.fallbackDurations
                .getOrNull(settings.fallbackIndex)
            val fallbackMin =
                fallbackDuration?.toLongOrNull() ?: 5L
            return fallbackMin * 60
        }
    }
}
