/*
 * Matches only strings equal to expectedValue.
 */
package app.ui

import kotlin.jvm.functions.Function1

class ExpectedValuePredicate(
    val expectedValue: String
) : Function1<String, Boolean> {

    override fun invoke(p1: String): Boolean {
        return p1 == expectedValue
    }
}
