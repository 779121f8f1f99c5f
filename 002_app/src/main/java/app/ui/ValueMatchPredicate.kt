/*
 * A predicate that is true when a holder's value equals the expected value.
 */
package app.ui

class ValueMatchPredicate(private val expected: ExpectedValue) : Function1<ValueHolder3, Boolean> {
    override fun invoke(state: ValueHolder3): Boolean = state.value == expected
}
