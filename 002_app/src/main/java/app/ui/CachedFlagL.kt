/*
 * Caches FeatureFlag.isFlagOn() in a private lazy property, computed on first access.
 */
package app.ui

object CachedFlagL {

    private val lazyFlag by lazy { FeatureFlag.isFlagOn() }
}
