/*
 * Sends one response page out as a series of channel emissions for a session, after recording a
 * performance stage. The optional payloads go out before the page data, and the page data is
 * always emitted last.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchStreamEmitter.emitPageData(
    session: VisualSearchSession2,
    generalResponse: VisualSearchGeneralResponse
) {
    PerformanceMonitor3.trackStage(
        BitmapEndEvent.SEND_DATA_TO_VM,
        session.requestId,
    )

    // The session itself is emitted once for the first page when more data is expected.
    if (session.loadState == 1 && session.hasMore) {
        emit(session.responseMapper.firstPageChannel, session, session)
    }
    // If either builder returns null, that emission is skipped.
    session.responseMapper.buildPreRenderData(session, generalResponse)?.let {
        emit(session.responseMapper.preRenderChannel, it, session)
    }
    session.responseMapper.buildFaceBoundPayload(session, generalResponse)?.let {
        emit(session.responseMapper.faceBoundPayloadChannel, it, session)
    }

    // The load state travels with the response as one pair value.
    emit(session.responseMapper.pageDataChannel, generalResponse to session.loadState, session)
}
