/*
 * Supplies the host activity's ViewModelStore, so view models fetched through it live as long as
 * the activity. requireActivity throws when the fragment is detached, and the activity must be a
 * ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreFallback extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentStoreFallback(Fragment fragment) {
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
