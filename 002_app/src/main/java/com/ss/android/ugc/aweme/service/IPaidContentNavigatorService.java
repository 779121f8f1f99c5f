/*
 * Contract for routing into paid series: it hands out four router interceptors, opens a series
 * collection from a URL and a CollectionDetailModel, registers series routes and creates the
 * series detail fragment.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.CollectionPaymentItem;

import android.content.Context;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.series.common.interceptor.SeriesInterceptor;
import com.ss.android.ugc.aweme.series.deeplink.DramaTabRouterInterceptor;
import com.ss.android.ugc.aweme.series.innerfeed.interceptor.SeriesInnerFeedInterceptor;
import com.ss.android.ugc.aweme.series.innerfeed.interceptor.SeriesInnerFeedMonitorInterceptor;
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailFragment;

public interface IPaidContentNavigatorService {
    DramaTabRouterInterceptor getDramaRouterInterceptor();

    SeriesInnerFeedInterceptor getSeriesInnerFeedInterceptor();

    SeriesInterceptor getSeriesInterceptor();

    SeriesInnerFeedMonitorInterceptor getSeriesMonitorInterceptor();

    void openSeriesCollection(Context mContext, String url, CollectionDetailModel logPb);

    void registerSeriesRoutes();

    /**
     * seriesId and videoId are primitive longs, so callers must pass a value for each and cannot
     * pass null; the last argument is a CollectionPaymentItem.
     */
    SeriesDetailFragment createSeriesDetailFragment(String enterFrom, long seriesId, String mode, long videoId, CollectionPaymentItem businessType);
}
