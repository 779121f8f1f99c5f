/*
 * readFlag returns FeatureFlag.isFlagOn(), evaluated on the first call and cached after that.
 */
package app.ui

object CachedFlagReader {
    private val lazyFlag by lazy { FeatureFlag.isFlagOn() }

    fun readFlag(): Boolean = lazyFlag
}
