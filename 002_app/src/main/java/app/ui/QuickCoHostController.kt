package app.ui

import android.os.Looper
import callbacks.DelayedStartRunnable
import Y.QuickCoHostCallback
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.Calendar
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1

class QuickCoHostController(
    mode: CoHostMode2,
    config: QuickCoHostConfig,
    extra: Any?
) : MatchViewModel<MatchState>(mode, config, extra) {

    override fun onCoHostConnected() {
        startQuickCoHost(
            EntranceType3.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED,
            null
        )
    }

    override fun onKeepAliveRetry() {
        startQuickCoHost(
            EntranceType3.TYPE_RETRY_BY_KEEP_ALIVE, null
        )
    }

    override fun onTeamPairStateSync(value: String, list: List<Any?>) {
    }

    override fun onInviteeListDialog(params: AutoMatchRequest?) {
        startQuickCoHost(
            EntranceType3.TYPE_INVITEE_LIST_DIALOG,
            params
        )
    }
    override fun onGroupChannelIdChange() {
        startQuickCoHost(
            EntranceType3.TYPE_GROUP_CHANNEL_ID_CHANGE,
            null
        )
    }
    override fun startQuickCoHostDelayed(entranceType: EntranceType3?) {
        val quickCoHostEnabled = QuickCohostPreferences.isQuickCoHostEnabled()
        if (!AnchorInfo3.isActive && (!isAutoStart(
                entranceType
            ) || !quickCoHostEnabled)
        ) {
            val startTask = AwS424S0200000_28_I1(this, entranceType, 68)
            ViewUtils.postDelayed(
                500L,
                BPEAHandler(Looper.getMainLooper()),
                DelayedStartRunnable(startTask, this, 47)
            )
            return
        }
        startQuickCoHost(entranceType, null)
    }

    override fun startQuickBattleCoHost(
        entranceType: EntranceType3,
        params: AutoMatchRequest?
    ) {
        hostContext.updateQuickCoHostType(QuickCoHostType.QUICK_BATTLE)

        startQuickCoHost(entranceType, params)
    }


    fun startQuickCoHost(entranceType: EntranceType3?, params: AutoMatchRequest?) {
        val isAutoCohostScene =
            params?.requestScene?.toInt() == 6
        val liveRoomInfo = hostContext.getRoomInfo()
        val roomId = liveRoomInfo?.getId() ?: 0L
        val userId = CurrentUserProvider2.currentUserId()
        if (roomId == 0L || userId == 0L) {
            Logger13.e(
                "QuickCoHostStateNone",
                "startQuickCoHost, block by roomId or userId is 0"
            )
            if (isAutoCohostScene) {
                CohostInviteDiagnosis.report(
                    "start_auto_match", "failed", "auto_match", "invalid_params",
                    MapUtils2.mapOf(
                        arrayOf(
                            Pair("room_id", roomId.toString()),
                            Pair("invitee_uid", userId.toString())
                        )
                    )
                )
            }
            val params2 = params
            val resultCallback: ResponseCallback2<AutoMatchResult>? = params2?.callback
            if (resultCallback != null) {
                resultCallback.onError(1, "invalid params", null)
            }
            return
        }
        if (ServiceLocator18.linkUserService().linkedUsers().size >= 2 && entranceType !== EntranceType3.TYPE_AUTO_START_WHEN_END) {
            Logger13.i(
                "QuickCoHostStateNone",
                "start quick invite during cohost, linked user size = " + ServiceLocator18.linkUserService().linkedUserList(true).size
            )
            hostContext.updateQuickCoHostType(QuickCoHostType.QUICK_RECOMMEND_DURING_COHOST)
            val sessionState = hostContext.sessionState()
            sessionState.linkedUserCount = ServiceLocator18.linkUserService().linkedUserList(true).size
            sessionState.channelId = ServiceLocator18.linkUserService().getChannelId()
        }
        Logger13.i(
            "QuickCoHostStateNone",
            "startQuickCoHost, entranceType = $entranceType, quickCoHostType = " + hostContext.quickCoHostType() + ", params = $params"
        )
        hostContext.sessionState().params = params
        val value = CoHostMode2.WAITED
        val quickCoHostLogicType = entranceStateMap.get(entranceType) ?: FailureReason3.UNKNOWN
        changeState(value, null, quickCoHostLogicType)
        // Scenes 2 and 6 map directly; any other scene is resolved through the tracking setting.
        val requestScene = params?.requestScene?.toInt()
        val autoMatchSceneEnum = when (requestScene) {
            2 -> AutoMatchSourceType.MATCH_SCENE_TWO
            6 -> AutoMatchSourceType.AUTO_COHOST
            else -> {
                val sourceTypeFromAutoMatchEntrance =
                    InteractionSourceTypeTrackingSetting.getSourceTypeFromAutoMatchEntrance(requestScene)
                if (sourceTypeFromAutoMatchEntrance != null) {
                    SourceTypeResolver.fromValue(sourceTypeFromAutoMatchEntrance)
                } else {
                    AutoMatchSourceType.DEFAULT
                }
            }
        }
        ServiceLocator18.linkMicService().dataContext().updateSourceType(autoMatchSceneEnum)
        val mSourceType = autoMatchSceneEnum.mSourceType
        val enterFrom = params?.enterFrom()
        Logger13.i(
            "QuickCoHostStateNone",
            "updateEnterFromForSourceType, sourceType=$mSourceType, enterFrom=$enterFrom"
        )
        if (enterFrom != null && enterFrom.isNotEmpty()) {
            ServiceLocator18.linkMicService().dataContext().updateEnterFromForSourceType(mSourceType, enterFrom)
        }
        if (hostContext.quickCoHostType() !== QuickCoHostType.QUICK_BATTLE) {
            val savedParams = hostContext.sessionState().params
            val savedEnterFrom = savedParams?.enterFrom()
            if (StringUtils4.isNotEmpty(savedEnterFrom)) {
                EventTracker11.trackEnterFrom(
                    RoomContext2(savedEnterFrom),
                    AFwS152S0000000_28_I1.`get$arr$`(215)
                )
            } else {
                val inviteScene = ServiceLocator18.linkMicService().dataContext().inviteScene()
                EventTracker11.trackLinkMicInvite(
                    Room(),
                    LinkMicEntrySource.QUICK_LINKMIC.getValue(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    inviteScene,
                    false,
                    1532
                )
            }
        } else {
            val inviteScene = ServiceLocator18.linkMicService().dataContext().inviteScene()
            EventTracker11.trackLinkMicInvite(
                Room(),
                LinkMicEntrySource.QUICK_LINKMIC.getValue(),
                autoMatchSceneEnum,
                null,
                null,
                null,
                null, null, null, inviteScene, false, 1528
            )
        }
        val tracker = TrackerProvider.get()
        val time = Clock2.currentTimeMillis()
        val sessionState = hostContext.sessionState()
        sessionState.startTime = time
        sessionState.autoStartWhenEnd = entranceType == EntranceType3.TYPE_AUTO_START_WHEN_END
        if (entranceType != EntranceType3.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED) {
            sessionState.startTimeSeconds = time / 1000
        }
        tracker.trackAutoMatchStart(
            0,
            "TYPE_INVITEE_LIST_DIALOG",
            hostContext.quickCoHostType() == QuickCoHostType.QUICK_RECOMMEND_DURING_COHOST
        )
        val innerChannelId = ServiceLocator18.linkUserService().getInnerChannelId()
        val channelId = ServiceLocator18.linkUserService().getChannelId()
        val autoMatchSceneEnum2 = params?.autoMatchScene
            ?: AutoMatchSceneResolver.sceneFor(hostContext.quickCoHostType())
        var selectedContentIds = ""
        if (ViewUtils4.isTrue(LinkMicSettings.selectedContentEnabled.get() as Boolean?)) {
            selectedContentIds =
                ListUtils3.joinToString(
                    PerfTracer2.selectedContentIds(),
                    ",",
                    null,
                    null,
                    0,
                    null,
                    AFwS200S0000000_28_I1.`get$arr$`(214),
                    30
                )
            if (selectedContentIds.isNotEmpty()) {
                LinkMicSettings.selectedContentUpdateTime.set(Clock2.currentTimeMillis() * 1.0)
            }
        }
        val preferenceTag = if (QuickCohostPreferences.isPreferenceEnabled()) {
            val list = ServiceLocator18.linkMicService().dataContext().preferenceTags()
            if (list.size > 1) {
                AutoMatchReporter.reportPreferenceCount(list.size, "auto_match")
            }
            ListUtils3.firstOrNull(list) ?: 0
        } else {
            0
        }
        Logger13.i(
            "QuickCoHostStateNone",
            "startQuickCoHost, auto match params innerChannelId = " + innerChannelId + " groupChannelId = " + channelId + " autoMatchScene = " + autoMatchSceneEnum2 + ", selectedContentIds = " + selectedContentIds + ", preferenceTag = " + preferenceTag
        )

        val randomLinkMicAutoMatch = ServiceLocator9.instance().create(
            CoHostApi::class.java
        ).randomLinkMicAutoMatch(
            roomId,
            userId,
            "",
            autoMatchSceneEnum2,
            (params?.requestScene ?: if (entranceType == EntranceType3.TYPE_INVITEE_LIST_DIALOG) 1 else 0).toInt(),
            selectedContentIds,
            innerChannelId,
            channelId,
            hostContext.sessionState().startTimeSeconds,
            Calendar.getInstance().timeZone.id,
            Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()) / 1000,
            params?.extraParams,
            preferenceTag
        ).compose(ResponseMapper())
            .subscribe(
                QuickCoHostStartCallback<Any?>(
                    this, autoMatchSceneEnum2, autoMatchSceneEnum, params, roomId, entranceType
                ),
                QuickCoHostCallback(
                    this,
                    autoMatchSceneEnum2,
                    entranceType,
                    autoMatchSceneEnum,
                    params,
                    2
                )
            )
        disposables.value.add(randomLinkMicAutoMatch)
    }

    override fun startTeamPair(entranceType: EntranceType3, params: AutoMatchRequest?) {
        hostContext.updateQuickCoHostType(QuickCoHostType.TEAM_PAIR)
        currentHandler()?.startTeamPairMatch(
            entranceType,
            params,
            disposables.value,
            AwS424S0200000_28_I1(this, entranceType, 69),
            AFwS152S0000000_28_I1.`get$arr$`(214)
        )
    }

    fun showSearchingLayout() {
        val roomInfo = hostContext.getRoomInfo()
        val searchTarget = SearchTargetResolver.resolve(
            roomInfo?.getId() ?: 0L
        ) ?: return
        hostContext.sessionState().linkedUserCountOnSearch = ServiceLocator18.linkUserService().linkedUsers().size
        SearchLayoutManager.show()
        val soloComponent = ServiceLocator18.interactService().interactSoloComponentManager()
        if (soloComponent == null) {
            Logger13.w(
                "QuickCoHostStateNone",
                "triggerSearchingLayoutAndDispatch — interactSoloComponentManager() returned null, OnSearchStarted NOT dispatched (overlay will be broken)"
            )
            return
        }
        soloComponent.dispatch(SearchStartedEvent(searchTarget))
    }


    fun trackErrorPopupClick(
        errorCode: Int,
        requestScene: Int,
        popupType: String?,
        popupReason: String?,
        clickAction: String?
    ) {
        val builder = TrackerProvider.get()
        val sessionId = hostContext.getSessionId()
        val retryTimes = hostContext.sessionState().retryTimes
        builder.putParam(popupType, "popup_type", true)
        builder.putParam(popupReason, "popup_reason", true)
        builder.putParam(errorCode, "error_code", true)
        builder.putParam("server_error", "trigger_source", true)
        builder.putParam("", "source", true)
        builder.putParam("cohost", "participate_type", true)
        builder.putParam(requestScene, "auto_match_request_scene", true)
        builder.putParam(clickAction, "click_action", true)
        TrackEventBuilder.putInto(builder.extraParams, "button_count", 1, true)
        TrackEventBuilder.putInto(builder.extraParams, "session_id", sessionId, true)
        TrackEventBuilder.putInto(builder.extraParams, "quick_linkmic_retry_times", retryTimes, true)
        builder.report("quick_invite_error_popup_click")
    }


    fun trackErrorPopupShow(
        errorCode: Int,
        buttonCount: Int,
        requestScene: Int,
        popupType: String?,
        popupReason: String?
    ) {
        val builder = TrackerProvider.get()
        val sessionId = hostContext.getSessionId()
        val retryTimes = hostContext.sessionState().retryTimes
        builder.putParam(popupType, "popup_type", true)
        builder.putParam(popupReason, "popup_reason", true)
        builder.putParam(errorCode, "error_code", true)
        builder.putParam("server_error", "trigger_source", true)
        builder.putParam("", "source", true)
        builder.putParam("cohost", "participate_type", true)
        builder.putParam(requestScene, "auto_match_request_scene", true)
        TrackEventBuilder.putInto(builder.extraParams, "button_count", buttonCount, true)
        TrackEventBuilder.putInto(builder.extraParams, "session_id", sessionId, true)
        TrackEventBuilder.putInto(builder.extraParams, "quick_linkmic_retry_times", retryTimes, true)
        builder.report("quick_invite_error_popup_show")
    }

    companion object {
        @JvmField
        val entranceStateMap = MapUtils2.mapOf(
            arrayOf(
                Pair(
                    EntranceType3.TYPE_INVITEE_LIST_DIALOG, FailureReason3.QUICK_CO_HOST_BANNER_CLICKED
                ),
                Pair(
                    EntranceType3.TYPE_AUTO_START_WHEN_END, FailureReason3.QUICK_DISCONNECTED_AUTO_START
                ),
                Pair(
                    EntranceType3.TYPE_RETRY_BY_KEEP_ALIVE,
                    FailureReason3.KEEP_ALIVE_RETRY
                ),
                Pair(
                    EntranceType3.TYPE_GROUP_CHANNEL_ID_CHANGE,
                    FailureReason3.GROUP_CHANNEL_ID_CHANGED
                ),
                Pair(
                    EntranceType3.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED,
                    FailureReason3.RESTART_QUICK_COHOST_BY_COHOST_CONNECTED
                ),
                Pair(
                    EntranceType3.TYPE_TEAM_PAIR_BUTTON_CLICK,
                    FailureReason3.TEAM_PAIR_BUTTON_CLICKED
                ),
                Pair(
                    EntranceType3.TYPE_TEAM_PAIR_SYNC_STATE, FailureReason3.TEAM_PAIR_SYNC_STATE
                ),
                Pair(
                    EntranceType3.TYPE_QUICK_BATTLE_BUTTON_CLICK,
                    FailureReason3.QUICK_BATTLE_BUTTON_CLICKED
                ),
                Pair(
                    EntranceType3.TYPE_RESTART_QUICK_COHOST_OPEN_SUGGESTED_INVITE,
                    FailureReason3.QUICK_COHOST_OPEN_NON_FRIEND_INVITE_RETRY
                )
            )
        )

        @JvmStatic
        fun isAutoStart(entranceType: EntranceType3?): Boolean {
            return entranceType == EntranceType3.TYPE_AUTO_START_WHEN_END || entranceType == EntranceType3.TYPE_AUTO_START_WHEN_USER_LEFT
        }
    }
}
