/*
 * Reads Settings.cachedValue once, on first use, and returns that same value afterwards.
 */
package app.ui

object CachedSettings {
    val cachedValueLazy =
        lazy {
            Settings.cachedValue
        }

    fun getCachedValue(): Int {
        return cachedValueLazy.value
    }
}
