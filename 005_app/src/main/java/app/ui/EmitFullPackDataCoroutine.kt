/*
 * Emits the general response under the session's full-pack key, passing the session along, between
 * matching begin and end trace-section calls.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

suspend fun VisualSearchStreamEmitter.emitFullPackDataCoroutined(
    session: VisualSearchSession2,
    keyData: VisualSearchGeneralResponse
) {
    TraceLogger.beginSection("VisualSearchStreamEmitter@dff.emitFullPackData\$1")
    emit(session.keys.fullPackKey, keyData, session)
    TraceLogger.endSection("VisualSearchStreamEmitter@dff.emitFullPackData\$1")
}
