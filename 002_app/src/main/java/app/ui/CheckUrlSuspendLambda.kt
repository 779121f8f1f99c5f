/*
 * Sends a URL review request through the lazily fetched API service and stores the response in the
 * view model's state, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.iab.TtopIABVM

class CheckUrlSuspendLambda(
    private val url: String,
    private val reviewType: Int,
    private val viewModel: TtopIABVM
) {

    suspend operator fun invoke() {
        TraceLogger.begin("TtopIABVM@5413.checkUrl$4")
        try {
            // A missing service and a null response both throw here, so the catch below handles
            // them like any other failure.
            val api = TtopIabApiHolder.serviceLazy.value
                ?: throw IllegalStateException("service hasn't ready")
            val params = viewModel.routerParams
            val resp = api.reviewIABUrl(
                url, reviewType, params.userId, params.conversationId,
                params.conversationType
            ) ?: throw IllegalStateException("service hasn't ready")
            viewModel.setState { copy(urlResult = resp) }
        } catch (ex: Exception) {
            // Any exception resets urlResult to null, so a result from an earlier check never
            // outlives a failed one.
            viewModel.setState { copy(urlResult = null) }
        }
        TraceLogger.end("TtopIABVM@5413.checkUrl$4")
    }
}
