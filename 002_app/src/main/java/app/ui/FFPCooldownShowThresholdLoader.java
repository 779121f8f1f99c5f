/*
 * Returns the cooldownListShowThreshold field of the aggregate data, obtained from
 * FFPAggregateEntranceExperiment.aggregateDataLazy on each invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import kotlin.jvm.functions.Function0;

public final class FFPCooldownShowThresholdLoader extends Lambda implements Function0 {
    public FFPCooldownShowThresholdLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((FFPAggregateEntranceExpData) FFPAggregateEntranceExperiment.aggregateDataLazy.getValue()).cooldownListShowThreshold;
    }
}
