/*
 * Looks up the fragment's host activity on each invoke and returns its default
 * ViewModelProvider.Factory. The fragment must be attached, and hosted by a ComponentActivity, at
 * that moment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelFactoryAltThree extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public FragmentActivityViewModelFactoryAltThree(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
