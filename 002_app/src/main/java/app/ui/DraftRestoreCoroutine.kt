/*
 * Restores a draft's creative state through a fixed sequence of suspending steps, collecting a
 * DraftFileRestoreResult from each step that produces one. The entry restore extension first runs
 * file, image and template restoration, then gives each feature its own step: auto-cut, PUGC
 * template, cut-same, canvas, text audio, AI live photo and beauty filter. Most steps wrap a
 * callback-based loader in suspendCancellableCoroutine and pass the continuation to a callback
 * object that resumes it. When the draft has nothing for that step, they resume at once with a
 * default result. Several steps rebuild an NLE editor from draft.nleJson, edit the model and write
 * it back with updateNleJson, so later steps read the JSON left by earlier ones.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEMediaUtil
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.service.IDraftOfflineMonitorService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Runs every step in order inside one coroutineScope and returns the collected results. The beauty
 * filter result is appended only when needRestoreBeautyFilter() is true, so the list can hold one
 * entry fewer.
 */
suspend fun DraftCreativeRestoreHandler.restore(effectService: ExtendedEffectService?): List<DraftFileRestoreResult> =
    coroutineScope {
        DebugLogger.i("DraftCreativeRestoreHandler ; restore start ...")
        // With the studio draft config off, the draft is marked restored for offline tracking.
        // This is deferred to the monitor's callback when that service is present and done
        // immediately otherwise.
        if (!StudioDraftConfig.isEnabled()) {
            val monitorService = pluggableSpi(IDraftOfflineMonitorService::class.java)
            if (monitorService != null) {
                monitorService.registerOfflineCallback {
                    OfflineDraftHelper.markRestored(restoreContext.draft.creativeInfo())
                }
            } else {
                OfflineDraftHelper.markRestored(restoreContext.draft.creativeInfo())
            }
        }
        // With the config off, the version is raised by one, so a stored 3 becomes 4; with it on,
        // 3 stays 3. The copy below keeps the creation and session ids and changes only the
        // version.
        val version = if (StudioDraftConfig.isEnabled()) {
            restoreContext.draft.creativeInfo().version
        } else {
            restoreContext.draft.creativeInfo().version + 1
        }
        val draftInfo = restoreContext.draft.creativeInfo()
        val info = draftInfo.copy(draftInfo.creationId, version, draftInfo.sessionId)
        val restoreResultList = mutableListOf<DraftFileRestoreResult>()
        // File results come first in the list; each later result-producing step appends one entry.
        restoreResultList.addAll(DraftRestorer.restoreFiles(restoreContext.draft, info))
        val templateRestorer = DraftTemplateRestorer(restoreContext)
        val imageRestorer = DraftImageRestorer(restoreContext)
        // Image restoration runs before template restoration, and each is skipped when its
        // restorer reports it has already been restored.
        if (!imageRestorer.isRestored()) {
            imageRestorer.restore()
        }
        if (!templateRestorer.isRestored()) {
            templateRestorer.restore()
        }

        // Only preview video paths are preloaded. A null preview info or video list skips both the
        // library load and the preload.
        if (MediaPreloadConfig.preloadEnabled.value) {
            val files = DraftEditHelper.getPreviewInfo(restoreContext.draft, true)
                ?.videoList
                ?.map { segment -> segment.videoPath }
            if (files != null) {
                NLELibraryLoader.load(2)
                NLEMediaUtil.preloadMediaInfo(VecString(files), null)
            }
        }
        // Each step below suspends until its callback or its immediate path resumes it, so the
        // steps run one after another and never in parallel.
        restoreAutoCutRes()
        restoreResultList.add(restorePUGCTemplate(restoreContext.draft))
        val templateDraft = restoreContext.draft
        restoreResultList.add(coroutineScope { DraftRestorer.restoreTemplateExtras(templateDraft) })
        restoreResultList.add(restoreCutSame(restoreContext.draft))
        // Creative info carrying the adjusted version is written back after cut-same and before
        // canvas.
        DraftRestorer.restoreCreativeInfo(restoreContext.draft, info)
        restoreResultList.add(restoreCanvas(restoreContext.draft))
        restoreResultList.add(restoreTextAudio(restoreContext.draft))
        AIKitServices.draftService()?.restoreDraft(restoreContext.draft)
        restoreAILivePhoto(restoreContext.draft)
        if (DraftEditHelper.needAILiveRestore(restoreContext.draft)) {
            AILiveDraftHelper.restoreAILiveResources(restoreContext.draft)
        }
        // The draft is finished before the beauty filter step, so that step restores from the
        // finished draft.
        DraftRestoreFinisher.finish(restoreContext.draft)
        if (!needRestoreBeautyFilter()) {
            return@coroutineScope restoreResultList
        }
        restoreResultList.add(restoreBeautyFilter(effectService))
        restoreResultList
    }

