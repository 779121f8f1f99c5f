/*
 * Loads the aggregate entrance experiment data from SettingsManager under the key
 * user_recommend_ffp_aggregate_entrance and serves as the loader behind
 * FFPAggregateEntranceExperiment.aggregateDataLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import kotlin.jvm.functions.Function0;

public final class FFPAggregateEntranceLoader extends Lambda implements Function0 {
    public FFPAggregateEntranceLoader() {
        super(0);
    }

    // Falls back to the default data when none is configured.
    @Override
    public Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<FFPAggregateEntranceExpData> dataClass = FFPAggregateEntranceExpData.class;
        FFPAggregateEntranceExpData fFPAggregateEntranceExpData = FFPAggregateEntranceExperiment.defaultAggregateData;
        // The default goes in as the settings fallback and is returned again on null, so the value
        // is never null and the field loaders can cast and dereference it directly.
        Object value = settingsManager.getObjectValue(dataClass, fFPAggregateEntranceExpData, "user_recommend_ffp_aggregate_entrance", true);
        if (value != null) {
            return value;
        }
        return fFPAggregateEntranceExpData;
    }
}
