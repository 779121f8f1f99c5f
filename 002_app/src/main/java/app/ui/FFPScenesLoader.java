/*
 * Returns the scenes list that the three scene checks in FFPAggregateEntranceExperiment search; it
 * may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import kotlin.jvm.functions.Function0;

public final class FFPScenesLoader extends Lambda implements Function0 {
    public FFPScenesLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((FFPAggregateEntranceExpData) FFPAggregateEntranceExperiment.aggregateDataLazy.getValue()).scenes;
    }
}
