/*
 * Callkit state during registration, carrying a list of pending action events; toString prints
 * Registering(pendingActions=...).
 */
package app.ui

data class RegisteringState(
    val pendingActions: List<ActionEvent12>
) : CallkitState {
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("Registering(pendingActions=")
                .append(pendingActions)
                .append(')')
        )
    }
}
