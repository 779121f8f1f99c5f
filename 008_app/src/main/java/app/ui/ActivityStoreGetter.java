/*
 * Returns the ViewModelStore of the fragment's host activity, so view models kept there live at
 * activity scope rather than fragment scope.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Fragment $this_findFragment;

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.$this_findFragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Works only while the fragment is attached to a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getViewModelStore();
    }
}
