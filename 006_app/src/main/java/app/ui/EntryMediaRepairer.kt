/*
 * Finds video segments in a draft's launch NLE whose files cannot be used, points them at usable
 * files, and writes the new paths back into the draft. performRepair parses the canonical NLE file
 * at sourceVideoPath into ResourceEntry lists and restores the launch NLE into an editor. It then
 * runs applyResourceRepairs once before and once after the main and pip downloads, and both passes
 * fill one shared map from old path to new path. A final scan compares each segment against keys
 * recorded before any repair. Its main-track paths feed the write-back to the record data and
 * preview, and the path map feeds the write-back to the import info.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.nleData
import com.ss.android.ugc.aweme.shortvideo.edit.nleDataChange
import com.ss.android.ugc.aweme.shortvideo.edit.nleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * launch 恢复前的素材修复。
 *
 * 用 canonical NLE 和多段录制记录补回 launch NLE 里不可读的视频素材，按需触发下载，
 * 再把修复后的路径回写到草稿模型、多段录制记录、预览信息和导入信息，并输出统计日志。
 */
object EntryMediaRepairer {
    /**
     * Moves the whole repair onto the IO dispatcher, because performRepair reads files and drives
     * native editor objects on whatever context calls it.
     */
    suspend fun repairEntryMedia(
        launchModel: VideoPublishEditModel,
        videoPath: String,
        context: Context,
        sourceVideoPath: String,
        onRequestRetry: suspend () -> Unit
    ): RepairResult = withContext(Dispatchers.IO) {
        performRepair(launchModel, videoPath, context, sourceVideoPath, onRequestRetry)
    }

