/*
 * Holds a lazily created value that the mention check reads as the cache lifetime in hours.
 */
package app.ui

object CacheTtlHoursHolder {

    val lazyValue = LazyFactory.create(101)
}
