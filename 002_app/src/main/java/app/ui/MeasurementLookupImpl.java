/*
 * Answers MeasurementLookup from the context's entity map: the priority is the entity's counter
 * listener count, and the duration is its duration provider's play duration.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContextImpl;

public final class MeasurementLookupImpl implements MeasurementLookup {

    public final MeasurementContextImpl context;

    public MeasurementLookupImpl(MeasurementContextImpl context) {
        this.context = context;
    }

    @Override
    public final int getPriority(AdModel adModel) {
        AdEntity entity = context.entityMap.get(adModel);
        if (entity != null) {
            CounterListenerBase counterListener = entity.counterListener;
            if (counterListener != null) {
                // The boxed count is unboxed to int here.
                return counterListener.getCount();
            }
        }
        // With no entity or no counter listener the priority is 1, the same as a fresh counter's
        // starting value.
        return 1;
    }

    @Override
    public final long getDuration(AdModel adModel) {
        AdEntity entity = context.entityMap.get(adModel);
        if (entity != null) {
            DurationProvider durationProvider = entity.durationProvider;
            if (durationProvider != null) {
                return durationProvider.getPlayDuration();
            }
        }
        // A missing entity or provider gives a duration of 0.
        return 0L;
    }
}
