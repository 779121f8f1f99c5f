package app.ui

/**
 * Holds one LazyValue, built through the shared lazy reference or on the first get() call.
 */
class LazyHolder9 {
    @JvmField
    var cached: LazyValue? = null
    val mode: Int = LazyMode.value
    val lazyRef: LazyRef? = if (mode < 0) Lazies.create { LazyValue() } else null

    // A negative mode hands creation to the shared lazy reference; otherwise the value is built on first use.
    fun get(): LazyValue {
        if (mode < 0) {
            return lazyRef!!.value as LazyValue
        }
        var value = cached
        // On this path the value is built once and reused by later calls.
        if (value == null) {
            value = LazyValue()
            cached = value
        }
        return value
    }
}
