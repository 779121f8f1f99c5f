/*
 * Holds the state of a live room's paid-series shop panel, merging the collection-detail load
 * callbacks and a live paid-series list request into one CollectionDetailUpdate. onLoadStart
 * raises isLoading, and the success and failure callbacks lower it while recording the
 * LoadInfoList result. loadLivePaidSeries gets a PaidSeriesLiveApiService from the lazy holder or
 * from a field created on the first call, chosen by the flag value captured at construction. Its
 * subscription is disposed when the view model clears.
 */
package com.ss.android.ugc.aweme.paidseries.consumer.viewmodel

import app.ui.CollectionDetailListener
import app.ui.CollectionDetailUpdate
import app.ui.FeatureFlags52
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SchedulerProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.service.PaidSeriesLiveApiService

class PaidSeriesShopPanelViewModel : AssemViewModel<CollectionDetailUpdate>(), CollectionDetailListener {
    lateinit var liveApiService: PaidSeriesLiveApiService
    val enableBroadcastList: Int = FeatureFlags52.enableBroadcastList

    // A negative mode resolves the service lazily; otherwise it is cached on first use
    val lazyService: LazyValue<PaidSeriesLiveApiService>? = if (enableBroadcastList < 0) {
        LazyFactory.create { PaidSeriesLiveApiService() }
    } else {
        null
    }

    override fun defaultState(): CollectionDetailUpdate {
        return CollectionDetailUpdate(0)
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

    fun loadLivePaidSeries(roomId: Long) {
        val service: PaidSeriesLiveApiService =
            if (enableBroadcastList < 0) {
                // lazyService exists whenever this branch runs, since both depend on the same
                // stored flag value.
                lazyService!!.value
            } else {
                // The service is created once per view model; later calls reuse the same instance.
                if (!::liveApiService.isInitialized) {
                    liveApiService =
                        PaidSeriesLiveApiService()
                }
                liveApiService
            }
        // On success the list response replaces paidSeriesResponse; on error only isLoading drops,
        // keeping the earlier response.
        disposeOnClear(
            service.liveApi().getLivePaidSeriesList(roomId)
                .subscribeOn(SchedulerProvider.get())
                .observeOn(IoScheduler.get())
                .subscribe(
                    { response -> setState { copy(paidSeriesResponse = response, isLoading = false) } },
                    { setState { copy(isLoading = false) } }
                )
        )
    }
}
