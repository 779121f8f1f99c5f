/*
 * Passes a further response page to the session's onLoadMore first, then emits the same response
 * on the load-more channel.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchStreamEmitter.emitPageLoadMore(
    session: VisualSearchSession2,
    generalResponse: VisualSearchGeneralResponse
) {
    session.onLoadMore(generalResponse)
    emit(session.responseMapper.pageLoadMoreChannel, generalResponse, session)
}
