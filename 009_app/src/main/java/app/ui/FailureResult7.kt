/*
 * Failed event result that carries a reason and a failure type, always reports isSuccess as false,
 * and prints as Failure(...).
 */
package app.ui

public data class FailureResult7(
    val reason: String,
    val type: FailureType
) : EventResult() {

    override fun isSuccess(): Boolean {
        return false
    }

    override fun toString(): String {
        return "Failure(reason=$reason, type=$type)"
    }
}
