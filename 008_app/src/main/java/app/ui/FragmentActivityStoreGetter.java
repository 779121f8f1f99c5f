/*
 * Hands out the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and its other fragments.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public FragmentActivityStoreGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws if the fragment is detached, and the cast throws for a host that
        // is not a ComponentActivity.
        return ((ComponentActivity) this.$this_activityViewModels.requireActivity()).getViewModelStore();
    }
}
