package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.util.Date

class NleRestoreTask : AbsTask<TaskRequest, NleRestoreTaskOutput>() {

    override val taskType: String = TaskStatusType.NLE_RESTORE.type

    override val taskName: String
        get() = "NLE_RESTORE"

    override suspend fun run(input: TaskRequest): NleRestoreTaskOutput {
        super.run(input)

        val nleRestoreTaskInput: NleRestoreTaskInput? = when (input) {
            is NleRestoreTaskInput -> {
                // Persisting the input JSON lets a later `RetryTaskInput` rebuild the same
                // request; if serialization yields null, an empty string is stored and a retry
                // would parse nothing.
                updateTaskInfo(
                    taskInfo.copy(
                        taskInfoJson = Serializer.toJson(input) ?: ""
                    )
                )
                input
            }

            is RetryTaskInput -> {
                // A retry clears status, sub-status, progress and the error message, and restarts
                // the clock; yielding null makes the request come from the saved `taskInfoJson`
                // below.
                updateTaskInfo(
                    taskInfo.copy(
                        status = "DEFAULT",
                        subStatus = "DEFAULT",
                        progress = 0,
                        startedAt = Date().time,
                        logExtra = taskInfo.logExtra.copy(
                            errorMessage = ""
                        )
                    )
                )
                null
            }

            else -> null
        }

        log("input: $input")

        val request = nleRestoreTaskInput
            ?: Serializer.fromJson(taskInfo.taskInfoJson, NleRestoreTaskInput::class.java)

        // This runs before any validation, so even a request that fails the parameter checks is
        // first marked STARTED with mode ASYNC.
        reportStart(request)

        val creationId = request?.creationId
        val creationVersion = request?.creationVersion
        // Only the auto-cut post mock task type reads a template URL from `bizExtras`. A blank
        // resolver result becomes null through `takeIf`, which then fails the parameter check. A
        // blank URL falls back to `nleDraft`.
        val nleModel = if (
            request?.commonParentTaskInput?.taskType == TaskType.AUTO_CUT_AGENT_POST_MOCK.typeName
        ) {
            val localTemplateUrl = request
                ?.commonParentTaskInput
                ?.bizExtras
                ?.get("autocut_post_mock_template_url")
                .orEmpty()
            if (localTemplateUrl.isNotBlank()) {
                AutoCutPostMockResolver.resolve(localTemplateUrl)
                    ?.takeIf { it.isNotBlank() }
            } else {
                request?.nleDraft
            }
        } else {
            request?.nleDraft
        }
        // This sentinel value skips the remote restore and returns the model JSON already stored
        // in the local draft repository for `creationId`.
        if (nleModel == "__AUTOCUT_POST_MOCK_NLE_DRAFT__"){
            val draftQueryByCreation = if (creationId.isNullOrBlank()) {
                null
            } else {
                ServiceLocator.get().draftService().draftRepository().queryDraft(
                    DraftQuery(CreativeInfo(creationId))
                )
            }
            // Because of `orEmpty`, the later `isNullOrEmpty` check only ever sees an empty or
            // non-empty string.
            val taskTechnoNLeModel = draftQueryByCreation?.nleModelJson.orEmpty()
            if (
                creationId.isNullOrBlank()
                ||  draftQueryByCreation == null
                || taskTechnoNLeModel.isNullOrEmpty()
            ) {
                val errorMessage =
                    "mock nle restore fail: nleModelJson empty, creationId=$creationId"
                failTask(
                    7010,
                    errorMessage,
                    null,
                    null
                )
                return NleRestoreTaskOutput("FAILED", 7010, errorMessage, null, null)
            }else
            {
                // The mock path reports progress 100 and exports no diagnostics, unlike the remote
                // success path below.
                updateTaskInfo(
                    taskInfo.copy(
                        status = "FINISHED",
                        progress = 100,
                    )
                )
                completeTask(success = true)
                return NleRestoreTaskOutput("FINISHED", 0, "", null, taskTechnoNLeModel)
            }
        }
        // `creationVersion` must be present and non-negative; for example, version -1 with a valid
        // draft and `creationId` still fails with 7010.
        if (nleModel.isNullOrEmpty() || creationId.isNullOrEmpty() || creationVersion == null || creationVersion < 0) {
            val errorMessage =
                "task param error: nleDraft.isNullOrEmpty=${nleModel.isNullOrEmpty()}, creationId=$creationId, creationVersion=$creationVersion"
            logError(errorMessage)
            failTask(7010, errorMessage, null, null)
            return NleRestoreTaskOutput("FAILED", 7010, errorMessage, null, null)
        }

        val compositionMediaItems = request?.commonParentTaskInput?.compositionMediaItems
        var restoreInfo: NleRestoreResult? = null
        // `collect` overwrites `restoreInfo` on each emission, so only the last emitted result
        // counts. If the flow emits nothing, `restoreInfo` stays null and the task fails with code
        // 7009.
        NleRestoreRemoteDataSource().fetchNleModel(
            nleModel,
            request?.commonParentTaskInput,
            creationId,
            compositionMediaItems,
        ).collect {
            restoreInfo = it
        }
        val restoreStatus = restoreInfo?.status
        val nleModelJson = restoreInfo?.resultUrl

        // An `ON_FAIL` status fails the task even when a non-empty `resultUrl` came back, and any
        // other status fails when the URL is null or empty.
        if (restoreStatus == RestoreStatus.ON_FAIL || nleModelJson == null || nleModelJson.isEmpty()) {
            // Remote error details are used when present; otherwise the defaults 7009 and "nle
            // restore fail" apply.
            val errorCode = restoreInfo?.errorCode ?: 7009
            val errorMessage = restoreInfo?.errorMsg ?: "nle restore fail"
            val errorMessageWithDetail =
                "$errorMessage, creationId=$creationId, creationVersion=$creationVersion"
            failTask(errorCode, errorMessageWithDetail, null, null)
            // Diagnostics are exported on the failure path too, with `nleDraftJson` possibly null
            // or empty.
            DraftDiagnostics.exportDiagnostics(
                null,
                taskId = taskInfo.taskId,
                taskType = taskInfo.taskType,
                status = "FAILED",
                errorCode = errorCode,
                errorMessage = errorMessageWithDetail,
                nleDraftJson = nleModelJson,
            )
            return NleRestoreTaskOutput("FAILED", errorCode, errorMessageWithDetail, null, null)
        }

        // Only the status is set here; progress is left as it was, unlike the mock success path.
        updateTaskInfo(
            taskInfo.copy(
                status = "FINISHED"
            )
        )
        completeTask(success = true)
        DraftDiagnostics.exportDiagnostics(
            null,
            taskId = taskInfo.taskId,
            taskType = taskInfo.taskType,
            status = "FINISHED",
            errorCode = 0,
            errorMessage = "",
            nleDraftJson = nleModelJson
        )
        // The `resultUrl` returned by the remote source is passed on as the output's model JSON
        // field.
        return NleRestoreTaskOutput("FINISHED", 0, "", null, nleModelJson)
    }

