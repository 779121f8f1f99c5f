/*
 * Resolves the ViewModelStore to the one of the fragment's activity, read on each call.
 * requireActivity throws before the fragment is attached, and the activity must be a
 * ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreResolver extends Lambda implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentStoreResolver(Fragment fragment) {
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
