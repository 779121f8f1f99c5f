/*
 * Event carrying the newly chosen payment method and the one it replaced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class PaymentChange(
    val newPayment: PaymentMethod?,
    val oldPayment: PaymentMethod?
) : ChangeEvent2()
