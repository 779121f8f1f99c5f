/*
 * Fetches profile data from the IProfileBaseAbility on the component's ability host. It returns
 * null when no such ability is found; otherwise it returns getProfileData's result as is.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class ProfileAbilityProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public final Object invoke() {
        IProfileBaseAbility ability = AbilityLocator.find(AbilityLocator.getAbilityHost(component), IProfileBaseAbility.class, null);
        return ability != null ? ability.getProfileData() : null;
    }

    public ProfileAbilityProvider(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
