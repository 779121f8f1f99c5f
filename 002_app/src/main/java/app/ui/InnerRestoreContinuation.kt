/*
 * Restores a saved draft into an editable publish model as one suspend pipeline. It snapshots the
 * draft's file tree, deep-copies the draft, then migrates, repairs and checks the copy. Next it
 * restores the copy's files through a task on the main dispatcher, then bumps the version and
 * converts the copy into a model. Each stage logs pass or fail to DraftRestoreMonitor, and each
 * exit except cancellation reports a result with the session id and runs a matching step on
 * Dispatchers.Main. Any throwable is handed to finishWithException, which closes the trace section
 * opened at the start.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResults
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.text.b0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Checks, restores and converts a draft, reporting every stage and running the UI steps on the main thread.
private suspend fun innerRestore(
    request: RestoreRequest,
    loadingDialog: CreativeLoadingDialog?,
    scope: ConsentDialog,
    sessionId: String?
): DraftRestoreInfo {
    // The same tag opens the trace section and must close it. Every return path ends the section
    // itself, and the catch passes the tag to finishWithException so the section is closed there
    // as well.
    val tag = "DraftRestoreOpt@9316.innerRestore\$2"
    TraceLogger.beginSection(tag)
    try {
        val draftDir = ServiceLocator.instance().draftStorage().pathService.draftDirPath(request.draft.creativeInfo())
        val traceMessage = "\n" + DraftFileChecker.dumpFileTree(1, LocalFile(draftDir))
        // This base result carries the file-tree dump as its trace message. Later stages never
        // change it in place; each one builds a copy that swaps a single field.
        val result = DraftRestoreReporter.createResult(request.draft, traceMessage, request.restoreConfig.restoreScene, 1)
        // Tells scope on the main thread that restoring has begun, before any parsing or checking
        // happens.
        withContext(Dispatchers.Main, RestoreStartedStep(scope, null) as suspend CoroutineScope.() -> Unit)

        // Work on a deep copy of the draft
        val draft = ServiceLocator.instance().gson.fromJson(ServiceLocator.instance().gson.toJson(request.draft), AwemeDraft::class.java)

        // A null or empty legacy description skips this. Otherwise the parsed segments are
        // appended to whatever record segments the copy already holds.
        if (!draft.legacySegmentsDesc().isNullOrEmpty()) {
            draft.recordSegments.segments.addAll(CameraComponentModel.parseSegments(draft.legacySegmentsDesc()))
        }
        // Migration runs before repair, both on the copy, so request.draft stays as it was loaded.
        // The check below therefore sees the migrated and repaired copy.
        DraftCompat.migrate(draft)
        DraftCompat.repair(draft)
        ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
        val checkResult = DraftFileChecker.check(draft)
        // Every field is passed through unchanged except checkResult, which takes the new check
        // outcome.
        val checkedResult = result.copy(result.creationId, result.draftType, result.saveDraftTime, result.saveDraftAppVersion, result.useCreativeFileStandard,
            result.fileTreeInfo, checkResult, result.restoreFileResults, result.isPublishedDraft, result.codeException,
            result.draftAwemeType, result.draftVersion, result.lastEditTime, result.restoreScene, result.isDraftDeleted, result.creativeModel)

        // A passed check falls through to the plugin stage. A failed check returns early with a
        // null model.
        if (checkResult.isSuc()) {
            DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.CHECK_VALIDITY_PASS, 1)
            withContext(Dispatchers.Main, ValidityCheckPassedStep(scope, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // One-line diagnostic for the first blocked creative file; failures while building it are ignored
            val diagnostic: String? = if (!ExternalSaveDiag.isEnabled()) {
                null
            } else {
                runCatching {
                    // Only the first blocked entry is described. If the list is empty, line stays
                    // empty and is dropped by the blank filter below.
                    val blocked = checkResult.fileCheckResults.blockCreativeList.firstOrNull()
                    var line = ""
                    if (blocked != null) {
                        val originPath = blocked.originPath ?: ""
                        val draftInfoModel = request.draft.creativeModel.draftInfoModel
                        val fieldPath = blocked.fieldPath ?: ""
                        // Builds space-separated key=value pairs. A missing origin path, field
                        // path or first save scene is written as an empty value, the restore scene
                        // is trimmed, and the field value is cut to 120 characters.
                        line = "v=1 op=restore stage=precheck result=fail code=${checkResult.getErrorCode()}" +
                            " draft_key=${ExternalSaveDiag.token(request.draft.draftKey())}" +
                            " draft_version=${request.draft.creativeInfo().version}" +
                            " scene=${draftInfoModel.saveDraftScene}" +
                            " first_save_draft_scene=${draftInfoModel.firstSaveDraftScene ?: ""}" +
                            " restore_scene=${request.restoreConfig.restoreScene.trim()}" +
                            " field=${b0.LJL('[', fieldPath, fieldPath).take(120)}" +
                            " resource_role=${ExternalSaveDiag.resourceRole(blocked.fieldPath)}" +
                            " block_creative=1 path_scope=${ExternalSaveDiag.pathScope(originPath)}" +
                            " file_token=${ExternalSaveDiag.token(originPath)}"
                    }
                    line
                }.getOrNull()
            }
            val diagnosticLine = diagnostic?.takeIf { it.isNotBlank() }
            if (diagnosticLine != null) {
                // A failure while logging is swallowed as well, so diagnostics can never change
                // the restore outcome.
                runCatching {
                    AppLogger.log(LogLevel.INFO, "ExternalSaveDiagnostics", "DRAFT_EXTERNAL_SAVE_DIAG $diagnosticLine")
                }
            }
            // Logs 0 with the check's error code, then reports the result that holds the failed
            // check.
            DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.CHECK_VALIDITY_FAIL, 0, checkResult.getErrorCode())
            DraftRestoreReporter.report(checkedResult, sessionId)
            withContext(Dispatchers.Main, ValidityCheckFailedStep(loadingDialog, scope, null) as suspend CoroutineScope.() -> Unit)
            TraceLogger.endSection(tag)
            return DraftRestoreInfo(checkedResult, null as VideoPublishEditModel?)
        }

        // A missing service and a service whose plugin is not ready both lead to the same failure
        // exit.
        val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (!(pluginService != null && pluginService.isPluginReady(null))) {
            val error = PluginNotReadyException()
            // Falls back to the class's simple name so the monitor always receives non-null text.
            val message = error.message ?: PluginNotReadyException::class.java.simpleName
            DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.RESTORE_EXCEPTION, 0, errorMessage = message)
            // Puts the exception into codeException and keeps every other field from the checked
            // result.
            val failedResult = checkedResult.copy(checkedResult.creationId, checkedResult.draftType, checkedResult.saveDraftTime,
                checkedResult.saveDraftAppVersion, checkedResult.useCreativeFileStandard, checkedResult.fileTreeInfo,
                checkedResult.checkResult, checkedResult.restoreFileResults, checkedResult.isPublishedDraft, error,
                checkedResult.draftAwemeType, checkedResult.draftVersion, checkedResult.lastEditTime, checkedResult.restoreScene,
                checkedResult.isDraftDeleted, checkedResult.creativeModel)
            DraftRestoreReporter.report(failedResult, sessionId)
            withContext(Dispatchers.Main, PluginUnavailableStep(loadingDialog, scope, null) as suspend CoroutineScope.() -> Unit)
            TraceLogger.endSection(tag)
            return DraftRestoreInfo(failedResult, null as VideoPublishEditModel?)
        }

        // The task holds the context only weakly. The lifecycle owner falls back to the context
        // when it is a LifecycleContext, and is null otherwise.
        val contextRef = WeakReference(request.params.context)
        val lifecycleOwner: LifecycleOwner? = request.params.lifecycleOwner ?: request.params.context as? LifecycleContext
        val restoreTask = DraftFileRestoreTask(contextRef, lifecycleOwner, scope, request.draft, draft, request.params.draftListener())
        // The file restore itself runs on the main dispatcher. Its results are stored in
        // restoreFileResults by the copy below.
        val fileResults = withContext(
            Dispatchers.Main,
            RestoreFilesBlock(DraftFileRestorer(restoreTask), null) as suspend CoroutineScope.() -> DraftFileRestoreResults
        )
        val restoredResult = checkedResult.copy(checkedResult.creationId, checkedResult.draftType, checkedResult.saveDraftTime,
            checkedResult.saveDraftAppVersion, checkedResult.useCreativeFileStandard, checkedResult.fileTreeInfo,
            checkedResult.checkResult, fileResults, checkedResult.isPublishedDraft, checkedResult.codeException,
            checkedResult.draftAwemeType, checkedResult.draftVersion, checkedResult.lastEditTime, checkedResult.restoreScene,
            checkedResult.isDraftDeleted, checkedResult.creativeModel)

        // A failed file restore logs its error code, reports, and returns with a null model.
        if (!fileResults.isSuc()) {
            DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.RESTORE_FILE_FAIL, 0, fileResults.getErrorCode())
            DraftRestoreReporter.report(restoredResult, sessionId)
            withContext(Dispatchers.Main, FileRestoreFailedStep(loadingDialog, scope, null) as suspend CoroutineScope.() -> Unit)
            TraceLogger.endSection(tag)
            return DraftRestoreInfo(restoredResult, null as VideoPublishEditModel?)
        }

        DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.RESTORE_FILE_PASS, 1)
        // Re-describes the copy's segments, including any appended from the legacy description.
        // The new description is written to the draft, and also into recordData when the draft is
        // a partition phase-1 draft.
        val updatedSegmentsDesc = SegmentsDescriber.describe(draft.recordSegments.segments)
        val creativeModelForUpdate = draft.creativeModel
        if (creativeModelForUpdate.migrateModel.isEditModelPartitionPhase1Draft) {
            creativeModelForUpdate.recordData.videoSegmentsDesc = updatedSegmentsDesc
        }
        draft.videoSegmentsDesc = updatedSegmentsDesc
        withContext(Dispatchers.Main, FilesRestoredStep(scope, null) as suspend CoroutineScope.() -> Unit)

        val creativeInfo = draft.creativeInfo()
        // For example, version 3 stays 3 when keepVersion() is true and becomes 4 otherwise. The
        // creation id is kept either way.
        val version = if (DraftVersionSettings.keepVersion()) creativeInfo.version else 1 + creativeInfo.version
        draft.updateCreativeInfo(CreativeInfo(creativeInfo.creationId, version))
        // Converts the modified copy, not request.draft. The monitor calls throughout still pass
        // the original draft's creative model.
        val model = ServiceLocator.instance().editModelConverter().convert(draft, request.restoreConfig)
        DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.CONVERT_MODEL_PASS, 1)
        // The report holds restoredResult only; the converted model is returned to the caller, not
        // reported.
        DraftRestoreReporter.report(restoredResult, sessionId)
        withContext(Dispatchers.Main, ModelConvertedStep(loadingDialog, scope, null) as suspend CoroutineScope.() -> Unit)
        TraceLogger.endSection(tag)
        return DraftRestoreInfo(restoredResult, model)
    } catch (e: Throwable) {
        return finishWithException(request, sessionId, loadingDialog, scope, tag, e)
    }
}

private suspend fun finishWithException(
    request: RestoreRequest,
    sessionId: String?,
    loadingDialog: CreativeLoadingDialog?,
    scope: ConsentDialog,
    tag: String,
    error: Throwable
): DraftRestoreInfo {
    // Builds a fresh result with no trace message, passing 3 where innerRestore passes 1. Check
    // and file results from earlier stages are not carried into it.
    var result = DraftRestoreReporter.createResult(request.draft, null, request.restoreConfig.restoreScene, 3)
    // Cancellation exits quietly: it logs no stage, sends no report and runs no main-thread step,
    // and only closes the trace section.
    if (error is CancellationException) {
        TraceLogger.endSection(tag)
        return DraftRestoreInfo(result, null as VideoPublishEditModel?)
    }
    ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
    // Uses the exception's message, or its class's simple name when the message is null.
    val message = error.message ?: error.javaClass.simpleName
    DraftRestoreMonitor.logStage(request.draft.creativeModel, RestoreStage.RESTORE_EXCEPTION, 0, errorMessage = message)
    // Only codeException changes, taking the caught throwable.
    result = result.copy(result.creationId, result.draftType, result.saveDraftTime, result.saveDraftAppVersion, result.useCreativeFileStandard,
        result.fileTreeInfo, result.checkResult, result.restoreFileResults, result.isPublishedDraft, error,
        result.draftAwemeType, result.draftVersion, result.lastEditTime, result.restoreScene, result.isDraftDeleted, result.creativeModel)
    DraftRestoreReporter.report(result, sessionId)
    // Runs the failure step on the main thread with the loading dialog before the section closes
    // and a null model is returned.
    withContext(Dispatchers.Main, RestoreExceptionStep(loadingDialog, scope, null) as suspend CoroutineScope.() -> Unit)
    TraceLogger.endSection(tag)
    return DraftRestoreInfo(result, null as VideoPublishEditModel?)
}
