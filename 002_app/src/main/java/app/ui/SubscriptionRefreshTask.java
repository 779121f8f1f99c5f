/*
 * Action that resets the subscription service's state and then, when shouldNotify is set, emits a
 * PurchaseConfirmedEvent for the service's pipeline type.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl;

public final class SubscriptionRefreshTask implements Action {
    public final SeriesSubscriptionServiceImpl impl;
    public final boolean shouldNotify;

    public SubscriptionRefreshTask(SeriesSubscriptionServiceImpl seriesSubscriptionServiceImpl, boolean z) {
        this.impl = seriesSubscriptionServiceImpl;
        this.shouldNotify = z;
    }

    @Override
    public final void run() {
        this.impl.resetState();
        if (this.shouldNotify) {
            SeriesSubscriptionServiceImpl seriesSubscriptionServiceImpl = this.impl;
            // pipelineType is read after resetState, so the event carries whatever value the reset
            // left.
            seriesSubscriptionServiceImpl.emitPurchaseEvent(new PurchaseConfirmedEvent(seriesSubscriptionServiceImpl.pipelineType));
        }
    }
}
