/*
 * Mutable holder for two optional decisions, occupied and show, both starting null.
 */
package app.ui

data class FcpTraceDisplayStageState(
    var occupied: FcpTraceDecision? = null,
    var show: FcpTraceDecision? = null
)
