/*
 * Keeps pairs in insertion order; a repeated key keeps its first place and its last value.
 */
package app.ui

object MapUtils {
    @JvmStatic
    fun <K, V> mapOf(pairs: Array<out Pair<K, V>>): Map<K, V> = linkedMapOf(*pairs)
}
