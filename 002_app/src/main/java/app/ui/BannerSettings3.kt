/*
 * Keeps shared static state: a lazily created adPageLifecycle result, a mutable string set and a
 * flag.
 */
package app.ui

class BannerSettings3 {

    companion object {
        val lazyRegistry = lazy {
            AdDataExtensions.adPageLifecycle {
            }
        }
        val keys: MutableSet<String> = mutableSetOf()
        var enabled: Boolean = false
    }

}
