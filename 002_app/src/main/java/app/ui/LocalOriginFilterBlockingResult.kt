/*
 * Passes the filters and a one-item list holding origin to the API's qualified-filter query.
 */
package app.ui

class LocalOriginFilterBlockingResult(
    private val api: ConversationApi2,
    private val filters: List<String>,
    private val origin: String
) {
    suspend fun run(): ApiResult<Map<String,  Map<String, String>>> =
        api.queryQualifiedFilters(filters, listOf(origin))
}
