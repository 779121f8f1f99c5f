/*
 * Returns the host activity's default view-model factory, looked up again on every call, so
 * activity-scoped view models are built by the activity's own factory.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Throws if the fragment is detached, because requireActivity does.
        return (((ComponentActivity)this.fragment.requireActivity())).getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
