/*
 * Mutable holder for one optional decision, null until one is assigned.
 */
package app.ui

data class FcpTraceDecisionStageState(
    var decision: FcpTraceDecision? = null
)
