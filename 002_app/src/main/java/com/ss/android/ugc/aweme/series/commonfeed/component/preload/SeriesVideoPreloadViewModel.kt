/*
 * Holds preload state for series video cells, starting from a state built with 0. When the
 * lazy-init mode is negative, it also holds a lazy lookup of the inner-feed preload service;
 * otherwise that field is null.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.preload

import app.ui.LazyInitConfig
import app.ui.SeriesVideoPreloadState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ISeriesInnerFeedPreloadService

class SeriesVideoPreloadViewModel : AssemViewModel<SeriesVideoPreloadState>() {
    override fun defaultState(): SeriesVideoPreloadState {
        return SeriesVideoPreloadState(0)
    }

    val serviceLazy = if (LazyInitConfig.mode < 0) {
        lazy { ServiceManager.get().getService(ISeriesInnerFeedPreloadService::class.java) }
    } else null
}
