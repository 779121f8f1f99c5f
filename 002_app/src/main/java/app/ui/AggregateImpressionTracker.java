/*
 * Implements ImpressionTracker4 by handing every call, including reset and release, to a
 * DelegatingTracker that it builds itself from the given ad tracker and exposure state. The
 * playback host and counter listener passed in are kept in public fields next to it but take no
 * part in any of the forwarded calls.
 */
package app.ui;

import java.util.List;

public final class AggregateImpressionTracker implements ImpressionTracker4 {

    public final ImpressionTracker4 delegate;
    public final PlaybackHost3 host;
    public final CounterListenerBase counter;
    public final ExposureState4 exposureState;
    public final AdTracker2 adTracker;

    public AggregateImpressionTracker(FlowPlaybackController host, CounterListenerBase counter,
                               ExposureState4 exposureState, AdTracker2 adTracker) {
        this.host = host;
        this.counter = counter;
        this.exposureState = exposureState;
        this.adTracker = adTracker;
        // The delegate is built here rather than passed in, so each aggregate gets its own
        // DelegatingTracker that shares the given adTracker and exposureState.
        this.delegate = new DelegatingTracker(adTracker, exposureState);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final Impression getPreviousImpression(AdModel adModel) {
        return delegate.getPreviousImpression(adModel);
    }

    @Override
    public final List<Impression> getImpressionsInRange(TimeRange2 timeRange2, AdModel adModel) {
        return delegate.getImpressionsInRange(timeRange2, adModel);
    }

    @Override
    public final Impression getFirstImpression(AdModel adModel) {
        return delegate.getFirstImpression(adModel);
    }

    @Override
    public final Impression getCurrentImpression(AdModel adModel) {
        return delegate.getCurrentImpression(adModel);
    }

    @Override
    public final Impression getVisibleImpression(AdModel adModel) {
        return delegate.getVisibleImpression(adModel);
    }

    @Override
    public final Impression getNextImpression(AdModel adModel) {
        return delegate.getNextImpression(adModel);
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
