/*
 * Accepts only non-zero Int values, negatives included; null and other types are rejected.
 */
package app.ui

class PositiveIntegerPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is Int && value != 0
}
