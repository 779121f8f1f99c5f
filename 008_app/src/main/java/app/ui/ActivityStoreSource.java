/*
 * Yields the activity-level ViewModelStore for a fragment, so ViewModels made through it outlive
 * that single fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSource extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreSource(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws if this runs before attachment. The host must also be a
        // ComponentActivity.
        return ((ComponentActivity) this.fragment.requireActivity()).getViewModelStore();
    }
}
