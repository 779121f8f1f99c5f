/*
 * Derives the guide-card switch read through isGuideCardEnabled. A null data object or a null
 * guideCard yields true, as does any value but 0. A stored 0 is the only case that returns false.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.experiment.OptimizeEditProfileData;

import kotlin.jvm.functions.Function0;

public final class GuideCardEnabledProvider extends Lambda implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        OptimizeEditProfileData data = OptimizeEditProfileExperiments.getData();
        boolean z = false;
        if (data != null) {
            Integer num = data.guideCard;
            if (num != null && num.intValue() == 0) {
                z = true;
            }
        }
        return Boolean.valueOf(!z);
    }

    public GuideCardEnabledProvider() {
        super(0);
    }
}
