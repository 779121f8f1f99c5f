/*
 * Narrows the view model's payment method list and passes the result, held in a shared reference,
 * to a withState task, all inside a trace section. Google Pay methods are kept only when isForced
 * is true, and with PixConfig enabled, methods that need Google Pay readiness are also dropped
 * until Google Pay is ready.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.Ref

internal suspend fun updateGooglePayListCoroutine(
    viewModel: OrderSubmitAssemViewModel,
    isForced: Boolean,
) {
    TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.updateGooglePayList$1")
    // This early exit ends the trace section itself, so begin and end stay paired.
    if (viewModel.shouldSkipGooglePayUpdate(isForced)) {
        TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.updateGooglePayList$1")
        return
    }

    val filteredMethods = Ref.ObjectRef<List<PaymentMethod>>()
    filteredMethods.element = viewModel.paymentMethodList.filter { paymentMethod ->
        !(GooglePayProcess.isGooglePayMethod(paymentMethod) && !isForced)
    }
    if (PixConfig.isEnabled()) {
        filteredMethods.element = filteredMethods.element.filter { paymentMethod ->
            GooglePayProcess.isGooglePayReady() || !GooglePayProcess.requiresGooglePayReady(paymentMethod)
        }
    }
    viewModel.withState(
        AwS381S0200000_16_I1(
            viewModel,
            filteredMethods,
            395,
        ),
    )
    TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.updateGooglePayList$1")
}
