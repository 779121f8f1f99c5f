/*
 * Builds a holder that pairs the home fragment's navigation controller with a back callback bound
 * to the same fragment.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;

import kotlin.jvm.functions.Function0;

public final class NavHostHolderFactory extends LambdaBase implements Function0<NavHostHolder> {
    public final TTPanelHomeFragment fragment;

    @Override
    public final Object invoke() {
        NavHostHolder navHostHolder = new NavHostHolder();
        // findNavController throws if the fragment is not inside a navigation host, so invoke only
        // after it is attached within one.
        navHostHolder.navHost = NavHostFragment.findNavController(this.fragment);
        // The callback gets the same fragment, so back handling and navigation act on one screen.
        navHostHolder.backCallback = new NavHostBackCallback(this.fragment);
        return navHostHolder;
    }

    public NavHostHolderFactory(TTPanelHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
