/*
 * Emits one face bound struct under the session's face-bound key through emit with the session,
 * bracketed by begin and end trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct

suspend fun VisualSearchStreamEmitter.emitFaceBoundDataCoroutined(
    session: VisualSearchSession2,
    face: FaceBoundStruct
) {
    TraceLogger.beginSection("VisualSearchStreamEmitter@dff.emitFaceBoundData\$1")
    emit(session.keys.faceBoundKey, face, session)
    TraceLogger.endSection("VisualSearchStreamEmitter@dff.emitFaceBoundData\$1")
}
