/*
 * Returns the cooldownDuration field of the aggregate data, which it reaches through
 * aggregateDataLazy and so through FFPAggregateEntranceLoader.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import kotlin.jvm.functions.Function0;

public final class FFPCooldownDurationLoader extends Lambda implements Function0 {
    public FFPCooldownDurationLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((FFPAggregateEntranceExpData) FFPAggregateEntranceExperiment.aggregateDataLazy.getValue()).cooldownDuration;
    }
}
