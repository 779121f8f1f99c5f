/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models at activity scope
 * are built the way the activity builds its own.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityFactoryGetter extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public FragmentActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Resolved on every call. It needs the fragment to be attached to a ComponentActivity.
        return ((ComponentActivity) this.$this_activityViewModels.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
