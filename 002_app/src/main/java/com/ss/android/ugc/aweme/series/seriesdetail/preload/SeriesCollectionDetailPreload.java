/*
 * Preloads a paid collection detail request for the series detail page. preload reads
 * collection_id from the launch bundle and issues getPaidCollectionDetail through the API instance
 * that the given factory builds for the API class. Preloading is always enabled, and every
 * exception is reported as handled.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.preload;

import common.Observable2;
import app.ui.ApiConfig;
import common.Preloader;
import common.PreloadStrategy;

import android.os.Bundle;

import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse;
import com.ss.android.ugc.aweme.series.seriesdetail.api.SeriesDetailApi;

import kotlin.jvm.functions.Function1;

public final class SeriesCollectionDetailPreload implements Preloader<SeriesDetailApi.GetPaidCollectionDetailApi, Observable2<PaidCollectionDetailResponse>> {
    public static final int $stable = 0;

    @Override
    public PreloadStrategy getPreloadStrategy(Bundle bundle) {
        return new PreloadStrategy(false, ApiConfig.DEFAULT, null, 0, false, 29);
    }

    @Override
    public boolean handleException(Exception exc) {
        return true;
    }

    @Override
    public Observable2<PaidCollectionDetailResponse> preload(Bundle bundle, Function1<? super Class<SeriesDetailApi.GetPaidCollectionDetailApi>, ? extends SeriesDetailApi.GetPaidCollectionDetailApi> function1) {
        // Falls back to id 0 when there is no bundle or no collection_id key.
        long collectionId = bundle != null ? bundle.getLong("collection_id", 0L) : 0L;
        // function1 turns the API interface class into a callable instance.
        return function1.invoke(SeriesDetailApi.GetPaidCollectionDetailApi.class).getPaidCollectionDetail(collectionId, 1, true, null);
    }

    @Override
    public boolean enable(Bundle bundle) {
        return true;
    }
}