/**
 * Suspends until auto-cut template resources are restored through AutoCutRestoreCallback, or
 * resumes at once when the draft does not qualify.
 */
suspend fun DraftCreativeRestoreHandler.restoreAutoCutRes() {
    val draft = restoreContext.draft
    suspendCancellableCoroutine<Unit> { cont ->
        val autoCutModel = draft.creativeModel.autoCutModel
        val autoCutThemeData = AutoCutHelper.getThemeData(
            autoCutModel.curIndexFromSource,
            draft.creativeModel.autoCutModel,
            AutoCutSourceMapper.toSourceType(autoCutModel.curSource)
        )
        val templateType = autoCutThemeData?.templateType
        EditorLogger.log(
            LogLevel.LEVEL_INFO,
            "DraftCreativeRestoreHandler#restoreAutoCutRes restoreAutoCutRes $templateType"
        )
        // Drafts whose theme template type is cut-same or auto-pick are left out of this step. So
        // are supported auto templates while that config is on.
        val isCutSame = templateType == TemplateType.CUT_SAME.value
        val isAutoPick = templateType == TemplateType.AUTO_PICK_TEMPLATE.value
        val isSupportedTemplate = AutoTemplateConfig.enabled.value && TemplateTypeChecker.isSupported(templateType)
        // All conditions must hold: the template may be restored, the draft is an auto-cut draft,
        // its NLE JSON is non-empty, and none of the three exclusions applies.
        if (AutoCutHelper.canRestoreTemplate(draft.creativeModel.pugcTemplateData.isFromCreateTemplate) &&
            draft.isAutoCutDraft() &&
            !draft.nleJson.isNullOrEmpty() &&
            !isCutSame && !isAutoPick && !isSupportedTemplate
        ) {
            // The editor is restored, committed and marked done before its model is handed to
            // resource loading.
            NLELibraryLoader.load(2)
            val editor = NLEEditorFactory.create()
            editor.restore(draft.nleJson)
            editor.commit()
            editor.done()
            // Clears the shared auto-cut editor holder before resource loading starts.
            AutoCutEditorHolder.set(null)
            // The coroutine path launches loading in a scope built from the continuation's
            // context, and cancelling the suspended call cancels that job. The direct path calls
            // the loader inline and relies on the callback alone to resume.
            if (AutoCutConfig.useCoroutineRestore()) {
                val job = CoroutineScope(cont.context).launch {
                    AutoCutHelper.restoreTemplateResources(editor.model, AutoCutRestoreCallback(cont))
                }
                cont.invokeOnCancellation { job.cancel() }
                return@suspendCancellableCoroutine
            }
            AutoCutHelper.restoreTemplateResources(editor.model, AutoCutRestoreCallback(cont))
            return@suspendCancellableCoroutine
        }
        EditorLogger.log(
            LogLevel.LEVEL_INFO,
            "DraftCreativeRestoreHandler#restoreAutoCutRes no need to restore"
        )
        cont.resume(Unit)
    }
}

/**
 * Suspends until PUGC template resources load through PUGCTemplateResourceListener. It resumes
 * with the default result when the draft is not a PUGC template or has no NLE JSON.
 */
