/*
 * Fetches one key from the store's data source, between trace start and end markers.
 */
package app.ui

suspend fun pageStateStoreGetValue(store: PDPPageStateStore, key: String): Any? {
    TraceLogger.start("PDPPageStateStore@55c5.getValue\$1")
    val value = store.dataSource.fetchValue(key)
    TraceLogger.end("PDPPageStateStore@55c5.getValue\$1")
    return value
}
