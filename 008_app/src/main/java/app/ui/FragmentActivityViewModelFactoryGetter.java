/*
 * Returns the default ViewModelProvider.Factory of whatever activity hosts the stored fragment.
 * The activity is looked up on each invoke, not at construction.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelFactoryGetter extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so this
        // must only run while attached.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelProviderFactory();
    }

    public FragmentActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
