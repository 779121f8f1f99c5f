/*
 * Pushes a general response, which may be null, into the card pre-render data flow through the
 * operator handler's updateFlow.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchOperatorHandler.updateCardPreRenderData(
    session: VisualSearchSession2,
    generalResponse: VisualSearchGeneralResponse?
) {
    updateFlow(session.responseMapper.cardPreRenderDataChannel, generalResponse)
}
