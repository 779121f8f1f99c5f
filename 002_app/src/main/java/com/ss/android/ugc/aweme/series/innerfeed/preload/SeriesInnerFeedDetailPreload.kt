/*
 * Preloads a paid collection's detail for the series inner feed ahead of the screen, when a
 * settings flag allows it. preload reads the collection id from the Bundle and returns an empty
 * call for a missing or zero id. Otherwise it marks the enter trace's network preload start once,
 * then issues the detail request through the API instance that depends supplies.
 */
package com.ss.android.ugc.aweme.series.innerfeed.preload

import app.ui.ApiConfig
import app.ui.EmptyApiCall
import helpers.EnterTraceRecord
import app.ui.LongParser
import helpers.Observable2
import helpers.Preloader
import helpers.PreloadStrategy
import app.ui.SeriesEnterTrace

import android.os.Bundle
import android.os.SystemClock

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.series.seriesdetail.api.SeriesDetailApi

internal class SeriesInnerFeedDetailPreload : Preloader<SeriesDetailApi.GetPaidCollectionDetailApi, Observable2<PaidCollectionDetailResponse>> {
    override fun enable(args: Bundle?): Boolean {
        // Any exception while reading the setting turns preloading off instead of failing the
        // caller.
        return try {
            SettingsManager.instance()
            SettingsManager.getBooleanValue("series_inner_feed_api_preload_enable", false)
        } catch (e: Exception) {
            false
        }
    }

    override fun getPreloadStrategy(args: Bundle?): PreloadStrategy {
        return PreloadStrategy(
            port = ApiConfig.preloadPath,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun preload(
        args: Bundle?,
        depends: (Class<SeriesDetailApi.GetPaidCollectionDetailApi>) -> SeriesDetailApi.GetPaidCollectionDetailApi
    ): Observable2<PaidCollectionDetailResponse> {
        // A string id such as "123" is parsed first; when that gives null, getLong is used, and
        // Bundle.getLong gives 0 for a missing key, which the next check treats as no id.
        val collectionId = args?.getString("collection_id")?.let(LongParser::parseOrNull)
            ?: args?.getLong("collection_id")
        if (collectionId == null || collectionId == 0L) {
            return EmptyApiCall.INSTANCE as Observable2<PaidCollectionDetailResponse>
        }
        val collectionIdText = collectionId.toString()
        val trace = SeriesEnterTrace.getTrace(collectionIdText)
        // 仅在首次预加载时记录开始时间
        if (trace != SeriesEnterTrace.emptyTrace && trace.detailNetworkPreloadStartTs == 0L) {
            trace.detailNetworkPreloadStartTs = SystemClock.elapsedRealtime()
            EnterTraceRecord.mark(trace, "detailNetworkPreloadStart")
        }
        return depends(SeriesDetailApi.GetPaidCollectionDetailApi::class.java)
            .getPaidCollectionDetail(collectionId, 1, true, null)
    }

    override fun handleException(e: Exception): Boolean = true
}
