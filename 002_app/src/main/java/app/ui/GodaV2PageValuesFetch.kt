/*
 * Merges values for the keys from three sources into one map; later putAll calls replace earlier
 * entries, so v2 overrides page store, which overrides SKU.
 */
package app.ui

suspend fun godaV2PageValuesFetch(manager: GodaManager, keys: Collection<String>): Map<String, Any?> {
    TraceLogger.start("GodaV2Manager@ed2a.getPageValues\$1")
    val result = HashMap<String, Any?>()
    result.putAll(manager.skuSource.fetchValues(keys))
    result.putAll(manager.pageStore.dataSource.fetchValues(keys))
    result.putAll(manager.v2Source.fetchValues(keys))
    TraceLogger.end("GodaV2Manager@ed2a.getPageValues\$1")
    return result
}
