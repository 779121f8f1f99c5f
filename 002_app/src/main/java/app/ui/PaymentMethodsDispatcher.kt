/*
 * Reacts only to a complete payment-methods callback (isAll true with data) by saving its list on
 * the IO dispatcher. Partial chunks and null lists are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

class PaymentMethodsDispatcher : PaymentMethodsCallback() {
    override fun onPaymentMethodsReady(data: BillInfoData?, chunk: Int?, total: Int?, isAll: Boolean?) {
        if (isAll == true && data != null) {
            val list = data.paymentMethods
            if (list != null) {
                // Stores the received payment methods in the background
                PaymentHelper.scope.launch(DispatchersHelper.io) {
                    // launch returns at once, so the callback does not wait for the save.
                    RecentPaymentMethodsStore.save(list)
                }
            }
        }
    }
}
