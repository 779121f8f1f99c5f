/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity at each invoke.
 * requireActivity throws IllegalStateException if the fragment is detached, and a
 * non-ComponentActivity host fails the cast.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelFactoryAlt extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public FragmentActivityViewModelFactoryAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
