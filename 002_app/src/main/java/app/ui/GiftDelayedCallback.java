/*
 * Action that records its timestamp in the banner view's featureEnabledCache, then posts a
 * runnable carrying the given callback to the main thread after 500 ms.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftDelayedCallback implements GiftAction {
    public final ChallengeBannerView queue;
    public final long timestamp;
    public final Function0<Unit> callback;

    @Override
    public final void execute() {
        // Recording happens synchronously, before the delay, so the cache holds this timestamp
        // before the delayed callback can run.
        this.queue.featureEnabledCache.record(this.timestamp);
        ViewUtils.postDelayed(500L, new BPEAHandler(Looper.getMainLooper()), new ARunnableS118S0100000_22_I1(this.callback, 56));
    }

    public GiftDelayedCallback(ChallengeBannerView challengeBannerView, long timestamp, Function0<Unit> callback) {
        this.queue = challengeBannerView;
        this.timestamp = timestamp;
        this.callback = callback;
    }
}
