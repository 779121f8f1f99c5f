/*
 * Localizes the media behind an NLE editing model for one AI chat editor conversation, as a
 * restartable async task. execute takes its input either straight from the request or by
 * deserializing the params that logAndReset saved earlier, and fails fast with code -47365 on bad
 * input. Once the task has started and is still on its default step, it switches to the URS
 * download step and runs UrsDownloadContinuation on the IO dispatcher, passing it this task.
 * loadAssetPoolMapping, downloadUrsResources and loadAssetPoolMappingReport rewrite or inspect
 * resource nodes, which are gathered by the companion's model-walking helpers. The fields
 * downloadDir and extras are cleared by a sync reset and copied into every output this task
 * builds.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskOutput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aichateditor.AssetMeta
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class AIChatEditorUrsDownloadTask :
    AbsTask<TaskRequest, AIChatEditorUrsDownloadTaskOutput>() {
    /**
     * The type name comes from the shared task type enum, while the id is a fixed string, so every
     * instance reports the same id.
     */
    private val taskTypeName = TaskTypeEnum.AICHAT_EDITOR_URS_DOWNLOAD.typeName
    private val taskId = "AICHAT_EDITOR_URS_DOWNLOAD"
    /**
     * Carried into every output, including failed ones; logAndReset clears it only for a
     * SyncTaskRequest.
     */
    var downloadDir: String = ""
    var extras: Map<String, String> = emptyMap()

    override fun getTaskId(): String = taskId

    override fun getTypeName(): String = taskTypeName

    /**
     * The order matters: logAndReset must run before input resolution, because a request that is
     * not itself the input is resolved from taskInfo.taskParams, which logAndReset fills only when
     * the request is the input.
     */
    override suspend fun execute(request: TaskRequest): AIChatEditorUrsDownloadTaskOutput {
        super.execute(request)

        logAndReset(request)
        // A direct input request is used as is; any other request type falls back to the
        // serialized params stored on taskInfo, and the result may be null.
        val input =
            if (request is AIChatEditorUrsDownloadTaskInput) {
                request
            }
            else {
                ChildTaskSerializer.deserialize(
                    taskInfo.taskParams,
                    AIChatEditorUrsDownloadTaskInput::class.java
                )
            }

        // A null input and a blank model path share one failure path; the message only says
        // whether the path was blank, since the input may be null.
        if (input == null || input.nleModelPath.isNullOrBlank()) {
            val msg =
                "invalid AIChatEditorUrsDownloadTaskInput, nleModelPathBlank=${input?.nleModelPath.isNullOrBlank()}"
            logError(msg)
            reportStepError(input?.conversationId, msg, "invalid_input")
            finishWithError(-47365, msg, null, null)
            return buildFailedOutput(msg)
        }

        // A blank conversation id on the input is replaced by the one stored on taskInfo, e.g.
        // input "" with stored "c1" gives "c1"; the message id has no fallback.
        val conversationId = input.conversationId.ifBlank { taskInfo.conversationId }
        if (conversationId.isBlank() || input.messageId.isBlank()) {
            val msg =
                "invalid AIChatEditorUrsDownloadTaskInput, conversationId=$conversationId, messageId=${input.messageId}"
            logError(msg)
            reportStepError(input.conversationId, msg, "invalid_input_conv")
            finishWithError(-47365, msg, null, null)
            return buildFailedOutput(msg)
        }

        // Marks the task started unless it is already FINISHED or CANCELED, then decides below
        // whether to run at all.
        markStarted(input)

        // Report the current task state as is unless the task is still on its default step
        if (!isStepSkipped("DEFAULT")) {
            return AIChatEditorUrsDownloadTaskOutput(
                taskInfo.taskStatus,
                taskInfo.taskCode,
                taskInfo.taskMsg,
                downloadDir,
                extras,
            )
        }

        // The step name is switched to URS_DOWNLOAD before any work runs, so errors traced during
        // the download line up with that step.
        updateInfo(
            taskInfo.copy(
                stepName = StepInfo.URS_DOWNLOAD.stepName
            )
        )

        // Any Exception thrown by the continuation is turned into the same -47365 failure: it is
        // logged, traced with the "outer_exception" tag, finished with an error and returned as a
        // FAILED output.
        return try {
            withContext(Dispatchers.IO) {
                // The continuation gets this task instance, so it can call the public helpers
                // below and read or change downloadDir and extras.
                UrsDownloadContinuation(this@AIChatEditorUrsDownloadTask, conversationId, input).invoke()
            }
        }
        catch (e: Exception) {
            val msg = "AIChatEditorUrsDownload exception: ${e.message}"
            logError(msg)
            reportStepError(conversationId, msg, "outer_exception")
            finishWithError(-47365, msg, null, null)
            buildFailedOutput(msg)
        }
    }

    /**
     * Builds the FAILED output with the same -47365 code that the error paths pass to
     * finishWithError, so status and reported code match.
     */
    fun buildFailedOutput(msg: String): AIChatEditorUrsDownloadTaskOutput =
        AIChatEditorUrsDownloadTaskOutput(
            "FAILED",
            -47365,
            msg,
            downloadDir,
            extras,
        )

    /**
     * The update is skipped for tasks that are already FINISHED or CANCELED, so a finished task
     * keeps its status; otherwise the source falls back to the stored one when the input has none,
     * and the start time is the current epoch milliseconds.
     */
    suspend fun markStarted(input: AIChatEditorUrsDownloadTaskInput) {
        if (isInStatus(listOf("FINISHED", "CANCELED"))) return
        updateInfo(
            taskInfo.copy(
                taskStatus = "STARTED",
                source = input.source ?: taskInfo.source,
                taskStartTime = Date().time
            )
        )
        completeTask()
    }

    /**
     * Handles two request kinds: an input request only has its serialized form stored as
     * taskParams (an empty string if serialization returns null) and returns at once, while a
     * SyncTaskRequest resets status, step, progress, code, messages, start time and retry info and
     * clears downloadDir and extras; any other request changes nothing.
     */
    suspend fun logAndReset(request: TaskRequest) {
        if (request is AIChatEditorUrsDownloadTaskInput) {
            val serializedParams = ChildTaskSerializer.serialize(request)
            updateInfo(
                taskInfo.copy(
                    taskParams = serializedParams ?: ""
                )
            )
            return
        }
        if (request is SyncTaskRequest) {
            updateInfo(
                taskInfo.copy(
                    taskStatus = "DEFAULT",
                    runMode = "SYNC",
                    stepName = "DEFAULT",
                    progress = 0,
                    taskCode = 0,
                    taskMsg = "",
                    failReason = "",
                    taskStartTime = Date().time,
                    logExtra = taskInfo.logExtra.copy(
                        retryCount = 0,
                        lastErrorMsg = null
                    )
                )
            )
            downloadDir = ""
            extras = emptyMap()
        }
    }

    /**
     * Points model resources at local copies listed in the conversation draft's asset pool. Each
     * resource node is matched first by resourceId against server asset ids, then by its current
     * resourceFile against asset local paths or source uris. A node is rewritten only when a
     * usable local file exists. The returned uuids mark the nodes localized here.
     */
    suspend fun loadAssetPoolMapping(model: NLEModel, conversationId: String): AssetPoolMappingResult {
        // A missing service, a missing draft or a failing read all end up as an empty list
        // (failures are logged), which returns zero counts below.
        val serverAssets = runCatching {
            pluggableSpi(IAIChatEditorDraftService::class.java)
                ?.get(conversationId)
                ?.assetPool
        }.onFailure {
            logError("read ChatDraft asset pool failed: ${it.message}")
        }.getOrNull().orEmpty()
        if (serverAssets.isEmpty()) {
            return AssetPoolMappingResult(
                mappedResourceUuids = emptySet(),
                assetPoolCount = 0,
                uniqueServerAssetCount = 0,
            )
        }

        // The first asset listing a server id wins and blank ids are skipped; e.g. asset A with
        // ids [x, y] and asset B with [y] map both x and y to A.
        val assetsByServerId = hashMapOf<String, AssetMeta>()
        serverAssets.forEach { meta ->
            meta.serverAssetIds.forEach { serverAssetId ->
                if (serverAssetId.isNotBlank() && assetsByServerId[serverAssetId] == null) {
                    assetsByServerId[serverAssetId] = meta
                }
            }
        }
        // Local paths and source uris share one lookup map; for each asset its localPath is
        // registered before its sourceUri, and a key already present keeps its earlier asset.
        val assetsByLocalPath = hashMapOf<String, AssetMeta>()
        serverAssets.forEach { meta ->
            val localPath = meta.localPath?.takeIf { it.isNotBlank() }
            if (localPath != null && localPath !in assetsByLocalPath) {
                assetsByLocalPath[localPath] = meta
            }
            val sourceUri = meta.sourceUri.takeIf { it.isNotBlank() }
            if (sourceUri != null && sourceUri !in assetsByLocalPath) {
                assetsByLocalPath[sourceUri] = meta
            }
        }

        var fallbackResources = 0
        var unresolvedResources = 0
        var matchedResources = 0
        var pathFallbackResources = 0
        val mappedResourceUuids = mutableSetOf<String>()

        val videoResourceNodes = model.collectAllResources()
        // A model with no video or image resources still reports the pool sizes but maps nothing.
        if (videoResourceNodes.isEmpty()) {
            return AssetPoolMappingResult(
                mappedResourceUuids = emptySet(),
                assetPoolCount = serverAssets.size,
                uniqueServerAssetCount = assetsByServerId.size,
            )
        }

        videoResourceNodes.forEach { resourceNode ->
            val resourceId = resourceNode.resourceId ?: ""
            // The server-id lookup takes priority over the path lookup; a node that matches
            // neither is skipped without being counted.
            val meta = assetsByServerId[resourceId]
                ?: resourceNode.resourceFile?.takeIf { it.isNotBlank() }?.let { assetsByLocalPath[it] }
                ?: return@forEach
            matchedResources++
            if (assetsByServerId[resourceId] == null) pathFallbackResources++
            // Prefer the asset's own local copy, album references may fall back to their source uri
            val resolved = meta.localPath
                ?.takeIf { it.isNotBlank() }
                ?.takeIf { it.isExistingLocalFile() }
                ?.let { LocalResource(it, fallback = false) }
                ?: meta.takeIf { it.kind == AssetKind.ALBUM_REF }
                    ?.sourceUri
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { it.isExistingLocalFile() }
                    ?.let { LocalResource(it, fallback = true) }
            // A matched asset without a usable file, for example a non-album asset whose localPath
            // is missing on disk, is counted as unresolved, logged with a hashed id, and leaves
            // the node untouched.
            if (resolved == null) {
                unresolvedResources++
                logError(
                    "AssetPool matched but has no usable local media: resourceId=${resourceId.hashResourceId()}, " +
                        "refId=${meta.refId}, match=${if (assetsByServerId[resourceId] == null) "source_path" else "server_id"}"
                )
                return@forEach
            }
            // Fallback means an album reference was resolved through its sourceUri because its own
            // localPath was blank or not a non-empty file.
            if (resolved.fallback) fallbackResources++
            resourceNode.resourceFile = resolved.path
            val physicalPath = resolved.path
            val resourceAv = NLEResourceAV.dynamicCast(resourceNode)
            // A path detected as an image forces the IMAGE type and turns off audio when the node
            // is an AV resource (dynamicCast yields null otherwise); any other path sets VIDEO,
            // unless the node is already typed IMAGE, in which case it stays IMAGE.
            if (FileNameResolver.isImageFile(physicalPath, false, null)) {
                resourceNode.resourceType = NLEResType.IMAGE
                resourceAv?.hasAudio = false
            }
            else if (resourceNode.resourceType != NLEResType.IMAGE) {
                resourceNode.resourceType = NLEResType.VIDEO
            }
            // Only nodes that actually got a new file are recorded, keyed by uuid, which is the
            // same key downloadUrsResources filters on through localizedResourceIds.
            mappedResourceUuids.add(resourceNode.uuid)
            logInfo(
                "AssetPool mapped resource=${resourceNode.uuid} " +
                    "resourceId=${resourceId.hashResourceId()} " +
                    "match=${if (assetsByServerId[resourceId] == null) "source_path" else "server_id"} " +
                    "fallback=${resolved.fallback} -> $physicalPath"
            )
        }

        return AssetPoolMappingResult(
            mappedResourceUuids = mappedResourceUuids,
            assetPoolCount = serverAssets.size,
            uniqueServerAssetCount = assetsByServerId.size,
            matchedResources = matchedResources,
            pathFallbackResources = pathFallbackResources,
            unresolvedResources = unresolvedResources,
            sourceFallbackResources = fallbackResources,
        )
    }

    /**
     * Downloads the resources not already localized and rewrites their nodes to point at the
     * downloaded paths. The return value maps each successfully downloaded id to its path; ids
     * that fail are left out, and their nodes keep their old resourceFile.
     */
    suspend fun downloadUrsResources(
        model: NLEModel,
        conversationId: String,
        localizedResourceIds: Set<String>,
    ): Map<String, String> {
        // Downloads go into a "clips" directory that the creation path service resolves for this
        // conversation.
        val file =
            ServiceLocator.getInstance().getCreationService().pathService.getDirectory(
                CreativeInfo(conversationId),
                AiChatEditorDir.AI_CHAT_EDITOR,
                "clips",
                true
            )

        // Nodes with a non-blank uuid in localizedResourceIds are skipped, while nodes with a
        // blank uuid are never skipped; a node is kept only when LyricUrlParser turns its
        // resourceId into a non-blank value.
        val items = model.collectAllResources()
            .filterNot { it.uuid.isNotBlank() && it.uuid in localizedResourceIds }
            .mapNotNull { node ->
                node.resourceId?.let { LyricUrlParser.parse(it) }
                    ?.takeIf { it.isNotBlank() }
                    ?.let { DownloadItem(node, it) }
            }
        if (items.isEmpty()) {
            logInfo("no URS resource to download (model has no downloadable URS resources)")
            return emptyMap()
        }

        // Each distinct id is downloaded once, one after another, even when several nodes share
        // it; a null result is only logged.
        val resourceIds = items.map { it.resourceId }.distinct()
        val downloadedByResourceId = linkedMapOf<String, String>()
        resourceIds.forEach { resourceId ->
            val downloadDir =
                withContext(Dispatchers.IO) {
                    AIChatEditorUrsDownloadService.downloadResource(
                        resourceId,
                        file
                    )
                }
            if (downloadDir != null) {
                logInfo("URS resource downloaded to: $downloadDir")
            }
            else {
                logError("URS resource download failed for: $resourceId")
            }
            downloadDir?.let { downloadedByResourceId[resourceId] = it }
        }

        // Every node sharing a downloaded id gets the same path, e.g. two nodes with id r1 both
        // point at the path for r1.
        items.forEach { item ->
            downloadedByResourceId[item.resourceId]?.let {
                item.node.resourceFile = it
            }
        }
        return downloadedByResourceId
    }

    /**
     * Builds a diagnostic snapshot of the model's resources for a given stage, logs it, traces it
     * and returns the missing, zero-byte and unstable counts. File probing happens only when
     * includeResourceFileExistence is true; otherwise the missing and zero-byte lists stay empty
     * and the unstable counts are returned as 0.
     */
    fun loadAssetPoolMappingReport(
        stage: String,
        input: AIChatEditorUrsDownloadTaskInput,
        model: NLEModel,
        assetPoolStats: Map<String, String>,
        includeResourceFileExistence: Boolean,
    ): VideoResourceCheck {
        val videoResourceNodes = model.collectAllResources()
        val blankResources = videoResourceNodes.filter { it.resourceFile.isNullOrBlank() }
        val videoPaths = model.getTracksByMainUuid()
        val videoPathInfoMap = linkedMapOf<String, FileProbe>()
        // Each distinct path from resource nodes and video slots is probed once, and the results
        // are cached in videoPathInfoMap for the filters below.
        val filesystemMissingResources =
            if (includeResourceFileExistence) {
                val filePaths = videoResourceNodes.mapNotNull { it.resourceFile }
                val videoTrackPaths = videoPaths.map { it.path }
                val candidatePaths = filePaths + videoTrackPaths
                candidatePaths
                    .distinct()
                    .forEach { path ->
                        val probe = probeLocalFile(path)
                        videoPathInfoMap[path] = probe
                    }
                videoResourceNodes.filter { resourceNode ->
                    val resourcePath = resourceNode.resourceFile
                    // A node counts as missing only when its path was probed and reported not
                    // existing; a blank path counts as blank, not missing.
                    !resourcePath.isNullOrBlank() && videoPathInfoMap[resourcePath]?.exists?.not() == true
                }
            }
            else {
                emptyList()
            }
        // The main/pip split relies on the track names that getTracksByMainUuid assigns.
        val editorVideoPaths = videoPaths.filter { it.trackName == "main" }
        val pipVideoPaths = videoPaths.filter { it.trackName == "pip" }
        val mainVideoMissingPaths = if (includeResourceFileExistence) {
            editorVideoPaths.filter { resourceNode ->
                videoPathInfoMap[resourceNode.path]?.exists == false
            }
        }
        else {
            emptyList()
        }
        val pipVideoMissingPaths = if (includeResourceFileExistence) {
            pipVideoPaths.filter { resourceNode ->
                videoPathInfoMap[resourceNode.path]?.exists == false
            }
        }
        else {
            emptyList()
        }
        // The size is null for paths without '/' and for non-regular files, so only probed regular
        // files of exactly 0 bytes count here.
        val mainVideoZeroBytePaths = if (includeResourceFileExistence) {
            editorVideoPaths.filter { resourceNode ->
                videoPathInfoMap[resourceNode.path]?.size == 0L
            }
        }
        else {
            emptyList()
        }
        val pipVideoZeroBytePaths = if (includeResourceFileExistence) {
            pipVideoPaths.filter { resourceNode ->
                videoPathInfoMap[resourceNode.path]?.size == 0L
            }
        }
        else {
            emptyList()
        }
        // Unstable paths are the managed cache folders; they are counted in the details map even
        // when probing is off, but the returned check reports 0 in that case.
        val mainVideoUnstablePaths = editorVideoPaths.filter { it.path.isManagedCachePath() }
        val pipVideoUnstablePaths = pipVideoPaths.filter { it.path.isManagedCachePath() }
        val mainTimeLine = model.mainTrack
        val mainSlots = mainTimeLine
            ?.sortedSlots
            .orEmpty()
        // Pairs each main-track video segment's AV file with its resource id, in slot order; slots
        // without a video segment or an AV file are dropped.
        val mainVideoAlgorithms = mainSlots.mapNotNull { slot ->
            val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
            val av = videoSegment?.avFile ?: return@mapNotNull null
            av to (videoSegment.resource?.resourceId ?: "")
        }
        val firstMainVideoAv = mainVideoAlgorithms.firstOrNull()?.first
        val firstMainVideoResourceFile = firstMainVideoAv?.resourceFile.orEmpty()
        // The probe cached above is reused when it exists; otherwise the first main video file is
        // probed now.
        val firstMainVideoPathInfo =
            if (includeResourceFileExistence && firstMainVideoAv != null) {
                videoPathInfoMap[firstMainVideoResourceFile] ?: probeLocalFile(firstMainVideoResourceFile)
            }
            else {
                null
            }

        val resourceIdCandidates = videoResourceNodes.mapNotNull { it.resourceId?.takeIf(String::isNotBlank) }.distinct()
        // Counts distinct non-blank resource ids that LyricUrlParser can turn into a non-blank
        // value, which is the same test downloadUrsResources uses to select items.
        val httpUrlResolvableCount = resourceIdCandidates.count { !LyricUrlParser.parse(it).isNullOrBlank() }

        // All values are strings for tracing, and resource ids in samples go through
        // hashResourceId; assetPoolStats is merged last, so its entries overwrite any key of the
        // same name.
        val resultMap = hashMapOf(
            "videoResourceCount" to videoResourceNodes.size.toString(),
            "resourceFileBlankCount" to blankResources.size.toString(),
            "resourceFileContentUriCount" to
                videoResourceNodes.count { (it.resourceFile ?: "").startsWith("content://") }.toString(),
            "resourceFileLocalPathCount" to
                videoResourceNodes.count { it.resourceFile?.contains('/') == true }.toString(),
            "resourceFileExistenceChecked" to includeResourceFileExistence.toString(),
            "resourceFileMissingCount" to filesystemMissingResources.size.toString(),
            "missingResourceIdSample" to
                filesystemMissingResources
                    .mapNotNull { it.resourceId?.takeIf(String::isNotBlank) }
                    .distinct()
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "editorVideoPathCount" to videoPaths.size.toString(),
            "mainVideoPathCount" to editorVideoPaths.size.toString(),
            "pipVideoPathCount" to pipVideoPaths.size.toString(),
            "mainVideoMissingCount" to mainVideoMissingPaths.size.toString(),
            "pipVideoMissingCount" to pipVideoMissingPaths.size.toString(),
            "mainVideoZeroByteCount" to mainVideoZeroBytePaths.size.toString(),
            "pipVideoZeroByteCount" to pipVideoZeroBytePaths.size.toString(),
            "mainVideoUnstablePathCount" to mainVideoUnstablePaths.size.toString(),
            "pipVideoUnstablePathCount" to pipVideoUnstablePaths.size.toString(),
            "mainVideoTemplateCacheCount" to editorVideoPaths.count { "/template_cache/" in it.path }.toString(),
            "pipVideoTemplateCacheCount" to pipVideoPaths.count { "/template_cache/" in it.path }.toString(),
            "mainVideoSmartMovieCount" to editorVideoPaths.count { "/smart_movie/" in it.path }.toString(),
            "pipVideoSmartMovieCount" to pipVideoPaths.count { "/smart_movie/" in it.path }.toString(),
            "mainVideoExternalRestoreCount" to editorVideoPaths.count { "/external_restore/" in it.path }.toString(),
            "pipVideoExternalRestoreCount" to pipVideoPaths.count { "/external_restore/" in it.path }.toString(),
            "mainVideoAiChatPersistentCount" to editorVideoPaths.count { "/ai_chat_editor/" in it.path }.toString(),
            "pipVideoAiChatPersistentCount" to pipVideoPaths.count { "/ai_chat_editor/" in it.path }.toString(),
            "zeroByteMainVideoResourceIdSample" to
                mainVideoZeroBytePaths
                    .map { it.resourceId }
                    .filter { it.isNotBlank() }
                    .distinct()
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "zeroBytePipVideoResourceIdSample" to
                pipVideoZeroBytePaths
                    .map { it.resourceId }
                    .filter { it.isNotBlank() }
                    .distinct()
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "mainVideoTemplateCacheMissingCount" to
                mainVideoMissingPaths.count { classifyResourcePath(it.path) == "template_cache" }.toString(),
            "pipVideoTemplateCacheMissingCount" to
                pipVideoMissingPaths.count { classifyResourcePath(it.path) == "template_cache" }.toString(),
            "mainVideoContentUriMissingCount" to
                mainVideoMissingPaths.count { classifyResourcePath(it.path) == "content_uri" }.toString(),
            "pipVideoContentUriMissingCount" to
                pipVideoMissingPaths.count { classifyResourcePath(it.path) == "content_uri" }.toString(),
            "missingMainVideoResourceIdSample" to
                mainVideoMissingPaths
                    .map { it.resourceId }
                    .filter { it.isNotBlank() }
                    .distinct()
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "missingPipVideoResourceIdSample" to
                pipVideoMissingPaths
                    .map { it.resourceId }
                    .filter { it.isNotBlank() }
                    .distinct()
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "firstMainVideoResourceFileBlank" to firstMainVideoResourceFile.isBlank().toString(),
            "firstMainVideoResourceFileKind" to classifyResourcePath(firstMainVideoResourceFile),
            "firstMainVideoResourceFileExists" to firstMainVideoPathInfo?.exists?.toString().orEmpty(),
            "firstMainVideoResourceFileSizeBytes" to firstMainVideoPathInfo?.size?.toString().orEmpty(),
            "firstMainVideoResourceId" to
                (mainVideoAlgorithms.firstOrNull()?.second ?: "").hashResourceId(),
            "httpUrlResolvableCount" to httpUrlResolvableCount.toString(),
            "resourceIdSample" to
                resourceIdCandidates
                    .take(5)
                    .joinToString(",") { it.hashResourceId() },
            "blankResourceIdSample" to blankResources.mapNotNull { it.resourceId?.takeIf(String::isNotBlank) }.distinct().take(5).joinToString(",") { it.hashResourceId() },
        ).apply { putAll(assetPoolStats) }

        logInfo("NLE_RESOURCE_LOCALIZATION stage=$stage details=$resultMap")
        // The trace is raised to WARN only when probing ran and at least one issue list is
        // non-empty; without probing it is always INFO.
        PipelineTracer.traceResourceLocalization(
            conversationId = input.conversationId,
            messageId = input.messageId,
            taskId = taskInfo.taskId,
            stage = stage,
            details = resultMap,
            logLevel = if (
                includeResourceFileExistence &&
                (
                    blankResources.isNotEmpty() ||
                    filesystemMissingResources.isNotEmpty() ||
                    mainVideoMissingPaths.isNotEmpty() ||
                    pipVideoMissingPaths.isNotEmpty() ||
                    mainVideoZeroBytePaths.isNotEmpty() ||
                    pipVideoZeroBytePaths.isNotEmpty() ||
                    mainVideoUnstablePaths.isNotEmpty() ||
                    pipVideoUnstablePaths.isNotEmpty()
                )
            ) {
                TraceLogLevel.WARN
            }
            else {
                TraceLogLevel.INFO
            },
        )
        return VideoResourceCheck(
            mainMissingCount = mainVideoMissingPaths.size,
            pipMissingCount = pipVideoMissingPaths.size,
            mainZeroBytePathCount = mainVideoZeroBytePaths.size,
            pipZeroBytePathCount = pipVideoZeroBytePaths.size,
            mainUnstablePathCount = if (includeResourceFileExistence) mainVideoUnstablePaths.size else 0,
            pipUnstablePathCount = if (includeResourceFileExistence) pipVideoUnstablePaths.size else 0,
        )
    }

    /**
     * Existence comes from LocalFileChecker, and a throwing check is logged and treated as absent.
     * The size is read only for existing paths containing '/' that are regular files, so a
     * directory or a path without '/' gets a null size.
     */
    fun probeLocalFile(path: String): FileProbe {
        val exists =
            runCatching { LocalFileChecker.exists(path) }
                .onFailure { logError("NLE_RESOURCE_LOCALIZATION file existence check failed") }
                .getOrDefault(false)
        val size =
            if (exists && path.contains('/')) {
                runCatching {
                    java.io.File(path).takeIf(java.io.File::isFile)?.length()
                }.getOrNull()
            }
            else {
                null
            }
        return FileProbe(exists = exists, size = size)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Gathers the model's video and image resources, followed by the AV files of video
         * segments on video tracks. Entries are deduplicated by uuid with the first occurrence
         * kept, and the insertion order is preserved in the returned list.
         */
        fun NLEModel.collectAllResources(): List<NLEResourceNode> {
            val resources = linkedMapOf<String, NLEResourceNode>()
            allResources.asSequence()
                .filter { it.resourceType == NLEResType.VIDEO || it.resourceType == NLEResType.IMAGE }
                .forEach { resource ->
                    putResourceIfAbsent(resources, resource)
                }
            tracks.asSequence()
                .filter { it.trackType == NLETrackType.VIDEO }
                .flatMap { track ->
                    val slots = track.sortedSlots
                    slots.asSequence()
                }
                .mapNotNull {
                    NLESegmentVideo.dynamicCast(it.mainSegment)?.avFile
                }.forEach { resource ->
                    putResourceIfAbsent(resources, resource)
                }
            return resources.values.toList()
        }

        fun putResourceIfAbsent(
            resources: LinkedHashMap<String, NLEResourceNode>,
            resource: NLEResourceNode,
        ) {
            // A blank or null uuid falls back to an identity-based key, so separate anonymous
            // objects are each kept while the same object is not added twice.
            val key =
                resource.uuid?.takeIf { it.isNotBlank() }
                    ?: "anonymous#${System.identityHashCode(resource)}"
            if (!resources.containsKey(key)) {
                resources[key] = resource
            }
        }

        /**
         * Lists every video segment on video tracks as a track name, resource id and file path;
         * the track whose uuid equals the main track's is "main" and all others are "pip", with an
         * empty id used when there is no main track.
         */
        fun NLEModel.getTracksByMainUuid(): List<EditorVideoPath> {
            val mainTrackId = getMainTrack()?.uuid ?: ""
            return tracks.asSequence()
                .filter { it.trackType == NLETrackType.VIDEO }
                .flatMap { track ->
                    val trackName = if (track.uuid == mainTrackId) "main" else "pip"
                    track.sortedSlots.asSequence().mapNotNull { slot ->
                        val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@mapNotNull null
                        EditorVideoPath(
                            trackName,
                            videoSegment.resource?.resourceId ?: "",
                            videoSegment.avFile?.resourceFile ?: ""
                        )
                    }
                }
                .toList()
        }

        fun classifyResourcePath(path: String): String {
            if (path.isBlank()) return "blank"
            return when {
                "/template_cache/" in path -> "template_cache"
                "/smart_movie/" in path -> "smart_movie"
                "/external_restore/" in path -> "external_restore"
                path.startsWith("content://") -> "content_uri"
                '/' in path -> "local_path"
                else -> "other"
            }
        }

        // URS ids are replaced by a short hash before they are logged
        fun String.hashResourceId(): String =
            if (startsWith("urs://")) "urs#${Integer.toHexString(hashCode())}" else this
        /**
         * Matches the same three folders that classifyResourcePath checks first, so any path
         * flagged here classifies as one of those kinds.
         */
        fun String.isManagedCachePath(): Boolean =
            "/template_cache/" in this || "/smart_movie/" in this || "/external_restore/" in this

        /**
         * Remote schemes are rejected without touching the disk. A path without '/' passes on
         * LocalFileChecker alone, while anything with '/' must also be a non-empty regular file
         * via java.io.File, and any exception counts as false.
         */
        fun String.isExistingLocalFile(): Boolean {
            if (startsWith("http://") || startsWith("https://") || startsWith("urs://")) return false
            val exists = runCatching { LocalFileChecker.exists(this) }.getOrDefault(false)
            if (!exists) return false
            if ('/' !in this) return true
            return runCatching { java.io.File(this).let { it.isFile && it.length() > 0L } }.getOrDefault(false)
        }

        /**
         * Errors are always traced under the URS_DOWNLOAD step with code -47365; the tag tells the
         * failure sites apart.
         */
        fun reportStepError(conversationId: String?, msg: String, tag: String) {
            PipelineTracer.traceError(
                StepInfo.URS_DOWNLOAD.stepName,
                conversationId,
                -47365,
                null,
                null,
                msg,
                tag,
                null,
                null,
                null,
            )
        }
    }
}
