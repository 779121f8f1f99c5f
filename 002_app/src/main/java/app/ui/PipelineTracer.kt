/*
 * Sends pipeline trace records under category "mae_pipeline" to the first
 * IAIChatEditorTraceService found through ServiceLoader. Step start and end go through traceStep,
 * and resource localization and failures have their own entry points. Each builds a string map of
 * phase, step name and the identifiers that are present, skipping blank or zero ones, then stamps
 * the current time. When no service is found, every call returns without doing anything.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorTraceService
import java.util.ServiceLoader

object PipelineTracer {

    /**
     * The lookup runs once on first use; a null result is kept too, so later calls skip tracing
     * cheaply.
     */
    private val traceService: Lazy<IAIChatEditorTraceService?> = lazy {
        ServiceLoader.load(IAIChatEditorTraceService::class.java).firstOrNull()
    }

    /**
     * Start records carry the request under the key "input" at INFO level.
     */
    fun traceStepStart(
        stepName: String,
        input: PublicTaskInput,
        request: TaskRequest
    ) = traceStep(
        stepName = stepName,
        phase = "step_start",
        level = LogLevel6.INFO,
        input = input,
        payload = request,
        payloadKey = "input",
    )

    /**
     * A null output leaves out the payload key entirely.
     */
    fun traceStepEnd(
        stepName: String,
        input: PublicTaskInput,
        output: Any?,
    ) = traceStep(
        stepName = stepName,
        phase = "step_end",
        level = LogLevel6.INFO,
        input = input,
        payload = output,
        payloadKey = "output",
    )

    fun traceStep(
        stepName: String,
        phase: String,
        level: LogLevel6,
        input: PublicTaskInput,
        payload: Any?,
        payloadKey: String,
    ) {
        val service = traceService.value ?: return
        // May be null, in which case all parent-derived keys are omitted.
        val commonParentTaskInput = input.parentTaskInput.commonParentTaskInput
        val conversationId = commonParentTaskInput?.aiChatEditorConversationId

        // A null payload or a failed serialization both become an empty string, which the blank
        // check further down leaves out of the map.
        val payloadText = payload?.let {
            runCatching { ChildTaskSerializer.serialize(it) }.getOrNull().orEmpty()
        }.orEmpty()
        val extInfo = buildMap<String, String?> {
            put("phase", phase)
            put("stepName", stepName)
            // Blank identifiers are skipped so that the map holds only keys with content.
            conversationId?.takeIf { !it.isBlank() }?.let {
                put("conversationId", it)
            }
            commonParentTaskInput?.let { parent ->
                parent.aiChatEditorMessageId?.takeIf { !it.isBlank() }?.let {
                    put("messageId", it)
                }
                parent.serverTaskId?.takeIf { !it.isBlank() }?.let {
                    put("serverTaskId", it)
                }
                parent.templateId?.takeIf { !it.isBlank() }?.let {
                    put("templateId", it)
                }
                // A templateType of 0 counts as absent: 0 adds no key, 3 adds "3".
                parent.templateType?.takeIf { it != 0 }?.let {
                    put("templateType", it.toString())
                }
            }
            if (!payloadText.isBlank()) {
                put(
                    payloadKey,
                    payloadText
                )
            }
        }
        // resolveConversationId receives the raw id even when it is null or blank.
        service.trace(
            category = "mae_pipeline",
            subcategory = stepName,
            conversationId = service.resolveConversationId(conversationId),
            logLevel = level,
            extInfo = extInfo,
            occurredTimeInMillis = System.currentTimeMillis(),
        )
    }

    /**
     * Always recorded as step_end with the fixed step name, at the level the caller chooses.
     */
    fun traceResourceLocalization(
        conversationId: String?,
        messageId: String?,
        serverTaskId: String?,
        where: String,
        extras: Map<String, String>,
        level: LogLevel6,
    ) {
        val service = traceService.value ?: return
        val extInfo = buildMap<String, String?> {
            put("phase", "step_end")
            put("stepName", "video_resource_localization")
            conversationId?.takeIf { !it.isBlank() }?.let {
                put("conversationId", it)
            }
            messageId?.takeIf { !it.isBlank() }?.let {
                put("messageId", it)
            }
            serverTaskId?.takeIf { !it.isBlank() }?.let {
                put("serverTaskId", it)
            }
            put("where", where)
            // putAll runs last, so a non-blank extras entry named phase, stepName or where
            // replaces the value set above.
            putAll(extras.filterValues { !it.isBlank() })
        }
        service.trace(
            category = "mae_pipeline",
            subcategory = "video_resource_localization",
            conversationId = service.resolveConversationId(conversationId),
            logLevel = level,
            extInfo = extInfo,
            occurredTimeInMillis = System.currentTimeMillis(),
        )
    }

    /**
     * Failure records are always logged at ERROR level, whatever the error code.
     */
    fun traceStepFailed(
        stepName: String,
        conversationId: String?,
        errorCode: Int,
        messageId: String?,
        serverTaskId: String?,
        errorMsg: String?,
        where: String,
        templateType: Int? = null,
        templateId: String? = null,
        logid: String? = null,
    ) {
        val service = traceService.value ?: return
        val extInfo = buildMap<String, String?> {
            put("phase", "step_failed")
            put("stepName", stepName)
            conversationId?.takeIf { !it.isBlank() }?.let {
                put("conversationId", it)
            }
            messageId?.takeIf { !it.isBlank() }?.let {
                put("messageId", it)
            }
            serverTaskId?.takeIf { !it.isBlank() }?.let {
                put("serverTaskId", it)
            }
            templateId?.takeIf { !it.isBlank() }?.let {
                put("templateId", it)
            }
            templateType?.takeIf { it != 0 }?.let {
                put("templateType", it.toString())
            }
            logid?.takeIf { !it.isBlank() }?.let {
                put("logid", it)
            }
            // Written unconditionally, so a code of 0 still appears as "0".
            put("errorCode", errorCode.toString())
            errorMsg?.takeIf { !it.isBlank() }?.let {
                put("errorMsg", it)
            }
            put("where", where)
        }
        service.trace(
            category = "mae_pipeline",
            subcategory = stepName,
            conversationId = service.resolveConversationId(conversationId),
            logLevel = LogLevel6.ERROR,
            extInfo = extInfo,
            occurredTimeInMillis = System.currentTimeMillis(),
        )
    }
}
