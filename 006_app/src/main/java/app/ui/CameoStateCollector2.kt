/*
 * Dispatches on a polled task's status string, which must match exactly and in the same case.
 * FINISHED always calls finishTask. FAILED clears the auto task and the store, then calls
 * finishTask for AUDIO and failTask for any other type. CANCELED clears the store and calls
 * finishTask only for AUDIO. Every terminal status cancels the collecting coroutine, and any other
 * status is treated as running progress behind the shared snapshotGate.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class CameoStateCollector2<T>(
    private val type: CameoGenerateTaskType,
    private val repository: AiProfileRepositoryImpl,
    private val notifyFlag: Boolean?,
    private val taskId: String,
    private val snapshotGate: Ref.BooleanRef
) : FlowCollector<CreationTaskInfo> {

    override suspend fun emit(value: CreationTaskInfo) {
        when (value.taskStatus) {
            "FINISHED" -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress finished, taskId=$taskId"
                )
                CameoTaskStore.clear()
                repository.finishTask(notifyFlag)
                // Terminal state: stop collecting the polling flow
                coroutineContext.cancel()
            }

            "FAILED" -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress failed, taskId=$taskId"
                )
                getService<IAITheaterFeatureService>()
                    ?.cameoAutoTaskManager
                    ?.clearCameoAutoTask(taskId)
                CameoTaskStore.clear()
                // With type AUDIO, a failure ends the same way as the audio progress collector,
                // through finishTask.
                if (type == CameoGenerateTaskType.AUDIO) {
                    repository.finishTask(notifyFlag)
                } else {
                    repository.failTask(notifyFlag)
                }
                coroutineContext.cancel()
            }

            "CANCELED" -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress canceled, taskId=$taskId"
                )
                CameoTaskStore.clear()
                // For non-AUDIO types a cancel makes no repository call, like the CanceledState
                // branch of the subtype-based collector.
                if (type == CameoGenerateTaskType.AUDIO) {
                    repository.finishTask(notifyFlag)
                }
                coroutineContext.cancel()
            }

            else -> {
                // Any unmatched status string, including an unexpected one, can use up the
                // one-time skip.
                if (!snapshotGate.element) {
                    snapshotGate.element = true
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress running snapshot skipped, taskId=$taskId"
                    )
                } else {
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress running, taskId=$taskId, progress=${value.progress}"
                    )
                    // The progress is forwarded unchanged, with no 10..100 remapping.
                    repository.emitProgress(CameoSourceLegacy(value.progress, type))
                }
            }
        }
    }
}