    suspend fun performRepair(
        launchModel: VideoPublishEditModel,
        videoPath: String,
        context: Context,
        sourceVideoPath: String,
        onRequestRetry: suspend () -> Unit
    ): RepairResult {
        val channel = "AIChatEditorEntryMediaRepairer"
        // A null nleData becomes an empty string, so a missing NLE and a blank NLE both lead to
        // the skipped result.
        val launchNleData = launchModel.nleData.orEmpty()
        if (launchNleData.isBlank()) {
            AiChatLogger.log(channel, "entry media repair skipped: launch NLE is blank", null)
            return RepairResult(skipped = true)
        }

        // These two calls run before any NLETemplateModel or NLEEditor is created further down.
        EffectManagerProvider.init(null)
        NLE.loadNLELibrary(true, NleConfigProvider.config(), true)

        // The canonical NLE is read only when sourceVideoPath names a regular file with a length
        // above zero; in every other case canonicalSegments is empty and repairs fall back to the
        // segment's own resource file and the recorded paths.
        val canonicalNleFile = sourceVideoPath.takeIf { it.isNotBlank() }?.let(::LocalFile)
        val canonicalSegments: List<ResourceEntry> = if (canonicalNleFile != null && canonicalNleFile.isFile && canonicalNleFile.length() > 0) {
            // A failed read yields an empty string, and the takeIf that follows turns it into an
            // empty segment list.
            runCatching { canonicalNleFile.readText() }.getOrDefault("")
                .takeIf { it.isNotBlank() }
                ?.let { rawNle ->
                    val templateSegments = runCatching {
                        NLETemplateModel.restore(rawNle)?.let { collectMainTrackSegments(it) } ?: emptyList()
                    }.onFailure { throwable ->
                        AiChatLogger.log(channel, "read canonical NLE as template NLE failed: ${throwable.message}", throwable)
                    }.getOrDefault(emptyList())

                    templateSegments.ifEmpty {
                        // 按模板解析不到片段时，退回按普通 NLE 解析。
                        val editor = NLEEditor()
                        runCatching {
                            editor.restore(rawNle)
                            editor.model?.let { collectMainTrackSegments(it) } ?: emptyList()
                        }.onFailure { throwable ->
                            AiChatLogger.log(channel, "read canonical NLE for entry repair failed: ${throwable.message}", throwable)
                        }.also {
                            // commit and done run whether or not the restore succeeded, and any
                            // error they throw is swallowed so it cannot replace the parse result.
                            runCatching {
                                editor.commit()
                                editor.done()
                            }
                        }.getOrDefault(emptyList())
                    }
                }
                ?: emptyList()
        } else {
            emptyList()
        }

        val editor = NLEEditor()
        // Unlike the canonical parse, this restore is not wrapped, so a launch NLE that fails to
        // restore throws to the caller.
        editor.restore(launchNleData)
        val nleModel = editor.model ?: return RepairResult(skipped = true)
        // Always four lists, in the order cur, restore, singleRestore, origin; the repair passes
        // read element index of each list for the main-track segment at that position.
        val originalVideoPaths = collectOriginalVideoPaths(launchModel.creativeModel.editModel.multiEditVideoStatusRecordData)

        // 先记下修复前每个视频片段是否可用，最后据此统计修复数。
        val mainTrackUuid = nleModel.mainTrack?.uuid.orEmpty()
        val segmentStatesBeforeRepair = linkedMapOf<String, SegmentScanResult>()
        var mainIndex = 0
        var pipIndex = 0
        // Main and pip indexes count only slots whose main segment is a video segment, and a
        // single pip counter runs across all pip tracks. For example, pip tracks with 2 and 1
        // video slots get pip indexes 0, 1 and 2.
        nleModel.tracks.filter(NLETrackNodeKt::isVideo).forEach { track ->
            val trackKind = if (track.uuid == mainTrackUuid) "main" else "pip"
            track.slots.forEach slotLoop@{ slot ->
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@slotLoop
                val index = if (trackKind == "main") mainIndex++ else pipIndex++
                val filePath = segment.avFile?.resourceFile.orEmpty()
                // The key joins kind, per-kind index, track uuid and slot uuid. A segment later
                // counts as repaired only if the post-repair scan rebuilds exactly the same key.
                segmentStatesBeforeRepair[buildSegmentKey(index, track.uuid.orEmpty(), slot.uuid.orEmpty(), trackKind)] =
                    SegmentScanResult(isUsableMediaPath(filePath))
            }
        }
        // Taken as a snapshot, so that changes made by the downloads alone, without any path
        // repair, still mark the NLE dirty.
        val resourceEntriesBeforeRepair = collectResourceEntries(nleModel)

        // 第一步：下载前先按 canonical NLE 和原始录制路径修一遍素材。
        val repairedResourceFiles = linkedMapOf<String, String>()
        val repairedBeforeDownload = applyResourceRepairs(
            nleModel = nleModel,
            canonicalSegments = canonicalSegments,
            originalVideoPaths = originalVideoPaths,
            repairedResourceFiles = repairedResourceFiles
        )

        // 第二步：触发主轨/画中画素材下载，下载后再修一遍。
        var retryCallbackDelivered = false
        // The downloads run one after the other, main then pip. The flag is set only after the
        // caller's callback returns, so it records whether any retry callback completed.
        MediaDownloader.downloadMain(
            model = nleModel,
            context = context,
            onRequestRetry = {
                onRequestRetry()
                retryCallbackDelivered = true
            }
        )
        MediaDownloader.downloadPip(
            model = nleModel,
            videoPath = videoPath,
            onRequestRetry = {
                onRequestRetry()
                retryCallbackDelivered = true
            }
        )
        // The call sits on the left of the OR so the second pass always runs, even when the first
        // pass already changed something.
        val resourcesRepaired = applyResourceRepairs(
            nleModel = nleModel,
            canonicalSegments = canonicalSegments,
            originalVideoPaths = originalVideoPaths,
            repairedResourceFiles = repairedResourceFiles
        ) || repairedBeforeDownload
        // The snapshot compares resource ids tagged with their position and their files, so a
        // reordered, added or removed resource also counts as a change.
        val nleDirty = collectResourceEntries(nleModel) != resourceEntriesBeforeRepair || resourcesRepaired

        // 第三步：统一扫一遍主轨/画中画，后面所有统计和回写都基于这一份结果。
        val mainTrackUuidAfterRepair = nleModel.mainTrack?.uuid.orEmpty()
        // Every main-track path is added, unusable ones included, so position i here matches main
        // index i in the record data and original paths.
        val mainTrackFiles = ArrayList<String>()
        var scannedMainCount = 0
        var scannedPipCount = 0
        var repairedMainSegmentCount = 0
        var repairedPipSegmentCount = 0
        var unresolvedMainSegmentCount = 0
        var unresolvedPipSegmentCount = 0

        nleModel.tracks.filter(NLETrackNodeKt::isVideo).forEach { track ->
            val trackKind = if (track.uuid == mainTrackUuidAfterRepair) "main" else "pip"
            track.slots.forEach slotLoop@{ slot ->
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@slotLoop
                val index = if (trackKind == "main") scannedMainCount++ else scannedPipCount++
                val filePath = segment.avFile?.resourceFile.orEmpty()
                val exists = isUsableMediaPath(filePath)
                val stateBeforeRepair = segmentStatesBeforeRepair[buildSegmentKey(index, track.uuid.orEmpty(), slot.uuid.orEmpty(), trackKind)]
                // A segment that has no entry in the snapshot is never counted as repaired, but if
                // its file is unusable it is still counted as unresolved.
                if (exists && stateBeforeRepair != null && !stateBeforeRepair.exists) {
                    if (trackKind == "main") {
                        repairedMainSegmentCount++
                    } else {
                        repairedPipSegmentCount++
                    }
                }
                if (!exists) {
                    if (trackKind == "main") {
                        unresolvedMainSegmentCount++
                    } else {
                        unresolvedPipSegmentCount++
                    }
                }
                if (trackKind == "main") {
                    mainTrackFiles.add(filePath)
                }
            }
        }
        val scanSummary = MediaScanSummary(
            scannedMainCount,
            scannedPipCount,
            repairedMainSegmentCount,
            repairedPipSegmentCount,
            unresolvedMainSegmentCount,
            unresolvedPipSegmentCount,
            mainTrackFiles
        )

        // 第四步：把可用的主轨路径按位置回写到多段录制记录和预览信息。
        var recordsChanged = false
        val statusData = launchModel.creativeModel.editModel.multiEditVideoStatusRecordData
        // The same main-track path goes into all four records, in the same order used by
        // collectOriginalVideoPaths, and a record is skipped when it is null.
        listOf(
            statusData?.curMultiEditVideoRecordData,
            statusData?.restoreMultiEditVideoRecordData,
            statusData?.singleRestoreMultiEditRecordData,
            statusData?.originMultiEditRecordData
        ).forEach { recordData ->
            mainTrackFiles.forEachIndexed { index, filePath ->
                if (isUsableMediaPath(filePath) && recordData != null) {
                    val segmentData = recordData.segmentDataList?.getOrNull(index)
                    if (segmentData != null && segmentData.videoPath != filePath) {
                        segmentData.videoPath = filePath
                        recordsChanged = true
                    }
                }
            }
        }
        // Only the first preview entry is updated, using the first usable main path even when it
        // is not at index 0.
        val repairedPrimaryVideoPath = mainTrackFiles.firstOrNull { isUsableMediaPath(it) }
        if (repairedPrimaryVideoPath != null) {
            val firstPreviewSegment = launchModel.creativeModel.editModel.editPreviewInfo?.videoList?.firstOrNull()
            if (firstPreviewSegment != null && firstPreviewSegment.videoPath != repairedPrimaryVideoPath) {
                firstPreviewSegment.videoPath = repairedPrimaryVideoPath
                recordsChanged = true
            }
        }

        // 第五步：导入信息里引用的旧路径换成修复后的路径。
        var importInfoChanged = false
        // The map is keyed by the unusable path a segment held before its repair. Each of the
        // three import fields is replaced only when its value exactly equals one of those old
        // paths.
        val importInfoList = if (repairedResourceFiles.isNotEmpty()) launchModel.creativeModel.albumModel.importInfoList else null
        importInfoList?.forEach { info ->
            info.importIndex?.let { repairedResourceFiles[it] }?.let { repairedPath ->
                info.importIndex = repairedPath
                importInfoChanged = true
            }
            info.realImportPath?.let { repairedResourceFiles[it] }?.let { repairedPath ->
                info.realImportPath = repairedPath
                importInfoChanged = true
            }
            info.originImportPath?.let { repairedResourceFiles[it] }?.let { repairedPath ->
                info.originImportPath = repairedPath
                importInfoChanged = true
            }
        }

        val changed = nleDirty || recordsChanged || importInfoChanged
        // commit and done run on every path through here. The NLE is stored back, and
        // nleDataChange cleared, only when the resources differ from the snapshot or a repair pass
        // reported a change.
        editor.commit()
        editor.done()
        if (nleDirty) {
            launchModel.nleData = editor.store()
            launchModel.nleModel = nleModel
            launchModel.nleDataChange = false
        }

        // 第六步：收成结果对象回传，并输出统计日志。
        val firstMainPath = scanSummary.mainTrackFiles.firstOrNull().orEmpty()
        val firstMainFile = firstMainPath.takeIf { it.startsWith('/') }?.let(::LocalFile)
        val firstMainExists = isUsableMediaPath(firstMainPath)
        val firstMainSize = firstMainFile?.takeIf(LocalFile::isFile)?.length()

        val result = RepairResult(
            scannedMain = scanSummary.scannedMain,
            scannedPip = scanSummary.scannedPip,
            repairedMain = scanSummary.repairedMain,
            repairedPip = scanSummary.repairedPip,
            unresolvedMain = scanSummary.unresolvedMain,
            unresolvedPip = scanSummary.unresolvedPip,
            firstMainPath = firstMainPath,
            firstMainExists = firstMainExists,
            firstMainSize = firstMainSize,
            downloadAttempted = retryCallbackDelivered,
            changed = changed
        )
        val repairSummary = buildString {
            append("entry media repair result: scannedMain=").append(result.scannedMain)
            append(", scannedPip=").append(result.scannedPip)
            append(", repairedMain=").append(result.repairedMain)
            append(", repairedPip=").append(result.repairedPip)
            append(", unresolvedMain=").append(result.unresolvedMain)
            append(", unresolvedPip=").append(result.unresolvedPip)
            append(", firstMainExists=").append(result.firstMainExists)
            append(", firstMainSize=").append(result.firstMainSize)
            append(", downloadAttempted=").append(result.downloadAttempted)
            append(", changed=").append(result.changed)
            // The checks run top to bottom and the first match wins. For example,
            // "/x/template_cache/smart_movie/a.mp4" is reported as template_cache, and only
            // absolute paths that match no marker become local_path.
            append(", firstMainKind=").append(
                when {
                    firstMainPath.isBlank() -> "blank"
                    firstMainPath.contains("/template_cache/") -> "template_cache"
                    firstMainPath.contains("/smart_movie/") -> "smart_movie"
                    firstMainPath.contains("/external_restore/") -> "external_restore"
                    firstMainPath.contains("/ai_chat_editor/") -> "ai_chat_persistent"
                    firstMainPath.startsWith("content://") -> "content_uri"
                    firstMainPath.startsWith('/') -> "local_path"
                    else -> "other"
                }
            )
        }
        AiChatLogger.info(channel, repairSummary)
        return result
    }

