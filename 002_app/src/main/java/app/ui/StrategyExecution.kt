/*
 * Runs one strategy execution pass: it reads the current state, plans operations per slot,
 * compares their signatures with what is already running, then cancels, restarts and launches slot
 * jobs. Planning visits slots through SlotPlanner, roots first, and packs the outcome into an
 * ExecutionOperationsPlan and then an ExecutionDecision. The context's shared runningJobs and
 * slotOperations maps are written here at launch and cleaned up by job completion handlers. The
 * returned ExecutionResult carries the execute id, the touched slots and the operation count.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StrategyExecution(
    val context: ExecutionContext,
    val input: StrategyInput,
    val tag: String,
) : () -> Any {
    override fun invoke(): Any {
        val state = context.stateProvider().state
        // One past the state's last execute id; it tags this pass's logs, its cancel event and
        // every operations block it launches.
        val executeId = state.lastExecuteId + 1
        // A null or empty timingSlotIds list gives default execution with an empty timing set; for
        // example ["a", "a", "b"] gives a non-default context with set {a, b}.
        val timingContext: TimingContext = TimingContext(input.timingSlotIds == null || input.timingSlotIds.isEmpty(), input.timingSlotIds?.toSet() ?: emptySet())
        val planner = context.slotPlanner
        val strategy = state.activeStrategy
        // With no active strategy there are no operations, so every running slot that is relevant
        // becomes a cancel-only slot below.
        val plan: SlotExecutionPlanWithDiagnostics = if (strategy == null) {
            SlotExecutionPlanWithDiagnostics(SlotExecutionPlan(emptyList()), SlotPlanningDiagnostics(emptyMap()))
        } else {
            val nodeIndex = SlotNodeIndex(strategy.rootNode)
            // The planned set is the union of tree nodes, slots with events and configured slots,
            // so a slot found in any one of these is planned.
            val slotIds = (nodeIndex.nodesById.value.keys + state.eventsBySlot.keys + strategy.slotConfigs.keys).toSet()
            val collector = DiagnosticsCollector(slotIds)
            val visitState = SlotVisitState(nodeIndex, DiagnosticRecorder(collector))
            val operations = ArrayList<OperationPlan>()
            // Slots whose parent is not part of the planned set are visited first, as roots.
            val rootSlotIds = slotIds.filter { nodeIndex.nodesById.value[it]?.parent?.id !in slotIds }
            // Sorting makes the visit order, and with it the order of operations, the same on
            // every run.
            for (slotId in rootSlotIds.sorted()) {
                SlotPlanner.visitSlot(visitState, strategy, state, collector, planner, nodeIndex, timingContext, operations, slotId)
            }
            // Second pass reaches slots the root visits did not mark as visited; the visited check
            // keeps a slot from being planned twice.
            for (slotId in slotIds.sorted()) {
                if (!visitState.visitedSlotIds.contains(slotId)) {
                    SlotPlanner.visitSlot(visitState, strategy, state, collector, planner, nodeIndex, timingContext, operations, slotId)
                }
            }
            // Entries are sorted by slot id before building the map, evaluations are copied into a
            // list, and a missing summary reason becomes no_rule_matched.
            val bySlot = collector.bySlot.toList().sortedBy { it.first }.associate { (slotId, diagnostic) ->
                slotId to SlotPlanDiagnostic(
                    diagnostic.timingFilteredRuleCount,
                    diagnostic.triggeredRuleCount,
                    diagnostic.ruleEvaluations.toList(),
                    diagnostic.slotId,
                    diagnostic.summaryReason ?: "no_rule_matched",
                    diagnostic.blockedByAncestorRule
                )
            }
            SlotExecutionPlanWithDiagnostics(SlotExecutionPlan(operations), SlotPlanningDiagnostics(bySlot))
        }
        // groupBy keeps each slot's operations in planned order but orders keys by first
        // appearance, so touchedSlotIds sorts them again.
        val operationsBySlot = plan.plan.operations.groupBy { it.slotId }
        val touchedSlotIds = operationsBySlot.keys.sorted()
        // A signature keeps action, target key and delay, with negative delays raised to 0, so
        // delays of -5 and 0 produce equal signatures and force no restart.
        val nextSignaturesBySlot = operationsBySlot.mapValues { (_, slotOperations) ->
            slotOperations.map { operation ->
                SignatureEntry(operation.action, operation.targetKey, TimingSignature(operation.timing.delayMs.coerceAtLeast(0L)))
            }
        }
        val eventsBySlot = state.eventsBySlot
        // In default execution every slot with events is relevant; otherwise a slot is relevant
        // only when one of its rules names a slot id in the timing set.
        val relevantSlotIdSet = if (timingContext.isDefaultExecution) {
            eventsBySlot.keys
        } else {
            eventsBySlot.filter { (_, rules) -> rules.any { timingContext.matches(it) } }.keys
        }
        val operationsPlan: ExecutionOperationsPlan = ExecutionOperationsPlan(
            operationsBySlot,
            touchedSlotIds,
            relevantSlotIdSet.toList().sorted(),
            nextSignaturesBySlot,
            plan.diagnostics,
            plan.plan.operations.size
        )
        // Copying the signatures keeps the comparisons below independent of the writes to
        // slotOperations made during launch.
        val currentSignatures = context.slotOperations.toMap()
        // Touched slots whose signatures changed are restarted.
        val slotIdsToRestart: MutableList<String> = mutableListOf<String>()
        for (slotId in operationsPlan.touchedSlotIds) {
            // A touched slot with no recorded signatures compares null with a list and so always
            // restarts; equal lists leave the running job alone.
            if (currentSignatures[slotId] != operationsPlan.nextSignaturesBySlot[slotId]) {
                slotIdsToRestart.add(slotId)
            }
        }
        // Running relevant slots without new operations are only cancelled.
        val cancelCandidates: MutableList<String> = mutableListOf<String>()
        for (slotId in currentSignatures.keys) {
            // Slots that got operations are excluded because they either restart or keep running
            // unchanged.
            if (operationsPlan.relevantSlots.contains(slotId) && !operationsPlan.operationsBySlot.containsKey(slotId)) {
                cancelCandidates.add(slotId)
            }
        }
        val slotIdsToCancelOnly = cancelCandidates.sorted()
        val decision: ExecutionDecision = ExecutionDecision(operationsPlan.operationsBySlot, operationsPlan.touchedSlotIds, operationsPlan.relevantSlots, slotIdsToRestart, slotIdsToCancelOnly, operationsPlan.nextSignaturesBySlot, operationsPlan.diagnostics, operationsPlan.scheduledOperationCount)
        val request: ExecutionRequest = ExecutionRequest(executeId, timingContext, decision)
        context.log("executeStrategy plan, executeId=$executeId, touchedSlotIds=${decision.touchedSlotIds}, slotIdsToRestart=${decision.slotIdsToRestart}, slotIdsToCancelOnly=${decision.slotIdsToCancelOnly}", tag)
        val logger = ExecutionLogger(context)
        logger.invoke("executeStrategy diagnostics summary, executeId=$executeId, isDefaultExecution=${timingContext.isDefaultExecution}, timingSet=${timingContext.timingSet}, relevantSlotCount=${decision.relevantSlots.size}", tag)
        for (slotId in decision.relevantSlots) {
            val diagnostic = operationsPlan.diagnostics.bySlot[slotId]
            val slotOperations = operationsPlan.operationsBySlot[slotId] ?: emptyList<OperationPlan>()
            if (slotOperations.isEmpty()) {
                val string = if (diagnostic != null) {
                    "reason=${diagnostic.summaryReason}, blockedByAncestorRule=${diagnostic.blockedByAncestorRule}, timingFilteredRuleCount=${diagnostic.timingFilteredRuleCount}, triggeredRuleCount=${diagnostic.triggeredRuleCount}, firstFailureReason=${diagnostic.ruleEvaluations.firstOrNull { it.matched && !it.timingFiltered }?.failureReason}, availability=${diagnostic.ruleEvaluations.firstOrNull { it.matched }?.availability}, usedDefaultAvailability=${diagnostic.ruleEvaluations.firstOrNull { it.matched }?.usedDefaultAvailability}"
                } else {
                    "reason=no_diagnostic"
                }
                logger.invoke("executeStrategy notTriggered, executeId=$executeId, slotId=$slotId, $string", tag)
            } else {
                logger.invoke("executeStrategy triggered, executeId=$executeId, slotId=$slotId, operationCount=${slotOperations.size}, operations=${slotOperations.joinToString(prefix = "[", postfix = "]", transform = { operation -> formatOperationForLog(operation) })}", tag)
            }
        }
        val requestExecuteId = request.executeId
        // The cancel call for both lists is made before any launch below.
        context.cancelSlots(
            slotIds = decision.slotIdsToCancelOnly + decision.slotIdsToRestart
        )
        // Only restarted slots are announced with a cancel event; cancel-only slots emit none.
        if (decision.slotIdsToRestart.isNotEmpty()) {
            context.emit(
                event = SlotCancelEvent(
                    execId = requestExecuteId,
                    slotIds = decision.slotIdsToRestart.toSet()
                )
            )
        }
        for ((slotId, operations) in decision.operationsBySlot) {
            // Touched slots with unchanged signatures keep their current job and recorded
            // signatures.
            if (!decision.slotIdsToRestart.contains(slotId)) {
                context.log("executeStrategy skipRestart, executeId=$requestExecuteId, slotId=$slotId", tag)
                continue
            }
            context.log("executeStrategy launch, executeId=$requestExecuteId, slotId=$slotId, operationCount=${operations.size}", tag)
            val job: Job = context.scope.launch(
                start = context.dispatcher,
                block = OperationsBlock(context, requestExecuteId, slotId, operations, tag)
            )
            val list: List<SignatureEntry> = decision.nextSignaturesBySlot[slotId] ?: emptyList()
            // Recording the job and signatures right after launch lets the next pass see this slot
            // as running with these signatures.
            context.runningJobs[slotId] = job
            context.slotOperations[slotId] = list
            job.invokeOnCompletion {
                // The two-argument remove drops the entry only while it still maps to this job, so
                // an old job finishing cannot remove a newer job for the same slot.
                context.runningJobs.remove(slotId, job)
                // Once the scope is inactive, the recorded signatures are left in place.
                if (!context.scope.isActive) {
                    context.log("executeStrategy cleanup skipped after scope close, executeId=$requestExecuteId, slotId=$slotId", tag)
                    return@invokeOnCompletion
                }
                // Signatures are cleared only when no job is registered for the slot, so a
                // replacement job keeps its own signatures.
                if (context.runningJobs[slotId] == null) {
                    context.slotOperations.remove(slotId)
                }
            }
        }
        return ExecutionResult(
            executeId = request.executeId,
            touchedSlotIds = decision.touchedSlotIds,
            scheduledOperationCount = decision.scheduledOperationCount
        )
    }
}
