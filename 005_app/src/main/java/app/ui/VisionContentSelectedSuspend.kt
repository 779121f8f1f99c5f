/*
 * Passes a selected vision content response to the loading controller, then emits a
 * title-entity-selected event holding the response and the milliseconds since requestTime; for
 * example, a requestTime of 1000 and a current time of 1250 give 250.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

internal suspend fun visionContentSelectedSuspend(
    loadingController: SearchLoadingController,
    operator: SmartSearchOperator,
    response: VisualSearchGeneralResponse,
    requestTime: Long
) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction\$1\$1\$1")
    loadingController.handleVisionContentResponse(operator, response)
    operator.getFlows().getTitleEntitySelected().emit(
        VisualSearchSelectedEvent(
            "visual_smart_search_title_entity_selected",
            System.currentTimeMillis() - requestTime,
            response
        )
    )
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction\$1\$1\$1")
}
