/*
 * Looks up the IMenuAbility on the ability host found for the advanced-feature component, passing
 * null as the third argument. Whatever find returns, including nothing, passes straight to the
 * caller.
 */
package app.ui;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class MenuAbilityProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public final Object invoke() {
        return AbilityLocator.find(AbilityLocator.getAbilityHost(component), IMenuAbility.class, null);
    }

    public MenuAbilityProvider(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
