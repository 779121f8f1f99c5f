/*
 * Reads the boolean cross-day row clearing setting with default true; any Throwable during the
 * read also yields true, so false comes only from a successful read returning false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RowCrossDayClearProvider extends LambdaBase implements Function0<Boolean> {
    public RowCrossDayClearProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled;
        try {
            enabled = SettingsManager2.getInstance().getBooleanValue(31744, "search_row_cross_day_clear_data_experiment", true, true);
        } catch (Throwable throwable) {
            enabled = true;
        }
        return enabled;
    }
}
