/*
 * Holds one search request's parameters and lazily builds a key by string concatenation.
 */
package app.ui

class SearchRequestParams(
    val keyword: String?,
    val searchSource: String?,
    val sessionId: String?,
    val enterFrom: String?,
    val extraJson: String?,
    val pageSize: Int?,
    val pageOffset: Int?,
    val isLocal: Boolean,
    val isDetailPage: Boolean,
    val tag: String?,
) {

    val lazyKey: Lazy<String> = LazyUtils.create {
        // Null keyword, searchSource or page values appear as "null", while the others become
        // empty; isLocal, isDetailPage and tag are excluded.
        keyword + searchSource + sessionId.orEmpty() + enterFrom.orEmpty() + extraJson.orEmpty() + pageSize + pageOffset
    }

}
