/*
 * Holds one shared object, created through LazyFactory from a fresh Any().
 */
package app.ui

object BannerLazyHolder {
    val sharedLazy = LazyFactory.create { Any() }
}
