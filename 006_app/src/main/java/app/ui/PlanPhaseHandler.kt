package app.ui

import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData

/**
 * Handles planning-phase detection from agent stream blocks.
 *
 * Scans [BlockUIData] for "phase" metadata and fires callbacks for the
 * planning and plan-ready phases, while recording perf tracker milestones.
 */
class PlanPhaseHandler {

    companion object {
        const val FLAG_NONE = 0

        /**
         * Inspect [blocks] for planning-phase metadata. If a recognised phase is
         * found and not yet handled, the appropriate callback is invoked.
         */
        @JvmStatic
        fun detectPlanPhases(
            blocks: List<BlockUIData>,
            sessionId: String,
            planningId: String,
            planningHandled: Boolean,
            planReadyHandled: Boolean,
            onPlanStart: () -> Unit,
            onPlanReady: () -> Unit,
        ) {
            for (block in blocks) {
                // Blocks without a "phase" metadata entry are skipped.
                val phase = block.metadata.entries.firstOrNull { it.key == "phase" }?.value ?: continue
                // The handled flags are never updated inside this loop, so several matching blocks
                // in one list each fire their callback again.
                when {
                    !planningHandled && phase == "planning" -> {
                        onPlanStart()
                        ChatPerfTracker.markAnalyzingEnd(sessionId, planningId)
                        AiChatLogger.log("AIChatEditorPerf",
                            "Analyzing end (planning phase detected) for $planningId")
                    }

                    // When "planning" was never handled, onPlanReady runs before onPlanStart, so
                    // callbacks must tolerate that order.
                    !planReadyHandled && phase == "planning_completed" -> {
                        onPlanReady()
                        if (!planningHandled) {
                            // If we missed the "planning" phase, treat as start first
                            onPlanStart()
                            ChatPerfTracker.markAnalyzingEnd(sessionId, planningId)
                        }
                        // The analyzing-end mark always precedes the plan-ready mark for this
                        // planning id.
                        ChatPerfTracker.markPlanReady(sessionId, planningId)
                        AiChatLogger.log("AIChatEditorPerf",
                            "Plan ready (planning_completed) for $planningId")
                    }
                }
            }
        }
    }
}
