/*
 * Returns true when both strings match once each has passed through StringUtils9.normalize.
 */
package app.ui

class NormalizedStringPairMatcher : LambdaBase(2),
    Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean {
        return StringUtils9.normalize(first) == StringUtils9.normalize(second)
    }
}
