/*
 * Fetches a product through requestProduct with caller-supplied log parameters and a false flag,
 * wrapped in one trace section.
 */
package app.ui

private suspend fun `fetchGlobalProductCoroutine`(displayText: UcpRealDataSource, parameterSearch: String, iterationIndex: String, logParams: Map<String, String>): Result2 {
    TraceLogger.begin("UcpRealDataSource@7c39.fetchGlobalProduct$2")
    val h = displayText.requestProduct(parameterSearch, iterationIndex, logParams, false)
    TraceLogger.end("UcpRealDataSource@7c39.fetchGlobalProduct$2")
    return h
}
