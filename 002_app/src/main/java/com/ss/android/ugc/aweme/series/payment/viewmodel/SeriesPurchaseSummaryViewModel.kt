/*
 * Tracks the loading state and the purchase-options visibility for one series collection. It does
 * this by filtering payment events on targetId and folding each kind into PurchaseSummaryState.
 * getPaymentService reaches the payment service through the lazy holder when the flag mode is
 * negative. Otherwise it resolves the service through ServiceManager and stores it in
 * cachedPaymentService on first use.
 */
package com.ss.android.ugc.aweme.series.payment.viewmodel

import app.ui.FeatureFlags52
import app.ui.LoadingOrderEvent
import app.ui.OrderCloseEvent
import app.ui.OrderCreatedEvent
import app.ui.OrderRefundEvent
import app.ui.PaymentEvent
import app.ui.PaymentResultEvent
import app.ui.PurchaseCancelEvent
import app.ui.PurchaseEventListener
import app.ui.PurchaseOptionsEvent
import app.ui.PurchaseSummaryState
import app.ui.UnknownStateException
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService

class SeriesPurchaseSummaryViewModel : AssemViewModel<PurchaseSummaryState>(), PurchaseEventListener {
    override fun defaultState(): PurchaseSummaryState = PurchaseSummaryState(null, null, null)

    var cachedPaymentService: MiniDramaPaymentService? = null
    /**
     * Only events whose collectionId equals this value are handled; with the default 0, only
     * events carrying id 0 get through.
     */
    var targetId: Long = 0L
    val lazyServiceMode: Int = FeatureFlags52.value

    // A negative mode resolves the payment service through a lazy holder
    val paymentServiceLazy: Lazy<MiniDramaPaymentService?>? = if (lazyServiceMode < 0) lazy {
        ServiceManager.get().getService(MiniDramaPaymentService::class.java)
    } else null

    fun getPaymentService(): MiniDramaPaymentService? {
        if (lazyServiceMode < 0) {
            // With a negative mode the holder was built non-null at construction, so this !!
            // cannot throw.
            return paymentServiceLazy!!.value
        }
        var service = cachedPaymentService
        // A null lookup result is stored as null, so the service is looked up again on the next
        // call.
        if (service == null) {
            service = ServiceManager.get().getService(MiniDramaPaymentService::class.java)
            cachedPaymentService = service
        }
        return service
    }

    override fun onCleared() {
        super.onCleared()
        getPaymentService()?.registerCallback(this)
    }

    override fun onPaymentEvent(event: PaymentEvent) {
        if (event.collectionId != targetId) return

        when (event) {
            is LoadingOrderEvent -> {
                setState {
                    copy(isLoading = true)
                }
            }
            is OrderCreatedEvent,
            is OrderRefundEvent,
            is OrderCloseEvent -> {
                // ignore
            }
            is PaymentResultEvent -> {
                // A payment result that carries an error leaves isLoading as it was; only a
                // successful result clears it.
                if (event.error == null) {
                    setState {
                        copy(isLoading = false)
                    }
                }
            }
            is PurchaseCancelEvent -> {
                setState {
                    copy(isLoading = false)
                }
            }
            is PurchaseOptionsEvent -> {
                setState {
                    copy(isPurchaseOptionsShown = true)
                }
            }
            else -> throw UnknownStateException()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }
}
