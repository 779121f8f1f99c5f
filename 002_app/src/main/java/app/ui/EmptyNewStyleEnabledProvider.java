/*
 * Feeds emptyNewStyleEnabled, which NicknameUtils checks before adding the "+ " prefix. Returns
 * false only when emptyNewStyle is exactly 0. A missing data object or field, or any other number,
 * returns true.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData;

import kotlin.jvm.functions.Function0;

public final class EmptyNewStyleEnabledProvider extends Lambda implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        OptimizeEditProfileData data = OptimizeEditProfileExperiments.getData();
        boolean z = false;
        if (data != null) {
            Integer num = data.emptyNewStyle;
            if (num != null && num.intValue() == 0) {
                z = true;
            }
        }
        return Boolean.valueOf(!z);
    }

    public EmptyNewStyleEnabledProvider() {
        super(0);
    }
}
