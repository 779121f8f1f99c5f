/*
 * Connects the cameo workflow interface to ProfileWorkflowHelper and WorkflowTelemetry. Each
 * reporting method does nothing when CameoFeatures is off, the telemetry context is null or
 * buildWorkflowParams returns null. observeCreateAvailability also requires a non-empty task id
 * and both workflow services, and it passes the caller's four callbacks on to the helper.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.CameoTelemetryContext

class AiTheaterProfileWorkflow: CameoWorkflow {
    override fun start() {
        // Only obtains the helper instance; the returned value is discarded.
        ProfileWorkflowHelper.getInstance()
    }

    override fun observeCreateAvailability(
        taskId: String,
        callbacks: WorkflowContext,
        context: CameoTelemetryContext?
    ) {
        if (!CameoFeatures.isEnabled() || taskId.isEmpty() || context == null) {
            return
        }
        val service = AIGCServiceProvider.getCreationService()
        val managementApi = pluggableSpi(AIGCWorkflowManagementApi::class.java)
        if (service == null || managementApi == null) {
            // Unlike the other early exits, missing services are logged before returning.
            CameoLogger.warn(
                "AITheaterProfileWorkflowServiceImpl",
                "workflow service is null, skip observe create availability",
                null
            )
            return
        }

        // Returns silently when the creation or session id is missing.
        val params = buildWorkflowParams(context) ?: return

        WorkflowTelemetry.logObserveStart(params, taskId)
        ProfileWorkflowHelper.observeCreateAvailability(
            taskId = taskId,
            managementApi = managementApi,
            workflowCreationService = service,
            callback = WorkflowCallback(
                onProgress = callbacks.onProgress,
                onRunning = callbacks.onRunning,
                onError = callbacks.onError,
                onTerminated = callbacks.onTerminated,
            ),
            params = params
        )
    }

    override fun reportCreateSuccess(context: CameoTelemetryContext?) {
        if (!CameoFeatures.isEnabled() || context == null) return
        val params = buildWorkflowParams(context) ?: return
        WorkflowTelemetry.logCreateSuccess(params)
    }

    override fun createHandle(request: WorkflowRequest): WorkflowHandle  {
        return WorkflowHandleFactory.create(request)
    }

    override fun reportCreateFailure(context: CameoTelemetryContext?, message: String?) {
        if (!CameoFeatures.isEnabled() || context == null) return
        val params = buildWorkflowParams(context) ?: return
        // A null message is logged as "create workflow failed".
        WorkflowTelemetry.logCreateFailure(params, message ?: "create workflow failed")
    }

    private fun buildWorkflowParams(context: CameoTelemetryContext): WorkflowParams? {
        // Empty strings count as missing, so a creationId of "" yields null and telemetry is
        // skipped.
        val creationId = context.creationId?.takeIf { it.isNotEmpty() } ?: return null
        val sessionId = context.sessionId?.takeIf { it.isNotEmpty() } ?: return null

        return WorkflowParamsFactory.create(
                creationId,
                context.retakeCnt ?: 0,
                null,
                "",
                null,
                "",
                null,
                "",
                sessionId
            )
    }
}
