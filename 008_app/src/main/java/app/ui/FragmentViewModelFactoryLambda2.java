/*
 * Returns the host activity's default ViewModelProvider.Factory rather than one of the fragment's
 * own, so view models are created with the activity's factory; fails with IllegalStateException if
 * detached.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryLambda2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;

    public FragmentViewModelFactoryLambda2(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public Object invoke() {
        return ((ComponentActivity) this.$this_viewModels.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
