/*
 * Returns the ViewModelStore of the fragment's host activity, looked up again on each call.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentHostStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Fragment $this_findFragment;

    public FragmentHostStoreGetter(Fragment fragment) {
        super(0);
        this.$this_findFragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Fails if the fragment is detached or its host activity is not a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getViewModelStore();
    }
}
