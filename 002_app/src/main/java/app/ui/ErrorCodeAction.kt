/*
 * Acts only when the view model's errorCode matches one of three fixed codes: it shows the error
 * info, logs the button action with no reason label and returns ERROR_CODE; any other code returns
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class ErrorCodeAction(
    private val bottomViewModel: OspBottomViewModel,
    private val orderSubmitViewModel: OrderSubmitAssemViewModel
) : ExceptionUxListener {
    override fun handle(
        eventType: String,
        eventSceneKey: String,
    ): ActionResult2? {
        if (orderSubmitViewModel.errorCode == "23005015" ||
            orderSubmitViewModel.errorCode == "23005016" ||
            orderSubmitViewModel.errorCode == "23005006"
        ) {
            // showErrorInfo is skipped when errorInfo is null, but logging and ERROR_CODE still
            // follow.
            orderSubmitViewModel.run {
                if (errorInfo != null) {
                    showErrorInfo(1)
                }
            }
            EventTracker.logButtonAction(
                eventType,
                orderSubmitViewModel,
                eventSceneKey,
                bottomViewModel,
                null,
                isSplitPayment = false,
            )
            return ActionResult2.ERROR_CODE
        }

        return null
    }
}
