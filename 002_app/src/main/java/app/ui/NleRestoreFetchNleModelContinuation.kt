/*
 * Restores an NLE draft from JSON and reports progress, success or failure through the Emitter
 * sink. Experiment cases first decide which JSON to restore and whether effects are cleared. A
 * PUGC conversation request is resolved through TemplateAssetResolver. Otherwise the JSON is
 * restored as an NLETemplateModel, falling back to a plain NLEModel, and then handed to
 * downloadTemplate with a TemplateDownloadListener that receives the editor and sink. Every exit
 * awaits the sink and ends the trace begun at entry.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcNleRestoreClearEffectsExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcNleRestoreFixDraftProblemExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcNleRestoreMasterExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService

suspend fun fetchNleModelFromJson(
    sink: Emitter,
    taskInfo: ResourceEventSink2,
    helper: NleRestoreTask,
    fallbackDraftJson: String,
    parentTaskInput: CommonParentTaskInput?,
    conversationId: String?,
    mediaItems: List<CompositionMediaItem>,
) {
    // Each return path ends a trace with this same tag, so the strings must stay identical.
    TraceLogger.begin("NleRestoreTask@613.fetchNleModelFromJson\$1")
    sink.emit(RestoreInfo(RestoreStatus.ON_START, 0))
    DraftDiagnostics.logEvent(
        taskInfo,
        "template_download",
        "start",
        "NLE template download started",
        null,
        0
    )
    // Effect setup and native library loading happen before EditorFactory.create builds the
    // editor.
    EffectManagerProvider.setup(null)
    NLE.loadNLELibrary(true, NleConfigProvider.config(), true)
    val nle = EditorFactory.create()
    // A null enableFlag means the fallback JSON is used and no effects are cleared.
    val enableFlag = FeatureFlags.CC.current()
    val masterCase = AigcNleRestoreMasterExperiment.getCase()
    val forceAllByMaster: Boolean
    val finalFixDraftProblemEnabled: Boolean
    // Only masterCase 1 forces everything on; any other value defers to the fix-draft experiment,
    // and values other than 0 also log a warning, so masterCase 2 behaves like 0.
    when {
        masterCase == 1 -> {
            forceAllByMaster = true
            finalFixDraftProblemEnabled = true
            helper.logInfo("fetchNleModelFromJson: master force-on, ignore fixDraftCase")
        }
        masterCase == 0 -> {
            forceAllByMaster = false
            finalFixDraftProblemEnabled = AigcNleRestoreFixDraftProblemExperiment.isEnabled()
        }
        else -> {
            helper.logWarn("fetchNleModelFromJson: invalid masterCase=$masterCase, fallback to DISABLED")
            forceAllByMaster = false
            finalFixDraftProblemEnabled = AigcNleRestoreFixDraftProblemExperiment.isEnabled()
        }
    }
    // The resolved JSON is used only when the fix is enabled and both enableFlag and resolveJson
    // are non-null; otherwise it is fallbackDraftJson.
    val nleRestoreJson = if (finalFixDraftProblemEnabled) {
        enableFlag?.resolveJson() ?: fallbackDraftJson
    } else {
        fallbackDraftJson
    }
    // The resolver receives the conversationId parameter, not parentTaskInput's own conversation
    // id, which only has to be non-blank.
    if (!conversationId.isNullOrBlank() && parentTaskInput != null && parentTaskInput.aiChatEditorConversationId.isNotBlank() && parentTaskInput.templateId.isNotBlank() && parentTaskInput.templateType == TemplateType.PUGC_TEMPLATE.getValue()) {
        val assetResult = TemplateAssetResolver.resolveAssets(App.context(), pluggableSpi(IAIChatEditorDraftService::class.java), conversationId, parentTaskInput.templateId ?: "", parentTaskInput.templateType, nleRestoreJson, parentTaskInput.aiChatEditorPlanningResourceIds.orEmpty())
        val restoredModel = assetResult.model
        if (restoredModel != null) {
            // Extras and dub tracks are fixed before the model is set, so store() serializes the
            // repaired model.
            helper.fixExtra(restoredModel)
            helper.markDubTracks(restoredModel)
            nle.setModel(restoredModel)
            nle.commit()
            nle.done()
            val jsonRet = nle.store()
            sink.emit(RestoreInfo(RestoreStatus.ON_SUCCESS, 100, jsonRet))
            sink.finish(null)
            AwaitUtils.await(sink) {}
            TraceLogger.end("NleRestoreTask@613.fetchNleModelFromJson\$1")
            return@fetchNleModelFromJson
        } else {
            // A blank resolver error is replaced with a default message; the code is 7009.
            sink.emit(RestoreInfo(RestoreStatus.ON_FAIL, 0, null, 7009, assetResult.errorMsg.ifBlank { "template restore failed" }))
            sink.finish(null)
            AwaitUtils.await(sink) {}
            TraceLogger.end("NleRestoreTask@613.fetchNleModelFromJson\$1")
            return@fetchNleModelFromJson
        }
    }
    // A missing template resource service fails with code 7009 before any template restore is
    // attempted.
    val iTemplateResourceService = pluggableSpi(ITemplateResourceService::class.java)
    if (iTemplateResourceService == null) {
        helper.logWarn("ITemplateResourceService unavailable")
        sink.emit(RestoreInfo(RestoreStatus.ON_FAIL, 0, null, 7009, "ITemplateResourceService unavailable"))
        sink.finish(null)
        AwaitUtils.await(sink) {}
        TraceLogger.end("NleRestoreTask@613.fetchNleModelFromJson\$1")
        return@fetchNleModelFromJson
    }
    // If template restore returns null, a plain NLEEditor restore is tried, and its success emits
    // the input JSON unchanged.
    val nleTemplateModel = NLETemplateModel.restore(nleRestoreJson)
    // finalClearCase stays 4 under master force-on and is only logged; for example, masterCase 1
    // with clearCase 2 logs clearCase=4.
    var finalClearCase = 4
    if (nleTemplateModel == null) {
        val fallbackNleEditor = NLEEditor()
        fallbackNleEditor.restore(nleRestoreJson)
        if (fallbackNleEditor.model != null) {
            DraftDiagnostics.logEvent(
                taskInfo,
                "template_restore",
                "success",
                "NLE draft restored directly as NLEModel",
                null,
                100
            )
            sink.emit(RestoreInfo(RestoreStatus.ON_SUCCESS, 100, nleRestoreJson))
        } else {
            DraftDiagnostics.logEvent(
                taskInfo,
                "template_restore",
                "fail",
                "NLETemplateModel and NLEModel restore both failed",
                7009,
                0
            )
            // This failure carries code 7009 but no message, unlike the other failure paths.
            sink.emit(RestoreInfo(RestoreStatus.ON_FAIL, 0, null, 7009))
        }
        sink.finish(null)
        AwaitUtils.await(sink) {}
        TraceLogger.end("NleRestoreTask@613.fetchNleModelFromJson\$1")
        return@fetchNleModelFromJson
    }
    helper.logInfo("AutoPickTextDiag fetchNleModelFromJson beforeClearMutable ${helper.describeTemplate(nleTemplateModel)}")
    // A null templateInfo skips the clearing; the log lines on either side record the template
    // state for comparison.
    nleTemplateModel.templateInfo?.clearMutableItems()
    helper.logInfo("AutoPickTextDiag fetchNleModelFromJson afterClearMutable ${helper.describeTemplate(nleTemplateModel)}")
    // Cases 1 to 4 all clear effects, case 0 skips silently, and any other value skips with a
    // warning unless master force-on applies.
    val clearCase = AigcNleRestoreClearEffectsExperiment.getCase()
    val shouldClearByCase = clearCase == 1 ||
        clearCase == 2 ||
        clearCase == 3 ||
        clearCase == 4
    if (!shouldClearByCase && clearCase != 0) {
        helper.logWarn("fetchNleModelFromJson: invalid clearCase=$clearCase, skip clearEffects")
    }
    if (forceAllByMaster && clearCase != 4) {
        helper.logInfo("fetchNleModelFromJson: master force-on, override clearCase=$clearCase -> ALL")
    }
    if (!forceAllByMaster) {
        finalClearCase = clearCase
    }
    // Master force-on clears effects regardless of the clear-effects case.
    if (forceAllByMaster || shouldClearByCase) {
        // clearEffects is called on enableFlag, not on the template model; a null flag clears
        // nothing and logs nothing.
        enableFlag?.let {
            it.clearEffects()
            helper.logInfo("fetchNleModelFromJson: clearEffects success, clearCase=$finalClearCase")
            helper.logInfo("AutoPickTextDiag fetchNleModelFromJson afterClearEffects ${helper.describeTemplate(nleTemplateModel)}")
        } 
    }
    // The template is stored only after clearing, so the download works on the cleared JSON.
    val nleModelJson = nleTemplateModel.store()
    helper.logInfo("AutoPickTextDiag fetchNleModelFromJson beforeDownloadTemplate ${TextStickerDiagnostics.describeJson(nleModelJson)}")
    // The sink is not finished here; it and the editor are passed to TemplateDownloadListener with
    // the download parameters.
    iTemplateResourceService.downloadTemplate(
        App.context(),
        CutSource(nleModelJson, CutSourceType.JSON),
        TemplateNleDownloadParams(
            "",
            null,
            false,
            null,
            TemplateSourceFactory.create(1),
            null,
            false,
            false,
            TemplateDownloadListener(helper, parentTaskInput, mediaItems, taskInfo, nle, sink)
        ),
        null,
        -1
    )
    // The trace ends only after the await on the sink returns.
    AwaitUtils.await(sink) {}
    TraceLogger.end("NleRestoreTask@613.fetchNleModelFromJson\$1")
}
