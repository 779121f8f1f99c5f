/*
 * Fetches a product through requestProduct with an empty log-parameter map and a true flag, inside
 * one trace section.
 */
package app.ui

private suspend fun `fetchProductCoroutine`(displayText: UcpRealDataSource, parameterSearch: String, iterationIndex: String): Result2 {
    TraceLogger.begin("UcpRealDataSource@7c39.fetchProduct$2")
    val service = MapUtils2.emptyStringMap()
    val h = displayText.requestProduct(parameterSearch, iterationIndex, service, true)
    TraceLogger.end("UcpRealDataSource@7c39.fetchProduct$2")
    return h
}
