/*
 * Requests a page through the view model and records the outcome. On success it increments
 * retryCount, applies the chunk as non-polling, sends a success event and recomputes shouldRetry.
 * On a failed call, a missing body or an unsuccessful body, it sets lastResult to "0", stores the
 * body's error content in state and sends a failure event with its error code.
 */
package app.ui

import com.bytedance.pipo.stellar.base.page.StellarPageViewModel

suspend fun fetchData(viewModel: StellarPageViewModel, url: String, bizScene: String, extra: Map<String, Any>) {
    val result = viewModel.requestPage(
        url,
        bizScene,
        extra,
        null,
        null,
        viewModel.paramTime
    )
    val body = result?.response
    if (result != null && result.isSuccessful && body != null && body.isSuccess()) {
        viewModel.retryCount++
        val data = body.data
        viewModel.applyChunk(data, isPolling = false)
        StellarEventHelper.sendEvent(
            "STELLAR_EVENT_DATA_FETCH_SUCCESS",
            viewModel.pageParams?.traceId,
            errorCode = null
        )
        // This runs after applyChunk, so it reads currentChunk as that call left it.
        viewModel.shouldRetry = !StellarPageViewModel.isTerminalChunk(viewModel.currentChunk) && viewModel.canRetry()
    } else {
        viewModel.trackingState.lastResult = "0"
        viewModel.setState { copy(errorContent = body?.errorContent) }
        StellarEventHelper.sendEvent(
            "STELLAR_EVENT_DATA_FETCH_FAIL",
            viewModel.pageParams?.traceId,
            errorCode = body?.errorCode
        )
    }
}
