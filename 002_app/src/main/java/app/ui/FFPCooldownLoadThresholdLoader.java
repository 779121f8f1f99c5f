/*
 * Returns the cooldownListLoadNotShowThreshold field of the aggregate data, read through the
 * shared aggregateDataLazy each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import kotlin.jvm.functions.Function0;

public final class FFPCooldownLoadThresholdLoader extends Lambda implements Function0 {
    public FFPCooldownLoadThresholdLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((FFPAggregateEntranceExpData) FFPAggregateEntranceExperiment.aggregateDataLazy.getValue()).cooldownListLoadNotShowThreshold;
    }
}
