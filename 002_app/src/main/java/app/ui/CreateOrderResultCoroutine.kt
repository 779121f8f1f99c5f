/*
 * Records a freshly created order in the order-submit view model, then moves it to the pay-result
 * polling stage after a wait. Two main-thread blocks do the work, with delay(delayTime) between
 * them. The first block stores createOrderData, clears payTriggeredError and sets a created state
 * chosen by DeviceCheck.isEmulator(). The second block sets POLLING_PAY_RESULT, and then
 * pollPayResult starts with the order's comboId.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemState
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun createOrderResultCoroutine(delayTime: Long, viewModel: OrderSubmitAssemViewModel, activity: Context, createOrderData: CreateOrderData) {
    TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1").let {
        withContext(Dispatchers.Main) {
            TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1\$1").let {
                // The order data is stored in its own setState ahead of the created state, so the
                // created state is never set while createOrderData is unchanged.
                viewModel.setState {
                    copy(payTriggeredError = null, createOrderData = createOrderData)
                }
                if (DeviceCheck.isEmulator()) {
                    viewModel.setState {
                        copy(createOrderState = OrderSubmitAssemState.CreateOrderState.CREATED_EMULATOR)
                    }
                } else {
                    viewModel.setState {
                        copy(createOrderState = OrderSubmitAssemState.CreateOrderState.CREATED_NORMAL)
                    }
                }
            }.also {
                TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1\$1")
            }
        }
        // delay suspends without blocking, so with delayTime 500 the created state stays for about
        // 500 ms; cancellation here skips everything after it.
        delay(delayTime)
        withContext(Dispatchers.Main) {
            TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1\$2").let {
                viewModel.setState {
                    copy(createOrderState = OrderSubmitAssemState.CreateOrderState.POLLING_PAY_RESULT)
                }
            }.also {
                TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1\$2")
            }
        }
        // This runs on the caller's dispatcher, not Main, and only once POLLING_PAY_RESULT has
        // been set.
        viewModel.pollPayResult(activity, createOrderData.comboId, null, null, null)
    }.also {
        TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResult\$9\$1")
    }
}
