/*
 * Holds KEY, created through LazyFactory from a lambda yielding 0.
 */
package app.ui

object LiveModeKeyHolder {
    val KEY = LazyFactory.create { 0 }
}
