/*
 * Router navigation backed by the fragment's NavController: one call steps back, and the other
 * pops to a fixed home destination.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.RouterFragment;

public final class RouterNavigationCallback implements RouterCallbacks {

    public final RouterFragment fragment;

    public RouterNavigationCallback(RouterFragment routerFragment) {
        super();
        this.fragment = routerFragment;
    }

    @Override
    public void navigateBack() {
        NavHostFragment.findNavController(this.fragment).LJIJ();
    }

    @Override
    public void navigateToHome() {
        // Passing false keeps that destination itself on the back stack and removes only the
        // entries above it.
        NavHostFragment.findNavController(this.fragment).popBackStack(1678115369, false);
    }
}
