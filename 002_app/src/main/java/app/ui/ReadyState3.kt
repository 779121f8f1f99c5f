/*
 * Marks the ready AIGC state; state is always "ready", so every ReadyState3 equals every other and
 * they share one hash code.
 */
package app.ui

class ReadyState3 : AigcState {
    val state: String = "ready"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyState3) return false
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "Ready(state=$state)"
}