    /**
     * Records the source, server task id, resource id and start time from the input, with empty
     * defaults when the input is null, then suspends in `awaitCompletion`.
     */
    suspend fun reportStart(nleRestoreInput: NleRestoreTaskInput?) {
        updateTaskInfo(
            taskInfo.copy(
                source = nleRestoreInput?.source,
                status = "STARTED",
                mode = "ASYNC",
                serverTaskId = nleRestoreInput?.commonParentTaskInput?.serverTaskId ?: "",
                resourceId = nleRestoreInput?.commonParentTaskInput?.resourceId ?: "",
                startedAt = Date().time,
                logExtra = taskInfo.logExtra.copy(
                    creationId = when {
                        // An existing non-empty `taskInfo.creationId` wins; otherwise the parent
                        // input's `creationId` is used, or an empty string.
                        taskInfo.creationId.isEmpty() -> nleRestoreInput?.commonParentTaskInput?.creationId
                            ?: ""

                        else -> taskInfo.creationId
                    },
                ),
            )
        )
        awaitCompletion()
    }

    /**
     * Summarizes how the main-track video slots point at their media and logs the result; it also
     * sends a pipeline trace when a conversation id is present.
     */
    fun logResourceLocalization(
        stage: String,
        nleModel: NLEModel,
        commonParentTaskInput: CommonParentTaskInput?,
        compositionMediaItems: List<CompositionMediaItem>?,
        localReplacementAttempted: Boolean,
    ) {
        // `mapNotNull` drops non-video main segments; each kept slot becomes a `Triple` of slot
        // uuid, resource id and resource file path.
        val videoSlots = nleModel.mainTrack?.sortedSlots.orEmpty().mapNotNull { slot ->
            val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@mapNotNull null
            val resourceFile = videoSegment.aVFile?.resourceFile.orEmpty()
            Triple(slot.uuid.orEmpty(), videoSegment.resource?.resourceId.orEmpty(), resourceFile)
        }
        val blankResourceSlots = videoSlots.filter { it.third.isBlank() }
        // Resource ids are counted once each, and blank ids are excluded.
        val resourceIds = videoSlots.map { it.second }.filter { it.isNotBlank() }.distinct()
        val details = linkedMapOf(
            "mainVideoSlotCount" to videoSlots.size.toString(),
            "mainVideoResourceCount" to resourceIds.size.toString(),
            "resourceFileBlankCount" to blankResourceSlots.size.toString(),
            "resourceFileContentUriCount" to videoSlots.count { it.third.startsWith("content://") }.toString(),
            "resourceFileLocalPathCount" to videoSlots.count { it.third.contains('/') }.toString(),
            "compositionMediaCount" to compositionMediaItems.orEmpty().size.toString(),
            "compositionVideoCount" to compositionMediaItems.orEmpty().count { it.isVideo }.toString(),
            "localReplacementAttempted" to localReplacementAttempted.toString(),
            "resourceIdSample" to resourceIds.take(5).joinToString(",") { toResourceKey(it) },
            "blankResourceIdSample" to blankResourceSlots.map { it.second }.filter { it.isNotBlank() }.distinct().take(5).joinToString(",") { toResourceKey(it) },
        )
        log("NLE_RESOURCE_LOCALIZATION stage=$stage details=$details")

        val pipelineConversationId = commonParentTaskInput?.aiChatEditorConversationId.orEmpty()
        // Without a conversation id the summary is only written to the local log.
        if (pipelineConversationId.isBlank()) {
            return
        }
        PipelineTracer.traceResourceLocalization(
            aiAgentSessionId = pipelineConversationId,
            aiAgentTaskId = commonParentTaskInput?.aiChatEditorMessageId,
            taskId = commonParentTaskInput?.serverTaskId,
            stage = stage,
            details = details,
            level = PipelineTraceLevel.INFO,
        )
    }

