/*
 * Hands a face bound struct, which may be null, to updateFlow for the session's face bound data
 * channel.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct

@Suppress("RedundantSuspendModifier")
private suspend fun VisualSearchOperatorHandler.updateFaceBoundData(
    session: VisualSearchSession2,
    faceBound: FaceBoundStruct?
) {
    updateFlow(session.responseMapper.faceBoundDataChannel, faceBound)
}
