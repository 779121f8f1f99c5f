/*
 * Builds the ProgressModel shown for a task from its photo model, usage status and create state.
 * The remaining time starts from the draft and may be reset in turn by the experiment clamp, by a
 * duration from resolveDuration and by the short-time collapse. Step text comes from the step name
 * and, for the server step, from progress. toStepKey separately maps step names to lowercase keys.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import kotlin.math.max

object ProgressModelMapper {

    const val DEFAULT_PROGRESS = 0

    fun buildProgressModel(model: AILivePhotoModel, status: UsageStatus, state: CreateState): ProgressModel {
        val taskInfo = state.taskInfo
        var remainTime = model.draft.remainTime
        // Only with the experiment on and a calculator result of 1 does the task's own remaining
        // time choose between the threshold and the default loading time.
        if (ExperimentUtils3.isEnabled() && TaskStatusCalculator.calculate(taskInfo) == 1) {
            remainTime = if (taskInfo.remainTime > ExperimentUtils3.timeThreshold()) {
                ExperimentUtils3.timeThreshold()
            } else {
                getDefaultLoadingTime()
            }
        }
        val resolvedDuration = resolveDuration(taskInfo.progress, taskInfo.remainTime, taskInfo.status)
        // A positive resolved duration wins when no time is set or the current one is longer; e.g.
        // progress 40 and remainTime 5000 give max(10000, 5000) = 10000, replacing a draft value
        // of 20000.
        if (resolvedDuration > 0 && (remainTime == 0L || remainTime >= resolvedDuration)) {
            remainTime = resolvedDuration
        }
        // Times strictly between the default loading time and the threshold collapse to the
        // default loading time.
        if (remainTime > getDefaultLoadingTime() && remainTime < ExperimentUtils3.timeThreshold()) {
            remainTime = getDefaultLoadingTime()
        }
        // Progress text shown for the current step; the server step is split by progress range
        val stepText = when (taskInfo.step) {
            "DOWNLOAD" -> ResourceUtils.getString(2131820696)
            "DEFAULT" -> ResourceUtils.getString(2131820692)
            "SERVER" -> when {
                taskInfo.progress < 30 -> ResourceUtils.getString(2131820693)
                taskInfo.progress < 60 -> ResourceUtils.getString(2131820694)
                else -> ResourceUtils.getString(2131820695)
            }
            "IMAGE_UPLOAD" -> ResourceUtils.getString(2131820692)
            else -> ResourceUtils.getString(2131820695)
        }
        return ProgressModel(
            status,
            model.prompt,
            taskInfo.id,
            taskInfo.serverTaskId,
            taskInfo.status,
            taskInfo.step,
            taskInfo.progress,
            taskInfo.errorCode,
            taskInfo.failReasonMsg,
            stepText,
            remainTime,
            model.draft.bindMixMaterial,
            model.draft.createdAt,
            TaskStatusCalculator.calculate(taskInfo)
        )
    }

    /**
     * Returns 0 for a finished task; otherwise the fallback, unless progress is nonzero and
     * remainTime positive, e.g. 3000 becomes 10000 and 30000 stays.
     */
    fun resolveDuration(progress: Int, remainTime: Long, status: String): Long {
        // Fallback (ms) when progress or remaining time is not known yet
        var resolved = 123000L
        if (status == "FINISHED") return 0L
        if (progress != 0 && remainTime > 0) {
            resolved = max(10000L, remainTime)
        }
        return resolved
    }

    /**
     * Any unlisted step, including DEFAULT, gives null; "quota" matches only in lowercase.
     */
    fun toStepKey(s: String): String? {
        return when (s) {
            "DOWNLOAD" -> "download"
            "SERVER", "PROGRESS" -> "server"
            "quota" -> "quota"
            "IMAGE_UPLOAD" -> "upload"
            else -> null
        }
    }
}
