/*
 * Treats two AsyncValue states as equal when their ids match.
 */
package app.ui

class StateIdComparator : LambdaBase(2), Function2<AsyncValue, AsyncValue, Boolean> {
    override fun invoke(st: AsyncValue, st1: AsyncValue): Boolean {
        val equal = st.id == st1.id
        return equal
    }
}
