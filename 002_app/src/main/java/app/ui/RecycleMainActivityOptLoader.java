/*
 * Reads recycle_main_activity_opt as an int with a default of 0; ActivityRecycleInstaller.install
 * treats 0 or less as off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecycleMainActivityOptLoader extends LambdaBase implements Function0 {
    public RecycleMainActivityOptLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getInt(
                31744,
                0,
                "recycle_main_activity_opt",
                true
        );
    }
}
