/*
 * Loads the edit-profile experiment data from settings under the key
 * optimize_the_editing_profile_process_ab, passing the static default object. When the lookup
 * gives null, a new empty OptimizeEditProfileData is substituted, so this provider never returns
 * null.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData;

import kotlin.jvm.functions.Function0;

public final class OptimizeEditProfileDataProvider extends Lambda implements Function0<OptimizeEditProfileData> {
    @Override // kotlin.jvm.functions.Function0
    public final OptimizeEditProfileData invoke() {
        OptimizeEditProfileData optimizeEditProfileData = (OptimizeEditProfileData) SettingsManager.getSettings().getValue(OptimizeEditProfileData.class, OptimizeEditProfileExperiments.data, "optimize_the_editing_profile_process_ab", true);
        return optimizeEditProfileData == null ? new OptimizeEditProfileData() : optimizeEditProfileData;
    }

    public OptimizeEditProfileDataProvider() {
        super(0);
    }
}
