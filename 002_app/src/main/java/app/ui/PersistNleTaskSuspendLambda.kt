/*
 * Restores the saved editor model from the localized file and gathers the names of the resource
 * files behind the main video segments of target tracks. It then marks the task finished and
 * notifies the draft service. A missing model file takes a separate path: it logs, reports, fails
 * the task and returns its failure output. Restore or traversal errors are only logged, so the
 * task still finishes with whatever names were gathered before the error, possibly none.
 * conversationId, outputPaths and taskInfo are written on the task first and read back to build
 * the output.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskOutput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.PipelineStepPayload
import kotlin.jvm.internal.AwS385S0200000_20_I1

/**
 * Run body of [AIChatEditorPersistTaskNleTask]: reuses the localized NLE model, collects the
 * reference ids of its clips, finishes the task and notifies the draft service with
 * [PipelineStepPayload.TaskPersisted].
 */
class PersistNleTaskSuspendLambda(
    val inputnlenModel: AIChatEditorPersistTaskNleTaskInput,
    private val task: AIChatEditorPersistTaskNleTask,
    private val draftId: String,
) {

    suspend fun run(): AIChatEditorPersistTaskNleTaskOutput {
        TraceLogger.begin("AIChatEditorPersistTaskNleTask@66e5.run\$2")
        val modelFile = LocalFile(inputnlenModel.localizedNleModelPath)
        if (!modelFile.exists()) {
            val err =
                "localized nle model file missing: ${modelFile.getAbsolutePath()}"
            task.logError(err)
            AIChatEditorPersistTaskNleTask.reportFailure(
                draftId = draftId,
                messageId = inputnlenModel.messageId,
                errorMessage = err,
                errorCode = "nle_file_missing",
            )
            task.fail(-47365, err, null, null)
            val failureOutput = task.createFailureOutput(err)
            // Each return path ends the trace section opened above.
            TraceLogger.end("AIChatEditorPersistTaskNleTask@66e5.run\$2")
            return failureOutput
        }

        // Holds the absolute model path, which the output later echoes.
        task.conversationId = modelFile.getAbsolutePath()
        val modelJson: String = FileTextReader.readText(modelFile)
        val nleeEditor = NleEditorFactory.create()
        // mutableSetOf keeps insertion order and drops duplicates, so two slots using the same
        // file name count once.
        val sourcesIds = mutableSetOf<String>()
        try {
            nleeEditor.restore(modelJson)
            // A null model or track list leaves slots null and skips the loop.
            val slots = nleeEditor.getModel()?.getTracks()
                ?.filter { TrackUtils.isTargetTrack(it) }
                ?.flatMap { it.getSlots() }
            if (slots != null) {
                for (slot in slots) {
                    // A null anywhere along this chain leaves resourceFile null, and the slot is
                    // skipped.
                    val video = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                    val resourceFile = video?.getAVFile()?.getResourceFile()
                    if (resourceFile.isNullOrBlank()) continue
                    val file = LocalFile(resourceFile)
                    // Only files whose parent directory is named exactly "clips" go through
                    // FileNameHelper; /x/media/a.mp4 yields "a.mp4".
                    val name = if (file.getParentFile()?.getName() == "clips") {
                        FileNameHelper.resolveName(file)
                    } else {
                        file.getName()
                    }
                    if (name.isNotBlank()) sourcesIds += name
                }
            }
        } catch (t: Throwable) {
            // Throwable is caught, so names added before the failure are kept and the run
            // continues.
            task.logError("extractAssetRefIds: NLEEditor restore failed, " + t.message)
        }

        task.outputPaths = sourcesIds.toList()
        task.logInfo(
            "PersistTaskNle: reuse NLE at ${task.conversationId}, refIds=${task.outputPaths.size}"
        )

        // 1. Update internal task state to FINISHED
        task.updateState(task.taskInfo.copy(status = "FINISHED", progress = 100))

        // 2. Finish the task
        task.finishWith(success = true)

        // 3. Notify pipeline via IAIChatEditorDraftService
        runCatching {
            // A null service skips persist; any failure from the lookup or from persist is only
            // logged, and the output is still returned.
            val service = pluggableSpi(IAIChatEditorDraftService::class.java)
            service?.persist(
                draftId = draftId,
                payload = PipelineStepPayload.TaskPersisted(
                    inputnlenModel.messageId,
                    AwS385S0200000_20_I1(inputnlenModel, task, 2),
                ),
            )
        }.onFailure { t ->
            task.logError("notify TaskPersisted failed: ${t.message}")
        }

        // Built after updateState, so status reflects that update.
        val output = AIChatEditorPersistTaskNleTaskOutput(
            task.taskInfo.status,
            task.taskInfo.errorCode,
            task.taskInfo.errorMessage,
            task.conversationId,
            task.outputPaths,
        )
        TraceLogger.end("AIChatEditorPersistTaskNleTask@66e5.run\$2")
        return output
    }
}
