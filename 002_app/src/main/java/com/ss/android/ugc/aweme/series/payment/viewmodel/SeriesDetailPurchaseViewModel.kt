/*
 * Supplies the default state for a series detail purchase screen and prepares two ways to reach
 * the payment service. A feature-flag mode chooses between a nullable cached field and a lazy
 * lookup through ServiceManager.
 */
package com.ss.android.ugc.aweme.series.payment.viewmodel

import app.ui.FeatureFlags52
import app.ui.PurchaseStateDefaults
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService

class SeriesDetailPurchaseViewModel : AssemViewModel<ViewModelState>() {
    override fun defaultState(): ViewModelState = PurchaseStateDefaults.state

    var cachedPaymentService: MiniDramaPaymentService? = null
    /**
     * Read once when the view model is built, so a later flag change does not switch the lookup
     * mode of an existing instance.
     */
    val lazyServiceMode: Int = FeatureFlags52.value

    // A negative mode resolves the payment service through a lazy holder
    val paymentServiceLazy: Lazy<MiniDramaPaymentService?>? = if (lazyServiceMode < 0) lazy {
        ServiceManager.get().getService(MiniDramaPaymentService::class.java)
    } else null
}
