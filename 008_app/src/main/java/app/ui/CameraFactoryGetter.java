/*
 * Returns the host activity's default ViewModelProvider.Factory for the camera fragment, resolved
 * each time it is invoked.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class CameraFactoryGetter extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_findFragment;

    public CameraFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_findFragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is not attached, and the cast fails for a host
        // that is not a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
