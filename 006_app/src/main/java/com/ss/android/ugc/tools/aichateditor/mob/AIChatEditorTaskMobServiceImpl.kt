/*
 * Builds and sends the ttcrt_ai_autocut_start and ttcrt_ai_autocut_end tracking events from a
 * task's TaskInfoParam fields. The start report is given the param directly. The end report first
 * looks it up in the conversation's draft through resolveTaskInfoParam, keyed by conversation id
 * and message id. Both reports fill an EventParams through two extension helpers that drop empty
 * values, then pass the params as a JSONObject to EventTracker. Send failures are logged and
 * become a false result instead of being thrown.
 */
package com.ss.android.ugc.tools.aichateditor.mob

import app.ui.AiChatLogger
import app.ui.EventParams
import app.ui.EventTracker
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorDraftModel
import com.ss.android.ugc.aweme.creative.model.aichateditor.TaskInfoParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.mob.IAIChatEditorTaskMobService
import org.json.JSONObject

// mob 事件：ai_autocut_start / ai_autocut_end
class AIChatEditorTaskMobServiceImpl : IAIChatEditorTaskMobService {

    companion object {
        private const val TAG = "AIChatEditorTaskMobService"

        /**
         * Skips null, empty and whitespace-only strings, so missing fields are left out of the
         * event rather than sent blank.
         */
        @JvmStatic
        fun EventParams.putStringParam(key: String, value: String?) {
            if (!value.isNullOrBlank()) {
                put(key, value)
            }
        }

        /**
         * Skips only null; any other value, including zero, is stored as its toString() text.
         */
        @JvmStatic
        fun EventParams.putAnyParam(key: String, value: Any?) {
            if (value != null) {
                put(key, value.toString())
            }
        }
    }

    /**
     * 解析任务参数 → 拼参数 → 发 ai_autocut_end。
     * 上报成功返回 true；上报抛错时记日志并返回 false。
     */
    suspend fun reportAutoCutEnd(
        conversationId: String,
        messageId: String,
        currentStatus: String,
        beginAt: Long,
        endAt: Long,
        requestId: String,
    ): Boolean {
        val taskInfoParam = resolveTaskInfoParam(conversationId, messageId)
        val rp = EventParams()
        rp.putStringParam("aicreation_scene_name", taskInfoParam?.aiCreationSceneName)
        rp.putStringParam("dialog_id", taskInfoParam?.dialogId)
        rp.putAnyParam("dialog_mae_round", taskInfoParam?.dialogMaeRound)
        rp.putAnyParam("round_material_cnt", taskInfoParam?.roundMaterialCnt)
        rp.putAnyParam("current_dialog_round", taskInfoParam?.currentDialogRound)
        rp.putStringParam("mae_effect_chain_type", taskInfoParam?.maeEffectChainType)
        // Duration is sent only when both timestamps are positive, and it is clamped at zero:
        // beginAt 1000 with endAt 1500 gives "500", while endAt 900 gives "0".
        val costTime = if (endAt > 0 && beginAt > 0) (endAt - beginAt).coerceAtLeast(0).toString() else null
        rp.putStringParam("duration", costTime)
        // Only the exact status FINISHED counts as success; any other status reports 0.
        rp.putInt(if (currentStatus == "FINISHED") 1 else 0, "is_success")
        rp.put("mae_request_id", requestId)
        runCatching {
            EventTracker.onEvent("ttcrt_ai_autocut_end", JSONObject(rp.params))
        }.onFailure { err ->
            AiChatLogger.w(
                TAG,
                "[report][ai_autocut_end] failed conversationId=$conversationId messageId=$messageId err=${err.message}",
            )
            // Returns false from reportAutoCutEnd itself, which works because the onFailure lambda
            // is inline.
            return false
        }
        return true
    }

    suspend fun resolveTaskInfoParam(
        conversationId: String,
        messageId: String,
    ): TaskInfoParam? = runCatching {
        // Without a registered draft service there is no task info, and the end event is then sent
        // without those fields.
        val draftService = pluggableSpi(IAIChatEditorDraftService::class.java)
            ?: return@runCatching null
        val draft: AIChatEditorDraftModel? = draftService.get(conversationId)
        // The first task with a matching messageId wins; a missing draft, task list or match gives
        // null.
        draft?.tasks?.firstOrNull { it.messageId == messageId }?.taskInfoParam
    }.getOrElse { err ->
        AiChatLogger.w(
            TAG,
            "resolveTaskInfoParam failed, conversationId=$conversationId messageId=$messageId err=${err.message}",
        )
        null
    }

    override fun reportAutoCutStart(param: TaskInfoParam): Any? {
        val rp = EventParams()
        rp.putStringParam("aicreation_scene_name", param.aiCreationSceneName)
        rp.putStringParam("dialog_id", param.dialogId)
        rp.putAnyParam("dialog_mae_round", param.dialogMaeRound)
        rp.putAnyParam("round_material_cnt", param.roundMaterialCnt)
        rp.putAnyParam("current_dialog_round", param.currentDialogRound)
        rp.putStringParam("mae_effect_chain_type", param.maeEffectChainType)
        // Returns the Boolean success flag as Any?, which is true when onEvent did not throw.
        return runCatching {
            EventTracker.onEvent("ttcrt_ai_autocut_start", JSONObject(rp.params))
        }.onFailure { err ->
            AiChatLogger.w(TAG, "[report][ai_autocut_start] failed err=${err.message}")
        }.isSuccess
    }
}
