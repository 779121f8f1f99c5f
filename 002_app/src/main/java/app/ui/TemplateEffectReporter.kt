/*
 * Records a start time per effect type and, when that effect ends, sends its result to
 * AnalyticsLogger and the template service. markStart should come first for a type, because a
 * missing start is read as 0 and the reported duration becomes the whole current epoch time. Every
 * report method and markStart return early for types outside trackedTypes. Success and failure
 * also log each finished per-effect item of the task context, while cancel sends only the overall
 * summary.
 */
package app.ui

import com.ss.android.ugc.aweme.service.TemplateServiceImpl

class TemplateEffectReporter(
    val taskContext: EditTaskContext,
    val templateService: TemplateServiceImpl,
) : ReportListener {

    /**
     * Only COMBINE_EFFECT is reported; each report method and markStart check membership first.
     */
    val trackedTypes = setOf(
        "COMBINE_EFFECT",
    )
    /**
     * Keyed by effect type; a later markStart for the same type overwrites the earlier start, and
     * entries are never removed, so a repeated result without a new start measures from the old
     * one.
     */
    val startTimes = mutableMapOf<String, Long>()

    override fun markStart(effectType: String) {
        if (effectType !in trackedTypes) return
        startTimes[effectType] = System.currentTimeMillis()
    }

    override fun reportSuccess(effectType: String, result: TemplateResult?) {
        if (effectType !in trackedTypes) return
        val extras = result?.extras ?: emptyMap()
        // A result flagged as skipped sends nothing: no summary, no item logs and no template
        // report.
        if (extras["skipped"] == "true") return
        // The duration is now minus the start from markStart; with no start recorded the lookup
        // falls back to 0, so the value is the full current time in milliseconds.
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
            progressDurationMs = taskContext.durationMs,
            sessionTag = taskContext.sessionId,
            scene = taskContext.scene,
        )
        // Items with status -1 or an invalid name are skipped; each remaining item is logged on
        // its own with its status, error code, message and elapsed time.
        taskContext.effects
            .filter { it.status != -1 && StringUtils.isValid(it.effectName) }
            .forEach { item ->
                AnalyticsLogger.logItem(
                    status = item.status,
                    errorCode = item.errorCode,
                    durationMs = item.elapsedMs,
                    pageType = taskContext.pageType,
                    effectType = effectType,
                    taskId = taskContext.taskId,
                    draftId = taskContext.draftId,
                    itemName = item.effectName,
                    errorMsg = item.errorMsg,
                    sessionTag = taskContext.sessionId,
                    extra = item.extraParams,
                )
            }
        // elapsedSince is evaluated again here, so this elapsed time can be slightly larger than
        // the duration logged above.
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
            offlineFlag = taskContext.offlineFlag,
        )
    }

    override fun reportFailure(effectType: String, error: TemplateError?) {
        if (effectType !in trackedTypes) return
        // With no error object the code defaults to 0 and the message to null; unlike success, a
        // failure is never suppressed by its extras.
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
            progressDurationMs = taskContext.durationMs,
            sessionTag = taskContext.sessionId,
            scene = taskContext.scene,
        )
        taskContext.effects
            .filter { it.status != -1 && StringUtils.isValid(it.effectName) }
            .forEach { item ->
                AnalyticsLogger.logItem(
                    status = item.status,
                    errorCode = item.errorCode,
                    durationMs = item.elapsedMs,
                    pageType = taskContext.pageType,
                    effectType = effectType,
                    taskId = taskContext.taskId,
                    draftId = taskContext.draftId,
                    itemName = item.effectName,
                    errorMsg = item.errorMsg,
                    sessionTag = taskContext.sessionId,
                    extra = item.extraParams,
                )
            }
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
            offlineFlag = taskContext.offlineFlag,
        )
    }

    override fun reportCancel(effectType: String) {
        if (effectType !in trackedTypes) return
        // Cancel logs only the summary, with no extras and progress duration 0; no item logs or
        // template report are sent.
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
            scene = taskContext.scene,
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
