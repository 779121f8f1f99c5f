/*
 * Stores precheck results on the subscription service and forwards them to the waiting subject.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl;

import java.util.Map;

public final class PrecheckResultCallback implements MapResultCallback {
    public final SeriesSubscriptionServiceImpl service;
    public final CacheSubject<Map<String, ProductInfo3>> subject;

    public PrecheckResultCallback(SeriesSubscriptionServiceImpl service, CacheSubject<Map<String, ProductInfo3>> subject) {
        this.service = service;
        this.subject = subject;
    }

    @Override
    public final void onPrecheckResult(Map<String, ProductInfo3> precheckData) {
        // productCache is set and cachedSeriesSubject cleared before onSuccess. As a result, a
        // PrecheckCallable that runs afterwards reads a non-empty cached map directly instead of
        // waiting on the subject.
        this.service.productCache = precheckData;
        this.service.cachedSeriesSubject = null;
        this.subject.onSuccess(precheckData);
    }
}
