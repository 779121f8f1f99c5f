/*
 * Handles each polled cameo-generation state by its runtime subtype. CheckableHandle ends the task
 * as failed. DownloadingState, which the log calls finished, resolves the current user and either
 * syncs that user's profile or fails the task. CompleteState carries the running progress, which
 * is forwarded as-is with the constructor's type. CanceledState only clears the store. Every
 * terminal branch cancels the collecting coroutine. CompleteState and all unmatched states share
 * one snapshotGate, so whichever of them arrives first is the one that gets skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * taskId is used only in log text and to clear the auto task on failure; type labels every emitted
 * progress value.
 */
class CameoProgressCollector<T>(
    private val type: CameoGenerateTaskType,
    private val repository: AiProfileRepositoryImpl,
    private val notifyFlag: Boolean?,
    private val taskId: String,
    private val snapshotGate: Ref.BooleanRef
) : FlowCollector<AigcTaskState> {

    override suspend fun emit(value: AigcTaskState) {
        when (value) {
            is CheckableHandle -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress failed, taskId=$taskId"
                )
                // failTask runs before the auto task and the store are cleared. Moving it changes
                // what the repository can see when it is notified.
                repository.failTask(notifyFlag)
                getService<IAITheaterFeatureService>()
                    ?.cameoAutoTaskManager
                    ?.clearCameoAutoTask(taskId)
                CameoTaskStore.clear()
                // Terminal state: stop collecting the polling flow
                coroutineContext.cancel()
            }

            is DownloadingState -> {
                // uid is null when the account service, its provider or the user id is missing.
                val uid = pluggableSpi(IAccountService::class.java)
                    ?.userInfoProvider()
                    ?.curUserId
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress finished, taskId=$taskId, uid=$uid"
                )
                CameoTaskStore.clear()
                // A null or empty uid, such as "", turns a completed generation into failTask
                // instead of a profile sync.
                if (uid.isNullOrEmpty()) {
                    repository.failTask(notifyFlag)
                } else {
                    // The sync is started with the fixed arguments false and null, and notifyFlag
                    // is not passed along on this path.
                    repository.syncProfile(uid, false, null)
                }
                coroutineContext.cancel()
            }

            is CompleteState -> {
                // Unlike the audio collector, value.progress is emitted without remapping.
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
                    repository.emitProgress(CameoSourceLegacy(value.progress, type))
                }
            }

            is CanceledState -> {
                CameoLogger.info(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress canceled, taskId=$taskId"
                )
                // A cancel makes no repository call, so neither finishTask nor failTask is
                // reached.
                CameoTaskStore.clear()
                coroutineContext.cancel()
            }

            else -> {
                // Because this shares the gate with CompleteState, an unrecognized state arriving
                // first uses up the skip, and the next CompleteState is emitted.
                if (!snapshotGate.element) {
                    snapshotGate.element = true
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress snapshot skipped, taskId=$taskId, state=${value::class.java.simpleName}"
                    )
                } else {
                    CameoLogger.info(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress state update, taskId=$taskId, state=${value::class.java.simpleName}"
                    )
                }
            }
        }
    }
}
