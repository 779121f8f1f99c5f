/*
 * Passes a complete general response to updateFlow on the full pack data channel; unlike the card
 * pre-render update, null is not accepted.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchOperatorHandler.updateFullPackData(
    session: VisualSearchSession2,
    generalResponse: VisualSearchGeneralResponse
) {
    updateFlow(session.responseMapper.fullPackDataChannel, generalResponse)
}
