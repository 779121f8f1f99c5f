/*
 * Supplies the menu result of the fragment's current menu ability, or null when the fragment has
 * none.
 */
package app.ui;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.business.profile.menu.ProfilePageMenuFragment;

import kotlin.jvm.functions.Function0;

public final class MenuAbilityResultProvider extends Lambda implements Function0 {
    public final ProfilePageMenuFragment fragment;

    public MenuAbilityResultProvider(final ProfilePageMenuFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fetched on each call; a missing ability and a null menu result both come back as null.
        final IMenuAbility menuAbility = this.fragment.getMenuAbility();
        Object result;
        if (menuAbility != null) {
            result = menuAbility.getMenuResult();
        } else {
            result = null;
        }
        return result;
    }
}
