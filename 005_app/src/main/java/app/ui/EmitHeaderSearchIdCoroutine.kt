/*
 * Emits the search id under the session's header search-id key, wrapped in a named trace section.
 */
package app.ui

suspend fun VisualSearchStreamEmitter.emitHeaderSearchIdCoroutined(
    session: VisualSearchSession2,
    searchId: String
) {
    TraceLogger.beginSection("VisualSearchStreamEmitter@dff.emitHeaderSearchId\$1")
    emit(session.keys.headerSearchIdKey, searchId, session)
    TraceLogger.endSection("VisualSearchStreamEmitter@dff.emitHeaderSearchId\$1")
}
