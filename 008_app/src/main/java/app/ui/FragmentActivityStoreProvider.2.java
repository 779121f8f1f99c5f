/*
 * Returns the ViewModelStore of the fragment's host activity, so view models obtained through it
 * are shared by every fragment of that activity. requireActivity throws when the fragment is not
 * attached, and the cast needs a ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentActivityStoreProvider(Fragment fragment) {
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
