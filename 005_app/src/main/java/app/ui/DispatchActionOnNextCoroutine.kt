/*
 * Publishes whether a search id exists, paired with the request id, to the session's search-status
 * key inside a named trace section.
 */
package app.ui

suspend fun VisualSearchOperatorHandler.dispatchActionOnNextCoroutined(
    hasSearchId: Boolean,
    rid: String,
    session: VisualSearchSession2
) {
    TraceLogger.beginSection("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onNext\$5")
    emitNotify(session.keys.searchStatusKey, hasSearchId to rid)
    TraceLogger.endSection("VisualSearchOperatorHandler@6c4c.dispatchVisualSearchAction\$1\$1\$onNext\$5")
}
