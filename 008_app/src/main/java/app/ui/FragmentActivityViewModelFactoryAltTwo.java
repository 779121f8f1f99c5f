/*
 * Returns the host activity's default ViewModelProvider.Factory, resolved lazily at each invoke. A
 * detached fragment makes requireActivity throw IllegalStateException, and the host must be a
 * ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelFactoryAltTwo extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public FragmentActivityViewModelFactoryAltTwo(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
