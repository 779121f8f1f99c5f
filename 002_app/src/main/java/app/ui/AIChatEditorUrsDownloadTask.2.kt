/*
 * Turns a cloud editing model stored in a file into a local draft. The model is restored into an
 * editor, and its resources are mapped through the asset pool and downloaded. Optional template
 * matting runs next, then files under the managed cache are copied into the draft's local_media
 * directory. The localized video resources are validated, and canvas, BGM, text and out-of-canvas
 * fixes are applied. The stored model is written to the message directory. Every fatal step
 * follows the same order (log, reportStepError, finishTask with -47365, buildFailedOutput), while
 * success updates taskState, marks assets ready and then reports the downloaded clips.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskOutput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aichateditor.AssetMeta
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateMattingService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.PipelineStepPayload
import blackslot.BlackSlotHelper
import kotlin.text.Regex

/**
 * URS 下载任务：
 * - 输入云端 NLE 模型，解析并下载资源
 * - 修复画布比例，持久化本地草稿并回传 CloudClipsDownloaded
 */
@AsyncTaskStore
@KoinService(
    forArgs = [AIChatEditorUrsDownloadTaskInput::class, AIChatEditorUrsDownloadTaskOutput::class]
)
/**
 * Open task whose input and output type arguments match the pair listed in the KoinService
 * forArgs.
 */
open class AIChatEditorUrsDownloadTask : AsyncTask<AIChatEditorUrsDownloadTaskInput, AIChatEditorUrsDownloadTaskOutput>() {
    /**
     * The operator lookup is deferred until first use, so it reads whatever taskId holds at that
     * moment rather than at construction.
     */
    internal val taskOperatorHolder: Lazy<IAsyncTaskOperator> = lazy { getTaskService().getOperator(taskId) }
    private val taskOperator: IAsyncTaskOperator by taskOperatorHolder

    override fun getTaskKey() = AsyncTaskKeys.AI_CHAT_EDITOR_URS_DOWNLOAD_TASK

    /**
     * Input comes from the operator, so this call is one of the points that triggers the lazy
     * lookup.
     */
    override suspend fun getInputTypedData(): AIChatEditorUrsDownloadTaskInput {
        return taskOperator.getInput()
    }

