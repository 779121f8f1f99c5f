/*
 * Reads the add-school top margin fix setting by key each time it is invoked, passing true as the
 * second argument. LeftAlignSchoolFlagHolder wraps it lazily.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class LeftAlignSchoolFlag extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBoolean("profile_left_align_add_school_top_margin_fix", true);
    }

    public LeftAlignSchoolFlag() {
        super(0);
    }
}
