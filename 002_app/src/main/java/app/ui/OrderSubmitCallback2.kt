/*
 * Handles the create-order result: it records timing and error context, decides from remote
 * settings whether auto-retry is offered, then hands off to exactly one of the view model's
 * failed, error or success handlers. A null response counts as a failed request, a response with a
 * non-OK code as a backend error, and anything else as a success. It also publishes the view model
 * through OrderSubmitHelper.currentViewModel, which the submit tracking later reads for alert tag
 * data.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * 下单
 */
class OrderSubmitCallback2 : BaseSubmitHandler() {

    /**
     * 下单接口处理
     */
    override fun handleSubmitResult(
        context: Context?,
        response: CreateOrderResponse?,
        error: Throwable?,
        startTime: Long,
        trackId: String?,
        selectedIndex: Int?
    ) {
        val viewModel = viewModel as OrderSubmitAssemViewModel
        // OrderSubmitStateLambda reads billInfo through this shared reference instead of its own
        // view model.
        OrderSubmitHelper.currentViewModel = viewModel

        // Milliseconds between startTime and now, handed to whichever outcome handler runs.
        val totalMs = System.currentTimeMillis() - startTime
        PageTimer.createOrderEndTime = System.currentTimeMillis()

        var excJson = ErrorContextBuilder.build(viewModel.addOnManager, viewModel.submitSource)

        val promotionInfo = viewModel.billInfo?.platformPromotion?.daInfo

        JsonUtils3.toMap(promotionInfo)

        val isAutoRetry = AutoRetrySettings.getConfig().enableAutoRetry == true
        if (isAutoRetry) {
            val needRetryCodes = AutoRetrySettings.getConfig().errorCodeList ?: emptyList()
            // Backend codes are compared as text. With a null response the code becomes the string
            // "null", so only the throwable branch below can then enable retry, unless the list
            // holds that text.
            if (response?.code.toString() in needRetryCodes) {
                viewModel.lastErrorCode = response?.code.toString()
                viewModel.setState { copy(enableAutoRetry = true) }
            } else if (error != null) {
                val httpCode = HttpCodeExtractor.getHttpCode(error)?.toString()
                val httpRetries = AutoRetrySettings.getConfig().httpCodeList ?: emptyList()
                if (ListUtils3.contains(httpCode, httpRetries)) {
                    viewModel.setState { copy(enableAutoRetry = true) }
                } else {
                    viewModel.setState { copy(enableAutoRetry = false) }
                }
            } else {
                viewModel.setState { copy(enableAutoRetry = false) }
            }
        } else {
            viewModel.setState { copy(enableAutoRetry = false) }
        }

        if (response == null) {
            viewModel.setState { copy(isSubmitting = false) }
            viewModel.resetSubmitState()
            viewModel.withState { state ->
                viewModel.onCreateOrderFailed(
                    state,
                    error,
                    excJson,
                    totalMs,
                    trackId,
                    response
                )
            }
            return
        }

        val orderData = response.data

        // Recorded for every non-null response, successes included, overwriting the value set
        // during the retry check.
        viewModel.lastErrorCode = response.code.toString()

        if (!response.isCodeOK()) {
            viewModel.setState { copy(isSubmitting = false) }
            viewModel.exceptionUX = orderData?.exceptionUX
            // Exception type 2 or renderPage makes the failure count against the bill query, so
            // type 2 gives query_bill_info and anything else gives create_order.
            val returnValue =
                if (viewModel.exceptionUX?.exceptionUXType == 2 || viewModel.exceptionUX?.renderPage == true) {
                    "query_bill_info"
                } else {
                    "create_order"
                }
            viewModel.failedApiName = returnValue
            viewModel.updateSubmitStatus(1)
            viewModel.withState { state ->
                viewModel.onCreateOrderError(
                    state,
                    response,
                    excJson,
                    totalMs,
                    selectedIndex,
                    trackId
                )
            }
            return
        }

        viewModel.withState { state ->
            viewModel.onCreateOrderSuccess(
                state,
                context,
                orderData,
                trackId,
                startTime,
                excJson,
                totalMs
            )
        }
    }

}
