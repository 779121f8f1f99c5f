/*
 * A GateResult subtype that carries a reason string.
 */
package app.ui

data class Reject(val reason: String) : GateResult()