    override suspend fun run(
        parameter: AIChatEditorUrsDownloadTaskInput
    ): AIChatEditorUrsDownloadTaskOutput {

        // The task is marked RUNNING at progress 0 before any work, and the input's retryCount is
        // carried into the state.
        updateTaskState(
            state = taskState.copy(
                draftId = parameter.draftId,
                messageId = parameter.messageId,
                status = AigcTaskStatus.RUNNING,
                progress = 0,
                retryCount = parameter.retryCount
            )
        )
        // Read after the state update and used as the draft id for paths, matting, step error
        // reports and the final notification.
        val stepTaskId = taskState.taskId

        // The whole model file is read into memory, and any throwable ends the task through the
        // common failure path.
        val modelText = try {
            LocalFile(parameter.nleModelPath).readText()
        } catch (t: Throwable) {
            val msg = "read nle model file failed: ${t.message}"
            logError(msg)
            reportStepError(stepTaskId, msg, "read_nle_file")
            finishTask(errorCode = -47365, errorMsg = msg, null, null)
            return buildFailedOutput(msg)
        }

        // A restore exception and a null model after restore are handled as separate failures,
        // each with its own step tag.
        val nleEditor = NleEditorFactory.create()
        try {
            nleEditor.restore(modelText)
        } catch (t: Throwable) {
            val msg = "NLEEditor.restore threw: ${t.message}"
            logError(msg)
            reportStepError(stepTaskId, msg, "nle_restore_exception")
            finishTask(errorCode = -47365, errorMsg = msg, null, null)
            return buildFailedOutput(msg)
        }
        val nleModel = nleEditor.model
        if (nleModel == null) {
            val msg = "NLEEditor.model is null after restore"
            logError(msg)
            reportStepError(stepTaskId, msg, "nle_model_null")
            finishTask(errorCode = -47365, errorMsg = msg, null, null)
            return buildFailedOutput(msg)
        }

        // The mapped resource uuids feed the downloader as sourceUuidsOverride, and these counts
        // are reported before any download with resource validation turned off.
        val assetPoolMapping = loadAssetPoolMapping(nleModel, stepTaskId)
        reportLocalizationStats(
            scene = "urs_after_asset_pool",
            parameter = parameter,
            nleModel = nleModel,
            extra = MapUtils2.mapOf(
                "assetPoolSize" to assetPoolMapping.assetPoolSize.toString(),
                "assetPoolServerIdCount" to assetPoolMapping.assetPoolServerIdCount.toString(),
                "assetPoolMappedCount" to assetPoolMapping.mappedResourceUuids.size.toString(),
                "assetPoolMatchedResourceCount" to assetPoolMapping.assetPoolMatchedResourceCount.toString(),
                "assetPoolSourcePathMatchedCount" to assetPoolMapping.sourcePathMatchedCount.toString(),
                "assetPoolUnusableMatchedAssetCount" to assetPoolMapping.unusableMatchedAssetCount.toString(),
                "assetPoolSourceUriFallbackCount" to assetPoolMapping.sourceUriFallbackCount.toString()
            ),
            includeResourceValidation = false
        )

        // 下载资源
        downloadedFiles = downloadUrsResources(
            nleModel = nleModel,
            taskId = stepTaskId,
            sourceUuidsOverride = assetPoolMapping.mappedResourceUuids
        )

        // Audio tracks are fixed after download and before matting, so a template built from the
        // draft sees the fixed tracks.
        TextExtraFixer.fixAudioTracks(nleModel)

        // 模板抠像
        val templateMattingService = pluggableSpi(ITemplateMattingService::class.java)
        // Matting is skipped entirely when no service is plugged in; syncModel runs first so the
        // template is built from the synced model.
        if (templateMattingService != null) {
            RichTextUtils.syncModel(nleEditor)
            val templateModel = NLETemplateModel.createFromDraft(nleEditor.model)
            val needExecute = templateMattingService.shouldExecuteMatting(templateModel)
            if (needExecute) {
                // The return value of executeMatting is not used; only the template model it works
                // on is saved back.
                pluggableSpi(ITemplateMattingService::class.java)?.executeMatting(
                    TemplateMattingParams(
                        creativeInfo = CreativeInfo(stepTaskId),
                        templateModel = templateModel
                    )
                )
                // The editor model is replaced only when matting actually ran.
                nleEditor.model = NLETemplateModel.saveToDraft(templateModel)
            }
        }

        // 持久化视频资源
        RichTextUtils.syncModel(nleEditor)
        // Resources of this model are rewritten in place, so the editor sees the new paths without
        // a reassignment.
        val persistedModel = nleEditor.model
        // Target directory sits under the draft's AI chat editor folder with tag local_media and
        // is created if absent.
        val persistedStorageRoot = ServiceLocator.getInstance().getToolsService().getPathService()
            .getDraftDirPath(
                parameter = CreativeInfo(stepTaskId),
                subDir = AiChatEditorDir.AI_CHAT_EDITOR,
                tag = "local_media",
                create = true
            )
        // Maps an original cache path to its persisted path, so resources sharing one file are
        // copied once and later ones are counted as reused.
        val persistedResourceCache = mutableMapOf<String, String>()
        var persistTransientScannedCount = 0
        var persistTransientCopiedCount = 0
        var persistTransientReusedCount = 0
        var persistTransientFailedCount = 0
        val persistedAllResources = collectAllResources(persistedModel)
        persistedAllResources.forEach { resource ->
            val currentResourcePath = resource.resourceFile ?: ""
            // Only paths that isManagedCachePath accepts are handled; a null path becomes an empty
            // string and is judged the same way.
            if (!isManagedCachePath(currentResourcePath)) return@forEach

            persistTransientScannedCount += 1
            val rewrittenPath = persistedResourceCache[currentResourcePath]
            if (!rewrittenPath.isNullOrBlank()) {
                resource.resourceFile = rewrittenPath
                persistTransientReusedCount += 1
                return@forEach
            }

            // A path without '/' is not opened; a missing, non-regular or empty file counts as
            // failed and keeps its original path.
            val sourceFile = if (currentResourcePath.contains('/')) LocalFile(currentResourcePath) else null
            if (sourceFile == null || !sourceFile.isFile || sourceFile.length() <= 0L) {
                persistTransientFailedCount += 1
                return@forEach
            }

            // The extension is kept only if it is 1 to 10 ASCII letters or digits, e.g. "mp4" is
            // kept, while a value with a dot or '?' is dropped and the name gets no suffix.
            val extension = FileNameHelper.getExtension(sourceFile)
                .takeIf { value -> value.matches(Regex("[A-Za-z0-9]{1,10}")) }
            // Path, length and modification time form the key, e.g. "/c/a.mp4#2048#1000", whose
            // md5 hex plus ".mp4" names the copy, so a changed source gets a new name.
            val signature = buildString {
                append(currentResourcePath)
                append('#')
                append(sourceFile.length())
                append('#')
                append(sourceFile.lastModified())
            }
            val persistFileName = buildString {
                append(signature.md5Hex())
                extension?.let { suffix ->
                    append('.')
                    append(suffix)
                }
            }
            val persistedFile = LocalFile(persistedStorageRoot, persistFileName)
            // An existing copy of equal length is reused without copying; otherwise the copy must
            // succeed and leave a non-empty file, or the resource counts as failed.
            val persistedPath = when {
                persistedFile.isFile && persistedFile.length() == sourceFile.length() -> {
                    persistTransientReusedCount += 1
                    persistedFile.absolutePath
                }
                FileExistsChecker.copyFile(sourceFile = sourceFile.absolutePath, targetFile = persistedFile.absolutePath) &&
                    persistedFile.isFile &&
                    persistedFile.length() > 0L -> {
                    persistTransientCopiedCount += 1
                    persistedFile.absolutePath
                }
                else -> {
                    persistTransientFailedCount += 1
                    null
                }
            }

            // The cache and the resource path are updated only on success, so failed resources
            // keep their cache path for validation to judge.
            if (persistedPath != null) {
                persistedResourceCache[currentResourcePath] = persistedPath
                resource.resourceFile = persistedPath
            }
        }
        logInfo(
            "persist transient video resources: " +
                StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain()
                    .append("scanned=")
                    .append(persistTransientScannedCount)
                    .append(", copied=")
                    .append(persistTransientCopiedCount)
                    .append(", reused=")
                    .append(persistTransientReusedCount)
                    .append(", failed=")
                    .append(persistTransientFailedCount))
        )

