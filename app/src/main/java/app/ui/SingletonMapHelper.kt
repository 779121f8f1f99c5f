/*
 * Builds a one-entry read-only map from a pair, callable statically from Java.
 */
package app.ui

object SingletonMapHelper {
    @JvmStatic
    fun <K, V> of(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
