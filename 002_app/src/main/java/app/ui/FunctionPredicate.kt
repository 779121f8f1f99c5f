/*
 * Adapts a Kotlin one-argument Boolean function into java.util.function.Predicate by delegating
 * test to it.
 */
package app.ui

import java.util.function.Predicate

class FunctionPredicate(@JvmField val function: Function1<Any, Boolean>) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
