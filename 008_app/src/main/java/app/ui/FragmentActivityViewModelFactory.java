/*
 * Returns the host activity's default ViewModelProvider.Factory, looked up at each invoke. The
 * fragment must be attached then, because requireActivity throws IllegalStateException otherwise,
 * and the host must be a ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelFactory extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public FragmentActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
