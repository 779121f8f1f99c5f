/*
 * A failed checkout result with a reason, an optional message and the context snapshot; toString
 * names it Failure.
 */
package app.ui

data class FailureResult3(
    val reason: FailureReason,
    val message: String?,
    val contextSnapshot: CheckoutContextSnapshot
) : CheckoutResult4() {
    override fun toString(): String =
        "Failure(reason=$reason, message=$message, contextSnapshot=$contextSnapshot)"
}
