/*
 * Hands out the default ViewModelProvider.Factory of the fragment's host activity, read again on
 * every call. requireActivity throws for a detached fragment, and the cast fails unless the
 * activity is a ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ComponentActivity activity = (ComponentActivity) fragment.requireActivity();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
