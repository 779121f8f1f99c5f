/*
 * Function0 that returns the host activity's ViewModelStore. View models stored through it are
 * scoped to the activity and shared with other users of that store.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * FragmentViewModelStoreProvider2 - Provides view model stores for fragments.
 */
public final class FragmentViewModelStoreProvider2 extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;
    public FragmentViewModelStoreProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The activity is looked up at call time, so the fragment must be attached when this runs.
        return ((ComponentActivity) fragment.requireActivity()).getViewModelStore();
    }


}
