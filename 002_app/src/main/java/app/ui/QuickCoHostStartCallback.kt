package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.AutoMatchResp
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicOptimiseQuickInviteCountdownTimeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1

class QuickCoHostStartCallback<T>(
    val controller: QuickCoHostController,
    val autoMatchScene: Int,
    val sourceType: AutoMatchSourceType,
    val params: AutoMatchRequest?,
    val roomId: Long,
    val entranceType: EntranceType3?
) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        TraceLogger.beginSection("QuickCoHostStateNone@7571.startQuickCoHost\$3")
        val response = t as BaseResponse<*>?
        CompetitionBuilder.checkResponse(response, AFwS200S0000000_28_I1.`get$arr$`(215))
        val data = response?.data as AutoMatchResp.ResponseData?
        val resultCallback: ResponseCallback2<AutoMatchResult>? = params?.callback
        controller.hostContext.sessionState().avatars = data?.avatars
        if (data != null) {
            ResponseHandler3.handle(data)
        }
        controller.hostContext.updateSessionId(data?.sessionId.toString())
        controller.hostContext.getDelegate().onAutoMatchSuccess(autoMatchScene, sourceType)
        if (sourceType == AutoMatchSourceType.AUTO_COHOST) {
            CohostInviteDiagnosis.report(
                "start_auto_match", "success", "auto_match", null,
                MapUtils2.mapOf(
                    arrayOf(
                        Pair("auto_match_scene", autoMatchScene.toString()),
                        Pair("auto_cohost_success", "1")
                    )
                )
            )
        }
        var sessionId: String = ""
        if (data != null) {
            val result = AutoMatchResult(
                data.settings,
                data.sessionId,
                "",
                0
            )
            if (resultCallback != null) {
                resultCallback.onSuccess(result)
            }
        }
        var startAction: StartAction
        var startEvent: StartEvent
        val quickCoHostType = controller.hostContext.quickCoHostType()
        val quickBattle = QuickCoHostType.QUICK_BATTLE
        if (quickCoHostType == quickBattle) {
            startAction = QuickBattleStartAction
            startEvent = StartEvent.QUICK_BATTLE_START
        } else {
            startAction = QuickCoHostStartAction
            startEvent = StartEvent.QUICK_CO_HOST_START
        }
        val userId = CurrentUserProvider2.currentUserId()
        val startTimeSeconds = controller.hostContext.sessionState().startTimeSeconds
        // Without a recorded start time the full countdown applies, otherwise only what is left of it.
        startAction.startCountdown(
            userId,
            if (startTimeSeconds <= 0L) RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.value
            else startTimeSeconds + (RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.value - Clock2.currentTimeSeconds()),
            startEvent,
            AwS531S0100000_28_I1(controller, 1218)
        )
        val tracker = TrackerProvider.get()
        val enterTime = controller.hostContext.sessionState().enterTime
        val startTime = controller.hostContext.sessionState().startTime
        if (data != null) {
            val sessionId2 = data.sessionId
            if (sessionId2 != null) {
                sessionId = sessionId2
            }
        }
        tracker.trackAutoMatchSuccess(
            0,
            "TYPE_INVITEE_LIST_DIALOG",
            controller.hostContext.quickCoHostType() == QuickCoHostType.QUICK_RECOMMEND_DURING_COHOST,
            sessionId,
            enterTime,
            startTime
        )
        if (controller.hostContext.quickCoHostType() == quickBattle) {
            EventTracker11.trackQuickBattleInvite(
                Room(),
                LinkMicEntrySource.QUICK_LINKMIC.getValue(),
                sourceType,
                null,
                null,
                null,
                ServiceLocator18.linkMicService().dataContext().inviteScene(),
                false,
                null,
                440
            )
        }
        val quickCoHostController = controller
        val id = roomId
        val entrance = entranceType
        val quickCoHostEnabled = QuickCohostPreferences.isQuickCoHostEnabled()
        if (QuickCoHostController.isAutoStart(entrance) && quickCoHostEnabled) {
            quickCoHostController.showSearchingLayout()
        } else if (QuickCoHostController.isAutoStart(entrance) && !quickCoHostEnabled) {
            if (AnchorInfo3.isActive) {
                LayoutUpdateApi.refreshLayout(
                    id, true, 3, null,
                    QuickCoHostRetryTask(quickCoHostController), 8
                )
            }
        } else if (!QuickCoHostController.isAutoStart(entrance) && quickCoHostEnabled) {
            quickCoHostController.showSearchingLayout()
        }
        TraceLogger.endSection("QuickCoHostStateNone@7571.startQuickCoHost\$3")
    }
}
