/*
 * Event that carries the chosen sub payment method, its parent method and two source flags. post
 * and postSticky hand the event to EventBusDispatcher and return the same instance, so calls can
 * be chained.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class EcSubPaymentBottomButtonClickedEvent(
    val selectedSubPaymentMethod: PaymentMethod? = null,
    val isFromOsp: Boolean = false,
    val isHybrid: Boolean = false,
    val parentPaymentMethod: PaymentMethod? = null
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