private suspend fun restorePUGCTemplate(draft: AwemeDraft): DraftFileRestoreResult =
    suspendCancellableCoroutine { cont ->
        EditorLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restorePUGCTemplate Template_Matting")
        val ugcTemplateData = draft.creativeModel.ugcTemplateData
        // SGT is detected only while its config is on. The check compares the SGT value with the
        // auto-cut current template type and the anchor template type.
        val isSgtTemplate = if (SgtTemplateConfig.enabled.value) {
            val sgt = TemplateType.SGT
            val model = draft.creativeModel
            sgt.value == model.autoCutModel.curTemplateType ||
                model.autoCutAnchorModel.templateTypeValue == sgt.value ||
                draft.creativeModel.autoCutModel.curTemplateType == sgt.value ||
                draft.creativeModel.autoCutAnchorModel.templateTypeValue == sgt.value
        } else {
            false
        }
        val needMatting = DraftRestorer.needMattingRestore(draft)
        // Any one of these marks the draft as a PUGC template: anchor origin, a non-empty template
        // id, a non-empty normalized NLE path, SGT, or a matting need.
        val isPUGCTemplate = ugcTemplateData.isPUgcTemplateFromAnchor ||
            !TextUtil.isEmpty(ugcTemplateData.ugcTemplateId) ||
            !TextUtil.isEmpty(ugcTemplateData.originalNormalizedNLEPath) ||
            isSgtTemplate ||
            needMatting
        if (isPUGCTemplate && !draft.nleJson.isNullOrEmpty()) {
            // Clears the current template state before a new editor is built from the draft.
            TemplateEditState.setCurrentTemplate(null)
            val editor = NLEEditorFactory.create()
            editor.restore(draft.nleJson)
            // The template model built from the restored NLE model is stored to JSON and passed as
            // a JSON cut source. The callback holds the continuation, draft, editor and SGT flag
            // so it can resume with the result.
            val templateModel = NLETemplateModel.createFromDraft(editor.model)
            val restoreCallback = PUGCTemplateRestoreCallback(cont, draft, editor, isSgtTemplate)
            val templateResourceService = ServiceManager.get().getService(ITemplateResourceService::class.java)
            val application = AppContextHolder.application
            val cutSource = CutSource(templateModel.store(), CutSourceType.JSON)
            val bizType = TemplateBizTypes.of(5)
            val useAlgorithm = TemplateAlgorithmChecker.isRequired(TemplateType.PUGC_TEMPLATE, false, null, null)
            val resourceListener = PUGCTemplateResourceListener(restoreCallback)
            templateResourceService.loadTemplateResources(
                application,
                cutSource,
                TemplateResourceRequest(null, null, useAlgorithm, null, bizType, null, false, false, resourceListener),
                null,
                -1
            )
            return@suspendCancellableCoroutine
        }
        EditorLogger.log(
            LogLevel.LEVEL_INFO,
            "DraftCreativeRestoreHandler#restorePUGCTemplate Template_Matting no need to restore"
        )
        cont.resume(DraftFileRestoreResult(4, 1000))
    }

/**
 * Suspends until cut-same resources load through CutSameResourceListener, which receives both
 * onFinished and the continuation. Drafts without cut-same data or NLE JSON resume at once with
 * the default result.
 */
private suspend fun restoreCutSame(draft: AwemeDraft): DraftFileRestoreResult =
    suspendCancellableCoroutine { cont ->
        if (draft.editModel.cutSameData != null && !draft.nleJson.isNullOrEmpty()) {
            CutSameRuntime.init {}
            TemplateEditState.clear()
            val editor = NLEEditorFactory.create()
            // Strips the "UGC_CS" marker from the stored model before restoring it
            val nleJson = draft.nleJson
                ?.replace("\"UGC_CS\",", "", false)
                ?.replace("\"UGC_CS\"", "", false)
            // The replacements run in order: the marker followed by a comma goes first, then any
            // bare marker, so ["UGC_CS","A"] becomes ["A"].
            editor.restore(nleJson)
            val templateModel = NLETemplateModel.createFromDraft(editor.model)
            val onFinished: (DraftFileRestoreResult) -> Unit = { result -> cont.resume(result) }
            if (templateModel != null) {
                val templateJson = templateModel.store()
                if (templateJson != null) {
                    val autoCutModel = draft.creativeModel.autoCutModel
                    val autoCutThemeData = AutoCutHelper.getThemeData(
                        autoCutModel.curIndexFromSource,
                        draft.creativeModel.autoCutModel,
                        AutoCutSourceMapper.toSourceType(autoCutModel.curSource)
                    )
                    val templateResourceService = ServiceManager.get().getService(ITemplateResourceService::class.java)
                    val application = AppContextHolder.application
                    val cutSource = CutSource(templateJson, CutSourceType.JSON)
                    // Whether the algorithm is needed is decided from the auto-cut theme data;
                    // without theme data it is false.
                    val useAlgorithm = if (autoCutThemeData != null) {
                        CutSameAlgorithmChecker.isRequired(autoCutThemeData)
                    } else {
                        false
                    }
                    val bizType = TemplateBizType.CUTSAME
                    val resourceListener = CutSameResourceListener(onFinished, editor, draft, cont)
                    templateResourceService.loadTemplateResources(
                        application,
                        cutSource,
                        TemplateResourceRequest(null, null, useAlgorithm, null, bizType, null, false, false, resourceListener),
                        null,
                        -1
                    )
                }
            }
            return@suspendCancellableCoroutine
        }
        cont.resume(DraftFileRestoreResult(4, 1000))
    }

