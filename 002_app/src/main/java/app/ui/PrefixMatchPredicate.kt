/*
 * Compares two strings: when prefix has no characters they must be equal, otherwise both must
 * contain prefix anywhere.
 */
package app.ui

import kotlin.jvm.functions.Function2

class PrefixMatchPredicate(
    private val prefix: String
) : Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean {
        if (prefix.length <= 0) {
            return first == second
        }
        return first.contains(prefix) && second.contains(prefix)
    }
}