        // commit and done run before the validation report reads nleEditor.model again.
        nleEditor.commit()
        nleEditor.done()

        val modelForValidation = nleEditor.model
        // This pass turns on resource validation and adds download and persist counters to the
        // asset pool counts.
        val validation = reportLocalizationStats(
            scene = "urs_after_download_and_normalize",
            parameter = parameter,
            nleModel = modelForValidation,
            extra = MapUtils2.mapOf(
                "assetPoolSize" to assetPoolMapping.assetPoolSize.toString(),
                "assetPoolServerIdCount" to assetPoolMapping.assetPoolServerIdCount.toString(),
                "assetPoolMappedCount" to assetPoolMapping.mappedResourceUuids.size.toString(),
                "assetPoolMatchedResourceCount" to assetPoolMapping.assetPoolMatchedResourceCount.toString(),
                "assetPoolSourcePathMatchedCount" to assetPoolMapping.sourcePathMatchedCount.toString(),
                "assetPoolUnusableMatchedAssetCount" to assetPoolMapping.unusableMatchedAssetCount.toString(),
                "assetPoolSourceUriFallbackCount" to assetPoolMapping.sourceUriFallbackCount.toString(),
                "downloadedClipCount" to downloadedFiles.size.toString(),
                "transientMediaScannedCount" to persistTransientScannedCount.toString(),
                "transientMediaCopiedCount" to persistTransientCopiedCount.toString(),
                "transientMediaReusedCount" to persistTransientReusedCount.toString(),
                "transientMediaFailedCount" to persistTransientFailedCount.toString()
            ),
            includeResourceValidation = true
        )
        // A single invalid, zero-byte or unstable file in either main or pip, e.g. one zero-byte
        // pip clip, fails the whole task.
        if (validation.mainInvalidCount != 0 ||
            validation.pipInvalidCount != 0 ||
            validation.mainZeroByteCount != 0 ||
            validation.pipZeroByteCount != 0 ||
            validation.mainUnstableCount != 0 ||
            validation.pipUnstableCount != 0
        ) {
            val failureMessage =
                "video resources invalid after localization: main=${validation.mainInvalidCount}, pip=${validation.pipInvalidCount}, mainZeroByte=${validation.mainZeroByteCount}, pipZeroByte=${validation.pipZeroByteCount}, mainUnstable=${validation.mainUnstableCount}, pipUnstable=${validation.pipUnstableCount}"
            logError(failureMessage)
            reportStepError(stepTaskId, failureMessage, "video_resource_localization_invalid")
            finishTask(errorCode = -47365, errorMsg = failureMessage, null, null)
            return buildFailedOutput(failureMessage)
        }

        // 修复画布比例
        modelForValidation.setCanvasRatio(0.5625F)

