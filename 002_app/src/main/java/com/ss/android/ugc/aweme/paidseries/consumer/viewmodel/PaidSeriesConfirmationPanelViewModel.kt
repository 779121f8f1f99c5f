/*
 * Holds the state of a paid-series confirmation panel: the collection-detail load callbacks and a
 * paid-series fetch both update one CollectionListUpdate state through setState. A load start sets
 * isLoading to true, and a success or failure clears it while storing the matching LoadInfoList
 * entry. loadPaidContent picks its service by the feature-flag value read once at construction. It
 * either takes the service from a lazy holder or from a lateinit field filled on the first call,
 * then ties the fetch subscription to the view model's clearing.
 */
package com.ss.android.ugc.aweme.paidseries.consumer.viewmodel

import app.ui.CollectionDetailListener
import app.ui.CollectionListUpdate
import app.ui.FeatureFlags52
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SchedulerProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.service.IPaidContentService

class PaidSeriesConfirmationPanelViewModel : AssemViewModel<CollectionListUpdate>(), CollectionDetailListener {
    lateinit var paidContentService: IPaidContentService
    /**
     * Read once per instance, so the branch in loadPaidContent always agrees with whether
     * lazyService was created.
     */
    val enableBroadcastList: Int = FeatureFlags52.enableBroadcastList

    // A negative mode resolves the service lazily; otherwise it is cached on first use
    val lazyService: LazyValue<IPaidContentService>? = if (enableBroadcastList < 0) {
        LazyFactory.create { ServiceManager.get().getService(IPaidContentService::class.java) }
    } else {
        null
    }

    override fun defaultState(): CollectionListUpdate {
        return CollectionListUpdate(0)
    }

    override fun onLoadSuccess(model: CollectionDetailModel) {
        setState { copy(loadInfo = LoadInfoList.success(model), isLoading = false) }
    }

    override fun onLoadStart(model: CollectionDetailModel) {
        setState { copy(loadInfo = LoadInfoList.loading(model), isLoading = true) }
    }

    override fun onLoadFailed(model: CollectionDetailModel) {
        setState { copy(loadInfo = LoadInfoList.failed(model), isLoading = false) }
    }

    fun loadPaidContent(userId: Long, paidSeriesId: Long) {
        val service: IPaidContentService =
            if (enableBroadcastList < 0) {
                // Non-null here because lazyService is built exactly when this same stored value
                // was negative at construction.
                lazyService!!.value
            } else {
                // The lookup happens on the first call only; later calls reuse the stored service.
                if (!::paidContentService.isInitialized) {
                    paidContentService = ServiceManager.get().getService(IPaidContentService::class.java)
                }
                paidContentService
            }
        // A failed fetch only clears isLoading, so any earlier paidSeriesResponse stays in the
        // state.
        disposeOnClear(
            service.fetchPaidSeries(2, userId, paidSeriesId)
                .subscribeOn(SchedulerProvider.get())
                .observeOn(IoScheduler.get())
                .subscribe(
                    { response -> setState { copy(paidSeriesResponse = response, isLoading = false) } },
                    { setState { copy(isLoading = false) } }
                )
        )
    }
}
