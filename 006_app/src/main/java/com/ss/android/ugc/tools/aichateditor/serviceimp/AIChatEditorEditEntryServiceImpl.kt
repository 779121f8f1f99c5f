/*
 * Opens the editor from a chat video card and prebuilds editor model snapshots ahead of time,
 * handing the actual work to EditViaVideoCardJob and PrebuildEditModelSnapshotJob. Launches run on
 * a main-dispatcher scope held by this instance, and editJob keeps the latest launch so that a
 * second call is dropped while it is still active. Prebuilds run in the caller's coroutine but
 * switch to the IO dispatcher. inFlightKeys lets only one build run at a time for each
 * conversation and message pair. A duplicate, disabled or blank-argument request returns null at
 * once instead of waiting.
 */
package com.ss.android.ugc.tools.aichateditor.serviceimp

import X._03RD
import android.content.Context
import app.ui.AiChatLogger
import app.ui.EditViaVideoCardJob
import app.ui.PrebuildEditModelSnapshotJob
import app.ui.PrebuildExperiment
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorEditEntryService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIChatEditorEditEntryServiceImpl : IAIChatEditorEditEntryService {

    /**
     * Combines the context element from _03RD.LIZ() with the main dispatcher, so launched edit
     * jobs start on the main thread.
     */
    val scope = CoroutineScope(_03RD.LIZ() + Dispatchers.Main)

    /**
     * Holds only the most recent launch; a completed or cancelled job no longer blocks a new one.
     */
    var editJob: Job? = null

    /**
     * Concurrent key set, so add() reports atomically whether a key was already there, even when
     * prebuild calls overlap.
     */
    val inFlightKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * 用本地化后的 NLE JSON 拉起编辑。
     * JSON 为空时直接返回；已有进行中的拉起时忽略重入。
     */
    override fun launchEditViaVideoCard(
        context: Context,
        localizedNleJson: String,
        conversationId: String,
        messageId: String,
        chatReportUrl: String,
        submitIdListJson: String,
    ) {
        if (localizedNleJson.isBlank()) {
            AiChatLogger.e(TAG, "launchEditViaVideoCard: blank localizedNleJson", null)
            return
        }
        val prev = editJob
        if (prev != null && prev.isActive) {
            AiChatLogger.i(TAG, "launchEditViaVideoCard: a launch is in progress, ignore re-entry")
            return
        }
        editJob = scope.launch {
            EditViaVideoCardJob(
                conversationId = conversationId,
                messageId = messageId,
                context = context,
                localizedNleJson = localizedNleJson,
                chatReportUrl = chatReportUrl,
                submitIdListJson = submitIdListJson,
            ).execute()
        }
    }

    /**
     * 预构建编辑模型快照。
     *
     * 实验 [PrebuildExperiment] 关闭、参数为空或同一 key 正在构建时直接返回 null；
     * 构建抛错时记日志并返回 null。
     */
    override suspend fun prebuildEditModelSnapshot(
        saveDraftResume: Int,
        draftText: String,
        conversationId: String,
        messageId: String,
        draftScene: String,
        callerScene: String,
        editReportUrlExt: String,
        withExportCover: Boolean,
    ): Any? {
        if (!PrebuildExperiment.enabled.value) {
            AiChatLogger.i(TAG, "prebuildEditModelSnapshot: disabled by experiment, skip")
            return null
        }
        if (draftText.isBlank() || conversationId.isBlank() || messageId.isBlank()) {
            AiChatLogger.i(TAG, "prebuildEditModelSnapshot: blank args, skip messageId=$messageId")
            return null
        }
        // For example, conversation c1 and message m2 give the key "c1:m2"; if the same pair is
        // requested while a build is running, the second call gets null.
        val key = "$conversationId:$messageId"
        if (!inFlightKeys.add(key)) {
            AiChatLogger.i(TAG, "prebuildEditModelSnapshot: in-flight, skip key=$key")
            return null
        }
        // Any throwable from the build is logged and turned into null. The key is removed
        // afterwards whether the build succeeds or fails, so a later call for the same pair can
        // build again.
        return runCatching {
            // Moves the build onto IO threads; the caller suspends until execute() returns its
            // snapshot result.
            withContext(Dispatchers.IO) {
                PrebuildEditModelSnapshotJob(
                    saveDraftResume = saveDraftResume,
                    draftText = draftText,
                    messageId = messageId,
                    draftScene = draftScene,
                    callerScene = callerScene,
                    editReportUrlExt = editReportUrlExt,
                    conversationId = conversationId,
                    withExportCover = withExportCover,
                ).execute()
            }
        }.onFailure { err ->
            AiChatLogger.e(TAG, "prebuildEditModelSnapshot failed: ${err.message}", err)
        }.getOrNull().also { inFlightKeys.remove(key) }
    }

    companion object {
        private const val TAG = "AIChatEditorEditEntry"
    }
}