    /**
     * Gathers the video segment of every video track, not just the main one, and tags each with
     * main or pip by comparing the track uuid to the main track's uuid. Null ids and files become
     * empty strings.
     */
    fun collectMainTrackSegments(nleModel: NLEModel): List<ResourceEntry> {
        val mainTrackUuid = nleModel.mainTrack?.uuid.orEmpty()
        return nleModel.tracks
            .asSequence()
            .filter(NLETrackNodeKt::isVideo)
            .flatMap { track ->
                val trackKind = if (track.uuid == mainTrackUuid) "main" else "pip"
                track.slots.mapNotNull { slot ->
                    val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@mapNotNull null
                    ResourceEntry(
                        trackKind = trackKind,
                        slotUuid = slot.uuid.orEmpty(),
                        resourceId = segment.resource?.resourceId.orEmpty(),
                        filePath = segment.avFile?.resourceFile.orEmpty()
                    )
                }
            }
            .toList()
    }

    /**
     * If reading allResources throws, the result is an empty list, and a null node becomes two
     * empty strings. The position is appended to the id so that repeated ids stay distinct: two
     * nodes with id "r" become "r#0" and "r#1", which makes the comparison sensitive to order.
     */
    fun collectResourceEntries(nleModel: NLEModel): List<Pair<String, String>> = (runCatching {
        nleModel.allResources
    }.getOrNull() ?: emptyList()).mapIndexed { index, resourceNode ->
        val resourceId = resourceNode?.resourceId ?: ""
        Pair("$resourceId#$index", resourceNode?.resourceFile ?: "")
    }

