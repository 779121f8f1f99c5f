/*
 * Builds, but does not subscribe to, the observable for the subscription precheck. When the
 * configured value is 1, it first picks a product-map source. It prefers the service's non-empty
 * productCache, then its pending cachedSeriesSubject bounded by a timeout, then an empty map. It
 * chains SubscriptionPipelineStep onto that source on the io scheduler; otherwise it returns
 * EmptyResult.INSTANCE.
 */
package app.ui;

import Y.SubscriptionPipelineStep;

import android.content.Context;

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class PrecheckCallable<V> implements Callable {
    public final SeriesSubscriptionServiceImpl service;
    public final PurchaseAction action;
    public final Context context;

    public PrecheckCallable(SeriesSubscriptionServiceImpl service, PurchaseAction action, Context context) {
        this.service = service;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object call() {
        TraceLogger.beginSection("SeriesSubscriptionServiceImpl@3758.gateOnPrecheck$1");
        Observable3 observable;
        if (((Number) PurchaseConfigHolder.configValue.getValue()).intValue() == 1) {
            SeriesSubscriptionServiceImpl service = this.service;
            Map<String, ProductInfo3> localCache = service.productCache;
            AssetObservable cachedSeries = service.cachedSeriesSubject;
            AssetObservable source;
            if (!localCache.isEmpty()) {
                source = AssetObservable.just(localCache);
            } else {
                if (cachedSeries != null) {
                    // Waits at most 1500 ms, timed on the computation scheduler, for the pending
                    // product map.
                    TimeoutObservable timeout = cachedSeries.timeout(1500L, TimeUnit.MILLISECONDS, ComputationScheduler.computation, null);
                    Map emptyMap = EmptyCollections.emptyMap();
                    NullChecks.requireNonNull(emptyMap, "value is null");
                    // The empty map is passed as the fallback value for the timed source;
                    // requireNonNull rejects a null map first.
                    source = new ErrorFallbackObservable<>(timeout, null, emptyMap);
                } else {
                    source = AssetObservable.just(EmptyCollections.emptyMap());
                }
            }
            observable = source.subscribeOn(SchedulerProvider.io())
                    .flatMap(new SubscriptionPipelineStep(service, action, context, 3));
        } else {
            observable = EmptyResult.INSTANCE;
        }
        // The section ends before returning, so the trace covers only building the chain, not
        // running it.
        TraceLogger.endSection("SeriesSubscriptionServiceImpl@3758.gateOnPrecheck$1");
        return observable;
    }
}