/**
 * Non-empty canvas data and the NLE JSON go to the canvas service, and CanvasRestoreCallback
 * resumes with its result. Null or empty canvas data resumes with the default result.
 */
private suspend fun restoreCanvas(draft: AwemeDraft): DraftFileRestoreResult =
    suspendCancellableCoroutine { cont ->
        val canvasVideoData = draft.editModel.canvasVideoData
        if (canvasVideoData != null && !CanvasHelper.isEmpty(canvasVideoData)) {
            AppContextHolder.serviceProvider().canvasService().restoreCanvas(
                requireNotNull(draft.editModel.canvasVideoData),
                draft.nleJson,
                CanvasRestoreCallback(draft, cont)
            )
        } else {
            cont.resume(DraftFileRestoreResult(4, 1000))
        }
    }

/**
 * Fills in end times of text-speak audio slots and writes the edited NLE JSON back into the draft.
 * Any exception thrown while editing is caught by runCatching, and the step still resumes with the
 * default result.
 */
private suspend fun restoreTextAudio(draft: AwemeDraft): DraftFileRestoreResult =
    suspendCancellableCoroutine { cont ->
        runCatching {
            // Only a draft with at least one text sticker that has read-text audio goes on; the
            // first match is enough.
            val textAudioSticker = draft.creativeModel.stickerModel.textStickerModels.firstOrNull {
                TextStickerHelper.getTextAudioInfo(it).hasReadTextAudio
            }
            if (textAudioSticker == null) {
                cont.resume(DraftFileRestoreResult(4, 1000))
                return@suspendCancellableCoroutine
            }
            val editor = NLEEditorFactory.create()
            editor.restore(draft.nleJson)
            editor.model?.tracks?.forEach { track ->
                if (track.trackType == NLETrackType.AUDIO && track.getExtra("AudioTrackType") == "TEXT_SPEAK") {
                    // Example: main-track slots 0–3000 and 3000–5000 give -2 + 3000 + 2000 = 4998.
                    // A text-speak slot ending at -2 with clip end 6000 becomes 4998, clip end
                    // 4000 stays 4000, and a slot without an audio segment keeps -2.
                    var mainTrackDuration = -2L
                    editor.model?.mainTrack?.slots?.forEach { slot ->
                        mainTrackDuration += slot.endTime - slot.startTime
                    }
                    // Text speak slots ending at -2 take the audio clip end, capped by the main track length
                    for (slot in track.slots) {
                        if (slot.endTime == -2L) {
                            var endTime = NLESegmentAudio.dynamicCast(slot.mainSegment)?.timeClipEnd ?: -2L
                            if (mainTrackDuration < endTime) {
                                endTime = mainTrackDuration
                            }
                            slot.endTime = endTime
                        }
                    }
                }
            }
            editor.commit()
            editor.done()
            // The edited JSON replaces the draft's copy, so later steps restore from the updated
            // model.
            draft.updateNleJson(editor.store())
        }
        cont.resume(DraftFileRestoreResult(4, 1000))
    }

/**
 * Records the draft's usage status and may strip a stale async task id from the NLE model. It then
 * updates the enter source and syncs a pending task result on the IO dispatcher.
 */