        // 约束检查：BGM 元信息、文本扩展与超出画布的片段
        val bgmMetadataFix = runCatching { NleStoreFixer.fixBgmMetadata(modelForValidation) }
            .getOrElse { t -> BgmMetadataFixResult(252, t.message ?: "") }
        val textExtraFix = runCatching { NleStoreFixer.fixTextExtra(modelForValidation) }
            .getOrElse { t -> TextExtraFixResult(1020, t.message ?: "") }
        // Exceeding segments are counted before and after clipping; if clipping throws, the after
        // count equals the before count and success is false.
        val exceededBefore = NleStoreFixer.countExceeded(modelForValidation)
        val fixReport = runCatching {
            BlackSlotHelper.clipExceeded(modelForValidation, false) { }
            NleFixReport(
                exceededBefore,
                NleStoreFixer.countExceeded(modelForValidation),
                true,
                "",
                bgmMetadataFix,
                textExtraFix
            )
        }.getOrElse { t ->
            NleFixReport(exceededBefore, exceededBefore, false, t.message ?: "", bgmMetadataFix, textExtraFix)
        }
        // Only the logged value is clamped: a negative difference is shown as 0.
        val clippedCount = fixReport.exceededBefore - fixReport.exceededAfter
        logInfo(
            "NLE fix before store: canvasRatio=${fixReport.canvasRatio}, exceededBefore=${fixReport.exceededBefore}, exceededAfter=${fixReport.exceededAfter}, clipped=${if (clippedCount < 0) 0 else clippedCount}, success=${fixReport.success}, bgmMetadata=${fixReport.bgmMetadata}, textExtra=${fixReport.textExtra}"
        )
        // The three fix failures are only logged and reported; the model is still stored and the
        // task can still succeed.
        if (!fixReport.bgmMetadata.success) {
            logError("NLE BGM metadata fix before store failed: ${fixReport.bgmMetadata.message}")
            reportStepError(stepTaskId, fixReport.bgmMetadata.message, "nle_bgm_metadata_fix_before_store")
        }
        if (!fixReport.textExtra.success) {
            logError("NLE text extra fix before store failed: ${fixReport.textExtra.message}")
            reportStepError(stepTaskId, fixReport.textExtra.message, "nle_text_extra_fix_before_store")
        }
        if (!fixReport.success) {
            logError("NLE fix before store failed: ${fixReport.errorMessage}")
            reportStepError(stepTaskId, fixReport.errorMessage, "nle_fix_before_store")
        }

        // A second commit and done capture the fixes before store serializes the model to a
        // string.
        nleEditor.commit()
        nleEditor.done()
        val restoreModelStr = nleEditor.store()

        // 持久化 NLEModel
        val messageId = parameter.messageId

        // Written as nle_model.json in the message directory for this draft and message; a write
        // failure is fatal.
        val nleModelFile = try {
            val modelDir = DraftPathHelper.getMessageDir(stepTaskId, messageId)
            val modelFile = LocalFile(modelDir, "nle_model.json")
            DraftPathHelper.writeText(modelFile, restoreModelStr)
            modelFile
        } catch (t: Throwable) {
            val msg = "write localized nle model failed: ${t.message}"
            logError(msg)
            reportStepError(stepTaskId, msg, "write_nle_file")
            finishTask(errorCode = -47365, errorMsg = msg, null, null)
            return buildFailedOutput(msg)
        }

        // downloadDir holds the model file's absolute path, not a directory.
        downloadDir = nleModelFile.absolutePath

        // Success is recorded before assets are marked ready and before the clip notification, so
        // a failed notification cannot undo it.
        val successState = taskState.copy(progress = 100, status = "FINISHED")
        updateTaskState(successState)

        // 到这里说明 NLE 模型已按统一路径持久化完成，可以标记为 ready
        markAssetsReady(true)

        // 回调通知 CloudClipsDownloaded
        if (downloadedFiles.isNotEmpty()) {
            // The uuid is the md5 hex of the URI, so the same URI always gives the same uuid; size
            // is null when the local file is missing or empty.
            val clips: List<AssetMeta> = downloadedFiles.map { (uri, localPath) ->
                val uuid = uri.md5Hex()
                val size = LocalFile(localPath).length().takeIf { it > 0L }
                AssetMeta(
                    localUuid = uuid,
                    sourceType = AssetSource.AI_CLOUD_CLIP,
                    sourceUri = uri,
                    localPath = localPath,
                    size = size
                )
            }
            // A notification failure is only logged, and the task still returns its success
            // output.
            try {
                pluggableSpi(IAIChatEditorDraftService::class.java)?.let {
                    PipelineStepPayload.CloudClipsDownloaded(clips)
                        .let { payload -> it.reportPipelineStep(stepTaskId, payload) }
                }
            } catch (t: Throwable) {
                logError(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("notify CloudClipsDownloaded failed: ").append(t.message)))
            }
        }

        // Fields come from taskState after the success update, so status here is "FINISHED".
        return AIChatEditorUrsDownloadTaskOutput(
            status = taskState.status,
            errorCode = taskState.errorCode,
            errorMsg = taskState.errorMsg,
            downloadDir = downloadDir,
            downloadedFiles = downloadedFiles
        )
    }

}
