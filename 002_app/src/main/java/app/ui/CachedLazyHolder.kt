/*
 * Holds one lazily evaluated flag, fixed to false, read through cachedLazyValue.
 */
package app.ui

object CachedLazyHolder {
    val cachedLazyValue by LazyFactory.create { false }
}
