/*
 * Callkit state holding the active session; toString prints Active(session=...).
 */
package app.ui

data class ActiveState2(
    val session: CallkitSession
) : CallkitState {
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("Active(session=")
                .append(session)
                .append(')')
        )
    }
}
