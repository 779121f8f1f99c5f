/*
 * Holds two lazily loaded services, each found by class name on the first access of value.
 */
package app.ui

object LazyHolder {
    val firstLazy: Lazy<Any?> = lazy {
        Class.forName("app.ui.ServicesHolder").getService()
    }
    val secondLazy: Lazy<Any?> = lazy {
        Class.forName("app.ui.AppSettings").getService()
    }
}
