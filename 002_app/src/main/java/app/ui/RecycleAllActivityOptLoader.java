/*
 * Reads the integer setting recycle_all_activity_opt from SettingsManager2 with a default of 0;
 * RecycleConfigHolder.recycleAllActivityOpt caches the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecycleAllActivityOptLoader extends LambdaBase implements Function0 {
    public RecycleAllActivityOptLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getInt(
                31744,
                0,
                "recycle_all_activity_opt",
                true
        );
    }
}
