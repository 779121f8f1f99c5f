/*
 * Gives Java callers static forms of Kotlin's map builders, spread from an array.
 */
package app.ui

object MapUtils2 {
    @JvmStatic
    fun <K, V> mapOf(pairs: Array<Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
