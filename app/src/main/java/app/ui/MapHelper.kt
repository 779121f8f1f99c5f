package app.ui

object MapHelper {
    /** The entries of [second] replace those of [first] under the same key. */
    @JvmStatic
    fun <K, V> merge(first: Map<out K, V>, second: Map<out K, V>): Map<K, V> = first + second

    @JvmStatic
    fun <K, V> ofPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
