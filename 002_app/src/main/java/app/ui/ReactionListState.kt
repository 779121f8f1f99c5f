/*
 * Wraps the action entries shown by a long-press list. Equality and hashCode use only that list,
 * so two states with equal lists are interchangeable.
 */
package app.ui

class ReactionListState<E : Enum<E>>(actions: List<ActionEntry<E>>) : ActionState {
    val actions: List<ActionEntry<E>> = actions

    override fun hasActions() = actions.isNotEmpty()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ReactionListState<*> -> false
        actions != other.actions -> false
        else -> true
    }

    override fun hashCode() = actions.hashCode()

    override fun toString() = "DefaultLongPressViewProtocolState(actionList=$actions)"
}
