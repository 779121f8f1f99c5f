/*
 * Returns the ViewModelStore of the activity hosting the fragment, so fragments of that activity
 * share view models. A detached fragment throws from requireActivity, and the cast needs a
 * ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentStoreProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public ViewModelStore invoke() {
        ComponentActivity activity = (ComponentActivity) fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
