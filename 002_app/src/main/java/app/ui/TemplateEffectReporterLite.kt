/*
 * Reports start, success, failure and cancel for five effect types to AnalyticsLogger and, on
 * success or failure, also to the template service. markStart stores a start time per type, which
 * the report methods read back to compute durations. Every summary here sends progress duration 0
 * and scene 0, and no per-item logs are written.
 */
package app.ui

import com.ss.android.ugc.aweme.service.TemplateServiceImpl

class TemplateEffectReporterLite(
    val taskContext: EditTaskContext,
    val templateService: TemplateServiceImpl,
) : ReportListener {

    /**
     * Calls for any type outside these five return without touching startTimes or sending
     * anything.
     */
    val trackedTypes = setOf(
        "COMBINE_EFFECT",
        "I2V_PRE",
        "TEMPLATE_FL2V",
        "TRANSITION_FRAME_PRE",
        "TEMPLATE_I2I",
    )
    /**
     * Holds one start per type; entries stay after reporting, so a second result without a new
     * markStart is measured from the old start.
     */
    val startTimes = mutableMapOf<String, Long>()

    override fun markStart(effectType: String) {
        if (effectType !in trackedTypes) return
        startTimes[effectType] = System.currentTimeMillis()
    }

    override fun reportSuccess(effectType: String, result: TemplateResult?) {
        if (effectType !in trackedTypes) return
        val extras = result?.extras ?: emptyMap()
        // Results whose extras mark them skipped produce no reports at all.
        if (extras["skipped"] == "true") return

        // Progress duration and scene are fixed to 0 here instead of being read from the task
        // context.
        AnalyticsLogger.logResult(
            effectType = effectType,
            taskId = taskContext.taskId,
            pageType = taskContext.pageType,
            durationMs = elapsedSince(startTimes[effectType] ?: 0L),
            effectIds = taskContext.effectIds,
            effectTypes = taskContext.effectTypes,
            extraInfo = result?.extras,
            status = TemplateConstants.ReportStatus.SUCCESS.value,
            errorCode = 0,
            errorMsg = null,
            progressDurationMs = 0,
            sessionTag = taskContext.sessionId,
            scene = 0
        )

        // The elapsed time is recomputed for this call, so it can differ slightly from the
        // duration logged just before.
        templateService.reportTemplateMob(
            effectType = effectType,
            taskId = taskContext.taskId,
            pageType = taskContext.pageType,
            templateId = taskContext.templateId,
            sourceId = taskContext.sourceId,
            elapsedMs = elapsedSince(startTimes[effectType] ?: 0L),
            success = true,
            errorCode = 0,
            errorMsg = null,
            offlineFlag = taskContext.offlineFlag
        )
    }

    override fun reportFailure(effectType: String, error: TemplateError?) {
        if (effectType !in trackedTypes) return
        // When no error object is given, both reports carry code 0 and a null message.
        AnalyticsLogger.logResult(
            effectType = effectType,
            taskId = taskContext.taskId,
            pageType = taskContext.pageType,
            durationMs = elapsedSince(startTimes[effectType] ?: 0L),
            effectIds = taskContext.effectIds,
            effectTypes = taskContext.effectTypes,
            extraInfo = error?.extras,
            status = TemplateConstants.ReportStatus.FAILED.value,
            errorCode = error?.code ?: 0,
            errorMsg = error?.message,
            progressDurationMs = 0,
            sessionTag = taskContext.sessionId,
            scene = 0
        )

        templateService.reportTemplateMob(
            effectType = effectType,
            taskId = taskContext.taskId,
            pageType = taskContext.pageType,
            templateId = taskContext.templateId,
            sourceId = taskContext.sourceId,
            elapsedMs = elapsedSince(startTimes[effectType] ?: 0L),
            success = false,
            errorCode = error?.code ?: 0,
            errorMsg = error?.message,
            offlineFlag = taskContext.offlineFlag
        )
    }

    override fun reportCancel(effectType: String) {
        if (effectType !in trackedTypes) return
        // Cancel reaches only AnalyticsLogger; the template service gets no report.
        AnalyticsLogger.logResult(
            effectType = effectType,
            taskId = taskContext.taskId,
            pageType = taskContext.pageType,
            durationMs = elapsedSince(startTimes[effectType] ?: 0L),
            effectIds = taskContext.effectIds,
            effectTypes = taskContext.effectTypes,
            extraInfo = null,
            status = TemplateConstants.ReportStatus.CANCELED.value,
            errorCode = 0,
            errorMsg = null,
            progressDurationMs = 0,
            sessionTag = taskContext.sessionId,
            scene = 0
        )
    }

    override fun onEvent(event: ReportEvent) {
    }

    companion object {
        @JvmStatic
        fun elapsedSince(startMs: Long): Long {
            if (startMs < 0L) return -1L
            return System.currentTimeMillis() - startMs
        }
    }
}