    /**
     * An absent record gives an empty inner list, so the outer list always has four entries.
     */
    private fun collectOriginalVideoPaths(statusData: MultiEditVideoStatusRecordData?): List<List<String>> = listOf(
        statusData?.curMultiEditVideoRecordData?.segmentDataList,
        statusData?.restoreMultiEditVideoRecordData?.segmentDataList,
        statusData?.singleRestoreMultiEditRecordData?.segmentDataList,
        statusData?.originMultiEditRecordData?.segmentDataList
    ).map { segmentList ->
        segmentList.orEmpty().map { it.videoPath.orEmpty() }
    }

    /**
     * For example, main index 0 on track T in slot S gives "main#0#T#S".
     */
    fun buildSegmentKey(index: Int, trackUuid: String, slotUuid: String, trackKind: String): String {
        return "$trackKind#$index#$trackUuid#$slotUuid"
    }

    /**
     * Changes only segments whose current file is unusable, and returns true if any resource id or
     * path was set. Indexes are counted the same way as in performRepair's scans, so the same
     * index reaches the recorded paths.
     */
    fun applyResourceRepairs(
        nleModel: NLEModel,
        canonicalSegments: List<ResourceEntry>,
        originalVideoPaths: List<List<String>>,
        repairedResourceFiles: MutableMap<String, String>
    ): Boolean {
        val mainTrackUuid = nleModel.mainTrack?.uuid.orEmpty()
        var changed = false
        var mainIndex = 0
        var pipIndex = 0
        nleModel.tracks.filter(NLETrackNodeKt::isVideo).forEach { track ->
            val trackKind = if (track.uuid == mainTrackUuid) "main" else "pip"
            track.slots.forEach slotLoop@{ slot ->
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@slotLoop
                val index = if (trackKind == "main") mainIndex++ else pipIndex++
                val currentPath = segment.avFile?.resourceFile.orEmpty()
                if (!isUsableMediaPath(currentPath)) {
                    val resourceId = segment.resource?.resourceId.orEmpty()
                    // Canonical entries must have the same track kind. Entries matching by slot
                    // uuid come before those matching by resource id, and distinct drops any entry
                    // found by both.
                    val candidateResources = buildList {
                        if (slot.uuid.isNotBlank()) {
                            addAll(canonicalSegments.filter { it.trackKind == trackKind && it.slotUuid == slot.uuid })
                        }
                        if (resourceId.isNotBlank()) {
                            addAll(canonicalSegments.filter { it.trackKind == trackKind && it.resourceId == resourceId })
                        }
                    }.distinct()
                    // A blank resource id is filled from the first candidate that has one, and
                    // that alone marks the model changed even if no file is found.
                    if (resourceId.isBlank()) {
                        candidateResources.firstOrNull { it.resourceId.isNotBlank() }?.resourceId?.let { recoveredResourceId ->
                            segment.resource?.let { resource ->
                                resource.resourceId = recoveredResourceId
                                changed = true
                            }
                        }
                    }
                    // The order sets the priority. The segment's own resource file comes first,
                    // then for main segments the recorded path at the same index from cur,
                    // restore, singleRestore and origin, then the canonical files. Blank and
                    // duplicate entries are dropped.
                    val candidateFiles = buildList {
                        add(segment.resource?.resourceFile.orEmpty())
                        if (trackKind == "main") {
                            addAll(originalVideoPaths.mapNotNull { it.getOrNull(index) })
                        }
                        addAll(candidateResources.map { it.filePath })
                    }.filter { it.isNotBlank() }.distinct()
                    val repairedPath = candidateFiles.firstOrNull { isUsableMediaPath(it) }.orEmpty()
                    // Both the resource and the av file get the new path. The old path goes into
                    // the shared map only if it was non-blank, so a later pass can overwrite an
                    // earlier entry for the same old path.
                    if (repairedPath.isNotBlank() && repairedPath != currentPath) {
                        segment.resource?.resourceFile = repairedPath
                        segment.avFile?.resourceFile = repairedPath
                        if (currentPath.isNotBlank()) {
                            repairedResourceFiles[currentPath] = repairedPath
                        }
                        changed = true
                    }
                }
            }
        }
        return changed
    }

    fun isUsableMediaPath(path: String): Boolean {
        if (path.isBlank()) return false
        // If the existence check throws, the path is treated as not usable.
        val exists = runCatching { FileUtils4.exists(path) }.getOrDefault(false)
        if (!exists) return false
        // 非本地绝对路径（如 content://）只看存在性。
        if (!path.startsWith('/')) return true
        // An absolute path must be a regular file with a length above zero, so an empty file or a
        // directory counts as unusable.
        return runCatching {
            val file = LocalFile(path)
            file.isFile && file.length() > 0
        }.getOrDefault(false)
    }
}
