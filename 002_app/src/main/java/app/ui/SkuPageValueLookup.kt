/*
 * Reads one page value by trying the v2 source first, then the SKU source only when v2 returns
 * null, between SKU trace markers.
 */
package app.ui

suspend fun skuPageValueLookup(manager: GodaManager, key: String): Any? {
    TraceLogger.start("SKUGodaManager@3fab.getPageValue\$valueFromStores\$1")
    var value = manager.v2Source.fetchValue(key)
    if (value == null) {
        value = manager.skuSource.fetchValue(key)
    }
    TraceLogger.end("SKUGodaManager@3fab.getPageValue\$valueFromStores\$1")
    return value
}
