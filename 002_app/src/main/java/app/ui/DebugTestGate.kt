/*
 * Keeps the latest provided value for each key in an insertion-ordered map, but only when the
 * environment is "local_test".
 */
package app.ui

/**
 * DebugTestGate - Caches provided values, only in the "local_test" environment.
 */
object DebugTestGate {

    fun isLocalTest(): Boolean {
        return AppContextHolder.environment == "local_test"
    }

    val cache: MutableMap<String, String> = LinkedHashMap()

    fun cacheIfChanged(key: String, valueProvider: () -> String) {
        // Outside local_test the provider is never called.
        if (!isLocalTest()) return
        val newValue = valueProvider()
        if (cache[key] == newValue) return
        cache[key] = newValue
    }
}
