/*
 * Two-argument equality predicate using Kotlin ==, so two nulls compare equal.
 */
package app.ui

class ObjectEqualityFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean {
        return first == second
    }
}
