/*
 * Marks the transition AIGC state; state is always "transition", so every TransitionState equals
 * every other and they share one hash code.
 */
package app.ui

class TransitionState : AigcState {
    val state: String = "transition"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionState) return false
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "Transition(state=$state)"
}