private suspend fun restoreAILivePhoto(draft: AwemeDraft) {
    val aiLivePhotoModel = draft.creativeModel.aiLivePhotoModel
    aiLivePhotoModel.statusFromDraft = aiLivePhotoModel.usageStatus()
    if (aiLivePhotoModel.needRepairNLE) {
        val editor = NLEEditorFactory.create()
        editor.restore(draft.nleJson)
        val repairModel = draft.creativeModel.aiLivePhotoModel
        val model = editor.model
        if (model != null) {
            // Only the first async task id is compared. When it differs from the model's taskId,
            // the id extra is removed from the first sorted main-track slot and needRepairNLE is
            // cleared; with no such slot, the flag stays set.
            val nleTaskId = NLEModelHelper.getAsyncTaskIds(model).firstOrNull()
            if (nleTaskId != null && repairModel.taskId != nleTaskId) {
                val firstSlot = editor.model?.mainTrack?.sortedSlots?.getOrNull(0)
                if (firstSlot != null) {
                    firstSlot.removeExtraWithKey("creation_async_task_id")
                    editor.commit()
                    editor.done()
                    draft.updateNleJson(editor.store())
                    repairModel.needRepairNLE = false
                    CreativeLogger.log(
                        LogModule.CREATIVE,
                        "AILiveDraftHelper",
                        "remove invalid taskId from NLE, current status=${repairModel.usageStatus()}"
                    )
                }
            }
        }
    }
    val aiLiveEnabled = pluggableSpi(IExternalService::class.java)?.aiLiveService?.isAILiveEnable() == true
    // Returns early only when AI live is disabled and the photo is not applied; if either
    // condition fails, the step goes on.
    if (!aiLiveEnabled && !aiLivePhotoModel.isApplied()) {
        return
    }
    if (draft.creativeModel.aiLivePhotoModel.usageStatus() != UsageStatus.NOT_APPLY) {
        val restoreFrom = draft.restoreFrom
        // A restoreFrom of 0 or 2 sets the enter source to "draft"; any other value leaves it
        // unchanged.
        val enterFrom = if (restoreFrom == 0 || restoreFrom == 2) "draft" else null
        if (enterFrom != null) {
            draft.creativeModel.aiLivePhotoModel.updateEnterFrom(enterFrom)
        }
    }
    val taskId = aiLivePhotoModel.taskId
    if (!draft.nleJson.isNullOrEmpty() && aiLivePhotoModel.isTaskPending() && taskId != null) {
        val editor = NLEEditorFactory.create()
        editor.restore(draft.nleJson)
        // Task result sync runs on the IO dispatcher, and this function waits for it before
        // returning.
        withContext(Dispatchers.IO) {
            AILiveDraftHelper.syncTaskResult(taskId, editor, draft)
        }
    }
}

/**
 * Collects beauty filter resource ids from main-track filters and downloads them through the
 * effect service, and BeautyEffectDownloadListener resumes with the result. With no ids it resumes
 * with a result built around a DraftFileRestoreException.
 */
private suspend fun DraftCreativeRestoreHandler.restoreBeautyFilter(
    effectService: ExtendedEffectService?
): DraftFileRestoreResult =
    suspendCancellableCoroutine { cont ->
        NLELibraryLoader.load(2)
        val draft = restoreContext.draft
        val editor = NLEEditorFactory.create()
        editor.restore(draft.nleJson)
        val resourceIds = ArrayList<String>()
        editor.model.mainTrack?.slots?.forEach { slot ->
            for (filter in slot.filters) {
                // A filter qualifies only when its part_filter_type extra is beauty_filter and its
                // effect SDK filter's biz_res_id parses to panel composer1. An empty id yields no
                // panel and is skipped.
                if (filter.hasExtra("part_filter_type") && filter.getExtra("part_filter_type") == "beauty_filter") {
                    val effectSDKFilter = filter.segment?.effectSDKFilter
                    if (effectSDKFilter != null && effectSDKFilter.hasExtra("biz_res_id")) {
                        val bizResId = effectSDKFilter.getExtra("biz_res_id") ?: ""
                        val panel = if (bizResId.isEmpty()) null else BizResIdParser.parse(bizResId)["panel"]
                        if (panel == "composer1") {
                            BizResIdParser.resourceId(bizResId)?.let { resourceIds.add(it) }
                        }
                    }
                }
            }
        }
        if (resourceIds.isNotEmpty()) {
            val extras = HashMap<String, String>()
            // Downloads are tagged with the editor_pro_retouch panel extra.
            extras["panel"] = "editor_pro_retouch"
            effectService?.downloadEffects(
                resourceIds,
                true,
                extras,
                BeautyEffectDownloadListener(cont, editor, draft, this@restoreBeautyFilter)
            )
        } else {
            cont.resume(buildRestoreResult(null, false, DraftFileRestoreException(0, null, "Unknown")))
        }
    }
