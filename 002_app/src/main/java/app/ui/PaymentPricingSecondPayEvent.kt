/*
 * Event that carries a payment method plus forceRequest and newCardScene flags, which are false by
 * default. post and postSticky send it through EventBusDispatcher and return this.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class PaymentPricingSecondPayEvent(
    val paymentMethod: PaymentMethod? = null,
    val forceRequest: Boolean = false,
    val newCardScene: Boolean = false
) : IEvent {
    override fun post(): IEvent {
        EventBusDispatcher.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusDispatcher.postSticky(this)
        return this
    }
}
