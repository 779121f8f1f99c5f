package Y

import X.ApiErrorCodeException
import X.AutoMatchRequest
import X.AutoMatchResult
import X.BuilderDialogTask
import X.ChannelInfo
import X.CoHostMode2
import X.CohostInviteDiagnosis
import X.CompetitionBuilder
import X.ConfirmTask
import X.Consumer2
import X.DialogBuilder6
import X.DialogLauncher3
import X.EntranceType3
import X.ErrorReporter16
import X.FailureReason3
import X.Logger13
import X.MapUtils2
import X.PairDialogType
import X.PromptException
import X.QuickCoHostController
import X.QuickCoHostType
import X.ResourceUtils
import X.ResponseHandler3
import X.TaskScheduler2
import X.TeamPairCoordinator
import X.TraceLogger
import X.TrackerProvider
import X.ViewUtils4

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.AutoMatchResp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS123S0201000_28_I1
import kotlin.jvm.internal.AwS68S0301000_28_I1

/** Handles the results of quick co-host auto-match requests; [kind] selects which handler runs. */
class QuickCoHostCallback(
    val coordinator: Any, val scene: Int, val entranceType: Any,
    val callback: Any?, val onFinished: Any?, val kind: Int,
) : Consumer2<Any?> {
    override fun accept(t: Any?) { when (kind) { 0 -> onSuccess(t); 1 -> onFailure(t); 2 -> onStartFailure(t) } }

    private fun onSuccess(t: Any?) {
        TraceLogger.begin("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair$2")
        val response = t as BaseResponse<*>?
        val coordinator = this.coordinator as TeamPairCoordinator
        val scene = scene
        val entranceType = this.entranceType as EntranceType3
        val data = response?.data as AutoMatchResp.ResponseData?
        val resultCallback = (callback as AutoMatchRequest?)?.callback
        Logger13.info("TeamPairNoneCoordinator", "auto match call success, entranceType = $entranceType, response = $data")
        coordinator.coHostContext.currentSession().avatars = data?.avatars
        if (data != null) {
            ResponseHandler3.handle(data)
        }
        coordinator.coHostContext.setSessionId(data?.sessionId.toString())
        coordinator.coHostContext.getDelegate().onAutoMatchSuccess(scene, ChannelInfo.TEAM_PAIR)
        if (data != null) {
            val result = AutoMatchResult(data.settings, data.sessionId, "", 0)
            resultCallback?.onSuccess(result)
        }
        TrackerProvider.getTracker().logAutoMatchSuccess(scene, entranceType.name, false, data?.sessionId ?: "",
            coordinator.coHostContext.currentSession().roomId, coordinator.coHostContext.currentSession().ownerId)
        (onFinished as Function0<*>).invoke()
        TraceLogger.end("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair$2")
    }

    private fun onFailure(t: Any?) {
        TraceLogger.begin("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair$3")
        val throwable = t as Throwable?
        val coordinator = this.coordinator as TeamPairCoordinator
        val scene = scene
        val entranceType = this.entranceType as EntranceType3
        val resultCallback = (callback as AutoMatchRequest?)?.callback
        Logger13.error("TeamPairNoneCoordinator", "auto match result failed, entranceType = $entranceType throwable = $throwable")
        TrackerProvider.getTracker().logAutoMatchFailure(entranceType.name, coordinator.coHostContext.currentSession().roomId,
            coordinator.coHostContext.currentSession().ownerId, throwable, false, scene)
        resultCallback?.onError(1, throwable?.message ?: "", throwable)
        (onFinished as Function0<*>).invoke()
        TraceLogger.end("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair$3")
    }

    private fun onStartFailure(t: Any?) {
        TraceLogger.begin("QuickCoHostStateNone@7571.startQuickCoHost$4")
        val throwable = t as Throwable?
        CompetitionBuilder.instance.reportError(AFwS200S0000000_28_I1.`get$arr$`(216), throwable)
        val coordinator = this.coordinator as QuickCoHostController
        val entranceType = this.entranceType as EntranceType3
        val scene = scene
        val pairType = callback as ChannelInfo?
        val resultCallback = (onFinished as AutoMatchRequest?)?.callback
        Logger13.error("QuickCoHostStateNone", "auto match result failed, entranceType = $entranceType throwable = $throwable")
        TrackerProvider.getTracker().logAutoMatchFailure("TYPE_INVITEE_LIST_DIALOG", coordinator.coHostContext.currentSession().roomId,
            coordinator.coHostContext.currentSession().ownerId, throwable,
            coordinator.coHostContext.getQuickCoHostType() == QuickCoHostType.QUICK_RECOMMEND_DURING_COHOST, 0)
        resultCallback?.onError(1, throwable?.message ?: "", throwable)
        coordinator.changeState(CoHostMode2.NONE, null, FailureReason3.AUTO_MATCH_FAILED)
        val errorCode: Int? = if (throwable is PromptException) (throwable as ApiErrorCodeException).errorCode else null
        if (errorCode != null && (errorCode == 20065 || errorCode == 4003063 || errorCode == 4032022 || errorCode == 4032023)) {
            val activity = ViewUtils4.findActivity(ResourceUtils.getContext())
            val code = errorCode
            if (activity == null) ErrorReporter16.handleException(ResourceUtils.getContext(), throwable)
            else if (code == 20065 || code == 4003063) {
                coordinator.trackErrorPopupShow(code, 1, scene, "single_confirm", "private_account")
                DialogLauncher3.show(activity, PairDialogType.QUICK_PAIR_INFORMATIVE, null,
                    AwS123S0201000_28_I1(coordinator, code, scene, 4))
            } else if (code == 4032023) {
                coordinator.trackErrorPopupShow(code, 1, scene, "single_confirm", "live_visibility_restricted")
                val action = AwS123S0201000_28_I1(coordinator, code, scene, 5)
                TaskScheduler2.runOnUiThread(ConfirmTask(activity, action))
            } else if (code == 4032022) {
                coordinator.trackErrorPopupShow(code, 2, scene, "allow_and_send", "non_friend_disabled")
                val confirmModel = coordinator.coHostContext.currentSession().autoMatchRequest
                val event = AwS68S0301000_28_I1(coordinator, code, scene, confirmModel, 5)
                val action = AwS123S0201000_28_I1(coordinator, code, scene, 6)
                TaskScheduler2.runOnUiThread(BuilderDialogTask(DialogBuilder6(activity).apply { positiveAction = event; negativeAction = action }))
            } else {
                ErrorReporter16.handleException(ResourceUtils.getContext(), throwable)
            }
        } else {
            ErrorReporter16.handleException(ResourceUtils.getContext(), throwable)
        }
        coordinator.coHostContext.getDelegate().onAutoMatchFailed(scene, pairType, throwable ?: Exception())
        if (pairType == ChannelInfo.AUTO_MATCH) {
            val c = if (throwable is PromptException) (throwable as ApiErrorCodeException).errorCode else null
            CohostInviteDiagnosis.logEvent("start_auto_match", "failed", "auto_match",
                "api_failed", MapUtils2.mapOf(
                    Pair("auto_match_scene", scene.toString()),
                    Pair("error_code", c?.toString() ?: ""),
                    Pair("auto_cohost_success", "0")
                ))
        }
        TraceLogger.end("QuickCoHostStateNone@7571.startQuickCoHost$4")
    }
}
