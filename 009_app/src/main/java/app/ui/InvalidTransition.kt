/*
 * Rejected call-status transition that records the from and to statuses plus a reason exposed
 * through getReason; isSuccess is always false.
 */
package app.ui

public data class InvalidTransition(
    val from: CallStatus,
    val to: CallStatus,
    private val reason: String
) : TransitionResult() {

    override fun getReason(): String {
        return reason
    }

    override fun isSuccess(): Boolean {
        return false
    }

    override fun toString(): String {
        return "Invalid(from=$from, to=$to, reason=$reason)"
    }
}
