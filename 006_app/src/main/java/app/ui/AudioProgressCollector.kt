/*
 * Turns each polled audio-generation result into either a terminal action or a progress update.
 * The checks run in order, so a result with special items counts as a failure even if it is also
 * finished, and the repository's cancel check only runs when neither earlier case matched. Every
 * terminal case logs, clears CameoTaskStore, calls repository.finishTask(notifyFlag) and then
 * cancels the collecting coroutine. Non-terminal results go through the shared snapshotGate flag:
 * the first one only sets the flag, and later ones are remapped and passed to
 * repository.emitProgress.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * snapshotGate is held in a Ref.BooleanRef, so whoever builds this collector can share the same
 * mutable flag with it and see when the first running snapshot has been consumed.
 */
class AudioProgressCollector<T>(
    private val taskId: String,
    private val repository: AiProfileRepositoryImpl,
    private val notifyFlag: Boolean?,
    private val snapshotGate: Ref.BooleanRef
) : FlowCollector<CreationTaskResult> {

    override suspend fun emit(value: CreationTaskResult) {
        when {
            // Only this failure branch clears the auto task in the feature service; the finished
            // and canceled branches leave it alone.
            value.hasSpecialItems() -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollAudioGenerateProgress failed, taskId=$taskId"
                )
                // If the service or its manager is null, the safe-call chain skips the clearing
                // and the remaining cleanup still runs.
                getService<IAITheaterFeatureService>()
                    ?.cameoAutoTaskManager
                    ?.clearCameoAutoTask(taskId)
                CameoTaskStore.clear()
                // Failure still ends through finishTask, the same call the finished and canceled
                // branches make.
                repository.finishTask(notifyFlag)
                // Terminal state: stop collecting the polling flow
                coroutineContext.cancel()
            }

            value.isFinished() -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollAudioGenerateProgress finished, taskId=$taskId"
                )
                CameoTaskStore.clear()
                repository.finishTask(notifyFlag)
                coroutineContext.cancel()
            }

            repository.isCanceled(value) -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollAudioGenerateProgress canceled, taskId=$taskId"
                )
                CameoTaskStore.clear()
                repository.finishTask(notifyFlag)
                coroutineContext.cancel()
            }

            else -> {
                // The first non-terminal result is logged and dropped, and the flag stays set for
                // the rest of the collection.
                if (!snapshotGate.element) {
                    snapshotGate.element = true
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollAudioGenerateProgress running snapshot skipped, taskId=$taskId"
                    )
                } else {
                    val progress = when {
                        value.isFinished() -> 100
                        else -> {
                            // If several state keys contain the substring, the map's iteration
                            // order decides which entry is used.
                            val llmOutput = value.states.entries.firstOrNull {
                                it.key.contains("AIGCWorkflowPollingNode")
                            }?.value
                            // A missing or unrecognized node state counts as 0, so the reported
                            // progress never drops below 10. For example, 50 maps to (50 *
                            // 0.9).toInt() + 10 = 55, and a success output maps to 100.
                            val innerProgress = when (llmOutput) {
                                is ProgressValueState -> llmOutput.value
                                is ProgressValueState2 -> llmOutput.value
                                is NodeSuccessOutput -> 100
                                else -> 0
                            }
                            // Map node progress into the 10..100 range
                            (innerProgress * 0.9).toInt() + 10
                        }
                    }
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollAudioGenerateProgress running, taskId=$taskId, progress=$progress"
                    )
                    // The task type is always AUDIO here, whatever the caller is polling.
                    repository.emitProgress(CameoSourceLegacy(progress, CameoGenerateTaskType.AUDIO))
                }
            }
        }
    }
}
