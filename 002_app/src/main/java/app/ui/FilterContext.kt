/*
 * Carries the entry source and an untyped config map that filters read by key, with a fallback
 * when the key is missing.
 */
package app.ui

data class FilterContext(
    val entrySource: EntrySource2 = EntrySource2.UNKNOWN,
    val config: Map<String, Any> = emptyMap(),
) {
    /**
     * 从配置中获取值，不存在时返回默认值
     */
    fun <T> getConfigOrDefault(key: String, default: T): T {
        @Suppress("UNCHECKED_CAST")
        return (config[key] as? T) ?: default
    }
}
