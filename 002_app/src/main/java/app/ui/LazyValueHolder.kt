/*
 * Holds one string-keyed mutable map, created on first access and shared by all callers.
 */
package app.ui

internal object LazyValueHolder {
    val lazyValue: Lazy<MutableMap<String, Any>> = lazy { mutableMapOf<String, Any>() }
}
