/*
 * Supplies the abGroup number from the shared experiment data to a lazy holder. Returns null when
 * getData gives null, and AbGroupEnabledProvider treats that null as enabled.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData;

import kotlin.jvm.functions.Function0;

public final class AbGroupProvider extends Lambda implements Function0<Integer> {
    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        OptimizeEditProfileData data = OptimizeEditProfileExperiments.getData();
        if (data != null) {
            return data.abGroup;
        }
        return null;
    }

    public AbGroupProvider() {
        super(0);
    }
}