    companion object {
        /**
         * Marks audio tracks whose `biz_extra_type` is `text_read` or `record` as DUB, names them
         * with the user-recording string, and sets each audio segment's file to `RECORD` type
         * under that name.
         */
        @JvmStatic
        fun markDubTracks(nleModel: NLEModel) {

            val audioTracks = nleModel.tracks.filter { it.trackType == NLETrackType.AUDIO }

            audioTracks.forEach { track ->

                val bizType  = track.getExtra("biz_extra_type")

                val isDub = (bizType == "text_read" || bizType == "record")
                if(!isDub) return@forEach
                val musicName = ResUtils.getString(R.string.crc_user_recording)
                track.setExtra("AudioTrackType", "DUB")
                track.setExtra("music_name", musicName)
                track.slots.forEach { slot ->
                    val audio = NLESegmentAudio.dynamicCast(slot?.mainSegment)
                    val file = audio?.aVFile
                    file?.apply {
                        this.resourceType = NLEResType.RECORD
                        this.resourceName = musicName
                    }
                }
            }
        }

        /**
         * `runCatching` turns any failure while reading the store or saving the draft into a
         * `summaryError` string naming the exception class and message, so the call returns a
         * description instead of throwing.
         */
        @JvmStatic
        fun describeTemplate(template: NLETemplateModel?): String {
            if (template == null) return "nleTemplate=null"
            return kotlin.runCatching {
                buildString {
                    append("nleTemplate(")
                    append(TextStickerDiagnostics.describeStore(template.store()))
                    append(',')
                    // The draft JSON description is limited to a nesting depth of 6.
                    append(TextStickerDiagnostics.describeDraftJson(NLETemplateModel.saveToDraft(template), maxDepth = 6))
                    append(')')
                }
            }.getOrElse { error ->
                "nleTemplate(summaryError=${error::class.java.simpleName}:${error.message})"
            }
        }

        @JvmStatic
        fun toResourceKey(uri: String): String {
            return if (uri.startsWith("urs://")) {
                "urs#${Integer.toHexString(uri.hashCode())}"
            } else {
                uri
            }
        }
    }
}
