/*
 * Two-argument predicate that is true when both strings are equal after StringUtils9.normalize.
 */
package app.ui

class NormalizedStringMatcher : LambdaBase(2),
    Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean {
        return StringUtils9.normalize(first) == StringUtils9.normalize(second)
    }
}
