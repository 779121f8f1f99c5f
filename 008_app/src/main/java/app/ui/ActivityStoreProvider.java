/*
 * Points a fragment's ViewModel lookups at the host activity's ViewModelStore. The store is
 * fetched on each invoke.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // The store is read from the activity at call time, so the fragment must already be
        // attached.
        return ((ComponentActivity) this.fragment.requireActivity()).getViewModelStore();
    }
}
