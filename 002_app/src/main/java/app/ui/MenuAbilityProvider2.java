/*
 * Supplies the menu ability for a profile menu fragment: each invoke resolves the fragment's host
 * through FragmentUtils2 and returns AbilityLocator's IMenuAbility lookup on that host.
 */
package app.ui;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.business.profile.menu.ProfilePageMenuFragment;

import kotlin.jvm.functions.Function0;

public final class MenuAbilityProvider2 extends LambdaBase implements Function0 {
    public final ProfilePageMenuFragment fragment;

    public MenuAbilityProvider2(ProfilePageMenuFragment fragment) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.findAbility(FragmentUtils2.getHostFragment(this.fragment, null), IMenuAbility.class, null);
    }
}
