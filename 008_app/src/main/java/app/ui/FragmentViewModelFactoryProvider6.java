/*
 * Function0 that returns the host activity's default ViewModelProvider.Factory, so view models
 * requested through it use the activity's factory.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * FragmentViewModelFactoryProvider6 - Provides view model factory.
 */
public final class FragmentViewModelFactoryProvider6 extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public FragmentViewModelFactoryProvider6(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The factory is resolved on each call, and requireActivity throws if the fragment is
        // detached at that moment.
        return ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelProviderFactory();
    }


}
