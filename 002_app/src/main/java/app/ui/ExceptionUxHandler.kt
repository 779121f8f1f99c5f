/*
 * Handles an exception-UX callback by posting the view model's exception dialog to the main
 * handler when the trigger type equals POST's value, returning EXCEPTION_UX then and null
 * otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

class ExceptionUxHandler(
    val viewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment,
    val ospAddressViewModel: OspAddressViewModel
) : ExceptionUxListener {
    override fun onExceptionUx(exceptionUxType: String?, actionType: String?): ActionResult2? {
        val type: Any = viewModel.exceptionUx?.triggerType ?: TriggerType3.DEFAULT
        if (type == TriggerType3.POST.value) {
            // A zero delay still queues the call, so the dialog opens after this callback has
            // returned.
            MainHandler.postDelayed(0L) { viewModel.showExceptionUx(fragment, ospAddressViewModel) }
            return ActionResult2.EXCEPTION_UX
        }
        return null
    }
}
