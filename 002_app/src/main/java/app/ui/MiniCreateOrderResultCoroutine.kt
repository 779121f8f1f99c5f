/*
 * Records a created order in the mini order view model and later hands it to pay-result polling. A
 * first main-thread block stores createOrderData, clears payTriggeredError and sets
 * CREATED_EMULATOR or CREATED_NORMAL from DeviceCheck.isEmulator(). After delay(delayTime), a
 * second main-thread block sets POLLING_PAY_RESULT, and then pollPayResult runs with
 * createOrderData.comboId. Each stage is wrapped in TraceLogger enter and exit calls with nested
 * tags.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspState
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun miniCreateOrderResultCoroutine(delayTime: Long, orderSubmitMiniViewModel: MiniOspViewModel, activity: Context, createOrderData: CreateOrderData) {
    TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1").let {
        withContext(Dispatchers.Main) {
            TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1\$1").let {
                orderSubmitMiniViewModel.setState {
                    copy(createOrderData = createOrderData, payTriggeredError = null)
                }
                // A true result gives CREATED_EMULATOR and false gives CREATED_NORMAL; either
                // branch keeps the order data set just above.
                if (DeviceCheck.isEmulator()) {
                    orderSubmitMiniViewModel.setState {
                        copy(createOrderState = MiniOspState.CreateOrderState.CREATED_EMULATOR)
                    }
                } else {
                    orderSubmitMiniViewModel.setState {
                        copy(createOrderState = MiniOspState.CreateOrderState.CREATED_NORMAL)
                    }
                }
            }.also {
                TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1\$1")
            }
        }
        // The wait runs off the main thread's withContext blocks, so the UI is not blocked; a
        // delayTime of 0 moves straight on to polling.
        delay(delayTime)
        withContext(Dispatchers.Main) {
            TraceLogger.enter("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1\$2").let {
                orderSubmitMiniViewModel.setState {
                    copy(createOrderState = MiniOspState.CreateOrderState.POLLING_PAY_RESULT)
                }
            }.also {
                TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1\$2")
            }
        }
        // Polling starts only after the state reads POLLING_PAY_RESULT, and it runs on the
        // caller's dispatcher.
        orderSubmitMiniViewModel.pollPayResult(activity, createOrderData.comboId, null, null, null)
    }.also {
        // This exit is skipped if anything inside the block throws or is cancelled.
        TraceLogger.exit("OspCreateOrderManager@b17e.handleCreateOrderResultForMini\$8\$1")
    }
}
