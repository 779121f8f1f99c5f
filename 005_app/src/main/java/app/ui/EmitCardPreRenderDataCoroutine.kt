/*
 * Emits the whole response under the session's card pre-render key, passing the session to emit,
 * and wraps the call in a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

suspend fun VisualSearchStreamEmitter.emitCardPreRenderDataCoroutined(
    session: VisualSearchSession2,
    keyData: VisualSearchGeneralResponse
) {
    TraceLogger.beginSection("VisualSearchStreamEmitter@dff.emitCardPreRenderData\$1")
    emit(session.keys.cardPreRenderKey, keyData, session)
    TraceLogger.endSection("VisualSearchStreamEmitter@dff.emitCardPreRenderData\$1")
}
