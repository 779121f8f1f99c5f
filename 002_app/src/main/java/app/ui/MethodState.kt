/*
 * Pairs an optional DeviceHolder with an optional ActionType, and compares equal when both fields
 * are equal.
 */
package app.ui

class MethodState(
    val method: DeviceHolder? = null,
    val state: ActionType? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodState) return false

        if (method != other.method) return false
        if (state != other.state) return false

        return true
    }
}
