/*
 * Creates fragments by looking up a FragmentProvider in the ServiceLocator and delegating to it,
 * and returns null when no provider is registered.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class CkeFragmentFactory implements FragmentFactory {
    @Override
    public final Fragment createFragment(Bundle bundle, FragmentParams fragmentParams) {
        FragmentProvider fragmentProvider = (FragmentProvider) ServiceLocator.getInstance().get(FragmentProvider.class);
        if (fragmentProvider != null) {
            return fragmentProvider.create(bundle, fragmentParams);
        }
        return null;
    }
}
